/*
 * Implements the device on the newer EthernetManager through EthernetManagerCompat: network and
 * proxy changes read or build an IpConfiguration and write it back. Static settings are also
 * mirrored into Settings.System keys, and the Ethernet switch in Settings.Secure is toggled so
 * that they take effect. Power and screen requests are only broadcast as intents. getIfConfig
 * reverses configNetwork and turns a prefix length back into a dotted netmask.
 */
package com.zalmezo.device.legacy;

import android.content.Context;
import android.content.Intent;
import android.net.EthernetManager;
import android.net.IpConfiguration;
import android.net.LinkAddress;
import android.net.NetworkUtils;
import android.net.StaticIpConfiguration;
import android.provider.Settings;
import android.util.Log;

import com.zalmezo.device.net.EthernetManagerCompat;
import com.zalmezo.gui.sdk.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>基于{@link EthernetManager}的设备实现，通过IpConfiguration进行网络配置，并以广播控制重启、关机、休眠与唤醒。</p>
 */
public class T4 extends DefDevice {

    EthernetManager ethernetManager;
    /**
     * These are the Settings.System keys under which configNetwork mirrors the static address,
     * gateway, netmask and up to two DNS servers, plus a flag set to 1 once static mode is
     * applied.
     */
    private static final String ETHERNET_USE_STATIC_IP = "is_ethernet_static_open";
    private static final String ETHERNET_STATIC_IP = "ethernet_static_ip";
    private static final String ETHERNET_STATIC_GATEWAY = "ethernet_static_gateway";
    private static final String ETHERNET_STATIC_NETMASK = "ethernet_static_netmask";
    private static final String ETHERNET_STATIC_DNS1 = "ethernet_static_dns1";
    private static final String ETHERNET_STATIC_DNS2 = "ethernet_static_dns2";
    private static final String ETHERNET_USE_DHCP_IP = "is_ethernet_dhcp_open";

    /**
     * These broadcast actions are sent with no extras by reboot, powerOff, standBy and wakeUp,
     * without waiting for or checking any receiver.
     */
    final String ACTION_REBOOT = "com.zalmezo.system.REBOOT";
    final String ACTION_REQUEST_SHUTDOWN = "com.zalmezo.system.SHUTDOWN";
    final String ACTION_SCREEN_OFF = "com.zalmezo.system.SLEEP";
    final String ACTION_SCREEN_ON = "com.zalmezo.system.WAKEUP";

    public T4(Context context, String model ) {
        super(context, model);
        ethernetManager = (EthernetManager) getContext().getSystemService(Context.ETHERNET_SERVICE);
    }

    @Override
    public int getDeviceName() {
        return R.string.model_t420;
    }

