/*
 * Android 4 base with model "C9" and a separate image for vcImageId; C23, C33, C8S, CW10 and P31
 * extend it.
 */
package com.zalmezo.device

import com.zalmezo.device.core.Android4Device
import com.zalmezo.gui.sdk.R

open class C9 : Android4Device() {
    override val imageId get() = R.mipmap.terminal_c9h

    override val vcImageId get() = R.mipmap.terminal_c9h_vc

    override val nameId get() = R.string.model_c9h

    override val model get() = "C9"
}
