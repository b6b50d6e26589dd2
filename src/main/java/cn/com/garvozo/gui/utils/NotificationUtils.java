/*
 * Shows short messages in a small overlay window pinned to the top centre of the screen. init
 * builds the single instance, whose constructor inflates the layout and adds it to the
 * WindowManager; the window then stays attached and is emptied rather than removed. postMessage
 * picks a background and an icon for the level, queues the update on the main looper, and
 * schedules removeMessage to clear it 1500 ms later unless another message arrives first. The
 * enabled flag gates new messages, and the static info, success and fail helpers need init to have
 * run.
 */
package cn.com.garvozo.gui.utils;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.jetbrains.annotations.NotNull;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.databinding.ListItemNotificationBinding;

import java.util.concurrent.atomic.AtomicBoolean;

public class NotificationUtils {

    public final static String TAG = "NotificationUtils";
    private static NotificationUtils instance;
    private final Context context;
    private final WindowManager windowManager;
    private final LinearLayoutManager layoutManager;
    private final AtomicBoolean enabled = new AtomicBoolean(true);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable removeMessage = new Runnable() {
        @Override
        public void run() {
            binding.message.setText("");
            binding.icon.setImageDrawable(null);
            binding.clToastRoot.setBackgroundDrawable(null);
        }
    };
    ListItemNotificationBinding binding;

    public NotificationUtils(Context context) {
        this.context = context;
        this.layoutManager = new LinearLayoutManager(context);
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        initView();
    }


    public void enable() {
        Log.i(TAG, "enable");
        enabled.set(true);
    }

    /**
     * Disabling blocks only new messages; a message already on screen is still cleared on
     * schedule.
     */
    public void disable() {
        Log.i(TAG, "disable");
        if (!enabled.get())
            return;
        enabled.set(false);
    }

    public boolean isEnabled() {
        return enabled.get();
    }

    public void postMessage(@NotNull Level level, @NotNull String message) {
        if (!isEnabled())
            return;
        // Cancelling the pending clear gives each message its full time: if message A arrives at 0
        // ms and B at 1000 ms, A's clear at 1500 ms is dropped and B is cleared at 2500 ms.
        handler.removeCallbacks(removeMessage);
        int drawableResId, iconResId;
        // EMPTY has no case, so it reaches the default and throws IllegalStateException on the
        // caller's thread.
        switch (level) {
            case SUCCESS:
                drawableResId = R.drawable.toast_normal_shape;
                iconResId = R.mipmap.toast_normal;
                break;
            case INFO:
                drawableResId = R.drawable.toast_notification_shape;
                iconResId = R.mipmap.toast_notification;
                break;
            case FAIL:
                drawableResId = R.drawable.toast_shape;
                iconResId = R.mipmap.toast_error;
                break;
            default:
                throw new IllegalStateException("No way to reach here.");
        }
        // Posting to the main looper lets callers use any thread; the update is queued ahead of
        // the delayed clear, so it is shown before the clear runs.
        handler.post(
                () -> {
                    binding.message.setText(message);
                    binding.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), iconResId, context.getTheme()));
                    binding.clToastRoot.setBackgroundDrawable(ResourcesCompat.getDrawable(context.getResources(), drawableResId, context.getTheme()));
                }
        );
        handler.postDelayed(removeMessage, 1500);
    }

    public void postMessage(@NotNull Level level, @StringRes int resId) {
        // The string is resolved on the caller's thread before the call is passed on.
        postMessage(level, context.getResources().getString(resId));
    }

    private void initView() {
        binding = ListItemNotificationBinding.inflate(LayoutInflater.from(context));

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // From Android 8.0 an app overlay must use TYPE_APPLICATION_OVERLAY; both window types
        // need the app to hold the overlay permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        else
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;

        params.packageName = context.getPackageName();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        // Not focusable, so key input goes to the window beneath; not touch modal, so touches
        // outside this window pass through.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.gravity = Gravity.CENTER | Gravity.TOP;
        params.verticalMargin = 0;
        // A view added here belongs to the calling thread; later updates run through the
        // main-looper handler, so the constructor should run on the main thread.
        windowManager.addView(binding.getRoot(), params);

        binding.message.setText("");
        binding.icon.setImageDrawable(null);
    }

    public static void init(Context context) {
        // There is no reset, so a second call throws for the life of the process.
        if (instance != null)
            throw new IllegalStateException("Notification instance has already been initialized.");
        instance = new NotificationUtils(context);
    }

    public static NotificationUtils getInstance() {
        return instance;
    }

    public static void info(String message) {
        // Before init, instance is null and these helpers throw NullPointerException.
        instance.postMessage(Level.INFO, message);
    }

    public static void success(String message) {
        instance.postMessage(Level.SUCCESS, message);
    }

    public static void fail(String message) {
        instance.postMessage(Level.FAIL, message);
    }

    public static void info(@StringRes int resId) {
        instance.postMessage(Level.INFO, resId);
    }

    public static void success(@StringRes int resId) {
        instance.postMessage(Level.SUCCESS, resId);
    }

    public static void fail(@StringRes int resId) {
        instance.postMessage(Level.FAIL, resId);
    }

    public enum Level {
        SUCCESS, INFO, FAIL, EMPTY
    }

    /**
     * Plain mutable holder that pairs a level with its text.
     */
    public static class Message {
        public Level level;
        public String message;

        public Message(Level level, String message) {
            this.level = level;
            this.message = message;
        }
    }
}
