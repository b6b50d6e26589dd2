package com.zalmezo.device

import com.zalmezo.device.core.Android9Device
import com.zalmezo.gui.sdk.R

open class CX200 : Android9Device() {
    /**
     * Shows the T635 image rather than an image of its own.
     */
    override fun getImageId() = R.mipmap.terminal_t635

    override fun getVcImageId() = R.mipmap.terminal_t635

    override fun getNameId() = R.string.model_cx200

    override fun getModel() = "CX200"
}
