package com.zalmezo.device

import com.zalmezo.gui.sdk.R

/**
 * No registry key maps here; only the SDK 21–25 fallback creates it.
 */
class C4P : C4() {
    override fun getImageId() = R.mipmap.terminal_c4p

    override fun getVcImageId() = R.mipmap.terminal_c4p

    override fun getNameId() = R.string.model_c4plus
}
