package cn.com.garvozo.c9gui.ui.login.ethernet;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Configures the panel's own Ethernet port (static address or DHCP) through the platform's hidden
 * EthernetManager, as NatrueInterface reads it; where the platform has none, nothing changes.
 */
public class EthernetMain {
    private static final String TAG = "EthernetMain";
    private final Context context;
    private final NatrueInterface natrueInterface;

    public EthernetMain(Context context) {
        this.context = context;
        this.natrueInterface = new NatrueInterface(context);
    }

    /** "DHCP" or "STATIC", the port's current way of getting its address. */
    public String getIpConfiguration() {
        return "DHCP".equals(natrueInterface.getIpAssigment()) ? "DHCP" : "STATIC";
    }

    public void dhcpEth() {
        Log.i(TAG, "dhcpEth");
        setConfiguration("DHCP", null);
    }

    public void staticEth(String ip, String mask, String gateway, String dns1, String dns2) {
        Log.i(TAG, "staticEth: ip = " + ip + ", mask = " + mask + ", gateway = " + gateway);
        try {
            Class<?> staticClass = Class.forName("android.net.StaticIpConfiguration");
            Object staticConfig = staticClass.newInstance();
            Class<?> linkAddress = Class.forName("android.net.LinkAddress");
            Constructor<?> linkCtor = linkAddress.getConstructor(InetAddress.class, int.class);
            staticClass.getField("ipAddress").set(staticConfig,
                    linkCtor.newInstance(InetAddress.getByName(ip), natrueInterface.mask2prefix(mask)));
            staticClass.getField("gateway").set(staticConfig, InetAddress.getByName(gateway));
            @SuppressWarnings("unchecked")
            List<InetAddress> dnsServers = (List<InetAddress>) staticClass.getField("dnsServers").get(staticConfig);
            List<InetAddress> dns = new ArrayList<>();
            for (String server : new String[]{dns1, dns2}) {
                if (server != null && !server.isEmpty()) {
                    dns.add(InetAddress.getByName(server));
                }
            }
            dnsServers.addAll(dns);
            setConfiguration("STATIC", staticConfig);
        } catch (Exception e) {
            Log.e(TAG, "staticEth: " + e);
        }
    }

    private void setConfiguration(String assignment, Object staticConfig) {
        try {
            Class<?> ipConfigClass = Class.forName("android.net.IpConfiguration");
            Class<?> assignmentClass = Class.forName("android.net.IpConfiguration$IpAssignment");
            Class<?> proxyClass = Class.forName("android.net.IpConfiguration$ProxySettings");
            Object ipConfig = ipConfigClass.newInstance();
            ipConfigClass.getMethod("setIpAssignment", assignmentClass)
                    .invoke(ipConfig, enumValue(assignmentClass, assignment));
            ipConfigClass.getMethod("setProxySettings", proxyClass)
                    .invoke(ipConfig, enumValue(proxyClass, "NONE"));
            if (staticConfig != null) {
                ipConfigClass.getMethod("setStaticIpConfiguration", staticConfig.getClass())
                        .invoke(ipConfig, staticConfig);
            }
            Object manager = context.getSystemService("ethernet");
            if (manager == null) {
                Log.e(TAG, "setConfiguration: this platform has no Ethernet service");
                return;
            }
            Method set = manager.getClass().getMethod("setConfiguration", ipConfigClass);
            set.invoke(manager, ipConfig);
        } catch (Exception e) {
            Log.e(TAG, "setConfiguration: " + assignment + " " + e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumValue(Class<?> enumClass, String name) {
        return Enum.valueOf((Class) enumClass, name);
    }
}
