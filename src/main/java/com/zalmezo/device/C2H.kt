/*
 * Keeps C2's images and "C2" model string and sets the same model_c2h name that C2 already uses.
 */
package com.zalmezo.device

import com.zalmezo.gui.sdk.R

open class C2H : C2() {
    override val nameId get() = R.string.model_c2h
}
