/*
 * Applies ethernet IP and proxy settings through the platform EthernetManager, working on its
 * single device-wide configuration. The suspend entry points only move the blocking versions onto
 * the IO dispatcher. A static request first copies the raw values into Settings.System keys, then
 * converts the IpConfig into a StaticIpConfiguration and writes it onto the configuration it just
 * read. Proxy changes also read the current configuration and replace only the proxy fields.
 */
package com.zalmezo.device.net

import android.content.Context
import android.net.EthernetManager
import android.net.IpConfiguration
import android.net.LinkAddress
import android.net.NetworkUtils
import android.net.ProxyInfo
import android.net.StaticIpConfiguration
import android.provider.Settings
import android.text.TextUtils
import java.net.InetAddress
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Open so that a subclass can reuse the conversion and restart helpers while addressing a
 * per-interface configuration.
 */
open class Android6NetworkManager(context: Context): NetworkManager(context) {

    /**
     * The cast throws during construction if the "ethernet" system service is missing or of
     * another type.
     */
    val ethernetManager: EthernetManager =
        context.getSystemService("ethernet") as EthernetManager

    override suspend fun setIp(ipConfig: IpConfig) = withContext(Dispatchers.IO) {
        setIpSync(ipConfig)
    }

    override suspend fun setProxy(proxyConfig: ProxyConfig) = withContext(Dispatchers.IO) {
        setProxySync(proxyConfig)
    }

    override fun setIpSync(ipConfig: IpConfig) {
        if (ipConfig.isDhcp) {
            // A fresh DHCP configuration with proxy set to NONE replaces the whole configuration,
            // so any proxy set earlier is dropped.
            ethernetManager.setConfiguration(
                IpConfiguration(IpConfiguration.IpAssignment.DHCP, IpConfiguration.ProxySettings.NONE, null, null)
            )
        } else {
            try {
                val cfg = ethernetManager.configuration
                cfg.ipAssignment = IpConfiguration.IpAssignment.STATIC
                // Runs before the conversion, so the Settings.System values are already written
                // even if parsing below throws and the configuration is never applied.
                updateSystemEthernetSetting(ipConfig)
                cfg.staticIpConfiguration = convertIpConfigToIpConfiguration(ipConfig)
                ethernetManager.setConfiguration(cfg)
            } catch (ex: Exception) {
                // Failures, including an unparsable mask, are only printed: the caller gets no
                // error and the configuration read above is not written back.
                ex.printStackTrace()
            }
        }
    }

    override fun setProxySync(proxyConfig: ProxyConfig) {
        val config = ethernetManager.configuration
        // Only the proxy fields change; the current IP assignment is read back and kept.
        config.proxySettings = if (proxyConfig.enable) IpConfiguration.ProxySettings.STATIC else IpConfiguration.ProxySettings.NONE
        config.httpProxy = if (proxyConfig.enable) ProxyInfo.buildDirectProxy(proxyConfig.ip, proxyConfig.port) else null
        ethernetManager.setConfiguration(config)
    }

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    protected fun convertIpConfigToIpConfiguration(ipConfig: IpConfig): StaticIpConfiguration {
        val result = StaticIpConfiguration()
        val ipAddr = NetworkUtils.numericToInetAddress(ipConfig.ip)
        val prefixLength = getPrefixLength(ipConfig.mask)
        // Built by reflection; the reflective exceptions declared above propagate to the caller.
        val linkAddress: LinkAddress = newLinkAddress(ipAddr, prefixLength)
        // The gateway is left unset when the input is empty or the literal "...".
        if (!TextUtils.isEmpty(ipConfig.gateway) && !"...".equals(ipConfig.gateway)) {
            val gateway = NetworkUtils.numericToInetAddress(ipConfig.gateway)
            if (gateway != null && !TextUtils.isEmpty(gateway.hostAddress))
                result.gateway = gateway
        }
        val dnsServers: MutableList<InetAddress> = ArrayList()
        for (dns in ipConfig.dns) {
            if (!TextUtils.isEmpty(dns) && "..." != dns)
                dnsServers.add(NetworkUtils.numericToInetAddress(dns))
        }
        if (dnsServers.isEmpty())
            dnsServers.add(NetworkUtils.numericToInetAddress("8.8.8.8"))
        result.ipAddress = linkAddress
        result.dnsServers.addAll(dnsServers)
        return result
    }

