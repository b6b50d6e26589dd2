package cn.com.garvozo.gui.utils;

import android.util.Log;

import com.android.internal.app.LocalePicker;

import java.util.Locale;

/**
 * Makes a locale the device's language (a system app's right); where that is refused the language
 * stays as it was.
 */
public class UpdateLanguageUtils {
    private static final String TAG = "UpdateLanguageUtils";

    public static void updateLanguage(Locale locale) {
        try {
            LocalePicker.updateLocale(locale);
        } catch (RuntimeException e) {
            Log.e(TAG, "updateLanguage: " + locale + " " + e);
        }
    }
}
