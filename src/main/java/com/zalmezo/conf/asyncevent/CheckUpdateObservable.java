/*
 * Relays the Upgrade/CheckNewVersion event to registered callbacks, ignoring its payload.
 * Callbacks are kept in a list guarded by this object's monitor. processEvent holds the same
 * monitor while it queues one call per callback on the default handler.
 */
package com.zalmezo.conf.asyncevent;

import androidx.core.util.Pair;

import com.google.gson.JsonObject;
import com.zalmezo.conf.asyncevent.base.BaseObservable;

import java.util.ArrayList;
import java.util.List;

public class CheckUpdateObservable extends BaseObservable {

    private final static CheckUpdateObservable instance = new CheckUpdateObservable();

    public static CheckUpdateObservable getInstance() {
        return instance;
    }

    private final List<Callback> callbacks = new ArrayList<>();

    private CheckUpdateObservable() {
    }

    @Override
    protected List<Pair<String, String>> getTopics() {
        // Only this topic is returned, with nothing taken from super.getTopics().
        ArrayList<Pair<String, String>> list = new ArrayList<>();
        list.add(pair("Upgrade", "CheckNewVersion"));
        return list;
    }

    public synchronized void addCallback(Callback callback) {
        // A callback already present, judged by equals, is not added again, so each callback is
        // called once per event.
        if (! callbacks.contains(callback))
            callbacks.add(callback);
    }

    public synchronized void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    @Override
    protected void processEvent(String service, String event, JsonObject object) {
        // Holding the same monitor as addCallback and removeCallback keeps the list from changing
        // while it is walked. A callback removed after this point still runs, since its call is
        // already queued.
        synchronized (this) {
            for (Callback callback : callbacks) {
                // callbacks run later on the default handler
                defaultHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCheckUpdate();
                    }
                });
            }
        }
    }

    public interface Callback {
        void onCheckUpdate();
    }
}
