/*
 * Reads the wired Ethernet configuration through reflection on platform classes and converts
 * between prefix lengths and dotted subnet masks. The constructor runs initEthernetMainClass,
 * which looks up the manager service and reflective handles and keeps them in fields for the other
 * methods. getIpAssigment relies on those fields. getEthernetLinkProperties queries
 * ConnectivityManager for the Ethernet link and returns a string map of addresses, mask, gateway
 * and DNS servers. It also stores the link's routes in routeInfoList. The mask helpers
 * prefix2mask, mask2prefix, getPreix and b2d are plain arithmetic and need no prior setup.
 */
package cn.com.garvozo.c9gui.ui.login.ethernet;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.RouteInfo;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NatrueInterface {
    public static final String TAG = "Test";
    Context context;
    /**
     * Service object returned by getSystemService for the reflectively read ETHERNET_SERVICE name;
     * stays null if any earlier lookup in initEthernetMainClass fails.
     */
    private Object ethernetManagerObject;
    private Class EthernetManagerClass;
    private Class StaticIpConfigClass;
    private Field mServiceField, ipAddressField, gatewayField, dnsServersField;
    /**
     * Filled by getEthernetLinkProperties only when link properties exist, and read later in the
     * same call.
     */
    private List<RouteInfo> routeInfoList;
    public String ETHERNET_SERVICE;
    private Class IpConfigurationClass;

    public NatrueInterface(Context context) {
        this.context = context;
        Log.i(TAG, "NatrueInterface---init");
        initEthernetMainClass();
    }

    /**
     * Each lookup runs in order inside one try block, so the first failure leaves that field and
     * every later one null. Failures are only logged, and callers must cope with the null fields.
     */
    public void initEthernetMainClass() {
        try {
            // The constant is read as a static field, hence the null target passed to get.
            ETHERNET_SERVICE = (String) Context.class.getField("ETHERNET_SERVICE").get(null);
            EthernetManagerClass = Class.forName("android.net.EthernetManager");
            IpConfigurationClass = Class.forName("android.net.IpConfiguration");
            StaticIpConfigClass = Class.forName("android.net.StaticIpConfiguration");
            ethernetManagerObject = context.getSystemService(ETHERNET_SERVICE);
            mServiceField = EthernetManagerClass.getDeclaredField("mService");
            mServiceField.setAccessible(true);

            ipAddressField = StaticIpConfigClass.getDeclaredField("ipAddress");
            ipAddressField.setAccessible(true);

            gatewayField = StaticIpConfigClass.getDeclaredField("gateway");
            gatewayField.setAccessible(true);

            dnsServersField = StaticIpConfigClass.getDeclaredField("dnsServers");
            dnsServersField.setAccessible(true);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            Log.i(TAG, "initEthernetMainClass,IllegalAccessException:" + e);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            Log.i(TAG, "initEthernetMainClass,NoSuchFieldException:" + e);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            Log.i(TAG, "initEthernetMainClass,ClassNotFoundException:" + e);
        }

    }

    /**
     * Returns the name of the enum constant from IpConfiguration.getIpAssignment, or an empty
     * string if the reflective call fails. A NullPointerException caused by fields that
     * initEthernetMainClass left null is caught as well.
     */
    public String getIpAssigment() {
        String ipAssigment = "";
        try {
            final Method getConfigurationMethod = EthernetManagerClass.getDeclaredMethod("getConfiguration");
            Object ipConfiguration = getConfigurationMethod.invoke(ethernetManagerObject);
            ipAssigment=((Enum<?>)IpConfigurationClass.getDeclaredMethod("getIpAssignment").invoke(ipConfiguration)).name();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            Log.i(TAG, "getIpAssigment,IllegalAccessException:" + e);
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            Log.i(TAG, "getIpAssigment,InvocationTargetException:" + e);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            Log.i(TAG, "getIpAssigment,NoSuchMethodException:" + e);
        } catch (NullPointerException e) {
            e.printStackTrace();
            Log.i(TAG, "getIpAssigment,NullPointerException:" + e);
        }
        return ipAssigment;
    }

    public String prefix2mask(int preix) {
        String mask = "";
        if (preix <= 8) {
            mask = b2d(preix) + ".0.0.0";
        } else if (preix <= 16) {
            mask = "255." + b2d(preix - 8) + ".0.0";
        } else if (preix <= 24) {
            mask = "255.255." + b2d(preix - 16) + ".0";
        } else {
            mask = "255.255.255." + b2d(preix - 24);
        }
        return mask;
    }

    public int mask2prefix(String mask) {
        Log.i(TAG, "mask2prefix:"+"mask="+mask);
        String[] maskStrs = mask.split("\\.", 0);
        int prefix = 0;
        for (int i = 0; i < 4; i++) {
            String maskStr = maskStrs[i].trim();
            if ("0".equals(maskStr)) {
                break;
            }
            int maskInt = Integer.parseInt(maskStr);
            prefix += getPreix(maskInt);
            if (maskInt < 255) {
                break;
            }
        }
        Log.i(TAG, "mask2prefix:"+"prefix="+prefix);
        return prefix;
    }


    /**
     * Returns keys ipAddress1..N for each IPv4 link address in list order, mask, gateway and
     * dns1..N. Any key whose data is missing is simply absent, apart from mask, which is always
     * added before the null check.
     */
    public Map<String, String> getEthernetLinkProperties() {
        Log.i(TAG, "getEthernetLinkProperties---"+"ipAssigment:"+getIpAssigment());
        Map<String, String> ethernetLinkProperties = new HashMap<>();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            Method getLinkPropertiesMethod = ConnectivityManager.class.getDeclaredMethod("getLinkProperties", int.class);
            Log.i(TAG, "getEthernetLinkProperties:"+"getLinkPropertiesMethod="+getLinkPropertiesMethod);
            Method getAllLinkAddressesMethos = LinkProperties.class.getDeclaredMethod("getAllLinkAddresses");
            Log.i(TAG, "getEthernetLinkProperties:"+"getAllLinkAddressesMethos="+getAllLinkAddressesMethos);
            // The hidden getLinkProperties(int) overload is called reflectively with the Ethernet
            // network type.
            LinkProperties linkProperties = (LinkProperties) getLinkPropertiesMethod.invoke(manager, ConnectivityManager.TYPE_ETHERNET);
            Log.i(TAG, "getEthernetLinkProperties:"+"linkProperties="+linkProperties);
            if (linkProperties != null) {
                routeInfoList = linkProperties.getRoutes();
                Log.i(TAG, "getEthernetLinkProperties:"+"routeInfoList="+routeInfoList);
            }
            int prefix = 0;
            int index = 0;
            try {
                // When linkProperties is null, invoking the instance method throws
                // NullPointerException, which the catch absorbs. No addresses are added and prefix
                // stays 0.
                List<LinkAddress> linkAddressList = (List<LinkAddress>) getAllLinkAddressesMethos.invoke(linkProperties);
                Log.i(TAG, "getEthernetLinkProperties:"+"linkAddressList="+linkAddressList);
                for (LinkAddress la : linkAddressList) {
                    InetAddress inetAddress = la.getAddress();
                    if (inetAddress instanceof Inet4Address) {
                        index++;
                        String ipAddressString = inetAddress.getHostAddress();
                        // Only the last IPv4 address's prefix survives the loop, so the single
                        // mask entry reflects that address.
                        prefix = la.getPrefixLength();
                        ethernetLinkProperties.put("ipAddress" + index, ipAddressString);
                        Log.i(TAG, "getEthernetLinkProperties:"+"ipAddress" + index + " = " + ipAddressString);
                        Log.i(TAG, "getEthernetLinkProperties:"+"prefix=" + prefix);
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            String mask = prefix2mask(prefix);
            ethernetLinkProperties.put("mask", mask);
            Log.i(TAG, "getEthernetLinkProperties:"+"mask="+mask);
            // This check must come before the route and DNS loops, because routeInfoList and
            // getDnsServers both depend on non-null link properties.
            if (linkProperties == null) {
                return ethernetLinkProperties;
            }
            for (RouteInfo info : routeInfoList) {
                String gateway = info.getGateway().getHostAddress();
                Log.i(TAG, "getEthernetLinkProperties:"+"info.getGateway="+gateway);
                if (info.getGateway() instanceof Inet4Address && !"0.0.0.0".equals(gateway)) {
                    ethernetLinkProperties.put("gateway", gateway);
                }
            }
            // DNS keys are numbered from 1 in list order, for example dns1 and dns2 for two
            // servers.
            List<InetAddress> dnsServers = linkProperties.getDnsServers();
            int dnsCount = 0;
            for (InetAddress dns : dnsServers) {
                String dnsAddress = dns.getHostAddress();
                dnsCount++;
                ethernetLinkProperties.put("dns" + String.valueOf(dnsCount), dnsAddress);
                Log.i(TAG, "getEthernetLinkProperties:"+"dns" + dnsCount + "=" + dnsAddress);
            }
            Log.i(TAG, "getEthernetLinkProperties:"+"dnsServers="+dnsServers.toString());
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            Log.i(TAG, "getEthernetLinkProperties,NoSuchMethodException:" + e);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            Log.i(TAG, "getEthernetLinkProperties,IllegalAccessException:" + e);
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            Log.i(TAG, "getEthernetLinkProperties,InvocationTargetException:" + e);
        }
        return ethernetLinkProperties;
    }

    /**
     * Returns the number of leading one bits in the octet. For example, 240 is 11110000 and gives
     * 4, and 253 is 11111101 and gives 6. Values outside 128–255 return 0.
     */
    private int getPreix(int octet) {
        if (octet == 255) {
            return 8;
        } else if (octet == 254) {
            return 7;
        } else if (octet == 253 || octet == 252) {
            return 6;
        } else if (octet >= 248 && octet <= 251) {
            return 5;
        } else if (octet >= 240 && octet <= 247) {
            return 4;
        } else if (octet >= 224 && octet <= 239) {
            return 3;
        } else if (octet >= 192 && octet <= 223) {
            return 2;
        } else if (octet >= 128 && octet <= 191) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Maps a bit count from 0 to 8 to the decimal octet with that many leading ones, the inverse
     * of getPreix. For example, 3 gives "224"; any other count gives an empty string.
     */
    public String b2d(int octet) {
        String preify = "";
        switch (octet) {
            case 0:
                preify = "0";
                break;
            case 1:
                preify = "128";
                break;
            case 2:
                preify = "192";
                break;
            case 3:
                preify = "224";
                break;
            case 4:
                preify = "240";
                break;
            case 5:
                preify = "248";
                break;
            case 6:
                preify = "252";
                break;
            case 7:
                preify = "254";
                break;
            case 8:
                preify = "255";
                break;
            default:
                preify = "";
                break;
        }
        return preify;
    }
}
