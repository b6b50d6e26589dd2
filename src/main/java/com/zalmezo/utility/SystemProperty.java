/*
 * Static-only wrapper that forwards reads and writes of Android system properties to the
 * platform's SystemProperties class; each typed get returns the given default when the key is
 * unset.
 */
package com.zalmezo.utility;

import android.os.SystemProperties;

@SuppressWarnings("unused")
public class SystemProperty {

    private SystemProperty() {
    }

    /**
     * An unset key yields an empty string rather than null.
     */
    public static String get(String key) {
        return get(key, "");
    }

    public static String get(String key, String defValue) {
        return SystemProperties.get(key, defValue);
    }

    public static int get(String key, int defValue) {
        return SystemProperties.getInt(key, defValue);
    }

    public static long get(String key, long defValue) {
        return SystemProperties.getLong(key, defValue);
    }

    public static boolean get(String key, boolean defValue) {
        return SystemProperties.getBoolean(key, defValue);
    }

    public static void set(String key, String val) throws IllegalArgumentException {
        SystemProperties.set(key, val);
    }

}
