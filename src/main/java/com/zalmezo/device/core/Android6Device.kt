package com.zalmezo.device.core

/**
 * Represents a device which has version code of 21
 */
abstract class Android6Device : Device() {
    /**
     * Final, so no subclass can report a different versionCode.
     */
    final override val versionCode: Int
        get() = 21
}
