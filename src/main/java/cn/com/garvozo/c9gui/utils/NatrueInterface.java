/*
 * Reads the Ethernet interface's address, mask, gateway, DNS servers and IP assignment mode, and
 * converts between prefix lengths and dotted subnet masks. The constructor stores the context and
 * then calls initEthernetMainClass, which caches the service name, framework classes, the Ethernet
 * manager object and several accessible fields; getIpAssigment depends on that cache.
 * getEthernetLinkProperties instead asks ConnectivityManager for the Ethernet link properties,
 * gathers the results into a string map, and keeps the route list in a field that outlives the
 * call. The mask conversions work one octet at a time through two lookup tables, getPreix and b2d.
 */
package cn.com.garvozo.c9gui.utils;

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

/**
 * Reads Ethernet settings through reflection on framework classes that are not in the public SDK.
 * If initEthernetMainClass fails, the fields it did not reach stay null, and getIpAssigment then
 * gives "".
 */
public class NatrueInterface {
    /**
     * Holds the value of Context's ETHERNET_SERVICE constant, read by reflection, and is used as
     * the name passed to getSystemService.
     */
    public String ETHERNET_SERVICE;

    /**
     * initEthernetMainClass fills these in a fixed order: the service name, the three classes, the
     * manager object, then the fields. A failure at one step therefore leaves every later one
     * null.
     */
    private Class EthernetManagerClass;
    private Class IpConfigurationClass;
    private Class StaticIpConfigClass;
    private Object ethernetManagerObject;
    private Field mServiceField;
    private Field ipAddressField;
    private Field gatewayField;
    private Field dnsServersField;
    /**
     * Replaced only when a lookup returns non-null link properties, so a call that gets null
     * leaves the previous call's routes here.
     */
    private List<RouteInfo> routeInfoList;
    Context context;

    public static final String TAG = "Test";

    public NatrueInterface(Context context) {
        super();
        this.context = context;
        Log.i(TAG, "NatrueInterface---init");
        // Runs after context is assigned, because the setup calls getSystemService on it.
        initEthernetMainClass();
    }

