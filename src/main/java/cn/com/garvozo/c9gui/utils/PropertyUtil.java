package cn.com.garvozo.c9gui.utils;

import com.zalmezo.utility.SystemProperty;

/**
 * System properties by key; hands on to {@link SystemProperty}.
 */
public class PropertyUtil {

    public static String getProperty(String key, String defValue) {
        return SystemProperty.get(key, defValue);
    }

    public static void setProperty(String key, String value) {
        SystemProperty.set(key, value);
    }
}
