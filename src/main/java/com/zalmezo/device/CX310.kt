/*
 * Android 9 model CX310, which uses its own image for both image slots, with a matching name and
 * model string.
 */
package com.zalmezo.device

import com.zalmezo.device.core.Android9Device
import com.zalmezo.gui.sdk.R

open class CX310 : Android9Device() {
    override val imageId get() = R.mipmap.terminal_cx310

    override val vcImageId get() = R.mipmap.terminal_cx310

    override val nameId get() = R.string.model_cx310

    override val model get() = "CX310"
}
