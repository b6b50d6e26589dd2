/*
 * Builds a Device for a model string by looking the model up in DeviceRegistry and creating it
 * reflectively, with an SDK-level default when the lookup fails. It then attaches the network and
 * power managers chosen by their factories for the same model string.
 */
package com.zalmezo.device

import android.content.Context
import android.os.Build

import com.zalmezo.device.core.Device
import com.zalmezo.device.net.NetworkManagerFactory
import com.zalmezo.device.power.PowerManagerFactory
import com.zalmezo.utility.Logger

import kotlin.jvm.JvmStatic

object DeviceFactory {
    private val log = Logger.get(this)

    @JvmStatic
    @Throws(DeviceNotSupportedException::class)
    fun get(context: Context, deviceModel: String): Device {
        log.i("get", ", deviceModel: ", deviceModel)

        val device = initiateDeviceByModel(deviceModel)
        log.i("Device: ", device.javaClass.simpleName)

        // The managers are picked from the raw model string, not from the device that was built,
        // so a fallback device still gets the managers chosen for the unknown model.
        device.networkManager = NetworkManagerFactory.get(context, deviceModel)
        log.i("NetworkManager: ", device.networkManager.javaClass.simpleName)

        device.powerManager = PowerManagerFactory.get(context, deviceModel)
        log.i("PowerManager: ", device.powerManager.javaClass.simpleName)

        return device
    }

    @JvmStatic
    private fun initiateDeviceByModel(deviceModel: String): Device {
        // getConstructor needs a public no-argument constructor, and a name missing from the
        // registry gives null, which leads to the fallback.
        return DeviceRegistry[deviceModel]?.getConstructor()?.newInstance()
            ?: run {
                log.w("This device is not supported, using fallback device, model: $deviceModel")
                return getFallbackDevice()
            }
    }

    /**
     * For example, SDK_INT 23 selects C4P and 27 selects T632, while anything below 14 or above 28
     * logs an error and also gets T632.
     */
    private fun getFallbackDevice(): Device = when (Build.VERSION.SDK_INT) {
        in 14..20 -> CW10()
        in 21..25 -> C4P()
        in 26..28 -> T632()
        else -> {
            log.e("Could not get fallback device")
            T632()
        }
    }
}
