/*
 * Handles Android 9 ethernet by addressing one fixed interface, eth0, through EthernetManager
 * methods that take an interface name, reached by reflection. setConfiguration(String,
 * IpConfiguration) is looked up once at construction and reused, while getConfiguration(String) is
 * looked up on every call. Static settings are built with the inherited converter but, unlike the
 * parent, are not copied into Settings.System. The suspend setIp repeats the blocking logic rather
 * than delegating to it, and adds an ethernet restart after a static change.
 */
package com.zalmezo.device.net

import android.content.Context
import android.net.EthernetManager
import android.net.IpConfiguration
import android.net.ProxyInfo
import android.util.Log
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Android9NetworkManager(context: Context): Android6NetworkManager(context) {

    /**
     * Every read and write targets this one interface name.
     */
    val ifaceName: String = "eth0"

    /**
     * Stays null if the lookup failed, in which case every write through setIpConfiguration
     * silently does nothing.
     */
    private var setConfigurationMethod: Method? = null

    init {
        try {
            setConfigurationMethod = EthernetManager::class.java.getMethod(
                "setConfiguration", String::class.java, IpConfiguration::class.java)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
            log.e("Method 'setConfiguration' not found in class EthernetManager")
        }
    }

    override suspend fun setIp(ipConfig: IpConfig) = withContext(Dispatchers.IO) {
        if (ipConfig.isDhcp) {
            setIpConfiguration(
                ifaceName,
                IpConfiguration(IpConfiguration.IpAssignment.DHCP, IpConfiguration.ProxySettings.NONE, null, null)
            )
        } else {
            // A null context aborts the static path before anything is read or written.
            val context = context.get()
            if (context == null) {
                log.e("Attached context has been released, skip")
                return@withContext
            }

            try {
                val method = EthernetManager::class.java.getMethod("getConfiguration", String::class.java)
                val value = method.invoke(ethernetManager, ifaceName)
                if (value is IpConfiguration) {
                    value.ipAssignment = IpConfiguration.IpAssignment.STATIC
                    // Conversion errors are caught below, and the configuration is then left
                    // unchanged.
                    value.staticIpConfiguration = convertIpConfigToIpConfiguration(ipConfig)
                    setIpConfiguration(ifaceName, value)
                } else {
                    log.e("Could not get ip system configuration")
                    return@withContext
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Reached after a successful write or a caught exception, but not when either early
            // return above fires.
            restartEthernet()
        }
    }

    override fun setIpSync(ipConfig: IpConfig) {
        if (ipConfig.isDhcp) {
            setIpConfiguration(
                ifaceName,
                IpConfiguration(IpConfiguration.IpAssignment.DHCP, IpConfiguration.ProxySettings.NONE, null, null)
            )
        } else {
            val context = context.get()
            if (context == null) {
                log.e("Attached context has been released, skip")
                return
            }

            try {
                val method = EthernetManager::class.java.getMethod("getConfiguration", String::class.java)
                val value = method.invoke(ethernetManager, ifaceName)
                if (value is IpConfiguration) {
                    value.ipAssignment = IpConfiguration.IpAssignment.STATIC
                    value.staticIpConfiguration = convertIpConfigToIpConfiguration(ipConfig)
                    setIpConfiguration(ifaceName, value)
                } else {
                    log.e("Could not get ip system configuration")
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Unlike setIpSync, nothing is caught here: reflection failures, and a result that is not an
     * IpConfiguration, throw to the caller.
     */
    override fun setProxySync(proxyConfig: ProxyConfig) {
        // As the Android 6 manager does, but on the per-interface configuration of this platform.
        val config = EthernetManager::class.java.getMethod("getConfiguration", String::class.java)
            .invoke(ethernetManager, ifaceName) as IpConfiguration
        config.proxySettings = if (proxyConfig.enable) IpConfiguration.ProxySettings.STATIC else IpConfiguration.ProxySettings.NONE
        config.httpProxy = if (proxyConfig.enable) ProxyInfo.buildDirectProxy(proxyConfig.ip, proxyConfig.port) else null
        setIpConfiguration(ifaceName, config)
    }

    private fun setIpConfiguration(iface: String, ipConfiguration: IpConfiguration) {
        Log.i("ipConfiguration","setIpConfiguration: $ipConfiguration")
        try {
            // Exceptions thrown inside the platform method arrive wrapped in
            // InvocationTargetException and are only printed; others, such as
            // IllegalArgumentException, propagate.
            setConfigurationMethod?.invoke(ethernetManager, iface, ipConfiguration)
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }
}
