/*
 * Configures and reads the wired interface "eth0" for this device model through Android's
 * EthernetManager, and sends reboot and power-off requests as intents. getIpConfig and
 * setConfigureation reach the manager's getConfiguration and setConfiguration by reflection, and
 * configNetwork, configProxy, getProxyInfo, isDHCP and getIfConfig all read or write through them
 * or EthernetManagerCompat. configNetwork turns an IpConfigInfo into an IpConfiguration,
 * converting a dotted mask to a prefix length, and getIfConfig converts the prefix length back
 * into a dotted mask. After a static write, configNetwork cycles the secure setting
 * "isEnthernetOn" from 1 to 0 and back.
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
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public class T6 extends DefDevice {


    /**
     * Fetched once in the constructor; every reflective call below invokes methods on this
     * instance.
     */
    EthernetManager ethernetManager;
    public T6(Context context, String deviceId) {
        super(context, deviceId);
        ethernetManager = (EthernetManager) getContext().getSystemService(Context.ETHERNET_SERVICE);

    }

    @Override
    public int getDevicePhoto() {
        return R.mipmap.terminal_t6;
    }

    @Override
    public int getDeviceName() {
        return R.string.model_t632;
    }

    @Override
    public void configNetwork(IpConfigInfo info) {
        // The DHCP branch writes a fresh configuration with proxy NONE, so any proxy set earlier
        // is replaced, and it returns before the "isEnthernetOn" toggle below.
        if (info.isDHCP()) {
            setConfigureation("eth0", new IpConfiguration(IpConfiguration.IpAssignment.DHCP, IpConfiguration.ProxySettings.NONE, null, null));
            return;
        }
        try {
            // The current configuration is read first so that only the assignment and static
            // fields change, and its proxy settings are carried into the write.
            Method method = EthernetManager.class.getMethod("getConfiguration", String.class);
            IpConfiguration ipConfiguration = null;
            if (method != null) {
                Object result = method.invoke(ethernetManager, "eth0");
                if (result instanceof IpConfiguration) {

                    ipConfiguration = (IpConfiguration) result;
                }
            } else {
                Log.e(TAG, "can not find method EthernetManager getConfiguration");
                return;
            }
            ipConfiguration.setIpAssignment(IpConfiguration.IpAssignment.STATIC);

            StaticIpConfiguration staticIpConfiguration = new StaticIpConfiguration();

            InetAddress inetAddress = NetworkUtils.numericToInetAddress(info.getIpv4());

            // 计算掩码的位数
            String subnetMask = info.getNetMask();
            String[] octets = subnetMask.split("\\.");
            int prefixLength = 0;
            for (String octet : octets) {
                prefixLength += Integer.bitCount(Integer.parseInt(octet) & 0xFF);
            }
            // The LinkAddress constructor is reached by reflection through newLinkAddress.
            LinkAddress linkAddress = newLinkAddress(inetAddress, prefixLength);

            InetAddress gateway = NetworkUtils.numericToInetAddress(info.getGateWay());

            List<InetAddress> dnsServers = new ArrayList<>();
            // Every DNS string is converted; any conversion failure also ends in the catch below
            // before the configuration is written.
            for (String dnsServer : info.getDns()) {
                dnsServers.add(NetworkUtils.numericToInetAddress(dnsServer));
            }

            // IP地址
            staticIpConfiguration.ipAddress = linkAddress;

            // 网关
            staticIpConfiguration.gateway = gateway;

            // DNS服务器
            staticIpConfiguration.dnsServers.addAll(dnsServers);

            ipConfiguration.setStaticIpConfiguration(staticIpConfiguration);

            // 应用静态IP配置
            setConfigureation("eth0", ipConfiguration);

        } catch (Exception e) {
            // Errors are only logged, and the toggle below still runs after a failed write.
            e.printStackTrace();
            Log.e(TAG, "configNetwork: " + e.getMessage());
        }


        // When the value is 1 (the default when unset), it is written to 0 and then to 1 again
        // after 500 ms; the calling thread blocks for that time, and an interrupt only shortens
        // the wait. When it is 0, nothing is written.
        boolean state = Settings.Secure.getInt(getContext().getContentResolver(), "isEnthernetOn", 1) == 1;
        if (state) {
            Settings.Secure.putInt(getContext().getContentResolver(), "isEnthernetOn", 0);
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
            }
            Settings.Secure.putInt(getContext().getContentResolver(), "isEnthernetOn", 1);
        }
        Log.e(TAG, "configNetwork: complete !");
    }

    /**
     * Finds the public (InetAddress, int) constructor by reflection; any reflection failure
     * propagates to configNetwork's catch.
     */
    protected LinkAddress newLinkAddress(InetAddress address, int prefixLength)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        Constructor<?> constructor = LinkAddress.class.getConstructor(InetAddress.class, int.class);
        return (LinkAddress) constructor.newInstance(address, prefixLength);
    }

    @Override
    public void configProxy(ProxyInfo info) {

        // Returns without change when the configuration cannot be read; a null info clears the
        // proxy instead of setting one.
        IpConfiguration ipConfiguration = getIpConfig("eth0");
        if (ipConfiguration == null) {
            return;
        }

        if (info != null) {
            ipConfiguration.setProxySettings(IpConfiguration.ProxySettings.STATIC);
            // Builds a direct HTTP proxy from host and port with no exclusion list.
            ipConfiguration.setHttpProxy(android.net.ProxyInfo.buildDirectProxy(info.getIp(), info.getPort()));
        } else {
            ipConfiguration.setProxySettings(IpConfiguration.ProxySettings.NONE);
            ipConfiguration.setHttpProxy(null);
        }
        EthernetManagerCompat.setConfiguration(ethernetManager, ipConfiguration);
    }

    @Override
    public ProxyInfo getProxyInfo() {
        IpConfiguration ipConfig = getIpConfig("eth0");
        if (ipConfig == null) {
            return null;
        }
        android.net.ProxyInfo httpProxy = ipConfig.getHttpProxy();
        // Maps the platform proxy's host and port into this module's ProxyInfo, or null when no
        // proxy is set.
        return httpProxy == null ? null : new ProxyInfo(httpProxy.getHost(), httpProxy.getPort());
    }

    @Override
    public boolean isDHCP() {
        IpConfiguration ipConfig = getIpConfig("eth0");
        if (ipConfig == null) {
            return false;
        }
        // Treated as DHCP exactly when no static configuration is attached; an unreadable
        // configuration reports false.
        return ipConfig.staticIpConfiguration == null;
    }

    @Override
    public void reboot() {
        Intent intent = new Intent("android.intent.action.REBOOT");
        // KEY_CONFIRM false asks for the reboot without a confirmation step; powerOff uses the
        // same extra.
        intent.putExtra("android.intent.extra.KEY_CONFIRM", false);

        getContext().startActivity(intent);
    }

    @Override
    public void powerOff() {
        Intent intent = new Intent("com.android.internal.intent.action.REQUEST_SHUTDOWN");
        intent.putExtra("android.intent.extra.KEY_CONFIRM", false);
        getContext().startActivity(intent);
    }

    @Override
    public boolean needGUITransparent() {
        return true;
    }

    @Override
    public boolean supportIvp6() {
        return false;
    }

    /**
     * standBy and wakeUp do nothing on this model.
     */
    @Override
    public void standBy() {
    }

    @Override
    public void wakeUp() {
    }

    @Override
    public IpConfigInfo getIfConfig() {
        IpConfiguration ipConfig = getIpConfig("eth0");
        if (ipConfig == null) {
            return null;
        }

        StaticIpConfiguration staticIpConfiguration = ipConfig.getStaticIpConfiguration();
        Log.d(TAG, "getIfConfig() called: " + staticIpConfiguration);
        IpConfigInfo info;
        if (staticIpConfiguration != null) {
            int prefixLength = staticIpConfiguration.ipAddress.getPrefixLength();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                int bits = Math.max(0, Math.min(8, prefixLength - i * 8));
                builder.append((0xFF << (8 - bits)) & 0xFF).append(".");
            }
            // Drops the trailing dot left after the fourth octet.
            builder.delete(builder.length() - 1, builder.length());

            List<String> dnsList = new ArrayList<>();
            // Null DNS entries are skipped, so the list may be shorter than the stored one or
            // empty.
            if (staticIpConfiguration.dnsServers != null) {
                for (InetAddress inetAddress : staticIpConfiguration.dnsServers) {
                    if (inetAddress != null) {
                        dnsList.add(inetAddress.getHostAddress());
                    }
                }
            }
            // A missing gateway is passed on as null rather than an empty string.
            info = IpConfigInfo.buildStaticInfo(staticIpConfiguration.ipAddress.getAddress().getHostAddress(), builder.toString(), staticIpConfiguration.gateway == null ? null : staticIpConfiguration.gateway.getHostAddress(), dnsList);
        } else {
            info = IpConfigInfo.buildDHCPInfo();
        }
        return info;
    }

    /**
     * Returns null when the reflective call fails or the result is not an IpConfiguration; each
     * caller treats null as nothing to read or change.
     */
    private IpConfiguration getIpConfig(String eth) {

        IpConfiguration ipConfiguration = null;
        try {
            Method method = EthernetManager.class.getMethod("getConfiguration", String.class);
            if (method != null) {
                Object result = method.invoke(ethernetManager, eth);
                if (result instanceof IpConfiguration) {
                    ipConfiguration = (IpConfiguration) result;
                }
            } else {
                Log.e(TAG, "can not find method EthernetManager getConfiguration");
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return ipConfiguration;
    }

    /**
     * Failures are only printed and nothing is returned, so callers cannot tell whether the
     * configuration was applied.
     */
    private void setConfigureation(String eth,  IpConfiguration ipConfiguration) {

        try {
            Method method = EthernetManager.class.getMethod("setConfiguration", String.class, IpConfiguration.class);
            if (method != null) {
                method.invoke(ethernetManager, eth, ipConfiguration);
            } else {
                Log.e(TAG, "can not find method EthernetManager getConfiguration");
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

    }

}
