/*
 * Turns pushed CallCore events into a CallInfo snapshot that observers receive through LiveData.
 * processEvent builds a new CallInfo for every event, so no field carries over from the previous
 * one. It tags the snapshot with the event name and with whether a call duration limit is present,
 * then publishes it. Observers register either with a lifecycle owner or forever.
 */
package com.zalmezo.conf.asyncevent;

import androidx.core.util.Pair;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalmezo.conf.asyncevent.base.BaseObservable;
import com.zalmezo.conf.data.CallInfo;

import java.util.List;

public class CallCoreObservable extends BaseObservable {
    private final static CallCoreObservable instance = new CallCoreObservable();

    public static CallCoreObservable getInstance() {
        return instance;
    }

    public static class Service {
        public final static String CALL_CORE = "CallCore";
    }

    public static class Event {
        public static final String SETUP_CALL_CALLING = "setup_call_calling";
        public static final String RING_CALL = "ring_call";
        public static final String SETUP_CALL_CALLED = "setup_call_called";
        public static final String ESTABLISHED_CALL = "established_call";
        public static final String VIDEO_CALL = "video_call";
        public static final String CLEARED_CALL = "cleared_call";
        public static final String MISSED_CALL = "missed_call";
        public static final String ERRORS = "errors";
    }

    private CallInfo callInfo = new CallInfo();


    private final MutableLiveData<CallInfo> callInfoMutableLiveData = new MutableLiveData<>();

    private CallCoreObservable() {
    }

    public void observeCallInfoChanged(LifecycleOwner lifecycleOwner, Observer<CallInfo> observer) {
        callInfoMutableLiveData.observe(lifecycleOwner, observer);
    }

    public void observeCallInfoChanged(Observer<CallInfo> observer) {
        // Observers added here stay attached regardless of any lifecycle until
        // removeCallInfoObserver is called with the same instance.
        callInfoMutableLiveData.observeForever(observer);
    }

    public void removeCallInfoObserver(Observer<CallInfo> observer) {
        callInfoMutableLiveData.removeObserver(observer);
    }

    @Override
    public List<Pair<String, String>> getTopics() {
        List<Pair<String, String>> topics = super.getTopics();
        topics.add(pair(Service.CALL_CORE, Event.SETUP_CALL_CALLING));
        topics.add(pair(Service.CALL_CORE, Event.RING_CALL));
        topics.add(pair(Service.CALL_CORE, Event.SETUP_CALL_CALLED));
        topics.add(pair(Service.CALL_CORE, Event.ESTABLISHED_CALL));
        topics.add(pair(Service.CALL_CORE, Event.CLEARED_CALL));
        topics.add(pair(Service.CALL_CORE, Event.MISSED_CALL));
        topics.add(pair(Service.CALL_CORE, Event.ERRORS));
        return topics;
    }

    @Override
    protected void processEvent(String service, String event, JsonObject object) {
        log.d("processEvent", ", service: ", service, ", event: ", event, ", obj: ", object);
        JsonElement v = object.get("v");
        // Error events carry a plain string in v, the reason the call ended, rather than an
        // object, so they cannot go through Gson's object mapping.
        if (Event.ERRORS.equals(event)) {
            this.callInfo = new CallInfo();
            callInfo.endReason = v.getAsString(); // 在  v 字段中
        } else {
            // Other events map the object in v onto CallInfo fields; JSON keys without a matching
            // field are ignored.
            this.callInfo = new Gson().fromJson(v, CallInfo.class);
        }

        // check if enable call duration limit
        callInfo.needUploadCallDuration = v.isJsonObject() && v.getAsJsonObject().has("enable_call_duration_limit");
        // cache the event type
        callInfo.event = event;

        // setValue, unlike postValue, delivers synchronously and must run on the main thread, so
        // processEvent has to be called there. The duration flag set above depends on key presence
        // only: an error event's string v gives false, while {"enable_call_duration_limit":false}
        // still gives true.
        callInfoMutableLiveData.setValue(this.callInfo);
    }
}
