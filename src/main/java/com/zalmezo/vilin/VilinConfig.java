package com.zalmezo.vilin;

import android.content.Context;

import com.zalmezo.utility.Preference;

/**
 * Vilin platform settings in the "Vilin" preference file: the platform (host with scheme, port),
 * the identity and key the terminal's core gives it, the signed-in account (token, user number,
 * password, enterprise) and the conference or live in progress. init must run before any getter
 * or setter (VilinInitializer does it at startup).
 */
public class VilinConfig {
    private static Preference preference;

    public static void init(Context context) {
        if (preference == null) {
            preference = new Preference(context, "Vilin");
        }
    }

    public static class Key {
        public static final String HOST = "vilin_host";
        public static final String PORT = "vilin_port";
        public static final String TOKEN = "vilin_token";
        public static final String IDENTITY = "vilin_identity";
        public static final String KEY = "vilin_key";
        public static final String USER_NUMBER = "vilin_user_number";
        public static final String PASSWORD = "vilin_password";
        public static final String ENTERPRISE_ID = "vilin_enterprise_id";
        public static final String CURRENT_CONFERENCE_ID = "vilin_current_conference_id";
        public static final String CURRENT_LIVE_ID = "vilin_current_live_id";
    }

    /** Scheme and host, e.g. https://platform.example; the port is kept apart. */
    public static String getHost() {
        return preference.get(Key.HOST, "");
    }

    public static void setHost(String value) {
        preference.set(Key.HOST, value);
    }

    public static int getPort() {
        return preference.get(Key.PORT, 443);
    }

    public static void setPort(int value) {
        preference.set(Key.PORT, value);
    }

    public static String getToken() {
        return preference.get(Key.TOKEN, "");
    }

    public static void setToken(String value) {
        preference.set(Key.TOKEN, value);
    }

    public static String getIdentity() {
        return preference.get(Key.IDENTITY, "");
    }

    public static void setIdentity(String value) {
        preference.set(Key.IDENTITY, value);
    }

    public static void setKey(String value) {
        preference.set(Key.KEY, value);
    }

    public static String getUserNumber() {
        return preference.get(Key.USER_NUMBER, "");
    }

    public static void setUserNumber(String value) {
        preference.set(Key.USER_NUMBER, value);
    }

    public static String getPassword() {
        return preference.get(Key.PASSWORD, "");
    }

    public static void setPassword(String value) {
        preference.set(Key.PASSWORD, value);
    }

    public static String getEnterpriseId() {
        return preference.get(Key.ENTERPRISE_ID, "");
    }

    public static void setEnterpriseId(String value) {
        preference.set(Key.ENTERPRISE_ID, value);
    }

    public static String getCurrentConferenceId() {
        return preference.get(Key.CURRENT_CONFERENCE_ID, "");
    }

    public static void setCurrentConferenceId(String value) {
        preference.set(Key.CURRENT_CONFERENCE_ID, value);
    }

    public static String getCurrentLiveId() {
        return preference.get(Key.CURRENT_LIVE_ID, "");
    }

    public static void setCurrentLiveId(String value) {
        preference.set(Key.CURRENT_LIVE_ID, value);
    }
}
