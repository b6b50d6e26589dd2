/*
 * Holds the codes that key mappers return for special keys, each a private base of 10000 plus an
 * offset.
 */
package com.zalmezo.device.key

object ExtraKey {
    private const val KEYCODE_EXTRA_BASE = 10000
    const val KEYCODE_STAR = KEYCODE_EXTRA_BASE + 1
    const val KEYCODE_ENDCALL = KEYCODE_EXTRA_BASE + 6
    const val KEYCODE_LAYOUT = KEYCODE_EXTRA_BASE + 3
    const val KEYCODE_SECOND_FLOW = KEYCODE_EXTRA_BASE + 4
    const val KEYCODE_REMOTE = KEYCODE_EXTRA_BASE + 5
    const val KEYCODE_POWER = KEYCODE_EXTRA_BASE + 7
}
