/*
 * Keeps one shared signal level, parsed from a string, and maps it to an image resource; until
 * updateLevel succeeds, level stays 0 and getMobileImg returns the warning image.
 */
package cn.com.garvozo.c9gui.utility

import cn.com.garvozo.c9gui.R

import java.security.SecureRandom
import java.util.Vector

object MobileStrengthUtility {
    private var level: Int = 0
    fun updateLevel(level: String) {
        // toInt throws NumberFormatException on input such as "" or "3.5", and the previous level
        // is kept.
        this.level = level.toInt()
    }

    fun getMobileImg(): Int {
        val list = Vector<Int>()
        when (level) {
            1 -> {
                list.add(R.mipmap.mobile_level1_light)
                list.add(R.mipmap.mobile_level1_dark)
            }
            2 -> {
                list.add(R.mipmap.mobile_level2_light)
                list.add(R.mipmap.mobile_level2_dark)
            }
            3 -> {
                list.add(R.mipmap.mobile_level3_light)
                list.add(R.mipmap.mobile_level3_dark)
            }
            4 -> {
                list.add(R.mipmap.mobile_level4_light)
                list.add(R.mipmap.mobile_level4_dark)
            }
            else -> list.add(R.mipmap.mobile_warn)
        }

        // Levels 1 to 4 give two candidates chosen at random, so level 2 returns its light or dark
        // image with equal chance; any other level gives only the warning image.
        return if (list.size == 1) list[0] else list[SecureRandom().nextInt(list.size)]
    }
}
