/*
 * Turns OTA Command messages into OtaCommand objects and delivers each one to every callback
 * registered through observeOta, posting one task per callback to defaultHandler. getTopics builds
 * a new list instead of extending the base one, so this is the only topic requested.
 */
package com.zalmezo.conf.asyncevent;

import androidx.core.util.Pair;

import com.google.gson.JsonObject;
import com.zalmezo.conf.asyncevent.base.BaseObservable;
import com.zalmezo.conf.data.OtaCommand;

import java.util.ArrayList;
import java.util.List;

public class OtaObservable extends BaseObservable {

    private static final OtaObservable instance = new OtaObservable();
    public static OtaObservable getInstance() {
        return instance;
    }
    private OtaObservable() {
    }

    private final ArrayList<Callback> callbacks = new ArrayList<>();

    public interface Callback {
        void onOtaMessage(OtaCommand otaCommand);
    }

    @Override
    protected List<Pair<String, String>> getTopics() {
        ArrayList<Pair<String, String>> topics = new ArrayList<>();
        topics.add(pair("OTA", "Command"));
        return topics;
    }

    @Override
    protected void processEvent(String service, String event, JsonObject msg) {
        // The lock on this is shared with observeOta, so a callback added during delivery waits
        // until the list has been walked; every callback gets the same OtaCommand instance.
        synchronized (this) {
            JsonObject data = msg.get("v").getAsJsonObject();
            OtaCommand otaCommand = gson.fromJson(data, OtaCommand.class);
            for (Callback callback : callbacks) {
                defaultHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onOtaMessage(otaCommand);
                    }
                });
            }
        }
    }

    public synchronized void observeOta(Callback callback) {
        callbacks.add(callback);
    }
}
