package cn.com.garvozo.c9gui.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The one handler of the main thread that the activities share; its messages go to the activity
 * registered last.
 */
public class GlobalHandler extends Handler {

    private static GlobalHandler instance;
    private HandleMsgListener listener;

    private GlobalHandler() {
        super(Looper.getMainLooper());
    }

    public static synchronized GlobalHandler getInstance() {
        if (instance == null) {
            instance = new GlobalHandler();
        }
        return instance;
    }

    public void setHandleMsgListener(HandleMsgListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        if (listener != null) {
            listener.handleMsg(msg);
        }
    }

    public interface HandleMsgListener {
        void handleMsg(Message msg);
    }
}
