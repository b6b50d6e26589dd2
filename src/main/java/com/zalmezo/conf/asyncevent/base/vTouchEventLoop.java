/*
 * Polls an HTTP event queue on the host and port from vTouchConfig and passes each event to a
 * callback, running every step through an Android Handler. start() posts a reset request that
 * returns a queue id and a next sequence, then a clear request, then a chain of get requests. In
 * that chain each successful response is processed, the sequence is incremented and the next get
 * is posted. A failure, a null body or an invalid queue id schedules another reset, so the loop
 * restarts from the first step. The qid and sequence fields are written by response callbacks and
 * read when the next URL is built, while the running flag decides whether events are delivered.
 */
package com.zalmezo.conf.asyncevent.base;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalmezo.conf.vTouchConfig;
import com.zalmezo.utility.Logger;
import com.zalmezo.utility.request.HttpRequest;
import com.zalmezo.utility.request.HttpResponse;
import com.zalmezo.utility.request.RequestException;
import com.zalmezo.utility.request.WithHeadersHttpRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class vTouchEventLoop implements EventLoop {
    /**
     * CLEAR and QUERY end in "qid=" so the queue id is appended directly, followed by
     * "&expect_seq=" and the sequence.
     */
    public static final String CLEAR = "/api/v1/event/clear/?role=pc&qid=";
    public static final String QUERY = "/api/v1/event/get/?role=pc&qid=";
    public static final String RESET = "/api/v1/event/resetqid/?role=pc";

    /**
     * EVENT_LOST and INVALID_QID are compared against the "e" or "v" string of a response;
     * NEXT_SEQ is the key read inside the "v" object of an event-lost response.
     */
    public static final String EVENT_LOST = "event_lost";
    public static final String INVALID_QID = "qid_invalid";
    public static final String NEXT_SEQ = "next_seq";

    /** Request timeout of 10 minutes */
    public static final int REQUEST_TIME_OUT = 10 * 60 * 1000;
    /**
     * Delay in milliseconds before a failed step is retried by posting a reset.
     */
    public static final int RETRY_INTERVAL = 500;
    public static final String TAG = "vTouchEventLoop";
    /**
     * Static, so one request client and its headers are shared by every instance of this loop.
     */
    private static final WithHeadersHttpRequest httpRequest = new WithHeadersHttpRequest(REQUEST_TIME_OUT, 2);
    private final EventLoop.Callback callback;
    private final Handler handler;
    private final Logger log = Logger.get(this, Logger.LEVEL_INFO);
    /**
     * Next expected event sequence: set from the reset response or an event-lost suggestion, and
     * incremented after each event is processed.
     */
    private final AtomicInteger sequence = new AtomicInteger(0);
    private final AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Queue id from the last successful reset response; it stays null until a reset succeeds.
     */
    private String qid;

    // Authorization header, rebuilt only when the basic credentials change
    private String headerCache = "";
    /**
     * Returned by getHeaders as the same instance on every call; its Authorization entry is
     * replaced in place.
     */
    private final Map<String, String> headerMapCache = new HashMap<>();



    /**
     * On success stores qid and next_seq and moves on to clear; a null body, a missing field
     * (NullPointerException) or a non-object value (ClassCastException) retries the reset after
     * RETRY_INTERVAL.
     */
    private Runnable resetEventRunnable = new Runnable() {
        @Override
        public void run() {
            httpRequest.requestAsync("GET", "http://" + vTouchConfig.getHost() + ":" + vTouchConfig.getPort() + RESET,
                    null, new HttpRequest.Callback() {
                @Override
                public void onSuccess(HttpResponse response) {
                    if (response.body == null) {
                        Log.e(TAG, "resetEventRunnable: body is null");
                        handler.postDelayed(() -> resetEvent(), RETRY_INTERVAL);
                        return;
                    }
                    try {
                        // The body must be an object whose "v" member is an object holding "qid"
                        // and "next_seq".
                        JsonObject v = JsonParser.parseString(response.body).getAsJsonObject().get("v").getAsJsonObject();
                        Log.i(TAG, "resetEventRunnable: v = " + v.toString());
                        qid = v.get("qid").getAsString();
                        int seq = v.get("next_seq").getAsInt();
                        sequence.set(seq);
                        Log.i(TAG, "reset event , current set seq:"+sequence.get());
                        // Clearing comes next so the server has the new qid and starting sequence
                        // before polling begins.
                        clearEvent();
                    } catch (NullPointerException | ClassCastException e) {
                        e.printStackTrace();
                        Log.e(TAG, "resetEventRunnable: Wrong response when resetting event queue");
                        handler.postDelayed(() -> resetEvent(), RETRY_INTERVAL);
                    }
                }

                @Override
                public void onFail(RequestException e) {
                    Log.e(TAG, "resetEventRunnable: Unable to reset event queue");
                    handler.postDelayed(() -> resetEvent(), RETRY_INTERVAL);
                }
            });
        }
    };

    private Runnable clearEventRunnable = new Runnable() {
        @Override
        public void run() {
            Log.i(TAG,"clear event,seq:"+sequence.get());
            // Here the sequence is sent as stored; the get step sends it modulo 65536.
            httpRequest.requestAsync("GET", "http://" + vTouchConfig.getHost() + ":" + vTouchConfig.getPort() + CLEAR + qid + "&expect_seq=" + sequence.get()
                    , null, new HttpRequest.Callback() {
                @Override
                public void onSuccess(HttpResponse response) {
                    if(response.body==null){
                        Log.i(TAG,"clearEventRunnable response body is null");
                        handler.postDelayed(() -> resetEvent(), RETRY_INTERVAL);
                        return;
                    }
                    Log.i(TAG,"clearEventRunnable body: "+response.body+" code:"+response.code);
                    JsonObject object = JsonParser.parseString(response.body).getAsJsonObject();
                    // Only a string "v" equal to qid_invalid triggers a reset; a non-string "v"
                    // makes getAsString throw, which is ignored, and any other case falls through
                    // to polling.
                    if (object.has("v")) {
                        try {
                            String v = object.get("v").getAsString();
                            if (v.equals(INVALID_QID)) {
                                log.w("Invalid qid, reset event queue.");
                                handler.postDelayed(() -> resetEvent(), RETRY_INTERVAL);
                                return;
                            }
                        } catch (Exception ex) {
                            // ignore
                        }
                    }
                    getEvent();
                }

                @Override
                public void onFail(RequestException e) {
                    Log.e(TAG,"clearEventRunnable: Failed to clear event");
                    handler.postDelayed(() -> resetEvent(), RETRY_INTERVAL);
                }
            });
        }
    };

    private Runnable getEventRunnable = new Runnable() {
        @Override
        public void run() {
            /**
             * Parameters:
             *
             * role: "pc"
             *
             * qid: The queue id, returned by reset api.
             *
             * expect_seq: sequence id of the expected event, sent modulo 65536.
             */
            Log.i(TAG,"current seq:"+sequence.get()+" change:"+(sequence.get()%65536));
            // The sequence is reduced modulo 65536 for the server, e.g. a counter of 65537 is sent
            // as expect_seq=1.
            httpRequest.requestAsync("GET", "http://" + vTouchConfig.getHost() + ":" + vTouchConfig.getPort() + QUERY + qid
                            + "&expect_seq=" + (sequence.get()%65536),
                    null, new HttpRequest.Callback() {
                        @Override
                        public void onSuccess(HttpResponse response) {
                            if(response.body==null){
                                Log.e(TAG,"getEventRunnable: body is null");
                                handler.postDelayed(()->resetEvent(),RETRY_INTERVAL);
                                return;
                            }
                            try {
                                JsonObject object = JsonParser.parseString(response.body).getAsJsonObject();
                                // If "e" is absent, get returns null and the call throws
                                // NullPointerException, which the catch below turns into a delayed
                                // reset; an invalid qid instead resets without delay.
                                if (object.get("e").getAsString().equals(INVALID_QID)) {
                                    Log.e(TAG, "getEventRunnable: Invalid qid, reset event queue obj:"+object);
                                    handler.post(() -> resetEvent());
                                    return;
                                }
                                // a loop stopped while this poll waited hands its event to no one
                                if (running.get()) {
                                    processEvent(object);
                                    sequence.incrementAndGet();
                                    getEvent();
                                }
                            } catch (RuntimeException e) {
                                // processEvent throws "Event lost." after already scheduling its
                                // own retry with the suggested sequence, so no reset is posted;
                                // any other RuntimeException, including JSON errors and "Invalid
                                // qid.", leads to a delayed reset.
                                if ("Event lost.".equals(e.getMessage())) {
                                    return;
                                }
                                e.printStackTrace();
                                Log.e(TAG,"getEventRunnable: Error while parsing event");
                                handler.postDelayed(() -> resetEvent(), RETRY_INTERVAL);
                            }
                        }

                        @Override
                        public void onFail(RequestException e) {
                            Log.e(TAG, "getEventRunnable: Could not get event");
                            handler.postDelayed(() -> resetEvent(), RETRY_INTERVAL);
                        }
                    });
        }
    };

    /**
     * Reads the credentials on each call and writes the map only when they differ from the last
     * cached string, under a lock on the map.
     */
    private Map<String, String> getHeaders() {
        String current = vTouchConfig.getStringBasic();
        if (!TextUtils.equals(headerCache, current)) {
            synchronized (headerMapCache) {
                headerMapCache.put("Authorization", vTouchConfig.getStringBasic());
                headerCache = current;
            }
        }
        return headerMapCache;
    }

    /**
     * All runnables and delayed retries run on the given looper's thread through this handler.
     */
    public vTouchEventLoop(Looper looper, EventLoop.Callback callback) {
        log.i("init");
        handler = new Handler(looper);
        this.callback = callback;

        // Pushes the Authorization header to the shared client once, at construction.
        httpRequest.updateHeader(getHeaders());
    }

    @Override
    public boolean start() {
        log.i("start");
        running.set(true);
        // Always returns true; the queue is set up asynchronously by the posted reset.
        resetEvent();
        return true;
    }

    @Override
    public void stop() {
        log.i("stop");
        // Clearing the flag first means a poll already in flight drops its event instead of
        // delivering it.
        running.set(false);

        handler.removeCallbacks(resetEventRunnable);
        handler.removeCallbacks(clearEventRunnable);
        handler.removeCallbacks(getEventRunnable);
        // A null token removes every pending post, including the delayed retry lambdas the
        // removeCallbacks calls above do not match.
        handler.removeCallbacksAndMessages(null);
        resetEventRunnable = null;
        clearEventRunnable = null;
        getEventRunnable = null;
    }

    /**
     * Reads seq, service and e; if any value has the wrong type the ClassCastException drops the
     * event without a callback, and the caller still increments the sequence and polls on.
     */
    private void processEvent(JsonObject object) throws RuntimeException {
        Log.i(TAG, "processEvent() called with: object = [" + object + "]");
        int seq;
        String service;
        String event;
        try {
            seq = object.get("seq").getAsInt();
            service = object.get("service").getAsString();
            event = object.get("e").getAsString();
        } catch (ClassCastException e) {
            e.printStackTrace();
            return;
        }
        try {
            String eventString = object.get("e").getAsString();
            if (eventString.equals(EVENT_LOST)) {
                // Takes next_seq from the "v" object, schedules a poll with it after
                // RETRY_INTERVAL, then throws so the caller neither increments nor polls again.
                int suggestedSequence = object.get("v").getAsJsonObject().get(NEXT_SEQ).getAsInt();
                handler.postDelayed(() -> {
                    log.i("Maybe wrong sequence id. Retrying suggested id: ", suggestedSequence);
                    sequence.set(suggestedSequence);
                    getEvent();
                }, RETRY_INTERVAL);

                // Interrupt after prepare retry
                throw new RuntimeException("Event lost.");
            }

            if (eventString.equals(INVALID_QID)) {
                log.w("Wrong qid. Regenerating qid.");
                // The reset is posted before the throw; the caller's catch then posts a second,
                // delayed reset for the "Invalid qid." message.
                resetEvent();
                // Interrupt after resetting qid
                throw new RuntimeException("Invalid qid.");
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
            return;
        }

        log.d("sequence: ", seq, ", service: ", service, ", event: ", event);
        // Delivered on the handler thread, only when running was set at the time of the response.
        callback.onEvent(service, event, object);
    }

    /**
     * Cancels pending tasks and restarts the loop:
     * 1. reset event api: obtain a new qid and next sequence.
     * 2. clear event api: send qid and sequence to the server.
     * 3. get event api: repeated while running.
     */
    private void resetEvent() {
        // Removing the three runnables first leaves a single reset queued, though delayed lambdas
        // that call resetEvent stay pending.
        log.i("resetEvent");
        handler.removeCallbacks(resetEventRunnable);
        handler.removeCallbacks(clearEventRunnable);
        handler.removeCallbacks(getEventRunnable);
        handler.post(resetEventRunnable);
    }

    private void clearEvent() {
        log.i(TAG, "clearEvent , seq:", sequence.get());
        // Posted rather than run directly so the request starts from the handler thread.
        handler.post(clearEventRunnable);
    }

    private void getEvent() {
        log.i(TAG, "getEvent , seq: ", sequence.get());
        // Each poll is posted anew after the previous response, so at most one get request is
        // started per processed event.
        handler.post(getEventRunnable);
    }

    private void stopEvent() {
        // Sends the same reset request as resetEventRunnable and continues to clear on success,
        // but failures are only logged and never retried.
        httpRequest.requestAsync("GET", "http://" + vTouchConfig.getHost() + ":" + vTouchConfig.getPort() + RESET, null, new HttpRequest.Callback() {
            @Override
            public void onSuccess(HttpResponse response) {
                try {
                    JsonObject v = JsonParser.parseString(response.body).getAsJsonObject().get("v").getAsJsonObject();
                    Log.i(TAG, "stopEvent: " + v.toString());
                    qid = v.get("qid").getAsString();
                    int seq = v.get("next_seq").getAsInt();
                    sequence.set(seq);
                    clearEvent();
                } catch (NullPointerException | ClassCastException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(RequestException e) {
                Log.e(TAG, "stopEvent: " + e.getRequestMessage());
            }
        });
    }
}
