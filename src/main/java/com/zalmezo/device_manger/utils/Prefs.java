/*
 * Wraps the app's default SharedPreferences in static helpers shared by the whole process. init
 * must run before any other method, because every other method uses mSharedPreferences and would
 * throw NullPointerException while it is still null. Each write opens a fresh editor and saves
 * with apply(), which returns at once and writes in the background; commitStr2 is the one
 * exception and uses commit(). Each getter returns the caller's fallback when the key is absent.
 */
package com.zalmezo.device_manger.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Prefs {
    /**
     * Set by the first init call and then shared by every method.
     */
    private static SharedPreferences mSharedPreferences;
    private static SharedPreferences.Editor mEditor;
    private static String Keys;

    /**
     * Only the first call does anything, so the store comes from the first Context passed in.
     */
    public static void init(Context context) {
        if (mSharedPreferences == null) {
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
    }

    /**
     * Same check as getContains, but this one returns a primitive instead of a boxed Boolean.
     */
    public static boolean hasKey(String key) {
        return mSharedPreferences.contains(key);
    }
    public static void removeKey(String key) {
        mEditor = mSharedPreferences.edit();
        mEditor.remove(key);
        mEditor.apply();
    }

    public static void commitStr(String key, String value) {
        Keys = key;
        mEditor = mSharedPreferences.edit();
        mEditor.putString(key, value);
        mEditor.apply();
    }

    /**
     * Same write as commitStr, except commit() blocks until the value is stored; its boolean
     * result is discarded.
     */
    public static void commitStr2(String key, String value) {
        Keys = key;
        mEditor = mSharedPreferences.edit();
        mEditor.putString(key, value);
        mEditor.commit();
    }

    public static String getStr(String key, String getvalue) {
        Keys = key;
        return mSharedPreferences.getString(key, getvalue);
    }

    public static void commitInt(String key, int value) {
        mEditor = mSharedPreferences.edit();
        mEditor.putInt(key, value);
        mEditor.apply();
    }

    public static int getInt(String key, int getvalue) {
        return mSharedPreferences.getInt(key, getvalue);
    }

    public static void commitFloat(String key, float value) {
        mEditor = mSharedPreferences.edit();
        mEditor.putFloat(key, value);
        mEditor.apply();
    }

    public static float getFloat(String key, float getvalue) {
        return mSharedPreferences.getFloat(key, getvalue);
    }

    public static void commitLong(String key, long value) {
        mEditor = mSharedPreferences.edit();
        mEditor.putLong(key, value);
        mEditor.apply();
    }

    public static long getLong(String key, long getvalue) {
        return mSharedPreferences.getLong(key, getvalue);
    }

    public static void commitBool (String key, boolean value) {
        mEditor = mSharedPreferences.edit();
        mEditor.putBoolean(key, value);
        mEditor.apply();
    }
    public static Boolean getBool (String key, boolean getValue) {
        return mSharedPreferences.getBoolean(key, getValue);
    }

    public static Boolean getContains (String key) {
        return mSharedPreferences.contains(key);
    }

}
