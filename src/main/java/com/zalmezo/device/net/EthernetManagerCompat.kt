@file:JvmName("EthernetManagerCompat")

package com.zalmezo.device.net

import android.net.EthernetManager
import android.net.IpConfiguration

/*
 * The Android 5-8 members of the hidden EthernetManager, one configuration for the one ethernet
 * port, that the Android 6 managers call. The platform the build compiles against (API 35) has only
 * the per-interface forms, so these reach the old ones by reflection, as Android9NetworkManager
 * reaches the new ones. From Java: EthernetManagerCompat.getConfiguration(manager).
 */

val EthernetManager.configuration: IpConfiguration
    get() = javaClass.getMethod("getConfiguration").invoke(this) as IpConfiguration

fun EthernetManager.setConfiguration(configuration: IpConfiguration) {
    javaClass.getMethod("setConfiguration", IpConfiguration::class.java).invoke(this, configuration)
}
