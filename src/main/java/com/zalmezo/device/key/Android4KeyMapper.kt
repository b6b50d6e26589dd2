package com.zalmezo.device.key

import android.view.KeyEvent

/**
 * Maps the key codes to define the simulated codes for special keys.
 */
class Android4KeyMapper : DefaultKeyMapper() {
    /**
     * Replaces the default table rather than extending it, so codes 287–289 and KEYCODE_POWER pass
     * through unmapped.
     */
    override fun map(rawKeyCode: Int): Int {
        return when (rawKeyCode) {
            KeyEvent.KEYCODE_STAR -> ExtraKey.KEYCODE_STAR
            221 -> ExtraKey.KEYCODE_ENDCALL
            225 -> ExtraKey.KEYCODE_LAYOUT
            226 -> ExtraKey.KEYCODE_SECOND_FLOW
            223 -> ExtraKey.KEYCODE_REMOTE
            222 -> ExtraKey.KEYCODE_POWER
            else -> rawKeyCode
        }
    }
}
