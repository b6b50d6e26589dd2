/*
 * Starts other screens from a given activity or context: an app activity, the system Wi-Fi
 * settings, or the overlay-permission settings. Each of these builds an Intent and calls
 * startActivity, and getInstance hands out one shared instance.
 */
package cn.com.garvozo.c9gui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

public class BundleTool {
    public static BundleTool instence;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static BundleTool getInstance() {
        if (instence == null) {
            instence = new BundleTool();
        }
        return instence;
    }

    public void setIntent(Activity activity, Class<?> cls) {
        // A null activity makes the call do nothing.
        if (activity != null) {
            Intent intent = new Intent(activity, cls);
            activity.startActivity(intent);
        }
    }

    public void wifiSettings(Context context) {
        Intent wifiSettingsIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        context.startActivity(wifiSettingsIntent);
    }

    public void overlay_Permission(Context context) {
        /** **悬浮窗许可** **/
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        // NEW_TASK lets startActivity work from a context that is not an activity, such as an
        // application or service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 保存数据到新建的bundle
     **/
    public void setBundle(String resolution, String dpiSpin) {
        Bundle args = new Bundle();
        args.putString(resolution, dpiSpin);

    }

    public String getBudleData(String data) {
        Bundle args = new Bundle();
        return args.getString(data);
    }
}
