/*
 * Tracks whether each of four GB28181 actions (playback, live, download, broadcast) is running,
 * and tells registered callbacks when one starts or stops. The base observable passes each message
 * for the topics listed in getTopics to processEvent. processEvent reads v.status, posts the
 * matching boolean flag, then posts one task per callback to defaultHandler. Each task calls the
 * generic onStart or onStop with the event name, followed by the event-specific method. The flags
 * can be observed as LiveData or polled together through isAnyActionStarted.
 */
package com.zalmezo.conf.asyncevent;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.zalmezo.conf.asyncevent.base.BaseObservable;

import java.util.ArrayList;
import java.util.List;

public class Gb28181Observable extends BaseObservable {
    /**
     * Eager singleton; with the constructor private, getInstance is the only way to reach it.
     */
    private final static Gb28181Observable instance = new Gb28181Observable();
    public static Gb28181Observable getInstance() {
        return instance;
    }
    private Gb28181Observable() {

    }
    public static class Service {
        public static final String GB28181 = "GB28181";
    }

    public static class Event {
        public static final String PLAYBACK = "Playback";
        public static final String LIVE = "Live";
        public static final String DOWNLOAD = "Download";
        public static final String BROADCAST = "Broadcast";
    }

    public static class Status {
        public static final String START = "start";
        public static final String STOP = "stop";
    }

    /**
     * All four flags start at false and processEvent only ever posts true or false, so they are
     * never null and isAnyActionStarted can unbox getValue without a check.
     */
    public final MutableLiveData<Boolean> playback = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> live = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> download = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> broadcast = new MutableLiveData<>(false);

    public interface Callback {
        void onStart(String type);
        void onStop(String type);
        void onPlaybackStart();
        void onPlaybackStop();
        void onLiveStart();
        void onLiveStop();
        void onDownloadStart();
        void onDownloadStop();
        void onBroadcastStart();
        void onBroadcastStop();
    }

    /**
     * Callbacks are matched with equals, so adding the same one twice only logs a warning and
     * keeps a single entry.
     */
    private final List<Callback> callbackList = new ArrayList<>();
    public void addCallback(Callback callback) {
        if (callbackList.contains(callback)) {
            log.w("Already added");
        } else {
            callbackList.add(callback);
        }
    }
    public void removeCallback(Callback callback) {
        callbackList.remove(callback);
    }

    /**
     * True when at least one flag is true; it reads the values already applied, so a state posted
     * by processEvent but not yet applied is not reflected.
     */
    public boolean isAnyActionStarted() {
        return playback.getValue() || live.getValue() || download.getValue() || broadcast.getValue();
    }

    @Override
    protected List<Pair<String, String>> getTopics() {
        List<Pair<String, String>> topics = super.getTopics();
        topics.add(pair(Service.GB28181, Event.PLAYBACK));
        topics.add(pair(Service.GB28181, Event.LIVE));
        topics.add(pair(Service.GB28181, Event.DOWNLOAD));
        topics.add(pair(Service.GB28181, Event.BROADCAST));
        return topics;
    }

    @Override
    protected void processEvent(String service, String event, JsonObject msg) {
        // Expects a message like {"v":{"status":"start"}}; a missing v or status makes get return
        // null and the call throws, and any status other than "start" is treated as a stop.
        JsonObject data = msg.get("v").getAsJsonObject();
        String status = data.get("status").getAsString();
        // postValue applies the flag later on the main thread, so the flag may still hold the old
        // value when the callbacks below run.
        switch (event) {
            case Event.PLAYBACK:
                playback.postValue(status.equals(Status.START));
                break;
            case Event.LIVE:
                live.postValue(status.equals(Status.START));
                break;
            case Event.DOWNLOAD:
                download.postValue(status.equals(Status.START));
                break;
            case Event.BROADCAST:
                broadcast.postValue(status.equals(Status.START));
                break;
        }
        // The callback list is read when the event arrives, so a callback removed afterwards still
        // runs the tasks already posted for it. Example: event Live with status start posts live
        // as true, then each callback gets onStart("Live") and onLiveStart(), in that order.
        for (final Callback callback : callbackList) {
            defaultHandler.post(() -> {
                if (status.equals(Status.START)) {
                    callback.onStart(event);
                } else {
                    callback.onStop(event);
                }
                // An event name not listed here still reaches onStart or onStop above, but calls
                // no specific method and changes no flag.
                switch (event) {
                    case Event.PLAYBACK:
                        if (status.equals(Status.START)) {
                            callback.onPlaybackStart();
                        } else {
                            callback.onPlaybackStop();
                        }
                        break;
                    case Event.LIVE:
                        if (status.equals(Status.START)) {
                            callback.onLiveStart();
                        } else {
                            callback.onLiveStop();
                        }
                        break;
                    case Event.DOWNLOAD:
                        if (status.equals(Status.START)) {
                            callback.onDownloadStart();
                        } else {
                            callback.onDownloadStop();
                        }
                        break;
                    case Event.BROADCAST:
                        if (status.equals(Status.START)) {
                            callback.onBroadcastStart();
                        } else {
                            callback.onBroadcastStop();
                        }
                        break;
                }
            });
        }
    }
}
