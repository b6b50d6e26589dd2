/*
 * Forwards TR069 messages to callbacks added through observe. It posts one task per callback to
 * defaultHandler, passing the event name and the whole message, not just its v object.
 */
package com.zalmezo.conf.asyncevent;

import androidx.core.util.Pair;

import com.google.gson.JsonObject;
import com.zalmezo.conf.asyncevent.base.BaseObservable;

import java.util.ArrayList;
import java.util.List;

public class Tr069Observable extends BaseObservable {

    private final static Tr069Observable instance = new Tr069Observable();
    public static Tr069Observable getInstance() { return instance; }

    public static class Service {
        public static final String TR069 = "TR069";
    }

    /**
     * Only DOWNLOAD and UPGRADE are subscribed in getTopics; AC_CODE and RESET are defined but
     * never requested here.
     */
    public static class Event {
        public static final String DOWNLOAD = "DownLoad";
        public static final String UPGRADE = "Upgrade";
        public static final String AC_CODE = "AcCode";
        public static final String RESET = "FactoryReset";
    }

    public interface Callback{
        void onTr069Message(String event, JsonObject data);
    }

    private final List<Callback> callbackList = new ArrayList<>();
    @Override
    protected void processEvent(String service, String event, JsonObject msg) {
        // The lock on this is shared with the synchronized observe, so the list is not changed
        // while it is walked.
        synchronized (this) {
            for (final Callback callback : callbackList) {
                defaultHandler.post(() -> callback.onTr069Message(event, msg));
            }
        }
    }

    @Override
    protected List<Pair<String, String>> getTopics() {
        List<Pair<String, String>> topics = super.getTopics();
        topics.add(pair(Service.TR069, Event.DOWNLOAD));
        topics.add(pair(Service.TR069, Event.UPGRADE));
        return topics;
    }

    public synchronized void observe(Callback callback) {
        callbackList.add(callback);
    }
}
