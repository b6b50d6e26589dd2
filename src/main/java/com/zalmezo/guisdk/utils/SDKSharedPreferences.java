package com.zalmezo.guisdk.utils;

import com.blankj.utilcode.util.SPUtils;

/** The SDK's own preferences file (device address, cached language tables). */
public class SDKSharedPreferences {
    private static final String NAME = "guisdk";

    public static String get(String key, String defValue) {
        return SPUtils.getInstance(NAME).getString(key, defValue);
    }

    public static void put(String key, String value) {
        SPUtils.getInstance(NAME).put(key, value);
    }
}
