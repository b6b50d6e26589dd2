/*
 * Describes the T632 model on Android9Device, so its version code is 28, with separate main and
 * alternative images.
 */
package com.zalmezo.device

import com.zalmezo.device.core.Android9Device
import com.zalmezo.gui.sdk.R

open class T632 : Android9Device() {
    override val imageId = R.mipmap.terminal_t6
    override val vcImageId = R.mipmap.terminal_t6_vc
    override val nameId = R.string.model_t632
    override val model = "T632"
}
