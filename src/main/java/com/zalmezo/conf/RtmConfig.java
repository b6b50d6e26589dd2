/*
 * Stores RTM login and platform settings in a Preference store named "Agroa_rtm", with one typed
 * getter and setter pair for each key. init must run before any getter or setter, because both go
 * through the static preference field that init creates. Each key gets the "rtm_" prefix from Key.
 * Each getter hands Preference.get a default: the platform host and port constants for HOST and
 * PORT, "" for the text fields and false for the login flag.
 */
package com.zalmezo.conf;

import android.content.Context;

import com.zalmezo.utility.Preference;

public class RtmConfig {
    /**
     * This field is null until init runs, so calling get or set earlier throws
     * NullPointerException.
     */
    private static Preference preference;

    public static void init(Context context) {
        preference = new Preference(context, "Agroa_rtm");
    }

    /**
     * The type of the default fixes the return type, so getPort passes an int and getLoginStatus
     * passes a boolean.
     */
    private static <T> T get(String key, T defaultValue) {
        return preference.get(key, defaultValue);
    }

    private static <T> void set(String key, T value) {
        preference.set(key, value);
    }

    public static class Key {
        private static final String PREFIX = "rtm_";

        /**
         * These are the stored key names; for example HOST is "rtm_host" and APP_ID is
         * "rtm_appID". Values already saved stay under their old names if a suffix changes, so
         * they would no longer be read.
         */
        public static final String HOST = PREFIX + "host";
        public static final String PORT = PREFIX + "port";
        public static final String TOKEN = PREFIX + "token";
        public static final String RTM_TOKEN = PREFIX + "rtm_token";
        public static final String RTC_TOKEN = PREFIX + "rtc_token";
        public static final String APP_ID = PREFIX + "appID";
        public static final String USER_NAME = PREFIX + "userName";
        public static final String USER_ID = PREFIX + "userId";
        public static final String PHONE = PREFIX + "phone";
        public static final String PASSWORD = PREFIX + "password";
        public static final String CMEI = PREFIX + "cmei";
        public static final String LOGIN = PREFIX + "login";
        public static final String ENTERPRISEID = PREFIX + "enterpriseId";
    }

    public static String getHost() {
        return get(Key.HOST, DEFAULT_PLATFORM_HOST);
    }

    public static void setHost(String value) {
        set(Key.HOST, value);
    }

    /**
     * The port is stored as an int here, while vTouchConfig stores its port as text and parses it.
     */
    public static int getPort() {
        return get(Key.PORT, DEFAULT_PLATFORM_PORT);
    }

    public static void setPort(int value) {
        set(Key.PORT, value);
    }

    public static String getToken() {
        return get(Key.TOKEN, "");
    }

    public static void setToken(String value) {
        set(Key.TOKEN, value);
    }

    public static String getRtmToken() {
        return get(Key.RTM_TOKEN, "");
    }

    public static void setRtmToken(String value){
        set(Key.RTM_TOKEN, value);
    }

    public static String getRtcToken() {
        return get(Key.RTC_TOKEN, "");
    }

    public static void setRtcToken(String value){
        set(Key.RTC_TOKEN, value);
    }

    public static String getAppId() {
        return get(Key.APP_ID, "");
    }

    public static void setAppId(String value){
        set(Key.APP_ID, value);
    }

    public static String getUserName() {
        return get(Key.USER_NAME, "");
    }

    public static void setUserName(String value){
        set(Key.USER_NAME, value);
    }

    public static String getUserId() {
        return get(Key.USER_ID, "");
    }

    public static void setUserId(String value){
        set(Key.USER_ID, value);
    }

    public static String getPhone() {
        return get(Key.PHONE, "");
    }

    public static void setPhone(String value){
        set(Key.PHONE, value);
    }

    public static String getPassword() {
        return get(Key.PASSWORD, "");
    }

    public static void setPassword(String value){
        set(Key.PASSWORD, value);
    }

    public static String getCmei() {
        return get(Key.CMEI, "");
    }

    public static void setCmei(String value){
        set(Key.CMEI, value);
    }

    /**
     * Returns false until setLoginStatus stores a value.
     */
    public static boolean getLoginStatus() {
        return get(Key.LOGIN, false);
    }

    public static void setLoginStatus(boolean value){
        set(Key.LOGIN, value);
    }

    public static String getEnterpriseId() {
        return get(Key.ENTERPRISEID, "");
    }

    public static void setEnterpriseId(String value){
        set(Key.ENTERPRISEID, value);
    }

    /**
     * getHost and getPort return these until setHost or setPort stores a value. The host includes
     * its scheme and is kept separate from the port.
     */
    public static final String DEFAULT_PLATFORM_HOST = "http://203.0.113.10";
    public static final int DEFAULT_PLATFORM_PORT = 18081;

    public static final String PRODUCE_PLATFORM_HOST = "https://platform.example";
    public static final int PRODUCE_PLATFORM_PORT = 8192;

    public static final String TEST_PLATFORM_HOST = "https://platform-test.example";
    public static final int TEST_PLATFORM_PORT = 8198;
}
