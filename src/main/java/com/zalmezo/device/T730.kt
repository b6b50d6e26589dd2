/*
 * Describes the T730 model on top of T632, with its own name and separate main and alternative
 * images.
 */
package com.zalmezo.device

import com.zalmezo.gui.sdk.R

class T730 : T632() {
    override val imageId = R.mipmap.terminal_t730
    override val vcImageId = R.mipmap.terminal_t730_vc
    override val nameId = R.string.model_t730
    override val model = "T730"
}
