package cn.com.garvozo.c9gui.utils;

import android.app.ActivityManagerNative;
import android.app.IActivityManager;
import android.content.res.Configuration;
import android.os.RemoteException;

import java.util.Locale;

/**
 * Makes a locale the system's language: the configuration the terminal keeps over restarts, and
 * the default locale that MyApp.getString picks its language table by.
 */
public class UpdateLanguageUtils {

    private static final String TAG = "UpdateLanguageUtils";

    public static void updateLanguage(Locale locale) {
        Locale.setDefault(locale);
        try {
            IActivityManager am = ActivityManagerNative.getDefault();
            Configuration config = am.getConfiguration();
            config.setLocale(locale);
            config.userSetLocale = true;
            am.updatePersistentConfiguration(config);
        } catch (RemoteException e) {
            Log.e(TAG, "updateLanguage: " + locale + " " + e);
        }
    }
}