    @Override
    public void configNetwork(IpConfigInfo info) {

        // DHCP builds a fresh configuration with no proxy, so any HTTP proxy set through
        // configProxy is dropped. It also returns before the Ethernet toggle below.
        if (info.isDHCP()) {
            IpConfiguration configuration = new IpConfiguration(
                    IpConfiguration.IpAssignment.DHCP,
                    IpConfiguration.ProxySettings.NONE,
                    null,
                    null
            );
            EthernetManagerCompat.setConfiguration(ethernetManager, configuration);
            return;
        } else { //静态配置
            try {
                // Starts from the current configuration so its proxy settings survive. Only the
                // assignment mode and the static addresses are replaced.
                IpConfiguration cfg = EthernetManagerCompat.getConfiguration(ethernetManager);
                cfg.setIpAssignment(IpConfiguration.IpAssignment.STATIC);
                StaticIpConfiguration staticIpConfiguration = new StaticIpConfiguration();

                InetAddress ipAddress = NetworkUtils.numericToInetAddress(info.getIpv4());
                //获取prefix
                String splits[] = info.getNetMask().split("\\.");
                int prefixLenth = 0;
                for (String split : splits) {
                    prefixLenth += Integer.bitCount(Integer.parseInt(split) & 0xFF);

                }
                // Goes through newLinkAddress, so a reflection failure also lands in the catch and
                // no configuration is applied.
                LinkAddress linkAddress = newLinkAddress(ipAddress, prefixLenth);
                InetAddress gatewayAddress = NetworkUtils.numericToInetAddress(info.getGateWay());
                List<InetAddress> dnsAddress = new ArrayList<>();
                // Every DNS entry goes into the system configuration, but only the first two are
                // mirrored into Settings.System.
                for (String dns : info.getDns()) {
                    dnsAddress.add(NetworkUtils.numericToInetAddress(dns));
                }
                staticIpConfiguration.ipAddress = linkAddress;
                staticIpConfiguration.gateway = gatewayAddress;
                staticIpConfiguration.dnsServers.addAll(dnsAddress);

                // These writes happen before setConfiguration. If that call throws, the keys
                // already hold the new values while the static flag at the end is left unchanged.
                Settings.System.putString(getContext().getContentResolver(), ETHERNET_STATIC_IP, info.getIpv4());
                Settings.System.putString(getContext().getContentResolver(), ETHERNET_STATIC_GATEWAY, info.getGateWay());
                Settings.System.putString(getContext().getContentResolver(), ETHERNET_STATIC_NETMASK, info.getNetMask());
                if (info.getDns().size()>0){
                    Settings.System.putString(getContext().getContentResolver(), ETHERNET_STATIC_DNS1, info.getDns().get(0));
                }
                if (info.getDns().size()>1) {
                    Settings.System.putString(getContext().getContentResolver(), ETHERNET_STATIC_DNS2, info.getDns().get(1));

                }

                cfg.setStaticIpConfiguration(staticIpConfiguration);
                EthernetManagerCompat.setConfiguration(ethernetManager, cfg);

                Settings.System.putInt(getContext().getContentResolver(), ETHERNET_USE_STATIC_IP, 1);


            } catch (Exception e) {
                // On any failure the error is logged and execution still falls through to the
                // Ethernet toggle.
                e.printStackTrace();
                Log.e(TAG, "configNetwork: "+e.getMessage() );
            }

        }

        // 重新开关以太网使静态配置生效
        int enable = android.provider.Settings.Secure.getInt(getContext().getContentResolver(), "isEnthernetOn", 1);
        // Toggles only when the switch reads as on, which is also assumed when the key is missing.
        // It writes 0, blocks the calling thread for 500 ms, then writes 1. If Ethernet is off,
        // the configuration is stored but not re-applied here.
        if (enable == 1) {
            Settings.Secure.putInt(getContext().getContentResolver(), "isEnthernetOn", 0);
            // An interrupt ends the pause early and is swallowed, leaving the thread's interrupt
            // status cleared.
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
            }
            Settings.Secure.putInt(getContext().getContentResolver(), "isEnthernetOn", 1);
        }
        Log.e(TAG, "configNetwork: complete !" );


    }

    /**
     * Looks up the public LinkAddress(InetAddress, int) constructor by reflection and invokes it.
     * Any lookup or invocation failure reaches the caller as a checked exception.
     */
    protected LinkAddress newLinkAddress(InetAddress address, int prefixLength) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        Constructor constructor = LinkAddress.class.getConstructor(InetAddress.class, int.class);
        return (LinkAddress) constructor.newInstance(address, prefixLength);
    }




    @Override
    public void configProxy(ProxyInfo proxy) {
        // Keeps the current IP settings and changes only the HTTP proxy and its mode; null clears it.
        IpConfiguration configuration = EthernetManagerCompat.getConfiguration(ethernetManager);
        if (proxy != null) {
            // Builds a direct proxy from host and port only, with no exclusion list, and replaces
            // whatever proxy the configuration had.
            android.net.ProxyInfo proxyInfo = android.net.ProxyInfo.buildDirectProxy(proxy.getIp(), proxy.getPort());
            configuration.setProxySettings(IpConfiguration.ProxySettings.STATIC);
            configuration.setHttpProxy(proxyInfo);
        } else {
            //关闭 代理
            configuration.setProxySettings(IpConfiguration.ProxySettings.NONE);
            configuration.setHttpProxy(null);
        }
        EthernetManagerCompat.setConfiguration(ethernetManager, configuration);
    }

    @Override
    public ProxyInfo getProxyInfo() {
        IpConfiguration cfg = EthernetManagerCompat.getConfiguration(ethernetManager);
        // Returns null, not a disabled ProxyInfo, when the configuration has no HTTP proxy, unlike
        // C9.
        ProxyInfo proxyInfo = null;
        android.net.ProxyInfo proxy = cfg.getHttpProxy();
        if (proxy != null) {
            proxyInfo = new ProxyInfo(proxy.getHost(), proxy.getPort());
        }
        return proxyInfo;
    }

    @Override
    public boolean isDHCP() {
        // DHCP is inferred from the absence of static addresses rather than from the assignment
        // mode, so a STATIC mode without static addresses still reports true.
        IpConfiguration cfg = EthernetManagerCompat.getConfiguration(ethernetManager);
        return cfg.staticIpConfiguration == null;
    }

    @Override
    public void reboot() {
        getContext().sendBroadcast(new Intent(ACTION_REBOOT));
    }

    @Override
    public void powerOff() {
        getContext().sendBroadcast(new Intent(ACTION_REQUEST_SHUTDOWN));
    }

    @Override
    public void standBy() {
        getContext().sendBroadcast(new Intent(ACTION_SCREEN_OFF));
    }

    @Override
    public void wakeUp() {
        getContext().sendBroadcast(new Intent(ACTION_SCREEN_ON));
    }

    @Override
    public IpConfigInfo getIfConfig() {
        IpConfigInfo ipConfigInfo;
        IpConfiguration cfg = EthernetManagerCompat.getConfiguration(ethernetManager);
        StaticIpConfiguration staticIpConfiguration = cfg.getStaticIpConfiguration();
        Log.d(TAG, "getIfConfig() called: " + staticIpConfiguration);
        if (staticIpConfiguration != null) {
            //获取prefix长度
            int packNetmaskSum = staticIpConfiguration.ipAddress.getPrefixLength();
            StringBuilder netMaskBuilder = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                netMaskBuilder.append((0xFF << (8 - Math.max(0, Math.min(8, packNetmaskSum - 8 * i)))) & 0xFF).append(".");
            }
            netMaskBuilder.delete(netMaskBuilder.length() - 1, netMaskBuilder.length());

            List<String> dnslist = new ArrayList<>();
            // Null DNS entries are skipped, so the list can be shorter than the configured server
            // list.
            if (staticIpConfiguration.dnsServers != null) {
                for (InetAddress dns : staticIpConfiguration.dnsServers) {
                    if (dns != null) {
                        dnslist.add(dns.getHostAddress());
                    }
                }
            }
            // A missing gateway is passed on as null, and all addresses are rendered in numeric
            // form by getHostAddress.
            ipConfigInfo = IpConfigInfo.buildStaticInfo(staticIpConfiguration.ipAddress.getAddress().getHostAddress(), netMaskBuilder.toString(), staticIpConfiguration.gateway == null ? null : staticIpConfiguration.gateway.getHostAddress(), dnslist);
        } else {
            // An IpConfiguration without static addresses yields a default DHCP info with null
            // address fields and an empty DNS list.
            ipConfigInfo = IpConfigInfo.buildDHCPInfo();
        }
        return ipConfigInfo;
    }

    @Override
    public int getDevicePhoto() {
        // Resource id 0 names no Android resource; C4Plus overrides this with its own photo.
        return 0;
    }

    @Override
    public boolean needGUITransparent() {
        return true;
    }

    /**
     * Overrides the DefDevice default of true, so this family reports no IPv6 support.
     */
    @Override
    public boolean supportIvp6() {
        return false;
    }
}
