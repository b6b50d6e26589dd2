package cn.com.garvozo.gui.utils;

import android.content.Context;

/**
 * Converts between pixels and density-independent pixels on the screen of a context.
 */
public class DensityUtil {

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
