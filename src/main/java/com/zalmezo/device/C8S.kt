package com.zalmezo.device

import com.zalmezo.gui.sdk.R

class C8S : C9() {

    override fun getImageId() = R.mipmap.terminal_c8s

    override fun getVcImageId() = R.mipmap.terminal_c8s

    override fun getNameId() = R.string.model_c8s

    /**
     * Overrides C9 so this reports "C8S" rather than "C9".
     */
    override fun getModel() = "C8S"
}
