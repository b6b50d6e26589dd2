/*
 * Carries one Ethernet address configuration and can be created only through the two static
 * builders, since the constructor is private. A DHCP instance leaves the address fields null and
 * the DNS list empty. A static instance copies the given DNS entries into its own list, and a null
 * list leaves it empty.
 */
package com.zalmezo.device.legacy;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>网络配置实体类，用以存储或传递设备的网络配置，由{@link  IDevice#configNetwork(IpConfigInfo)}和{@link IDevice#getIfConfig()}使用。</p>
 */
public class IpConfigInfo {
    /**
     * Defaults to DHCP, which is all buildDHCPInfo relies on.
     */
    private boolean isDHCP = true;
    private String ipv4;
    private String netMask;
    private String gateWay;
    private List<String> dns = new ArrayList<>();

    private IpConfigInfo() {
    }

    public static IpConfigInfo buildDHCPInfo() {
        return new IpConfigInfo();
    }

    public static IpConfigInfo buildStaticInfo(String ipv4, String netmask, String gateway, List<String> dns) {
        IpConfigInfo config  = new IpConfigInfo();
        config.setDHCP(false);
        config.setIpv4(ipv4);
        config.setNetMask(netmask);
        config.setGateWay(gateway);
        if(dns != null){
            config.dns.addAll(dns);
        }
        return config;
    }

    public boolean isDHCP() {
        return isDHCP;
    }

    public void setDHCP(boolean DHCP) {
        isDHCP = DHCP;
    }

    public String getIpv4() {
        return ipv4;
    }

    public void setIpv4(String ipv4) {
        this.ipv4 = ipv4;
    }

    public String getNetMask() {
        return netMask;
    }

    public void setNetMask(String netMask) {
        this.netMask = netMask;
    }

    public String getGateWay() {
        return gateWay;
    }

    public void setGateWay(String gateWay) {
        this.gateWay = gateWay;
    }

    /**
     * Returns the live list, so a caller adding to it changes this object. setDns stores the given
     * reference as is, which may be null.
     */
    public List<String> getDns() {
        return dns;
    }

    public void setDns(List<String> dns) {
        this.dns = dns;
    }

}
