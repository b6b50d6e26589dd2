/*
 * Keeps the latest presentation status as LiveData: the base observable passes Presentation Status
 * messages to processEvent, which parses the v object with gson and posts it.
 */
package com.zalmezo.conf.asyncevent;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.zalmezo.conf.asyncevent.base.BaseObservable;
import com.zalmezo.conf.data.PresentationStatus;

import java.util.List;

public class PresentationObservable extends BaseObservable {

    public static class Service {
        public static final String PRESENTATION = "Presentation";
    }

    public static class Event {
        public static final String STATUS = "Status";
    }

    /**
     * Holds null until the first status message arrives; the field is public and mutable, so other
     * code can also set it.
     */
    public final MutableLiveData<PresentationStatus> status = new MutableLiveData<>();

    private static final PresentationObservable instance = new PresentationObservable();
    public static PresentationObservable getInstance() {
        return instance;
    }

    @Override
    protected List<Pair<String, String>> getTopics() {
        List<Pair<String, String>> topics = super.getTopics();
        topics.add(pair(Service.PRESENTATION, Event.STATUS));
        return topics;
    }

    @Override
    protected void processEvent(String service, String event, JsonObject msg) {
        // Only the Status event is handled; any other event name is ignored without parsing.
        switch (event) {
            case Event.STATUS:
                PresentationStatus statusData = gson.fromJson(msg.get("v").getAsJsonObject(), PresentationStatus.class);
                status.postValue(statusData);
                break;
        }
    }
}
