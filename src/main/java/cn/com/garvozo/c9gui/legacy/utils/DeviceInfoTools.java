package cn.com.garvozo.c9gui.legacy.utils;

import android.content.Context;

/**
 * The size of the panel's screen in pixels.
 */
public class DeviceInfoTools {
    public static int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDeviceHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
