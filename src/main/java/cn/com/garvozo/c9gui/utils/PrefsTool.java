package cn.com.garvozo.c9gui.utils;

import cn.com.garvozo.c9gui.MyApp;

import com.zalmezo.utility.Preference;

/**
 * Settings kept on the device by key, in the same preferences file as {@link PreferenceUtil}: the
 * two read each other's keys (isUsePBS, ISH323 ...).
 */
public class PrefsTool {

    private static Preference preference() {
        return new Preference(MyApp.get(), PreferenceUtil.NAME);
    }

    public static void put(String key, Object value) {
        preference().set(key, value);
    }

    public static <T> T get(String key, T defValue) {
        return preference().get(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preference().get(key, defValue);
    }

    public static String getString(String key) {
        return preference().get(key, "");
    }

    public static void remove(String key) {
        PreferenceUtil.removeKey(key);
    }
}
