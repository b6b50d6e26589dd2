/*
 * Stores and reads typed values in an Android SharedPreferences file, choosing the typed accessor
 * from the runtime class of the value or of the default. set writes Boolean, Long, Float, String
 * and Integer natively and any other value as its String form; get mirrors this from the default's
 * class and parses Double back from that String.
 */
package com.zalmezo.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

@SuppressWarnings("unused")
public class Preference {
    private final SharedPreferences sp;

    @SuppressLint("ApplySharedPref")
    public Preference(Context context, String name) {
        // Opens the named file in private mode; Preference instances created with the same name
        // read and write the same data.
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Get the default preference name of the basecontext
     *
     * @param context
     * @see {@link PreferenceManager#getDefaultSharedPreferences(Context)}
     */
    @SuppressLint("ApplySharedPref")
    public Preference(Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @SuppressLint("ApplySharedPref")
    public void set(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        try {
            // A null value throws here; the exception is caught and printed, and apply then
            // commits no change.
            switch (value.getClass().getSimpleName()) {
                case "Boolean":
                    editor.putBoolean(key, (boolean) value);
                    break;
                case "Long":
                    editor.putLong(key, (long) value);
                    break;
                case "Float":
                    editor.putFloat(key, (float) value);
                    break;
                case "String":
                    editor.putString(key, (String) value);
                    break;
                case "Integer":
                    editor.putInt(key, (int) value);
                    break;
                default:
                    editor.putString(key, String.valueOf(value));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defValue) {
        Object result = null;
        try {
            // defValue decides the type, so it must not be null: getClass would throw, and that
            // exception is not caught.
            switch (defValue.getClass().getSimpleName()) {
                case "Boolean":
                    result = sp.getBoolean(key, (boolean) defValue);
                    break;
                case "Long":
                    result = sp.getLong(key, (long) defValue);
                    break;
                case "Float":
                    result = sp.getFloat(key, (float) defValue);
                    break;
                case "String":
                    result = sp.getString(key, (String) defValue);
                    break;
                case "Integer":
                    result = sp.getInt(key, (int) defValue);
                    break;
                case "Double":
                    // Pairs with set, which stores a Double through its String branch: 2.5 is
                    // saved as "2.5" and parsed back to 2.5.
                    result = Double.valueOf(sp.getString(key, String.valueOf(defValue)));
                    break;
                default:
                    // For types outside the six handled ones, the stored String is returned cast
                    // to T.
                    result = sp.getString(key, String.valueOf(defValue));
            }
        } catch (ClassCastException e) {
            // Reached when the key holds a different type than the default, for example an Integer
            // read with a String default; the default is returned.
            e.printStackTrace();
            return defValue;
        }
        return (T) result;
    }
}
