package com.zalmezo.device

import com.zalmezo.gui.sdk.R

class C33 : C9() {
    override fun getImageId() = R.mipmap.terminal_c33

    override fun getVcImageId() = R.mipmap.terminal_c33

    override fun getNameId() = R.string.model_c33

    /**
     * Defers to C9, so this reports "C9", not "C33".
     */
    override fun getModel() = super.getModel()
}
