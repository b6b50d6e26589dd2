/*
 * T632 subclass that reuses the DT100 image but has its own DT101 name and model string.
 */
package com.zalmezo.device

import com.zalmezo.gui.sdk.R

open class DT101 : T632() {
    override val imageId get() = R.mipmap.terminal_dt100

    override val vcImageId get() = R.mipmap.terminal_dt100

    override val nameId get() = R.string.model_dt101

    override val model get() = "DT101"
}
