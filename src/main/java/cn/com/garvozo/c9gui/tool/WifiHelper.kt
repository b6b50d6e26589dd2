/*
 * Reads and writes the device's soft access point settings, and reports Wi-Fi state and the wlan
 * IPv4 address. Hotspot settings are reached by reflection on WifiManager and WifiConfiguration
 * members that are not in the public SDK, so these calls fail at runtime on builds where those
 * members are absent. The companion holds one shared instance, which init must set before instance
 * is read, or lateinit throws. getSsid, getPassword and getWifiChannel each fetch a fresh
 * configuration instead of caching one.
 */
package cn.com.garvozo.c9gui.tool

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import com.zalmezo.utility.Logger
import java.lang.reflect.InvocationTargetException
import java.net.NetworkInterface
import java.net.SocketException

class WifiHelper(context: Context) {

    private val log = Logger.get(javaClass)
    /**
     * The service is looked up through the application context, so the shared static instance
     * holds the application, not the context that was passed in.
     */
    private val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    @SuppressLint("PrivateApi")
    fun getWifiApConfiguration(): WifiConfiguration {
        // Any failure is printed and replaced by the RuntimeException below, so callers see a
        // single exception type. This includes a missing method, or a null result that fails the
        // cast.
        try {
            val config = wifiManager.javaClass.getDeclaredMethod("getWifiApConfiguration").invoke(wifiManager)
            return config as WifiConfiguration
        } catch (e: Exception) {
            e.printStackTrace()
        }
        throw RuntimeException("Could not get wifi configuration")
    }

    fun getSsid(): String = getWifiApConfiguration().SSID

    fun getPassword(): String = getWifiApConfiguration().preSharedKey

    /**
     * The enabling state counts too, so this is already true while Wi-Fi is still turning on.
     */
    fun isWifiEnabled() = wifiManager.wifiState == WifiManager.WIFI_STATE_ENABLED || wifiManager.wifiState == WifiManager.WIFI_STATE_ENABLING

    /**
     * Returns the first address found on any interface whose name contains "wlan", such as wlan0,
     * that is not loopback and is IPv4. Interfaces are checked in the order the system enumerates
     * them.
     */
    fun getWifiIp(): String {
        try {
            // Gets all network interfaces
            val enumeration = NetworkInterface.getNetworkInterfaces()
            // Loop through the network interfaces
            while (enumeration.hasMoreElements()) {
                val networkInterface = enumeration.nextElement()
                // A network interface whose name contains "wlan" is a wireless NIC
                if (networkInterface.name.contains("wlan")) {
                    val enumeration1 = networkInterface.inetAddresses
                    while (enumeration1.hasMoreElements()) {
                        val inetAddress = enumeration1.nextElement()
                        // A 4-byte address is IPv4. IPv6 addresses are 16 bytes, so they are
                        // skipped.
                        if (!inetAddress.isLoopbackAddress && inetAddress.address.size == 4) {
                            return inetAddress.hostAddress!!
                        }
                    }
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        }
        // Reached both when no matching address exists and after a SocketException, so both cases
        // surface as the same exception.
        throw RuntimeException("Could not get wlan ip")
    }

    @SuppressLint("PrivateApi")
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun getWifiChannel(): Int {
        try {
            val config = getWifiApConfiguration()
            // apChannel is read by name as a public field. A missing field, or the exception from
            // getWifiApConfiguration, is printed and then rethrown unchanged.
            val channel = config.javaClass.getField("apChannel").get(config) as Int
            log.i("channel: ", channel)
            return channel
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    @SuppressLint("PrivateApi")
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun is5GHzBandSupported(): Boolean {
        // getMethod finds only public methods. Lookup and invoke failures propagate as the
        // declared reflection exceptions.
        val method = wifiManager.javaClass.getMethod("is5GHzBandSupported")
        return method.invoke(wifiManager) as Boolean
    }


    fun saveSoftApConfig(ssid: String, password: String) {
        log.i("saveSoftApConfig: ")
        // Only the SSID, the key and the key-management bit below are set. Every other field keeps
        // the WifiConfiguration defaults.
        val apConfig = WifiConfiguration()
        apConfig.SSID = ssid
        apConfig.preSharedKey = password
        // 4 is WifiConfiguration.KeyMgmt.WPA2_PSK, which is not part of the public SDK
        apConfig.allowedKeyManagement[4] = true

        log.i("setWifiApEnabled only save...")
        val method = wifiManager.javaClass.getMethod(
            "setWifiApEnabled",
            WifiConfiguration::class.java,
            java.lang.Boolean.TYPE
        )
        // Called with enabled set to false. A false return becomes a RuntimeException, while
        // reflection failures propagate as they are.
        val result = method.invoke(wifiManager, apConfig, false) as Boolean
        if (!result) {
            throw RuntimeException("Failed to setWifiApEnabled")
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: WifiHelper

        /**
         * Must run before instance is read. Calling it again replaces the shared helper.
         */
        fun init(context: Context) {
            instance = WifiHelper(context)
        }
    }
}
