package com.zalmezo.device

import com.zalmezo.device.core.Android8Device
import com.zalmezo.gui.sdk.R

/**
 * The same image is shown in both normal and VC views.
 */
open class C2 : Android8Device() {
    override fun getImageId() = R.mipmap.terminal_c2h

    override fun getVcImageId() = R.mipmap.terminal_c2h

    override fun getNameId() = R.string.model_c2h
}
