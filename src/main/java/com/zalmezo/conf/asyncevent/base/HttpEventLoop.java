/*
 * Polls a local HTTP event queue in a cycle posted on the given looper. Reset obtains a queue id
 * and next sequence, clear drops events before that sequence, then each get fetches the event at
 * the expected sequence, hands it to the callback and, while running, increments the sequence and
 * gets again. Failures such as an empty body, a failed request or a malformed payload schedule a
 * new reset after RETRY_INTERVAL. A lost-event reply instead resumes the get at the sequence the
 * server suggests.
 */
package com.zalmezo.conf.asyncevent.base;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalmezo.utility.Logger;
import com.zalmezo.utility.request.HttpRequest;
import com.zalmezo.utility.request.HttpResponse;
import com.zalmezo.utility.request.RequestException;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressWarnings("WeakerAccess")
public class HttpEventLoop implements EventLoop {

  public static final String HOST = "http://127.0.0.1:8080";
  public static final String NEXT_SEQ = "next_seq";
  public static final String INVALID_QID = "qid_invalid";
  public static final String EVENT_LOST = "event_lost";
  public static final String RESET = HOST + "/api/v1/event/resetqid/?role=gui";
  public static final String QUERY = HOST + "/api/v1/event/get/?role=gui&qid=";
  public static final String CLEAR = HOST + "/api/v1/event/clear/?role=gui&qid=";

  public static final int REQUEST_TIME_OUT = 10 * 60 * 1000; // 10分钟
  public static final int RETRY_INTERVAL = 5 * 1000; // 5秒

  private final Logger log = Logger.get(this, Logger.LEVEL_INFO);

  /**
   * Static, so one HttpRequest with this timeout serves every instance and all three request
   * kinds.
   */
  private static final HttpRequest httpRequest = new HttpRequest(REQUEST_TIME_OUT, 2);
  private final AtomicInteger sequence = new AtomicInteger(0);
  private final AtomicBoolean running = new AtomicBoolean(false);

  private final Handler handler;
  /**
   * Set by each successful reset and read by clear and get, which only run after a reset has
   * succeeded.
   */
  private String qid;
  private final EventLoop.Callback callback;

  public HttpEventLoop(Looper looper, EventLoop.Callback callback) {
    log.i("init");
    this.handler = new Handler(looper);
    this.callback = callback;
  }

  @Override
  public boolean start() {
    log.i("start");
    // Always returns true; calling it again restarts the cycle, since resetEvent first removes any
    // pending reset, clear or get runnable.
    running.set(true);
    resetEvent();
    return true;
  }

  @Override
  public void stop() {
    log.i("stop");
    // Only clears the flag: a get already in flight still delivers its event, the chain ends at
    // the next get response, and scheduled resets still run.
    running.set(false);
  }

  private void processEvent(@NonNull JsonObject object) throws RuntimeException{
    log.d("processEvent", ", event: ", object);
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


    log.d("sequence: ", seq, ", service: ", service, ", event: ", event);

    try {
      final String eventString = object.get("e").getAsString();
      // After RETRY_INTERVAL, the delayed task sets sequence to the server's suggested next_seq
      // and gets again. The throw keeps this event from the callback.
      if (eventString.equals(EVENT_LOST)) {
        final int n = object.get("v").getAsJsonObject().get(NEXT_SEQ).getAsInt();
        handler.postDelayed(() -> {
          log.i("Maybe wrong sequence id. Retrying suggested id: ", n);
          sequence.set(n);
          getEvent();
        }, RETRY_INTERVAL);
        // The caller recognises this message and returns, so the sequence is not incremented and
        // no reset is scheduled.
        throw new RuntimeException("Event lost.");
      }
      if (eventString.equals(INVALID_QID)) {
        log.w("Wrong qid. Regenerating qid.");
        resetEvent();
        throw new RuntimeException("Invalid qid.");
      }
    } catch (ClassCastException e) {
      e.printStackTrace();
      return;
    }

    this.callback.onEvent(service, event, object);
  }

  private void resetEvent() {
    log.i("resetEvent");
    // Removing pending runnables of all three kinds keeps one cycle going; delayed retry lambdas
    // are separate runnables and are not removed.
    handler.removeCallbacks(resetEventRunnable);
    handler.removeCallbacks(clearEventRunnable);
    handler.removeCallbacks(getEventRunnable);
    handler.post(resetEventRunnable);
  }

  private void clearEvent() {
    log.i("clearEvent", ", seq:", sequence.get());
    handler.post(clearEventRunnable);
  }

  private void getEvent() {
    log.v("getEvent", ", seq: ", sequence.get());
    handler.post(getEventRunnable);
  }

