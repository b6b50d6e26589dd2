/*
 * Chooses the server base address by connection type and produces login signatures. sign() puts
 * the credentials and identity into a map. filterParameters drops empty values and any "sign" key,
 * and linkParameters joins the rest in sorted key order. MD5.sign then hashes that string with KEY
 * appended. The platform address lives in Constants.PLATFORM_URL and falls back to the stored
 * "rh_url" preference when empty.
 */
package cn.com.garvozo.gui.fragment.contacts.company;

import android.text.TextUtils;
import android.util.Log;

import cn.com.garvozo.gui.utils.CloudConferenceUtils;
import cn.com.garvozo.gui.utils.Constants;
import com.zalmezo.device_manger.utils.Prefs;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Sign {
    private static final String TAG = "Sign";

    public static String RH_IDENTITY = "YOUR_RH_IDENTITY";
    public static String RH_IDENTITY2 = "YOUR_RH_IDENTITY2";

    public static String RH_KEY = "YOUR_RH_KEY";
    public static String RH_KEY2 = "YOUR_RH_KEY2";


    /**
     * IDENTITY is sent as a signed parameter; KEY is never a parameter and is only appended to the
     * joined string before hashing.
     */
    public static final String IDENTITY = "YOUR_IDENTITY";
    public static final String KEY = "YOUR_KEY";


    /**
     * Ethernet or Wi-Fi uses the platform address, and any other connection uses the stored
     * "rh_url". "/mixapi/" is added in both cases, so with no address set the result is just
     * "/mixapi/".
     */
    public static String getURL() {
        String urlStr = "";

        if (TextUtils.equals(Constants.CONNECTION, "Ethernet") || TextUtils.equals(Constants.CONNECTION, "Wi-Fi")) {
            urlStr = getPlatformUrl() + "/mixapi/";
        } else {
            urlStr = Prefs.getStr("rh_url", "") + "/mixapi/";
        }
        Log.i(TAG, "getURL: " + urlStr);
        return urlStr;
    }

    /**
     * Makes the same choice of base as getURL but without the "/mixapi/" suffix; its log line
     * reuses the getURL label.
     */
    public static String getURLLive() {
        String urlStr = "";

        if (TextUtils.equals(Constants.CONNECTION, "Ethernet") || TextUtils.equals(Constants.CONNECTION, "Wi-Fi")) {
            urlStr = getPlatformUrl();
        } else {
            urlStr = Prefs.getStr("rh_url", "");
        }
        Log.i(TAG, "getURL: " + urlStr);
        return urlStr;
    }

    /**
     * Constants.PLATFORM_URL must not be null, since isEmpty is called on it; an empty value falls
     * back to "rh_url", which itself defaults to empty.
     */
    public static String getPlatformUrl() {
        String url = Constants.PLATFORM_URL;
        Log.i(TAG, "getPlatformUrl: " + url);
        if (url.isEmpty()) {
            url = Prefs.getStr("rh_url", "");
        }
        return url;
    }

    public static void setPlatformUrl(String value) throws MalformedURLException {
        Log.i(TAG, "setPlatformUrl: " + value);
        Constants.PLATFORM_URL = value;
    }

    /**
     * Example: account "138" and password "pw" give
     * "identity=YOUR_IDENTITY&mobile=138&password=pw", which is then hashed with KEY; an empty
     * password is dropped from the string entirely.
     */
    public static String sign(String account, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", account);
        map.put("password", password);
        map.put("identity", IDENTITY);
        String stringA = linkParameters(filterParameters(map));
        return MD5.sign(stringA, KEY);
    }

    /**
     * Keys are sorted in case-sensitive String order and joined as k=v, with "&" between pairs and
     * none at the end. Values are not URL-encoded, and an empty map gives an empty string.
     */
    private static String linkParameters(Map<String, String> params) {
        String params2 = "";
        List<String> keys = new ArrayList<String>(params.keySet());
        Collections.sort(keys);
        int size = keys.size();
        for (int i = 0; i < size; i++) {
            String k = keys.get(i);
            String v = params.get(k);
            if (i == keys.size() - 1) {
                params2 = params2 + k + "=" + v;
            } else {
                params2 = params2 + k + "=" + v + "&";
            }
        }
        return params2;
    }

    /**
     * Returns a new map and leaves the input untouched. Null or empty input yields an empty map,
     * and a key spelled "sign" in any case is dropped.
     */
    private static Map<String, String> filterParameters(Map<String, String> params) {
        Map<String, String> map = new HashMap<String, String>();
        if (params != null && params.size() > 0) {
            Iterator<String> it = params.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                String value = params.get(key);
                if (value == null || "".equals(value) || "sign".equalsIgnoreCase(key)) {
                    continue;
                }
                map.put(key, value);
            }
        }
        return map;
    }

    public static class MD5 {
        /**
         * Content and key are joined without a separator before hashing.
         */
        public static String sign(String content, String key) {
            return CloudConferenceUtils.encryptMD5ToString(content + key, "");
        }

        private static byte[] getBytes(String str, String charset) throws UnsupportedEncodingException {
            // A null or empty charset uses the platform default; a named charset that is
            // unsupported throws.
            if (charset == null || "".equals(charset)) {
                return str.getBytes();
            } else {
                return str.getBytes(charset);
            }
        }
    }
}
