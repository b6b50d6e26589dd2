package cn.com.garvozo.c9gui.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The size of the device's screen in pixels.
 */
public class DeviceInfoTool {

    public static int getDeviceWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getDeviceHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
