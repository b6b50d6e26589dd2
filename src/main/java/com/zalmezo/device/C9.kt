package com.zalmezo.device

import com.zalmezo.device.core.Android4Device
import com.zalmezo.gui.sdk.R

/**
 * Only here does the VC image differ from the regular image.
 */
open class C9 : Android4Device() {
    override fun getImageId() = R.mipmap.terminal_c9h

    override fun getVcImageId() = R.mipmap.terminal_c9h_vc

    override fun getNameId() = R.string.model_c9h

    override fun getModel() = "C9"
}
