/*
 * Describes the T632P model directly on Android9Device rather than through T632, reusing its main
 * image as the alternative one.
 */
package com.zalmezo.device

import com.zalmezo.device.core.Android9Device
import com.zalmezo.gui.sdk.R

class T632P : Android9Device() {
    override val imageId = R.mipmap.terminal_c9s
    override val vcImageId = imageId
    override val nameId = R.string.model_t632p
    override val model = "T632P"
}
