/*
 * Applies IP and proxy settings through the ethernet system service and JVM system properties. The
 * suspend setIp and setProxy move the blocking work onto the IO dispatcher and delegate to
 * setIpSync and setProxySync, which callers may also invoke directly.
 */
package com.zalmezo.device.net

import android.content.Context
import android.net.ethernet.EthernetDevInfo
import android.net.ethernet.EthernetManager
import android.os.SystemProperties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The network manager class used for android 4.x
 *
 * @constructor Constructs an instance of NetworkManager.
 * @param context - The application context.
 */
class Android4NetworkManager(context: Context) : NetworkManager(context) {
    /**
     * Construction fails if the lookup returns null or an object of another type.
     */
    val ethernetManager = context.getSystemService("ethernet") as EthernetManager

    override suspend fun setIp(ipConfig: IpConfig) {
        withContext(Dispatchers.IO) {
            setIpSync(ipConfig)
        }
    }

    override suspend fun setProxy(proxyConfig: ProxyConfig) {
        withContext(Dispatchers.IO) {
            setProxySync(proxyConfig)
        }
    }

    override fun setIpSync(ipConfig: IpConfig) {
        val ethernetDevInfo = EthernetDevInfo()
        val connectMode = if (ipConfig.isDhcp) "dhcp" else "manual"
        ethernetDevInfo.connectMode = connectMode
        ethernetDevInfo.ipAddress = ipConfig.ip
        // The first DNS server goes into the device info, and the second is written to the
        // net.dns2 system property. Any servers after the second are dropped.
        if (ipConfig.dns.isNotEmpty()) {
            ethernetDevInfo.dnsAddr = ipConfig.dns[0]
        }
        if (ipConfig.dns.size > 1) {
            SystemProperties.set("net.dns2", ipConfig.dns[1])
        }
        ethernetDevInfo.netMask = ipConfig.mask
        ethernetDevInfo.routeAddr = ipConfig.gateway
        // Sends the assembled info in one call. The IP, mask and gateway are passed even in dhcp
        // mode.
        ethernetManager.updateDevInfo(ethernetDevInfo)
    }

    override fun setProxySync(proxyConfig: ProxyConfig) {
        val proxy = proxyConfig.ip
        val port = proxyConfig.port.toString()
        // Changes only this process's JVM properties. The port is stored as text, so 8080 becomes
        // "8080".
        val prop = System.getProperties()
        prop.put("proxyHost", proxy)
        prop.put("http.nonProxyHosts", "127.0.0.1|pool.ntp.org")
        prop.put("proxyPort", port)
    }
}