    @Throws(
        NoSuchMethodException::class,
        IllegalAccessException::class,
        InvocationTargetException::class,
        InstantiationException::class
    )
    protected fun newLinkAddress(inetAddress: InetAddress, prefixLength: Int): LinkAddress {
        // Looks up the public (InetAddress, int) constructor on every call; if the platform lacks
        // it, NoSuchMethodException reaches the caller.
        return LinkAddress::class.java.getConstructor(InetAddress::class.java, Integer.TYPE).newInstance(
            inetAddress, prefixLength
        )
    }

    // Counts the leading one bits of a dotted netmask
    protected fun getPrefixLength(mask: String): Int {
        var prefixLength = 0
        val arr = mask.split(".").toTypedArray()
        for (s in arr) {
            // Each part must parse as an integer, or NumberFormatException is thrown; an empty
            // mask fails here too.
            var n = Integer.parseInt(s)
            for (i in 0..7) {
                if (n and 0x80 != 0) prefixLength++ else return prefixLength
                n = n shl 1
            }
        }
        return prefixLength
    }

    // Switches ethernet off and on again
    protected suspend fun restartEthernet() = coroutineScope {
        val context = context.get()
        // If the context reference has been released, the restart is skipped and only an error is
        // logged.
        if (context == null) {
            log.e("Attached context has been released, skip")
            return@coroutineScope
        }
        // Toggles only when the flag reads 1, and a missing key counts as on; the 500 ms delay
        // separates the off and on writes.
        if (Settings.Secure.getInt(context.contentResolver, "isEthernetOn", 1) == 1) {
            Settings.Secure.putInt(context.contentResolver, "isEthernetOn", 0)
            delay(500)
            Settings.Secure.putInt(context.contentResolver, "isEthernetOn", 1)
        }
    }

    protected fun updateSystemEthernetSetting(ipConfig: IpConfig) {
        // Returns without writing anything when the context reference has been released.
        val context = context.get() ?: return
        Settings.System.putString(context.contentResolver, ETHERNET_STATIC_IP, ipConfig.ip)
        Settings.System.putString(context.contentResolver, ETHERNET_STATIC_GATEWAY, ipConfig.gateway)
        Settings.System.putString(context.contentResolver, ETHERNET_STATIC_NETMASK, ipConfig.mask)
        // Only the first two DNS entries are stored; further ones are ignored.
        if (ipConfig.dns.size > 0)
            Settings.System.putString(context.contentResolver, ETHERNET_STATIC_DNS1, ipConfig.dns[0])
        if (ipConfig.dns.size > 1)
            Settings.System.putString(context.contentResolver, ETHERNET_STATIC_DNS2, ipConfig.dns[1])
        // Static mode is marked as enabled only after the values are stored.
        Settings.System.putInt(context.contentResolver, ETHERNET_USE_STATIC_IP, 1)
    }

    companion object {
        const val ETHERNET_USE_STATIC_IP = "is_ethernet_static_open"
        const val ETHERNET_USE_DHCP_IP = "is_ethernet_dhcp_open"
        const val ETHERNET_STATIC_IP = "ethernet_static_ip"
        const val ETHERNET_STATIC_GATEWAY = "ethernet_static_gateway"
        const val ETHERNET_STATIC_DNS1 = "ethernet_static_dns1"
        const val ETHERNET_STATIC_DNS2 = "ethernet_static_dns2"
        const val ETHERNET_STATIC_NETMASK = "ethernet_static_netmask"
    }
}
