/*
 * Keeps the device's backend host, port, QR-code base URL, account, MAC, serial, model and token
 * in one named preference store. Each getter returns a built-in default when its key is absent.
 */
package com.zalmezo.ralvelin;

import android.content.Context;

import com.zalmezo.utility.Preference;

/**
 * Static accessors over the "Ralvelin" preference store. init must run before any getter or
 * setter, or the null preference field throws NullPointerException.
 */
public class RalvelinConfig {
    /**
     * Static and shared by all callers; assigned by the first init.
     */
    private static Preference preference;
    public static final int PORT = 443;

    public static final String FAKE_SN = "abcd1234";
    public static final String HOST = "https://api.example";
    public static final String QR_CODE_URL = "https://qrcode.example";

    public static void init(Context context) {
        // Later init calls keep the first store, so the first context wins.
        if (preference == null) {
            preference = new Preference(context, "Ralvelin");
        }
    }

    public static void setHost(String host) {
        preference.set("host", host);
    }

    public static String getHost() {
        // Defaults to HOST; Ralvelin skips its token and config requests when this returns empty.
        return preference.get("host", HOST);
    }

    public static void setPort(int port) {
        preference.set("port", port);
    }

    public static int getPort() {
        return preference.get("port", PORT);
    }

    public static void setQrCodeUrl(String qrCodeUrl) {
        preference.set("qr-code-url", qrCodeUrl);
    }

    public static String getQrCodeUrl() {
        return preference.get("qr-code-url", QR_CODE_URL);
    }

    public static void setAccount(String account) {
        preference.set("account", account);
    }

    public static String getAccount() {
        // Empty by default; Ralvelin puts it into the QR register string.
        return preference.get("account", "");
    }

    public static void setMac(String mac) {
        preference.set("mac", mac);
    }

    public static String getMac() {
        return preference.get("mac", "");
    }

    public static void setSn(String sn) {
        preference.set("sn", sn);
    }

    public static String getSn() {
        String sn = preference.get("sn", "");
        // An empty stored serial, whether unset or set to empty, is replaced by FAKE_SN, so this
        // never returns an empty string.
        if (sn.isEmpty()) {
            sn = FAKE_SN;
        }
        return sn;
    }

    public static void setModel(String model) {
        preference.set("model", model);
    }

    public static String getModel() {
        return preference.get("model", "");
    }

    public static void setToken(String token) {
        preference.set("token", token);
    }

    public static String getToken() {
        // Ralvelin writes it after a successful token fetch; it is empty until then.
        return preference.get("token", "");
    }
}
