/*
 * C9 subclass with its own CW10 image, name and model string, also used as the fallback for API 14
 * to 20.
 */
package com.zalmezo.device

import com.zalmezo.gui.sdk.R

class CW10 : C9() {
    override val imageId get() = R.mipmap.terminal_cw10

    override val vcImageId get() = R.mipmap.terminal_cw10

    override val nameId get() = R.string.model_cw10

    override val model get() = "CW10"
}
