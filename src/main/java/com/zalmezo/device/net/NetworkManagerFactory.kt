/*
 * Chooses the NetworkManager subclass from the running API level; each range is half-open, so
 * LOLLIPOP itself maps to Android6NetworkManager.
 */
package com.zalmezo.device.net

import android.content.Context
import android.os.Build

object NetworkManagerFactory {

    fun get(context: Context, deviceModel: String): NetworkManager {
        // Managers receive the application context, not the caller's.
        val app = context.applicationContext
        return when (Build.VERSION.SDK_INT) {
            in Build.VERSION_CODES.ICE_CREAM_SANDWICH until Build.VERSION_CODES.LOLLIPOP -> {
                Android4NetworkManager(app)
            }
            in Build.VERSION_CODES.LOLLIPOP until Build.VERSION_CODES.P -> {
                Android6NetworkManager(app)
            }
            in Build.VERSION_CODES.P until Build.VERSION_CODES.S -> {
                Android9NetworkManager(app)
            }
            else -> {
                Android9NetworkManager(app)
            }
        }
    }
}
