/*
 * Base for the app's dialogs. It sends each click to an abstract handler that also gets the view
 * id, and leaves touches unconsumed. When a subclass opts in, the dialog subscribes to the
 * EventBus while it is started, receiving plain and sticky events on the main thread through
 * overridable hooks. On dismiss it unsubscribes and clears every sticky event on the default bus.
 */
package cn.com.garvozo.c9gui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;

import cn.com.garvozo.c9gui.other.Event;
import cn.com.garvozo.c9gui.utils.EventBusUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: dialog基类
 */
public abstract class BaseDialog extends Dialog implements View.OnTouchListener, View.OnClickListener, DialogInterface.OnDismissListener {

    /**
     * Registration happens each time the dialog starts, so a dialog that is dismissed and then
     * shown again is back on the bus.
     */
    public BaseDialog(Context context, int theme) {
        super(context, theme);
        // The dialog is its own dismiss listener so that onDismiss can unregister it. Calling
        // setOnDismissListener again elsewhere would replace it and skip that cleanup.
        setOnDismissListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered check keeps a second onStart, for example after a re-show, from
        // registering the same instance twice.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBusUtil.register(this);
        }
    }

    public void onClick(View view) {
        // Passes the view id along so subclasses can switch on it instead of comparing views.
        onClick(view, view.getId());
    }

    public abstract void onClick(View view, int id);

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false leaves the touch unconsumed, so normal view handling still runs.
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        if (event == null) return;
        receiveEvent(event);
    }

    /**
     * Because this subscriber is sticky, EventBus delivers the latest sticky Event posted before
     * registration as soon as the dialog registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(Event event) {
        if (event == null) return;
        receiveStickyEvent(event);
    }

    /**
     * 接收EventBus普通事件，在主线程回调
     *
     * @param event 事件
     */
    protected void receiveEvent(Event event) {
    }

    /**
     * 接收EventBus粘性事件，在主线程回调
     *
     * @param event 事件
     */
    protected void receiveStickyEvent(Event event) {
    }

    /**
     * The default is false, so dialogs stay off the bus unless a subclass overrides this to return
     * true.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
            // This removes all sticky events bus-wide, not only those this dialog received.
            EventBus.getDefault().removeAllStickyEvents();
        }
    }
}
