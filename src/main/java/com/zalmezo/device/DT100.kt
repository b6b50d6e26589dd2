package com.zalmezo.device

import com.zalmezo.gui.sdk.R

/**
 * DT101 reuses this image resource.
 */
open class DT100 : T632() {
    override fun getImageId() = R.mipmap.terminal_dt100

    override fun getVcImageId() = R.mipmap.terminal_dt100

    override fun getNameId() = R.string.model_dt100

    override fun getModel() = "DT100"
}
