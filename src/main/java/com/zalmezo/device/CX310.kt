package com.zalmezo.device

import com.zalmezo.device.core.Android9Device
import com.zalmezo.gui.sdk.R

/**
 * CX310L does not extend this class, so changes here don't reach it.
 */
open class CX310 : Android9Device() {
    override fun getImageId() = R.mipmap.terminal_cx310

    override fun getVcImageId() = R.mipmap.terminal_cx310

    override fun getNameId() = R.string.model_cx310

    override fun getModel() = "CX310"
}
