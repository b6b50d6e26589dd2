package com.zalmezo.device

import com.zalmezo.gui.sdk.R

class C23 : C9() {
    override fun getImageId() = R.mipmap.terminal_c23

    override fun getVcImageId() = R.mipmap.terminal_c23

    override fun getNameId() = R.string.model_c23

    /**
     * Defers to C9, so this reports "C9", not "C23".
     */
    override fun getModel() = super.getModel()
}
