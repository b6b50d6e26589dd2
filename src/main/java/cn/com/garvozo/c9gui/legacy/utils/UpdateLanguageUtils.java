package cn.com.garvozo.c9gui.legacy.utils;

import android.app.ActivityManagerNative;
import android.app.IActivityManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import cn.com.garvozo.c9gui.MyApp;

import java.util.Locale;

/**
 * Switches the device's language: the system configuration (the app runs as a system app on the
 * panel), or, where the system refuses, this app's own resources.
 */
public class UpdateLanguageUtils {
    private static final String TAG = "UpdateLanguageUtils";

    public static void updateLanguage(Locale locale) {
        Log.i(TAG, "updateLanguage: " + locale);
        Locale.setDefault(locale);
        try {
            IActivityManager am = ActivityManagerNative.getDefault();
            Configuration config = am.getConfiguration();
            config.setLocale(locale);
            config.userSetLocale = true;
            am.updateConfiguration(config);
        } catch (Exception | LinkageError e) {
            Log.w(TAG, "updateLanguage: the system configuration stays: " + e);
            Resources resources = MyApp.get().getResources();
            Configuration config = new Configuration(resources.getConfiguration());
            config.setLocale(locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
    }
}
