/*
 * CX200 on the Android 9 base, where both images point to the T635 mipmap while the name and model
 * are CX200's own.
 */
package com.zalmezo.device

import com.zalmezo.device.core.Android9Device
import com.zalmezo.gui.sdk.R

open class CX200 : Android9Device() {
    override val imageId get() = R.mipmap.terminal_t635

    override val vcImageId get() = R.mipmap.terminal_t635

    override val nameId get() = R.string.model_cx200

    override val model get() = "CX200"
}
