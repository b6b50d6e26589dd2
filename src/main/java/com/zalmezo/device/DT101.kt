package com.zalmezo.device

import com.zalmezo.gui.sdk.R

/**
 * Reuses DT100's image; only name and model differ.
 */
open class DT101 : T632() {
    override fun getImageId() = R.mipmap.terminal_dt100

    override fun getVcImageId() = R.mipmap.terminal_dt100

    override fun getNameId() = R.string.model_dt101

    override fun getModel() = "DT101"
}
