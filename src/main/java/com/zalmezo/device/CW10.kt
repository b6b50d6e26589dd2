package com.zalmezo.device

import com.zalmezo.gui.sdk.R

/**
 * Also the fallback device for SDK 14–20.
 */
class CW10 : C9() {
    override fun getImageId() = R.mipmap.terminal_cw10

    override fun getVcImageId() = R.mipmap.terminal_cw10

    override fun getNameId() = R.string.model_cw10

    override fun getModel() = "CW10"
}
