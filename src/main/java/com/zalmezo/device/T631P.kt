/*
 * Describes the T631P model by reusing T632's behavior and overriding only its images, name and
 * model.
 */
package com.zalmezo.device

import com.zalmezo.gui.sdk.R

open class T631P : T632() {
    override val imageId = R.mipmap.terminal_t631
    override val vcImageId = R.mipmap.terminal_t631
    override val nameId = R.string.model_t631p
    override val model = "T631P"
}
