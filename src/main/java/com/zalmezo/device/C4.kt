/*
 * Abstract Android 6 base that fixes model to "C4" and leaves the images and name to subclasses.
 */
package com.zalmezo.device

import com.zalmezo.device.core.Android6Device

abstract class C4 : Android6Device() {
    override val model get() = "C4"
}
