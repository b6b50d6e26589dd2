/*
 * Android 9 model CX310L, a sibling of CX310 rather than a subclass, with its own image, name and
 * model string.
 */
package com.zalmezo.device

import com.zalmezo.device.core.Android9Device
import com.zalmezo.gui.sdk.R

class CX310L : Android9Device() {
    override val imageId get() = R.mipmap.terminal_cx310l

    override val vcImageId get() = R.mipmap.terminal_cx310l

    override val nameId get() = R.string.model_cx310l

    override val model get() = "CX310L"
}
