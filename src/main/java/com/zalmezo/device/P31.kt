package com.zalmezo.device

import com.zalmezo.gui.sdk.R

/**
 * Registered under key "P31" and reports "P31".
 */
open class P31 : C9() {
    override fun getImageId() = R.mipmap.terminal_p31

    override fun getVcImageId() = R.mipmap.terminal_p31

    override fun getNameId() = R.string.model_p31

    override fun getModel() = "P31"
}
