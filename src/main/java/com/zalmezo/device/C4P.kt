/*
 * C4 subclass with the C4 Plus image and name, while model stays "C4".
 */
package com.zalmezo.device

import com.zalmezo.gui.sdk.R

class C4P : C4() {
    override val imageId get() = R.mipmap.terminal_c4p

    override val vcImageId get() = R.mipmap.terminal_c4p

    override val nameId get() = R.string.model_c4plus
}
