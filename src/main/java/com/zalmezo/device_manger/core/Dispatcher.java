/*
 * Routes incoming JSON messages to callbacks keyed by message id, using two tables: persistent
 * callbacks and one-shot timed callbacks. Registration runs as a task posted to the supplied
 * Handler, so a new callback can be found only after that handler has run the task. For a timed
 * entry, the same task also schedules its timeout.
 */
package com.zalmezo.device_manger.core;

import android.os.Handler;

import com.google.gson.JsonObject;

import java.util.HashMap;

public class Dispatcher {
    private final Handler handler;
    private final HashMap<String, Callback> callbackMap = new HashMap<>();
    private final HashMap<String, Callback> timedCallbackMap = new HashMap<>();

    public Dispatcher(Handler handler) {
        this.handler = handler;
    }

    /**
     * Persistent callbacks are read and not removed, so one entry fires for every message carrying
     * its id, and messages with unknown ids are ignored.
     */
    public void dispatchMessage(String messageId, JsonObject message) {
        Callback callback = callbackMap.get(messageId);
        if (null == callback) return;
        callback.onData(messageId, message);
    }

    public void dispatchTimedMessage(String messageId, JsonObject message) {
        // Removing instead of reading means that a second reply with the same id, or the later
        // timeout task, finds nothing and does nothing.
        Callback callback = timedCallbackMap.remove(messageId);
        if (null == callback) return;
        callback.onData(messageId, message);
    }

    public void addCallback(String messageId, Callback callback) {
        handler.post(() -> {
            callbackMap.get(messageId);
            callbackMap.put(messageId, callback);
        });
    }

    public void addTimedCallback(String messageId, int maxLatency, Callback callback) {
        handler.post(() -> {
            timedCallbackMap.get(messageId);
            timedCallbackMap.put(messageId, callback);
            // Fires the timeout unless a response removed the callback first
            handler.postDelayed(() -> {
                Callback callback2 = timedCallbackMap.remove(messageId);
                if (null != callback2) callback2.onTimeOut();
            }, maxLatency);
        });
    }

    public interface Callback {
        void onData(String messageId, JsonObject message);

        void onTimeOut();

        void onError(Exception e);
    }

}
