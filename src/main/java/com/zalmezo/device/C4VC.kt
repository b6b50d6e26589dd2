/*
 * Registered for Model.C4, it supplies the C4 image and name, and model stays "C4".
 */
package com.zalmezo.device

import com.zalmezo.gui.sdk.R

class C4VC : C4() {

    override val imageId get() = R.mipmap.terminal_c4

    override val vcImageId get() = R.mipmap.terminal_c4

    override val nameId get() = R.string.model_c4

    override val model get() = super.model
}
