package com.zalmezo.device

import com.zalmezo.device.core.Android9Device
import com.zalmezo.gui.sdk.R

/**
 * Extends Android9Device directly, sharing nothing with CX310.
 */
class CX310L : Android9Device() {
    override fun getImageId() = R.mipmap.terminal_cx310l

    override fun getVcImageId() = R.mipmap.terminal_cx310l

    override fun getNameId() = R.string.model_cx310l

    override fun getModel() = "CX310L"
}
