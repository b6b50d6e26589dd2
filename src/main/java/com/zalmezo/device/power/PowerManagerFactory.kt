/*
 * From ICE_CREAM_SANDWICH up to but not including LOLLIPOP, power actions go through
 * HttpPowerManager; every other API level uses PropertyPowerManager.
 */
package com.zalmezo.device.power

import android.content.Context
import android.os.Build

object PowerManagerFactory {

    fun get(context: Context, deviceModel: String): PowerManager {
        return when (Build.VERSION.SDK_INT) {
            in Build.VERSION_CODES.ICE_CREAM_SANDWICH until Build.VERSION_CODES.LOLLIPOP -> {
                HttpPowerManager(context)
            }
            else -> {
                PropertyPowerManager(context)
            }
        }
    }
}
