/*
 * C9 subclass with its own C8S image, name and "C8S" model string.
 */
package com.zalmezo.device

import com.zalmezo.gui.sdk.R

class C8S : C9() {

    override val imageId get() = R.mipmap.terminal_c8s

    override val vcImageId get() = R.mipmap.terminal_c8s

    override val nameId get() = R.string.model_c8s

    override val model get() = "C8S"
}
