/*
 * T632 subclass for DT100 with its own image, name and "DT100" model string.
 */
package com.zalmezo.device

import com.zalmezo.gui.sdk.R

open class DT100 : T632() {
    override val imageId get() = R.mipmap.terminal_dt100

    override val vcImageId get() = R.mipmap.terminal_dt100

    override val nameId get() = R.string.model_dt100

    override val model get() = "DT100"
}
