/*
 * Tells registered callbacks when a GUI Status message arrives; the message content is never read,
 * only its arrival matters.
 */
package com.zalmezo.conf.asyncevent;

import androidx.core.util.Pair;

import com.google.gson.JsonObject;
import com.zalmezo.conf.asyncevent.base.BaseObservable;
import com.zalmezo.utility.Logger;

import java.util.ArrayList;
import java.util.List;

public class ReportGuiStatusObservable extends BaseObservable {

    private final Logger log = Logger.get(this);

    private final ArrayList<Callback> callbacks = new ArrayList<>();

    public interface Callback {
        void onReportInitStatus();
    }

    @Override
    protected List<Pair<String, String>> getTopics() {
        // A fresh list rather than the base one, so GUI Status is the only topic.
        List<Pair<String, String>> topics = new ArrayList<>();
        topics.add(pair("GUI", "Status"));
        return topics;
    }

    @Override
    protected void processEvent(String service, String event, JsonObject msg) {
        // Callbacks run directly on the thread that calls processEvent, not through
        // defaultHandler, in the order they were added.
        for (Callback callback : callbacks) {
            callback.onReportInitStatus();
        }
    }

    private static final ReportGuiStatusObservable instance = new ReportGuiStatusObservable();
    public static ReportGuiStatusObservable getInstance() {
        return instance;
    }
    private ReportGuiStatusObservable() {
    }

    /**
     * No duplicate check and no removal: each call adds one more entry.
     */
    public synchronized void observeReportGuiStatus(Callback callback) {
        callbacks.add(callback);
    }
}