    public void initEthernetMainClass() {
        try {
            // getField sees only public fields, and the field is static, so get(null) needs no
            // instance. A Context without this field raises NoSuchFieldException, which is caught
            // below.
            Field serViceFile = Context.class.getField("ETHERNET_SERVICE");
            ETHERNET_SERVICE = (String) serViceFile.get(null);
            EthernetManagerClass = Class.forName("android.net.EthernetManager");
            IpConfigurationClass = Class.forName("android.net.IpConfiguration");
            StaticIpConfigClass = Class.forName("android.net.StaticIpConfiguration");
            // getSystemService returns null for a name it does not know. Any later reflective call
            // on a null manager then throws NullPointerException, which getIpAssigment catches.
            ethernetManagerObject = context.getSystemService(ETHERNET_SERVICE);
            mServiceField = EthernetManagerClass.getDeclaredField("mService");
            // setAccessible(true) lets later reads reach these private fields despite Java access
            // checks.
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

    public String prefix2mask(int prefixLength) {
        String mask = "";
        // Meaningful for 0 to 32. Outside that range b2d matches no case, and the octet it
        // supplies is empty text.
        if (prefixLength <= 8) {
            mask = b2d(prefixLength) + ".0.0.0";
        } else if (prefixLength <= 16) {
            mask = "255." + b2d(prefixLength - 8) + ".0.0";
        } else if (prefixLength <= 24) {
            mask = "255.255." + b2d(prefixLength - 16) + ".0";
        } else {
            mask = "255.255.255." + b2d(prefixLength - 24);
        }
        return mask;
    }

    public String getIpAssigment() {
        String ipAssigment = "";
        try {
            // Calls getConfiguration() on the cached manager, then getIpAssignment() on the
            // result, and returns the enum constant's declared name. Any caught failure leaves the
            // initial empty string. getDeclaredMethod finds only methods declared on that exact
            // class.
            Method mGetConfigurationMethod = EthernetManagerClass.getDeclaredMethod("getConfiguration");
            Object obj = mGetConfigurationMethod.invoke(ethernetManagerObject);
            Method mGetIpAssignmentMethod = IpConfigurationClass.getDeclaredMethod("getIpAssignment");
            Object objEnum = mGetIpAssignmentMethod.invoke(obj);
            ipAssigment = ((Enum) objEnum).name();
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

    public int mask2prefix(String mask) {
        Log.i(TAG, "mask2prefix:mask=" + mask);
        int prefix = 0;
        String[] maskArray = mask.split("\\.", 0);
        for (int i = 0; i < 4; i++) {
            String str = maskArray[i].trim();
            // Checked before parsing, so a zero octet ends the loop without a table lookup;
            // surrounding spaces were already trimmed.
            if ("0".equals(str)) {
                break;
            }
            int iEveryMask = Integer.parseInt(str);
            prefix += getPreix(iEveryMask);
            if (iEveryMask < 255) {
                break;
            }
        }
        Log.i(TAG, "mask2prefix:prefix=" + prefix);
        return prefix;
    }

    public Map<String, String> getEthernetLinkProperties() {
        // getIpAssigment is called here only for this log line, and its result never enters the
        // returned map.
        Log.i(TAG, "getEthernetLinkProperties---ipAssigment:" + getIpAssigment());
        // Keys written below are ipAddress1, ipAddress2 and so on, then mask, gateway, and dns1,
        // dns2 and so on. A key is absent when its step finds nothing or an exception ends the
        // method first.
        Map<String, String> linkProperties = new HashMap<String, String>();
        LinkProperties linkProperty = null;
        int prefix = 0;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            // Finds the connection-type overload of getLinkProperties reflectively; invoked with
            // TYPE_ETHERNET, it may return null, which the steps below handle.
            Method getLinkPropertiesMethos = ConnectivityManager.class.getDeclaredMethod("getLinkProperties", new Class[]{int.class});
            Log.i(TAG, "getEthernetLinkProperties:getLinkPropertiesMethod=" + getLinkPropertiesMethos);
            Method getAllLinkAddressesMethos = LinkProperties.class.getDeclaredMethod("getAllLinkAddresses");
            Log.i(TAG, "getEthernetLinkProperties:getAllLinkAddressesMethos=" + getAllLinkAddressesMethos);
            linkProperty = (LinkProperties) getLinkPropertiesMethos.invoke(connectivityManager, new Object[]{ConnectivityManager.TYPE_ETHERNET});
            Log.i(TAG, "getEthernetLinkProperties:linkProperties=" + linkProperty);
            int m = 0;
            if (linkProperty != null) {
                routeInfoList = linkProperty.getRoutes();
                Log.i(TAG, "getEthernetLinkProperties:routeInfoList=" + routeInfoList);
            }
            try {
                List<LinkAddress> linkAddressList = (List<LinkAddress>) getAllLinkAddressesMethos.invoke(linkProperty);
                Log.i(TAG, "getEthernetLinkProperties:linkAddressList=" + linkAddressList);
                for (LinkAddress eveyLinkAD : linkAddressList) {
                    InetAddress inetAddress = eveyLinkAD.getAddress();
                    // Only IPv4 addresses are stored and numbered, so skipped IPv6 entries leave
                    // no gap in the numbering.
                    if (inetAddress instanceof Inet4Address) {
                        m++;
                        String ipAddress = inetAddress.getHostAddress();
                        // Overwritten for each IPv4 address, so the mask reflects the last one in
                        // the list; a /24 address yields 255.255.255.0.
                        prefix = eveyLinkAD.getPrefixLength();
                        linkProperties.put("ipAddress" + m, ipAddress);
                        Log.i(TAG, "getEthernetLinkProperties:ipAddress" + m + " = " + ipAddress);
                        Log.i(TAG, "getEthernetLinkProperties:prefix=" + prefix);
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            String mask = prefix2mask(prefix);
            linkProperties.put("mask", mask);
            Log.i(TAG, "getEthernetLinkProperties:mask=" + mask);
            // With no link properties there are no routes or DNS servers to read, so the map
            // returns holding only the mask.
            if (linkProperty == null) {
                return linkProperties;
            }
            for (RouteInfo info : routeInfoList) {
                InetAddress gatewayInetAddress = info.getGateway();
                String gatewayAddress = gatewayInetAddress.getHostAddress();
                Log.i(TAG, "getEthernetLinkProperties:info.getGateway=" + gatewayAddress);
                if (!"0.0.0.0".equals(gatewayAddress)) {
                    linkProperties.put("gateway", gatewayAddress);
                }
            }
            // DNS servers are numbered from 1 in list order, and both address families are
            // included.
            List<InetAddress> dnsServers = linkProperty.getDnsServers();
            int n = 0;
            for (InetAddress dnsInceAddress : dnsServers) {
                String dnsServersAddress = dnsInceAddress.getHostAddress();
                n++;
                linkProperties.put("dns" + String.valueOf(n), dnsServersAddress);
                Log.i(TAG, "getEthernetLinkProperties:dns" + n + "=" + dnsServersAddress);

            }
            Log.i(TAG, "getEthernetLinkProperties:dnsServers=" + dnsServers.toString());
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
        return linkProperties;
    }

    /**
     * Counts the leading one bits of a mask octet. Each case group covers every value with that
     * count, whatever its lower bits: 250 (11111010) gives 5, and 128 to 191 give 1. Values below
     * 128 or above 255 give 0.
     */
    private int getPreix(int iEveryMask) {
        int preix;
        switch (iEveryMask) {
            case 0:
                preix = 0;
                break;
            case 255:
                preix = 8;
                break;
            case 254:
                preix = 7;
                break;
            case 252:
            case 253:
                preix = 6;
                break;
            case 248:
            case 249:
            case 250:
            case 251:
                preix = 5;
                break;
            case 240:
            case 241:
            case 242:
            case 243:
            case 244:
            case 245:
            case 246:
            case 247:
                preix = 4;
                break;
            case 224:
            case 225:
            case 226:
            case 227:
            case 228:
            case 229:
            case 230:
            case 231:
            case 232:
            case 233:
            case 234:
            case 235:
            case 236:
            case 237:
            case 238:
            case 239:
                preix = 3;
                break;
            case 192:
            case 193:
            case 194:
            case 195:
            case 196:
            case 197:
            case 198:
            case 199:
            case 200:
            case 201:
            case 202:
            case 203:
            case 204:
            case 205:
            case 206:
            case 207:
            case 208:
            case 209:
            case 210:
            case 211:
            case 212:
            case 213:
            case 214:
            case 215:
            case 216:
            case 217:
            case 218:
            case 219:
            case 220:
            case 221:
            case 222:
            case 223:
                preix = 2;
                break;
            case 128:
            case 129:
            case 130:
            case 131:
            case 132:
            case 133:
            case 134:
            case 135:
            case 136:
            case 137:
            case 138:
            case 139:
            case 140:
            case 141:
            case 142:
            case 143:
            case 144:
            case 145:
            case 146:
            case 147:
            case 148:
            case 149:
            case 150:
            case 151:
            case 152:
            case 153:
            case 154:
            case 155:
            case 156:
            case 157:
            case 158:
            case 159:
            case 160:
            case 161:
            case 162:
            case 163:
            case 164:
            case 165:
            case 166:
            case 167:
            case 168:
            case 169:
            case 170:
            case 171:
            case 172:
            case 173:
            case 174:
            case 175:
            case 176:
            case 177:
            case 178:
            case 179:
            case 180:
            case 181:
            case 182:
            case 183:
            case 184:
            case 185:
            case 186:
            case 187:
            case 188:
            case 189:
            case 190:
            case 191:
                preix = 1;
                break;
            default:
                preix = 0;
                break;
        }
        return preix;
    }

    /**
     * Turns a count of leading one bits into the decimal octet with those top bits set, so 3 gives
     * 224 (11100000); this is the reverse of getPreix for contiguous octets. A count outside 0 to
     * 8 matches no case and returns an empty string.
     */
    public String b2d(int b) {
        String str = "";
        switch (b) {
            case 0:
                str = "0";
                break;
            case 1:
                str = "128";
                break;
            case 2:
                str = "192";
                break;
            case 3:
                str = "224";
                break;
            case 4:
                str = "240";
                break;
            case 5:
                str = "248";
                break;
            case 6:
                str = "252";
                break;
            case 7:
                str = "254";
                break;
            case 8:
                str = "255";
                break;
        }
        return str;
    }
}
