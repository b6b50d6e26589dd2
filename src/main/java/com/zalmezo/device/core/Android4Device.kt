package com.zalmezo.device.core

import com.zalmezo.device.key.Android4KeyMapper
import com.zalmezo.device.key.DefaultKeyMapper

/**
 * Represents a device which has version code of 14
 */
abstract class Android4Device : Device() {
    /**
     * Set only after Device constructs, so Device's initializers must not read keyMapper.
     */
    private val _keyMapper = Android4KeyMapper()

    final override val versionCode: Int
        get() = 14

    override val keyMapper: DefaultKeyMapper
        get() = _keyMapper
}
