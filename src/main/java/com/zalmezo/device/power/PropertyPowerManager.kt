/*
 * Requests power actions by writing a keyword to one shared system property; each call overwrites
 * the previous value.
 */
package com.zalmezo.device.power

import android.content.Context
import com.zalmezo.utility.SystemProperty

class PropertyPowerManager(context: Context) : PowerManager(context) {

    override fun shutdown() {
        SystemProperty.set("vhd.system.power.action", "shutdown")
    }

    override fun reboot() {
        SystemProperty.set("vhd.system.power.action", "reboot")
    }

    override fun sleep() {
        SystemProperty.set("vhd.system.power.action", "sleep")
    }

    override fun wake() {
        // The value written for wake is wakeup, not wake.
        SystemProperty.set("vhd.system.power.action", "wakeup")
    }
}
