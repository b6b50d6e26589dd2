/*
 * C2 model on the Android 8 base, using the C2H image for both pictures and the C2H name.
 */
package com.zalmezo.device

import com.zalmezo.device.core.Android8Device
import com.zalmezo.gui.sdk.R

open class C2 : Android8Device() {
    override val imageId get() = R.mipmap.terminal_c2h

    override val vcImageId get() = R.mipmap.terminal_c2h

    override val nameId get() = R.string.model_c2h

    override val model get() = "C2"
}
