/*
 * Describes the T635 model as a T632 subtype whose alternative image is its main image.
 */
package com.zalmezo.device

import com.zalmezo.gui.sdk.R

class T635 : T632() {
    override val imageId = R.mipmap.terminal_t635
    override val vcImageId = imageId
    override val nameId = R.string.model_t635
    override val model = "T635"
}
