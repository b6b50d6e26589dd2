package com.zalmezo.device.key

import android.view.KeyEvent

/**
 * Maps the key codes to define the simulated codes for special keys.
 */
open class DefaultKeyMapper : KeyMapper() {
    /**
     * Turns special device keys into ExtraKey codes; any other code is returned unchanged, e.g.
     * 100 stays 100.
     */
    override fun map(rawKeyCode: Int): Int {
        return when (rawKeyCode) {
            56 -> ExtraKey.KEYCODE_STAR
            KeyEvent.KEYCODE_ENDCALL -> ExtraKey.KEYCODE_ENDCALL
            289 -> ExtraKey.KEYCODE_LAYOUT
            287 -> ExtraKey.KEYCODE_SECOND_FLOW
            288 -> ExtraKey.KEYCODE_REMOTE
            KeyEvent.KEYCODE_POWER -> ExtraKey.KEYCODE_POWER
            else -> rawKeyCode
        }
    }
}
