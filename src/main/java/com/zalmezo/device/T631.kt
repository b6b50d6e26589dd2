package com.zalmezo.device

import com.zalmezo.gui.sdk.R

/**
 * Reports "T631"; other behaviour comes from T632.
 */
open class T631 : T632() {
    override fun getImageId() = R.mipmap.terminal_t631

    override fun getVcImageId() = R.mipmap.terminal_t631

    override fun getNameId() = R.string.model_t631

    override fun getModel() = "T631"
}
