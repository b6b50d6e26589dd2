/*
 * Routes incoming JSON messages to callbacks registered by action name or by message id. Action
 * callbacks stay in callbackMap and serve every matching message until replaced. Timed callbacks
 * are removed by whichever comes first, a reply through dispatchTimedMessage or the delayed
 * timeout task, so each registration fires at most once. Registration and timeouts run as tasks
 * posted to the given Handler, so the map updates happen later, on that handler's thread.
 */
package com.zalmezo.paradise.core;

import android.os.Handler;

import com.google.gson.JsonObject;
import com.zalmezo.utility.Logger;

import java.util.HashMap;

public class Dispatcher {
    protected final Logger log = Logger.get(this);
    private final Handler handler;
    private final HashMap<String, Callback> callbackMap = new HashMap<>();
    private final HashMap<String, Callback> timedCallbackMap = new HashMap<>();

    public Dispatcher(Handler handler) {
        this.handler = handler;
    }

    /**
     * A missing action is logged and dropped. A found callback is kept, so later messages with the
     * same action reach it again.
     */
    public void dispatchMessage(String action, JsonObject data) {
        log.d("dispatchMessage", ", tag: ", action, ", message: ", data);
        Callback callback = callbackMap.get(action);
        if (callback == null) {
            log.d("Callback not found, skip");
            return;
        }
        callback.onData(action, data);
    }

    /**
     * The remove call hands the reply to at most one taker; after it, the pending timeout task
     * finds nothing and stays silent.
     */
    public void dispatchTimedMessage(String msgId, JsonObject data) {
        log.v("dispatchTimedMessage", ", tag: ", msgId, ", message: ", data);
        Callback callback = timedCallbackMap.remove(msgId);
        if (callback == null) {
            log.w("Callback timed out, skip, tag: ", msgId);
            return;
        }
        callback.onData(msgId, data);
    }

    /**
     * The put is deferred to the handler thread, so a message dispatched right after this call may
     * not find the callback yet.
     */
    public void addCallback(String action, Callback callback) {
        handler.post(() -> {
                    log.d("addCallback", ", tag: ", action);
                    if (callbackMap.get(action) != null) {
                        log.w("tag: ", action, " already added, overriding");
                    }
                    callbackMap.put(action, callback);
                }
        );
    }

    public void addTimedCallback(String msgId, int timeOut, Callback callback) {
        handler.post(() -> {
                    log.d("addTimedCallback", ", tag: ", msgId, ", timeout: ", timeOut);
                    if (timedCallbackMap.get(msgId) != null) {
                        log.w("tag: ", msgId, " already added, overriding");
                    }
                    timedCallbackMap.put(msgId, callback);
                    // timeOut is in milliseconds. For example, with 5000 and a reply at 3 s,
                    // dispatchTimedMessage removes the entry first and this task does nothing.
                    handler.postDelayed(() -> {
                        Callback cb = timedCallbackMap.remove(msgId);
                        if (cb != null) {
                            log.w("Callback time out, tag: ", msgId);
                            cb.onTimeOut();
                        }
                    }, timeOut);
                }
        );
    }

    /**
     * onData receives the action or msgId the message was routed by, and onTimeOut is what
     * addTimedCallback's delayed task calls.
     */
    public interface Callback {
        void onData(String action, JsonObject data);

        void onTimeOut();

        void onError(Exception exception);
    }
}
