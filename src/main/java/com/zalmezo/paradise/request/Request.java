/*
 * Base for requests sent over MQTT through the Paradise singleton. Each post wraps the body in a
 * RequestMessage with the client id, action and a fresh message id, publishes it to the prefix
 * plus action, and, when a callback is given, registers a timed Dispatcher callback under that
 * message id. A reply with code 200 has its data parsed into the requested class for onSuccess;
 * any other code, a null reply, an error or a timeout reaches onFail. Results are delivered
 * through getHandler, the main thread unless a subclass overrides it.
 */
package com.zalmezo.paradise.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalmezo.paradise.Paradise;
import com.zalmezo.paradise.ParadiseConfig;
import com.zalmezo.paradise.core.Dispatcher;
import com.zalmezo.paradise.data.RequestMessage;
import com.zalmezo.paradise.data.ResponseMessage;
import com.zalmezo.utility.Logger;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class Request {

  protected final static Gson gson = new Gson();
  protected final static Handler mainHandler = new Handler(Looper.getMainLooper());

  protected static String DEFAULT_TOPIC_PREFIX = "platform/";
  protected static int TIMEOUT = 10000;


  /**
   * Fixed once per class load from the current time; the counter keeps ids distinct within a run,
   * e.g. msg_<time>_0, then msg_<time>_1.
   */
  protected static String MESSAGE_ID_PREFIX = "msg_" + System.currentTimeMillis();
  protected static AtomicInteger messageIdCounter = new AtomicInteger(0);

  protected static String genMessageId() {
    return MESSAGE_ID_PREFIX + "_" + messageIdCounter.getAndIncrement();
  }

  protected final Logger log = Logger.get(this);

  protected Handler getHandler() {
    return mainHandler;
  }

  protected final String getClientId() {
    return ParadiseConfig.getClientId();
  }

  protected final String getTopicPrefix() {
    return DEFAULT_TOPIC_PREFIX;
  }

  protected final String getTopic(String action) {
    return getTopicPrefix() + action;
  }

  /**
   * The body must serialize to a JSON object, because the final overload calls getAsJsonObject on
   * it.
   */
  protected final <D> void post(String action, Object message, Class<D> dataClass, final Callback<D> callback) {
    post(action, gson.toJsonTree(message), dataClass, callback);
  }

  /**
   * For example, action endConference is published to platform/endConference.
   */
  protected final <D> void post(String action, JsonElement message, Class<D> dataClass, final Callback<D> callback) {
    final String topic = getTopic(action);
    post(topic, action, message, dataClass, callback);
  }

  protected final <D> void post(String topic, String action, JsonElement message, Class<D> dataClass, final Callback<D> callback) {
    log.d("post", ", topic: ", topic, ", action: ", action, ", message: ", message, ", dataClass: ", dataClass);

    // When disconnected nothing is published or registered, and the failure is still posted to the
    // handler, so callers get it on the same thread as a real reply.
    if (!Paradise.getInstance().isConnected()) {
      log.w("Mqtt not connected, skip");
      if (callback != null) {
        getHandler().post(() -> callback.onFail(new RequestException("Mqtt not connected")));
      }
      return;
    }

    final String messageId = genMessageId();
    final RequestMessage requestMessage = new RequestMessage(getClientId(), action, messageId, message.getAsJsonObject());

    Paradise.getInstance().sendMessage(topic, gson.toJson(requestMessage));

    // With no callback the request is fire-and-forget: no reply or timeout is tracked.
    if (callback != null) {
      Paradise.getInstance().getDispatcher().addTimedCallback(messageId, TIMEOUT, new Dispatcher.Callback() {
        @Override
        public void onData(String action, JsonObject data) {

          if (data == null) {
            log.w("Response is null");
            getHandler().post(() -> callback.onFail(new RequestException("Response is null")));
            return;
          }

          final ResponseMessage responseMessage = gson.fromJson(data, ResponseMessage.class);

          // Only code 200 counts as success; e.g. code 500 yields onFail with message Response
          // code 500 and the whole ResponseMessage attached.
          if (responseMessage.code == 200) {
            getHandler().post(() -> callback.onSuccess(gson.fromJson(responseMessage.data, dataClass)));
          } else {
            getHandler().post(() -> callback.onFail(new RequestException("Response code " + responseMessage.code, responseMessage)));
          }
        }

        @Override
        public void onError(Exception e) {
          getHandler().post(() -> callback.onFail(new RequestException("Other error", e)));
        }

        @Override
        public void onTimeOut() {
          getHandler().post(() -> callback.onFail(new RequestException("Request timed out")));
        }
      });
    }
  }

  public interface Callback<D> {
    void onSuccess(final D data);

    void onFail(final RequestException error);
  }
}
