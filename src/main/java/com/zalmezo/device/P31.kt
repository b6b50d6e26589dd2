/*
 * C9 subclass with its own P31 image, name and "P31" model string.
 */
package com.zalmezo.device

import com.zalmezo.gui.sdk.R

open class P31 : C9() {
    override val imageId get() = R.mipmap.terminal_p31

    override val vcImageId get() = R.mipmap.terminal_p31

    override val nameId get() = R.string.model_p31

    override val model get() = "P31"
}
