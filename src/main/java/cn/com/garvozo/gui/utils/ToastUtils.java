/*
 * Three static helpers that each log the message at info level under "ToastUtils" and then forward
 * it to NotificationUtils as a fail, info or success notice.
 */
package cn.com.garvozo.gui.utils;

import android.content.Context;
import android.util.Log;

public class ToastUtils {
    private static final String TAG = "ToastUtils";

    /**
     * ToastError
     *
     * @param context Context
     * @param msg     String
     */
    public static void ToastError(Context context, String msg) {
        Log.i(TAG, "ToastError: " + msg);
        NotificationUtils.fail(msg);
    }

    /**
     * ToastNormal
     *
     * @param context Context
     * @param msg     String
     */
    public static void ToastNormal(Context context, String msg) {
        Log.i(TAG, "ToastNormal: " + msg);
        NotificationUtils.info(msg);
    }

    public static void ToastNotification(Context context, String msg) {
        Log.i(TAG, "ToastNotification: " + msg);
        NotificationUtils.success(msg);
    }
}
