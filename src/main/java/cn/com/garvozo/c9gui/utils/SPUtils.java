package cn.com.garvozo.c9gui.utils;

import android.content.Context;

import com.zalmezo.utility.Preference;

/**
 * Settings kept by key in a preferences file that the caller names.
 */
public class SPUtils {

    public static void put(Context context, String fileName, String key, Object value) {
        new Preference(context, fileName).set(key, value);
    }

    public static Object get(Context context, String fileName, String key, Object defValue) {
        return new Preference(context, fileName).get(key, defValue);
    }
}
