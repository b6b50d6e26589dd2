package cn.com.garvozo.c9gui.legacy.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.garvozo.c9gui.MyApp;

/**
 * Values the panel keeps between runs (login fields, Wi-Fi, proxy, upgrade URL), each stored with
 * the type it was put with.
 */
public class PrefsTool {
    private static final String NAME = "vtouch";

    private static SharedPreferences preferences() {
        return MyApp.get().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /** The stored value, or defValue when the key is absent; read with defValue's type. */
    public static Object get(String key, Object defValue) {
        SharedPreferences sp = preferences();
        if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        }
        return sp.getString(key, defValue == null ? null : String.valueOf(defValue));
    }

    public static String getString(String key) {
        return (String) get(key, "");
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return (Boolean) get(key, defValue);
    }
}
