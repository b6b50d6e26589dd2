package cn.com.garvozo.c9gui;

import cn.com.garvozo.c9gui.utils.ToastTool;

/**
 * Another name of the application for the V3 panel's screens; hands on to {@link MyApp}.
 */
public class vTouchApp {

    /** The same overlay message as {@link MyApp#toastUtil}. */
    public static ToastTool toastUtil;

    public static String getTranslation(String key) {
        return MyApp.getString(key);
    }
}
