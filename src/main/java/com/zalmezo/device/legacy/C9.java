/*
 * Drives Ethernet through the older EthernetManager by filling an EthernetDevInfo from an
 * IpConfigInfo, and keeps the proxy only as JVM system properties. Power, standby and
 * interface-reading calls do nothing or return false, null or zero. Subclasses reuse all of this
 * and override only the name and photo resources.
 */
package com.zalmezo.device.legacy;

import android.animation.ValueAnimator;
import android.content.Context;
import android.net.ethernet.EthernetDevInfo;
import android.net.ethernet.EthernetManager;
import android.os.SystemProperties;

import java.util.Properties;

/**
 * <p>基于AOSP实现的以太网网络设备实现,适用于android原生网络设置环境。</p>
 */
public class C9 extends DefDevice {

    protected EthernetManager mEthManager;

    public C9(Context context, String model) {
        super(context, model);
        // Sets the frame delay for every ValueAnimator in the process, not only for this object,
        // so creating any C9-based device changes app-wide animation timing.
        ValueAnimator.setFrameDelay(200);
        mEthManager = (EthernetManager) (context).getSystemService(Context.ETHERNET_SERVICE);
    }

    @Override
    public void configNetwork(IpConfigInfo config) {
        EthernetDevInfo info = new EthernetDevInfo();
        info.setConnectMode(config.isDHCP() ? "dhcp" : "manual");
        info.setIpAddress(config.getIpv4());

        // Only the first DNS entry goes into the device info. A second one is written to the
        // net.dns2 system property instead, and further entries are ignored, so an empty list sets
        // neither.
        if (config.getDns().size()>0){
            info.setDnsAddr(config.getDns().get(0));
        }

        if (config.getDns().size() > 1) {
            SystemProperties.set("net.dns2", config.getDns().get(1));
        }

        info.setNetMask(config.getNetMask());
        info.setRouteAddr(config.getGateWay());
        mEthManager.updateDevInfo(info);
    }


    public void setRequest(String str){

    }

    @Override
    public void configProxy(ProxyInfo proxy) {

        // A null proxy writes an empty host and port, which getProxyInfo later cannot parse, so it
        // then reports a disabled empty proxy.
        String ip = "";
        String port = "";
        if (proxy != null) {
            ip = proxy.getIp();
            port = String.valueOf(proxy.getPort());
        }

        //set proxy via system property
        Properties props= System.getProperties();
        props.put("proxyHost", ip);
        props.put("http.nonProxyHosts", "127.0.0.1|pool.ntp.org");
        props.put("proxyPort", port);
    }

    @Override
    public ProxyInfo getProxyInfo() {
        try {
            // Any failure here, such as an unset or empty proxyPort, falls through to a disabled
            // proxy with an empty host and port 0.
            return new ProxyInfo(System.getProperty("proxyHost"),Integer.parseInt(System.getProperty("proxyPort")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ProxyInfo proxyInfo = new ProxyInfo("",0);
        proxyInfo.setEnable(false);
        return proxyInfo;
    }

    @Override
    public boolean isDHCP() {
        return false;
    }

    @Override
    public void reboot() {

    }

    @Override
    public void powerOff() {

    }

    @Override
    public void standBy() {

    }

    @Override
    public void wakeUp() {

    }

    @Override
    public IpConfigInfo getIfConfig() {
        return null;
    }

    @Override
    public int getDeviceName() {
        return 0;
    }

    @Override
    public int getDevicePhoto() {
        return 0;
    }


}
