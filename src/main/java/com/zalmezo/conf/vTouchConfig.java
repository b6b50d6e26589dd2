/*
 * Stores vTouch connection settings in a Preference store named "vTouch" and builds an HTTP Basic
 * authorization value from the saved user and password. init must run before any getter or setter,
 * because they use the static preference field it creates. The default host and port come from
 * constants. The hosts are read from JVM system properties, with link-local fallbacks.
 */
package com.zalmezo.conf;

import android.content.Context;
import android.util.Log;

import com.zalmezo.utility.Preference;

import java.io.UnsupportedEncodingException;

import okio.ByteString;

/**
 * <p>用于vTouch的配置和身份认证</p>
 *
 */
public class vTouchConfig {
    public static final String TAG = "vTouchConfig";

    private static Preference preference;

    public static void init(Context context) {
        preference = new Preference(context, "vTouch");
    }

    private static <T> T get(String key, T defaultValue) {
        return preference.get(key, defaultValue);
    }

    private static <T> void set(String key, T value) {
        preference.set(key, value);
    }

    public static class Key {
        private static final String PREFIX = "vTouch_";

        public static final String HOST = PREFIX + "host";
        public static final String PORT = PREFIX + "port";
        public static final String USER = PREFIX + "user";
        public static final String PASSWORD = PREFIX + "password";
        public static final String CONNECTION_TYPE = PREFIX + "connection_type";
    }

    public static String getHost() {
        return get(Key.HOST, DEFAULT_PLATFORM_HOST);
    }

    public static void setHost(String value) {
        set(Key.HOST, value);
    }

    public static int getPort() {
        // The port is stored as a string, so it is read back with a text default and parsed. With
        // nothing stored, "6080" becomes 6080. A stored value that is not a number makes parseInt
        // throw NumberFormatException.
        return Integer.parseInt(get(Key.PORT, String.valueOf(DEFAULT_PLATFORM_PORT)));
    }

    public static void setPort(String value) {
        set(Key.PORT, value);
    }

    public static String getUser() {
        return get(Key.USER, "admin");
    }

    public static void setUser(String value){
        set(Key.USER, value);
    }

    public static String getPassword() {
        return get(Key.PASSWORD, "");
    }

    public static void setPassword(String value){
        set(Key.PASSWORD, value);
    }

    public static String getConnection() {
        // Returns "DMIC" until setConnection stores another type.
        return get(Key.CONNECTION_TYPE, "DMIC");
    }

    public static void setConnection(String type){
        set(Key.CONNECTION_TYPE, type);
    }

    public static String getStringBasic() {
        String basic = getBasic(getUser(), getPassword());
        Log.i(TAG, "getStringBasic");
        return basic;
    }

    /**
     * Joins user and password with a colon, encodes the result as ISO-8859-1 bytes and
     * Base64-encodes them. For example, user "admin" with password "pw" gives "admin:pw" and then
     * "Basic YWRtaW46cHc=". Characters outside ISO-8859-1 become '?' before encoding. Every Java
     * platform must support ISO-8859-1, so the catch does not run.
     */
    private static String getBasic(String user, String password) {
        Log.i(TAG, "getBasic: user = "+ user);
        try {
            String userPassword = user + ":" + password;
            String encoded = ByteString.of(userPassword.getBytes("ISO-8859-1")).base64();
            return "Basic " + encoded;
        } catch (UnsupportedEncodingException e) {
            // The only possible source of this exception is an encoder mismatch which is a coding error.
            throw new AssertionError();
        }
    }

    /**
     * The terminal at the other end of the cable link, and of the Wi-Fi direct link. The system
     * properties "c9gui.link.host" and "c9gui.wifi.host" point them elsewhere (runs and tests: at
     * this machine).
     */
    public static final String DEFAULT_PLATFORM_HOST = System.getProperty("c9gui.link.host", "169.254.0.1");
    /**
     * Read once when the class loads, so changing the system property later does not change these
     * constants.
     */
    public static final String WIFI_HOST = System.getProperty("c9gui.wifi.host", "169.254.3.1");
    public static final int DEFAULT_PLATFORM_PORT = 6080;
}
