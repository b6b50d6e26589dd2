/*
 * Mutable IP settings holder taken by NetworkManager.setIp; isDhcp is derived from mode, which
 * defaults to DHCP.
 */
package com.zalmezo.device.net

class IpConfig {
    var mode: IpAssignMode = IpAssignMode.DHCP
    var ip: String = ""
    var mask: String = ""
    var gateway: String = ""
    var dns: MutableList<String> = mutableListOf()
    var ipv6: String = ""

    val isDhcp: Boolean
        get() = (mode == IpAssignMode.DHCP)
}
