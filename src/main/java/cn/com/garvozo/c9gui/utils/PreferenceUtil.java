package cn.com.garvozo.c9gui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.garvozo.c9gui.MyApp;

/**
 * The old GUI's settings kept on the device: one preferences file, read and written by key.
 */
public class PreferenceUtil {

    public static final String NAME = "c9gui";

    private static SharedPreferences preferences() {
        return MyApp.get().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void commitBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).commit();
    }

    public static Boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public static void commitString(String key, String value) {
        preferences().edit().putString(key, value).commit();
    }

    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static void commitInt(String key, int value) {
        preferences().edit().putInt(key, value).commit();
    }

    public static int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public static void commitFloat(String key, float value) {
        preferences().edit().putFloat(key, value).commit();
    }

    public static float getFloat(String key, float defValue) {
        return preferences().getFloat(key, defValue);
    }

    public static boolean getContains(String key) {
        return preferences().contains(key);
    }

    public static void removeKey(String key) {
        preferences().edit().remove(key).commit();
    }
}
