package com.zalmezo.device

import com.zalmezo.gui.sdk.R

class C4VC : C4() {

    override fun getImageId() = R.mipmap.terminal_c4

    override fun getVcImageId() = R.mipmap.terminal_c4

    override fun getNameId() = R.string.model_c4

    /**
     * Reports "C4"; this is the class behind registry key "C4".
     */
    override fun getModel() = super.getModel()
}
