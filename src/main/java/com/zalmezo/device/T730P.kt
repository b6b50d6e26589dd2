package com.zalmezo.device

import com.zalmezo.device.core.Android9Device
import com.zalmezo.gui.sdk.R

/**
 * Extends Android9Device directly; its displayName ignores both model and any assignment.
 */
class T730P : Android9Device() {
    override val imageId = R.mipmap.terminal_t730p
    override val vcImageId = imageId
    override val nameId = R.string.model_t730p
    override val model = "T730P"

    // The display name is fixed; assigned values are ignored.
    override var displayName: String
        get() = "C7 Pro"
        set(value) {}
}
