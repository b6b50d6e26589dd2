package com.zalmezo.device.key

/**
 * Maps the key codes to define the simulated codes for special keys.
 */
abstract class KeyMapper {
    /**
     * DefaultKeyMapper and Android4KeyMapper return unmatched codes unchanged.
     */
    abstract fun map(rawKeyCode: Int): Int
}
