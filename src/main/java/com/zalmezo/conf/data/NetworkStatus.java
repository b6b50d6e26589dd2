/*
 * Holds the current network state for IPv4 and IPv6 as read by Gson. Every field is preset to ""
 * or false, so missing keys never read as null. Only is_wifi, iface and the IPv6 keys differ from
 * the field names.
 */
package com.zalmezo.conf.data;

import com.google.gson.annotations.SerializedName;

public class NetworkStatus extends Data {
    @SerializedName("is_wifi")
    public Boolean isWifi = false;

    public String mac = "";
    /**
     * conflict and conflictMac have no annotation, so their keys are these exact camel-case names.
     */
    public Boolean conflict = false;
    public String conflictMac = "";
    public Boolean connected = false;
    // v6
    @SerializedName("enable-ipv6")
    public Boolean enableIpv6 = false;
    @SerializedName("ipv6-dns")
    public String ipv6Dns = "";
    @SerializedName("ipv6-dns2")
    public String ipv6Dns2 = "";
    @SerializedName("ipv6-gateway")
    public String ipv6Gateway = "";
    @SerializedName("ipv6-ip")
    public String ipv6Ip = "";
    @SerializedName("ipv6-netmask")
    public String ipv6Netmask = "";

    //v4
    public String dns = "";
    public String dns2 = "";
    public String netmask = "";
    public Boolean dhcp = false;

    public String gateway = "";
    @SerializedName("iface")
    public String iFace = "";
    public String ip = "";
}
