package com.zalmezo.guisdk.http.config;

import okhttp3.Credentials;

/** Paths and credentials of the services the SDK talks to besides the device's API. */
public class API {

    /** The Basic credential sent to the SIP account configuration service. */
    public static final String credential = Credentials.basic("YOUR_USERNAME", "YOUR_PASSWORD");

    /** The device's language table, e.g. "zh/CN" gives /resources/zh/CN/strings.json. */
    public static String getTranslationFiles(String sources) {
        return "/resources/" + sources + "/strings.json";
    }
}
