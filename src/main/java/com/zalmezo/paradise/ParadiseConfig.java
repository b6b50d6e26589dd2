package com.zalmezo.paradise;

import android.content.Context;

import com.zalmezo.utility.Preference;

/**
 * Platform settings, kept in the "Paradise" preference file: the broker (protocol, ip, port) and
 * its account, the terminal's client id and codes, and the conference it is in. init must run
 * before any getter or setter.
 */
public class ParadiseConfig {

    public static final String DEFAULT_PROTOCOL = "tcp";
    public static final int DEFAULT_PORT = 1883;

    private static Preference preference;

    /**
     * Only the first context is kept.
     */
    public static void init(Context context) {
        if (preference == null) {
            preference = new Preference(context, "Paradise");
        }
    }

    public static void setClientId(String clientId) {
        preference.set("clientId", clientId);
    }

    public static String getClientId() {
        return preference.get("clientId", "");
    }

    public static void setProtocol(String protocol) {
        preference.set("protocol", protocol);
    }

    public static String getProtocol() {
        return preference.get("protocol", DEFAULT_PROTOCOL);
    }

    public static void setIp(String ip) {
        preference.set("ip", ip);
    }

    public static String getIp() {
        return preference.get("ip", "");
    }

    public static void setPort(int port) {
        preference.set("port", port);
    }

    public static int getPort() {
        return preference.get("port", DEFAULT_PORT);
    }

    public static void setUrl(String url) {
        preference.set("url", url);
    }

    public static String getUsername() {
        return preference.get("username", "");
    }

    public static void setUsername(String username) {
        preference.set("username", username);
    }

    public static String getPassword() {
        return preference.get("password", "");
    }

    public static void setPassword(String password) {
        preference.set("password", password);
    }

    public static void setEnabled(Boolean enabled) {
        preference.set("enabled", enabled);
    }

    public static Boolean getEnabled() {
        return preference.get("enabled", false);
    }

    public static void setTerminalCode(String terminalCode) {
        preference.set("terminalCode", terminalCode);
    }

    public static String getTerminalCode() {
        return preference.get("terminalCode", "");
    }

    public static void setClientType(String clientType) {
        preference.set("clientType", clientType);
    }

    public static String getSipNumber() {
        return preference.get("sipNumber", "");
    }

    public static void setCurrentConferenceNumber(String number) {
        preference.set("currentConferenceNumber", number);
    }

    public static String getCurrentConferenceNumber() {
        return preference.get("currentConferenceNumber", "");
    }
}
