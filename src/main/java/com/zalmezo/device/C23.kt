/*
 * C23 variant of C9 with its own image and name, while model still returns C9's "C9".
 */
package com.zalmezo.device

import com.zalmezo.gui.sdk.R

class C23 : C9() {
    override val imageId get() = R.mipmap.terminal_c23

    override val vcImageId get() = R.mipmap.terminal_c23

    override val nameId get() = R.string.model_c23

    override val model get() = super.model
}
