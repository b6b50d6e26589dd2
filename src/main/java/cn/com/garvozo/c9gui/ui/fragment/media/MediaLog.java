/*
 * Logging helpers map error through verbose to levels 1 to 5, and all of them go through one
 * method that joins the arguments and hands them to LogTool.
 */
package cn.com.garvozo.c9gui.ui.fragment.media;

import cn.com.garvozo.c9gui.utils.LogTool;

public class MediaLog {
    public static void loge(String TAG, Object... objs) {
        log(TAG, 1, objs);
    }

    public static void logw(String TAG, Object... objs) {
        log(TAG, 2, objs);
    }

    public static void logi(String TAG, Object... objs) {
        log(TAG, 3, objs);
    }

    public static void logd(String TAG, Object... objs) {
        log(TAG, 4, objs);
    }

    public static void logv(String TAG, Object... objs) {
        log(TAG, 5, objs);
    }

    /**
     * Because levels 3 and above return early, logi, logd and logv never produce output.
     */
    public static void log(String TAG, int level, Object... objs) {
        // only error and warning levels are written
        if (level >= 3)
            return;
        StringBuilder s = new StringBuilder();
        for (Object o : objs) {
            // Each argument gets a leading comma, so logw("T", "a", 5) sends ",a,5"; null elements
            // print as "null".
            s.append(",").append(String.valueOf(o));
        }
        LogTool.log(TAG, s.toString(), level);
    }
}
