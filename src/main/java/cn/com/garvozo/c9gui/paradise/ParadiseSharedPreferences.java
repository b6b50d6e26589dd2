/*
 * Wraps the private "paradise" SharedPreferences file behind a lazily created singleton. Values
 * are stored and read with the preference type chosen from the Java type of the value or default
 * passed in.
 */
package cn.com.garvozo.c9gui.paradise;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.garvozo.c9gui.MyApp;

/**
 * Description: Paradise related operations of SharedPreferences.
 */
public class ParadiseSharedPreferences {
    /**
     *操作SharedPreferences的工具类
     */
    private static volatile ParadiseSharedPreferences util;
    /**
     * Marked volatile so that, together with the synchronized re-check in getInstance, only one
     * instance is built and other threads see it fully constructed.
     */
    private SharedPreferences sp;
    private ParadiseSharedPreferences(Context context, String SpName) {
        sp = context.getSharedPreferences(SpName, Context.MODE_PRIVATE);
    }


    /**
     *获取sp工具类
     */
    public static ParadiseSharedPreferences getInstance(){
        if (util == null) {
            synchronized (ParadiseSharedPreferences.class) {
                if (util == null) {
                    // Uses the application context from MyApp, so the first getInstance call must
                    // come after MyApp.myApp is set.
                    util = new ParadiseSharedPreferences(MyApp.myApp, "paradise");
                }
            }
        }
        return util;
    }

    /**
     * 存储不同类型的数据
     * @param key key
     * @param value value to store
     *
     */
    public boolean putData(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        // The typed putter is chosen from the runtime simple class name; any other type, such as
        // Double, is stored as its String.valueOf text. A null value throws here, outside the try.
        String type = value.getClass().getSimpleName();
        try {
            switch (type) {
                case "Boolean":
                    editor.putBoolean(key, (Boolean) value);
                    break;
                case "Integer":
                    editor.putInt(key, (Integer) value);
                    break;
                case "Long":
                    editor.putLong(key, (Long) value);
                    break;
                case "Float":
                    editor.putFloat(key, (Float) value);
                    break;
                case "String":
                    editor.putString(key, (String) value);
                    break;
                default:
                    editor.putString(key, String.valueOf(value));
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // commit writes synchronously and returns whether the write succeeded; after an exception
        // above nothing was put, but commit still runs.
        return editor.commit();
    }

    /**
     * 取出数据(获取不同类型的)
     * @param key key
     * @param value default value, also selects the stored type; null is returned on failure
     *
     */
    public <T> T getData(String key, T value) {
        // The default's class picks the typed getter, so a key must be read with a default of the
        // type it was stored with. For example, reading an int key with default "" makes getString
        // throw ClassCastException, which is caught and turns the result into null.
        String type = value.getClass().getSimpleName();
        try {
            switch (type) {
                case "Boolean":
                    value = (T)Boolean.valueOf(sp.getBoolean(key, (Boolean) value));
                    break;
                case "Integer":
                    value = (T)Integer.valueOf(sp.getInt(key, (Integer) value));
                    break;
                case "Long":
                    value = (T)Long.valueOf(sp.getLong(key, (Long) value));
                    break;
                case "Float":
                    value = (T)Float.valueOf(sp.getFloat(key, (Float) value));
                    break;
                case "String":
                    value =  (T)sp.getString(key, (String) value);
                    break;
                default:
                    value = (T)sp.getString(key, String.valueOf(value));
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
            value = null;
        }
        return  value;
    }
}
