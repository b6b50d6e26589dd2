/*
 * Shows short on-screen messages in three styles: error, normal and notification. Each style has
 * one Toast and one inflated view, both created once when the class loads. Every show method
 * passes the same gates in order: the shared enabled flag, a null check, then a per-style throttle
 * that drops a show within DURATION_SHORT milliseconds of that style's last show. The int
 * overloads resolve a string resource and then reuse the String versions.
 */
package cn.com.garvozo.c9gui.legacy.utils;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;

import com.zalmezo.utility.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public class ToastUtils {
    protected static final Logger log = Logger.get(ToastUtils.class);
    private static final String TAG = "ToastUtils";

    /**
     * The Toasts are built from the application context at class load, so MyApp.get() must already
     * return a context before any member is touched.
     */
    static Toast toastError = new Toast(MyApp.get());
    static Toast toastNormal = new Toast(MyApp.get());
    static Toast toastNotification = new Toast(MyApp.get());

    private static final AtomicBoolean enabled = new AtomicBoolean(true);

    static View sViewError ;
    static View sViewNormal;
    static View sViewNotify;




    static {
        // All three views get top gravity with a 75 px vertical offset and full width with 15 px
        // left and 155 px right margins. Their iv_image icon gets 26 px left and 11 px top and
        // bottom margins.
        sViewError = LayoutInflater.from(MyApp.get()).inflate(R.layout.toast_error, null);
        toastError.setGravity(Gravity.TOP, 0, 75);
        sViewNormal = LayoutInflater.from(MyApp.get()).inflate(R.layout.toast_normal, null);
        toastNormal.setGravity(Gravity.TOP, 0, 75);
        sViewNotify = LayoutInflater.from(MyApp.get()).inflate(R.layout.toast_notification, null);
        toastNotification.setGravity(Gravity.TOP, 0, 75);
        toastError.setView(sViewError);
        toastNormal.setView(sViewNormal);
        toastNotification.setView(sViewNotify);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(15, 0, 155, 0);
        sViewError.setLayoutParams(layoutParams);
        sViewNormal.setLayoutParams(layoutParams);
        sViewNotify.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(26, 11, 0, 11);
        ImageView viewError = sViewError.findViewById(R.id.iv_image);
        viewError.setLayoutParams(layoutParams1);
        ImageView viewNormal = sViewNormal.findViewById(R.id.iv_image);
        viewNormal.setLayoutParams(layoutParams1);
        ImageView viewNotify = sViewNotify.findViewById(R.id.iv_image);
        viewNotify.setLayoutParams(layoutParams1);
    }

    final static long DURATION_SHORT = 2500;
    final static long DURATION_LONG = 3500;
    /**
     * These hold the time of each style's last actual show, in milliseconds from System.nanoTime.
     * They change only when a toast is shown, so dropped calls do not extend the window.
     */
    static long lastToastNotifyTime = 0;
    static long lastToastErrorTime = 0;
    static long lastToastNormalTime = 0;


    public static void enable() {
        log.i("enable");
        enabled.set(true);
    }

    /**
     * Repeated calls only log; while disabled, every show method returns before touching the
     * views.
     */
    public static void disable() {
        log.i("disable");
        if (!enabled.get())
            return;
        enabled.set(false);
    }

    public static boolean isEnabled() {
        return enabled.get();
    }


    public static void ToastError(String msg) {
        log.i("ToastError", ", msg: ", msg);
        if (!isEnabled()) {
            log.d("Disabled, skip");
            return;
        }
        if (msg == null) return;
        // The text is set before the throttle check, so a dropped call still replaces the text on
        // the shared view.
        TextView toastTextError = sViewError.findViewById(R.id.tv_toast);
        toastTextError.setText(msg);
        toastError.setDuration(Toast.LENGTH_SHORT);
        // Example: after a show at 10000 ms, a call at 11000 ms gives 1000 < 2500 and is dropped,
        // while a call at 12600 ms gives 2600 and shows.
        if ((System.nanoTime() / 1000000) - lastToastErrorTime < DURATION_SHORT) return;
        toastError.show();
        lastToastErrorTime = System.nanoTime() / 1000000;
    }

    public static void ToastNormal(String msg) {
        log.i("ToastNormal", ", msg: ", msg);
        if (!isEnabled()) {
            log.d("Disabled, skip");
            return;
        }
        if (msg == null) return;
        TextView toastTextNormal = sViewNormal.findViewById(R.id.tv_toast);
        toastTextNormal.setText(msg);
        toastNormal.setDuration(Toast.LENGTH_SHORT);
        if ((System.nanoTime() / 1000000) - lastToastNormalTime < DURATION_SHORT) return;
        toastNormal.show();
        lastToastNormalTime = System.nanoTime() / 1000000;
    }

    public static void ToastNotification(String msg) {
        log.i("ToastNotification", ", msg: ", msg);
        if (!isEnabled()) {
            log.d("Disabled, skip");
            return;
        }
        if (msg == null) return;
        TextView toastTextNotification = sViewNotify.findViewById(R.id.tv_toast);
        toastTextNotification.setText(msg);
        toastNotification.setDuration(Toast.LENGTH_SHORT);
        if ((System.nanoTime() / 1000000) - lastToastNotifyTime < DURATION_SHORT) return;
        toastNotification.show();
        lastToastNotifyTime = System.nanoTime() / 1000000;
    }

    /**
     * Shares the notification Toast and lastToastNotifyTime with ToastNotification, so the two
     * throttle each other. The window stays DURATION_SHORT even though the display length is
     * LENGTH_LONG.
     */
    public static void ToastNotificationLong(String msg) {
        log.i("ToastNotification", ", msg: ", msg);
        if (!isEnabled()) {
            log.d("Disabled, skip");
            return;
        }
        if (msg == null) return;
        TextView toastTextNotification = sViewNotify.findViewById(R.id.tv_toast);
        toastTextNotification.setText(msg);
        toastNotification.setDuration(Toast.LENGTH_LONG);
        if ((System.nanoTime() / 1000000) - lastToastNotifyTime < DURATION_SHORT) return;
        toastNotification.show();
        lastToastNotifyTime = System.nanoTime() / 1000000;
    }




    /**
     * getString throws Resources.NotFoundException for an unknown id; otherwise the same gates
     * apply as for the String overload.
     */
    public static void ToastError(int resId) {
        ToastError(MyApp.get().getResources().getString(resId));
    }

    public static void ToastNormal(int resId) {
        ToastNormal(MyApp.get().getResources().getString(resId));
    }

    public static void ToastNotification(int resId) {
        ToastNotification(MyApp.get().getResources().getString(resId));
    }
}
