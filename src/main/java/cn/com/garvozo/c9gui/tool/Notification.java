/*
 * Shows short-lived messages in an overlay window that init adds once through the WindowManager.
 * The window sits at the top centre and is neither focusable nor touchable. Each posted message is
 * inserted just below a hidden placeholder row at position 0. One second later, a task on the main
 * looper removes the last row, so messages leave in the order they arrived. The static helpers
 * forward to the singleton and need init first. While disabled, posts are dropped without touching
 * the list.
 */
package cn.com.garvozo.c9gui.tool;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.gui.databinding.ListItemNotificationBinding;
import cn.com.garvozo.c9gui.databinding.WidgetNotificationBinding;
import cn.com.garvozo.c9gui.ui.adapter.DataListAdapter;

import com.zalmezo.utility.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class Notification {
    /**
     * Set only by init; stays null until then.
     */
    private static Notification instance;

    /**
     * Initialize the singletonic instance.
     * @param context The context to refer.
     * @throws IllegalStateException If already initialized
     */
    public static void init(Context context) {
        if (instance != null) {
            throw new IllegalStateException("Notification instance has already been initialized.");
        }
        instance = new Notification(context);
    }

    /**
     * Get the singleton instance
     */
    public static Notification getInstance() {
        // Returns null before init.
        return instance;
    }



    /**
     * This and the helpers below dereference instance directly, so calling one before init throws
     * a NullPointerException.
     */
    public static void info(String message) {
        instance.postMessage(Notification.Level.INFO, message);
    }

    public static void success(String message) {
        instance.postMessage(Notification.Level.SUCCESS, message);
    }

    public static void fail(String message) {
        instance.postMessage(Notification.Level.FAIL, message);
    }

    public static void info(int id) {
        instance.postMessage(Notification.Level.INFO, id);
    }

    public static void success(int id) {
        instance.postMessage(Notification.Level.SUCCESS, id);
    }

    public static void fail(int id) {
        instance.postMessage(Notification.Level.FAIL, id);
    }


    /**
     * EMPTY marks the invisible placeholder row; the other three levels each select a background
     * and an icon.
     */
    public enum Level {
        SUCCESS, INFO, FAIL, EMPTY
    }

    protected final Logger log = Logger.get(this);

    /**
     * Starts enabled, so messages show as soon as init returns.
     */
    private final AtomicBoolean enabled = new AtomicBoolean(true);
    /**
     * Bound to the main looper, so the delayed removals run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final WindowManager windowManager;
    private final Context context;
    private final Adapter adapter;
    private final LinearLayoutManager layoutManager;
    private WidgetNotificationBinding binding;


    /**
     * Public, so an instance can also be built outside init; each one inflates its own view and
     * adds its own overlay window.
     */
    public Notification(Context context) {
        this.context = context;
        adapter = new Adapter(context);
        layoutManager = new LinearLayoutManager(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        initView();
    }

    public void enable() {
        log.i("enable");
        enabled.set(true);
    }

    public void disable() {
        log.i("disable");
        // Repeated calls only log; the state is already false.
        if (!enabled.get()) return;
        enabled.set(false);
    }

    public boolean isEnabled() {
        return enabled.get();
    }

    public void postMessage(Level level, String message) {
        log.d("postMessage", ", level: ", level, ", message: ", message);
        if (!isEnabled()) {
            log.d("Disabled, skip");
            return;
        }
        // pushFront runs on the caller's thread; only the later removal is moved to the main
        // looper.
        adapter.pushFront(new Message(level, message));
        // Each post schedules exactly one removal. For example, posting a then b gives [E, b, a];
        // the removals take out a, then b, leaving [E].
        handler.postDelayed(adapter::popBack, 1000);
    }

    public void postMessage(Level level, int resourceId) {
        // The resource id is resolved through the context's resources before the text overload is
        // called.
        postMessage(level, context.getResources().getString(resourceId));
    }

    /**
     * Returns a copy, so callers cannot change the adapter's data.
     */
    public List<Message> getCurrentMessageList() {
        return adapter.getList();
    }


    private void initView() {
        binding = WidgetNotificationBinding.inflate(LayoutInflater.from(context));
        binding.list.setAdapter(adapter);
        binding.list.setLayoutManager(layoutManager);
        // Pushed while the list is empty, so it lands at position 0 and stays above every real
        // message.
        adapter.pushFront(new Message(Level.EMPTY, ""));
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 on, an overlay uses TYPE_APPLICATION_OVERLAY, which requires the overlay
            // permission.
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        }
        layoutParams.packageName = context.getPackageName();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // Together these flags let touches and focus pass through to whatever is underneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        layoutParams.verticalMargin = 0;
        windowManager.addView(binding.getRoot(), layoutParams);
    }

    public static class Message {
        public Level level;
        public String message;

        public Message(Level level, String message) {
            this.level = level;
            this.message = message;
        }
    }

    private class Adapter extends DataListAdapter<ListItemNotificationBinding, Holder, Message> {
        public Adapter(Context context) {
            super(context);
        }

        @Override
        public Holder createHolder(ListItemNotificationBinding binding) {
            return new Holder(binding);
        }

        public void pushFront(Message message) {
            log.v("pushFront", ", message: ", message);
            // Keep the empty placeholder item at position 0
            int pos = list.size() == 0 ? 0 : 1;
            // For example, with [E, a], a new message b goes to index 1, giving [E, b, a].
            list.add(pos, message);
            notifyItemInserted(pos);
        }

        public void popBack() {
            log.v("popBack");
            // Guards against a removal that arrives with nothing left to remove.
            if (list.size() == 0) return;
            int pos = list.size() - 1;
            list.remove(pos);
            notifyItemRemoved(pos);
        }

        @Override
        public List<Message> getList() {
            // A copy, so the adapter's list is not exposed.
            return new ArrayList<>(list);
        }
    }

    private class Holder extends DataListAdapter.DataViewHolder<ListItemNotificationBinding, Message> {

        public Holder(ListItemNotificationBinding binding) {
            super(binding);
        }

        @Override
        public void setData(Message data) {
            log.i("setData", ", message: ", data, ", this: ", this);
            super.setData(data);
            // INVISIBLE keeps the row's space, and the height is set to 20 pixels, so the
            // placeholder keeps a small gap above the messages.
            if (data.level == Level.EMPTY) {
                binding.getRoot().setVisibility(View.INVISIBLE);
                ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
                params.height = 20;
                binding.getRoot().setLayoutParams(params);
                return;
            }
            int backgroundId;
            int iconId;
            switch (data.level) {
                case SUCCESS:
                    backgroundId = R.drawable.bg_notification_success;
                    iconId = R.drawable.ic_notification_success;
                    break;
                case INFO:
                    backgroundId = R.drawable.bg_notification_info;
                    iconId = R.drawable.ic_notification_info;
                    break;
                case FAIL:
                    backgroundId = R.drawable.bg_notification_fail;
                    iconId = R.drawable.ic_notification_fail;
                    break;
                default:
                    // Only reachable with a level outside the three handled here; EMPTY has
                    // already returned.
                    throw new IllegalStateException("No way to reach here.");
            }
            // Drawables are resolved against the context's theme.
            binding.getRoot().setBackgroundDrawable(ResourcesCompat.getDrawable(context.getResources(), backgroundId, context.getTheme()));
            binding.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), iconId, context.getTheme()));
            binding.message.setText(data.message);
        }
    }

}
