package cn.com.garvozo.c9gui;

/**
 * Another name of the application for the V3 panel's screens; hands on to {@link MyApp}.
 */
public class vTouchApp {

    public static String getTranslation(String key) {
        return MyApp.getString(key);
    }
}