  private final Runnable resetEventRunnable = new Runnable() {
    @Override
    public void run() {
      httpRequest.requestAsync(RESET, new HttpRequest.Callback() {
        @Override
        public void onSuccess(HttpResponse response) {
          if (response.body == null) {
            handler.postDelayed(() -> resetEvent(), RETRY_INTERVAL);
            return;
          }
          try {
            // Expects a body like {"v":{"qid":...,"next_seq":N}}; a missing key is caught and
            // retried. With next_seq 42, clear and the first get both use expect_seq=42.
            final JsonObject obj = JsonParser.parseString(response.body).getAsJsonObject();
            final JsonObject v = obj.get("v").getAsJsonObject();
            qid = v.get("qid").getAsString();
            final int seq = v.get("next_seq").getAsInt();
            sequence.set(seq);
            clearEvent();
          } catch (NullPointerException | ClassCastException e) {
            e.printStackTrace();
            log.w("Wrong response when resetting event queue.");
            handler.postDelayed(() -> resetEvent(), RETRY_INTERVAL);
          }
        }

        @Override
        public void onFail(@NonNull RequestException e) {
          log.w(e);
          log.w("Unable to reset event queue. Reset event queue.");
          handler.postDelayed(() -> resetEvent(), RETRY_INTERVAL);
        }
      });
    }
  };

  private final Runnable clearEventRunnable = new Runnable() {
    @Override
    public void run() {
      // Clear sends the full sequence, while get sends it modulo 65536.
      String url = CLEAR + qid + "&expect_seq=" + sequence.get();
      httpRequest.requestAsync(url, new HttpRequest.Callback() {
        @Override
        public void onSuccess(HttpResponse response) {
          // Check response size.
          if (response.body == null) {
            handler.postDelayed(() -> resetEvent(), RETRY_INTERVAL);
            return;
          }

          // Check qid.
          final JsonObject obj = JsonParser.parseString(response.body).getAsJsonObject();
          if (obj.has("v")) {
            try {
              // Only a string v equal to qid_invalid triggers a reset; any other v, including a
              // non-string that makes getAsString throw, lets the cycle go on to the get.
              final String v = obj.get("v").getAsString();
              if (v.equals(INVALID_QID)) {
                log.w("Invalid qid, reset event queue.");
                handler.postDelayed(() -> resetEvent(), RETRY_INTERVAL);
                return;
              }
            } catch (Exception e) {
              // Do nothing.
            }
          }

          // No need to check sequence id.
          getEvent();
        }

        @Override
        public void onFail(@NonNull RequestException e) {
          log.w(e);
          log.w("Failed to clear event. Reset event queue.");
          handler.postDelayed(() -> resetEvent(), RETRY_INTERVAL);
        }
      });
    }
  };

  private final Runnable getEventRunnable = new Runnable() {
    @Override
    public void run() {
      // The sequence keeps growing but is sent modulo 65536, so sequence 65537 is requested as
      // expect_seq=1.
      String url = QUERY + qid + "&" + "expect_seq=" + (sequence.get() % 65536);
      httpRequest.requestAsync(url, new HttpRequest.Callback() {
        @Override
        public void onSuccess(HttpResponse response) {
          if (response.body == null) {
            handler.postDelayed(() -> resetEvent(), RETRY_INTERVAL);
            return;
          }

          try {
            JsonObject object = JsonParser.parseString(response.body).getAsJsonObject();
            final String event = object.get("e").getAsString();
            if (event.equals(INVALID_QID)) {
              log.w("Invalid qid, reset event queue.");
              // An invalid qid resets at once, without the RETRY_INTERVAL delay used elsewhere.
              handler.post(() -> resetEvent());
              return;
            }

            // Call back
            processEvent(object);

            if (running.get()) {
              // Incremented only after processEvent returns normally; any throw leaves the
              // sequence untouched.
              sequence.incrementAndGet();
              getEvent();
            } else {
              log.i("Stop getting events.");
            }

          } catch (RuntimeException e) {
            // A lost event is retried at the suggested sequence. Every other runtime failure ends
            // in one delayed reset, including the throw for an invalid qid and the callback's.
            if ("Event lost.".equals(e.getMessage())) {
              return;
            }
            e.printStackTrace();
            log.e("Error while parsing event. Reset event queue.");
            handler.postDelayed(() -> resetEvent(), RETRY_INTERVAL);
          }
        }

        @Override
        public void onFail(@NonNull RequestException e) {
          log.w(e);
          log.w("Could not get event, retry.");
          // A failed get is not retried on its own; the whole reset, clear and get cycle restarts
          // after RETRY_INTERVAL.
          handler.postDelayed(() -> resetEvent(), RETRY_INTERVAL);
        }
      });
    }
  };
}
