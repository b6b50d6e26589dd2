/*
 * T632 subclass with its own T631 image, name and "T631" model string.
 */
package com.zalmezo.device

import com.zalmezo.gui.sdk.R

open class T631 : T632() {
    override val imageId get() = R.mipmap.terminal_t631

    override val vcImageId get() = R.mipmap.terminal_t631

    override val nameId get() = R.string.model_t631

    override val model get() = "T631"
}
