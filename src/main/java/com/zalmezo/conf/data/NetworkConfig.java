/*
 * Holds an IPv4 setup with both DHCP-reported and manual addresses; gateway binds to the gw key.
 */
package com.zalmezo.conf.data;

import com.google.gson.annotations.SerializedName;

public class NetworkConfig extends Data {
    @SerializedName("dhcp-ip")
    public String dhcpIp;
    @SerializedName("dhcp-mask")
    public String dhcpMask;
    @SerializedName("dhcp-gw")
    public String dhcpGw;
    @SerializedName("dhcp-dns")
    public String dhcpDns;
    @SerializedName("dhcp-dns2")
    public String dhcpDns2;
    @SerializedName("dhcp-manual-dns")
    public Boolean dhcpManualDns;
    public Boolean dhcp;
    public String ip;
    public String mask;
    @SerializedName("gw")
    public String gateway;
    public String dns;
    public String dns2;

    /**
     * Gson uses this no-arg constructor, so dhcp and dhcpManualDns read false rather than null
     * when their keys are missing.
     */
    public NetworkConfig(){
        dhcp = false;
        dhcpManualDns = false;
    }
}
