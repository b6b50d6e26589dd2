package com.zalmezo.device.core

/**
 * Represents a device which has version code of 28
 */
abstract class Android9Device : Device() {
    /**
     * Final: every model under this class, T632 and its subclasses included, reports 28.
     */
    final override val versionCode: Int
        get() = 28
}
