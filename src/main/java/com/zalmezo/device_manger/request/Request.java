/*
 * Base for MQTT request senders. post builds the topic from the prefix plus the action, for
 * example "platformVhd/callDuration", and wraps the JSON in a RequestMessage with a fresh id and
 * the client id before publishing it. When a callback is given, a timed callback is registered
 * with the dispatcher under that id. A 200 reply, another code, an error, or no reply within
 * TIMEOUT (10000 ms) then ends in onSuccess or onFail, posted through getHandler, which is the
 * main-thread handler unless a subclass overrides it.
 */
package com.zalmezo.device_manger.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalmezo.device_manger.MqttConfig;
import com.zalmezo.device_manger.MqttManger;
import com.zalmezo.device_manger.core.Dispatcher;
import com.zalmezo.device_manger.data.RequestMessage;
import com.zalmezo.device_manger.data.ResponseMessage;
import com.zalmezo.utility.Logger;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class Request {
    protected static final Gson gson = new Gson();
    protected final Logger log = Logger.get(this);
    protected static final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected static String DEFAULT_TOPIC_PREFIX = "platformVhd/";
    protected static int TIMEOUT = 10000;
    /**
     * The prefix is built once at class load, so all ids in one process share "msg_<millis>", and
     * the counter suffix tells them apart: "msg_<millis>_0", then "msg_<millis>_1".
     */
    protected static String MESSAGE_ID_PREFIX = "msg_" + System.currentTimeMillis();
    protected static AtomicInteger messageIdCounter = new AtomicInteger(0);

    protected static String genMessageId() {
        return MESSAGE_ID_PREFIX + "_" + messageIdCounter.getAndIncrement();
    }

    protected Handler getHandler() {
        return mainHandler;
    }

    protected final String getClientId() {
        return MqttConfig.getClientId();
    }

    protected final String getTopicPrefix() {
        return DEFAULT_TOPIC_PREFIX;
    }

    protected final String getTopic(String action) {
        return getTopicPrefix() + action;
    }

    /**
     * Accepts any object and converts it to a JSON tree first. It must serialize to a JSON object,
     * because the last overload calls getAsJsonObject, which throws for arrays and primitives.
     */
    protected final <D> void post(String action, Object message, Class<D> dataClass, Callback<D> callback) {
        post(action, gson.toJsonTree(message), dataClass, callback);
    }

    protected final <D> void post(String action, JsonElement message, Class<D> dataClass, Callback<D> callback) {
        String topic = getTopic(action);
        post(topic, action, message, dataClass, callback);
    }

    protected final <D> void post(String topic, String action, JsonElement message, Class<D> dataClass, Callback<D> callback) {
        // The message body is not logged because it may carry passwords
        log.i("post", ", topic: ", topic, ", action: ", action, ", dataClass: ", dataClass);
        boolean connected = MqttManger.getInstance().isConnected();
        // With no connection nothing is published or registered. A callback still receives a
        // failure, posted to the handler rather than called directly.
        if (!connected) {
            log.w("Mqtt not connected, skip");
            if (null != callback) {
                getHandler().post(() -> callback.onFail(new RequestException("Mqtt not connected")));
            }
            return;
        }
        String messageId = Request.genMessageId();
        RequestMessage msg = new RequestMessage(getClientId(), action, messageId, message.getAsJsonObject());
        MqttManger.getInstance().sendMessage(topic, gson.toJson(msg));
        // Without a callback the request is fire-and-forget: no reply is matched and no timeout is
        // scheduled.
        if (null != callback) {
            MqttManger.getInstance().getDispatcher().addTimedCallback(messageId, TIMEOUT, new Dispatcher.Callback() {
                @Override
                public void onData(String messageId, JsonObject message) {
                    if (null == message) {
                        log.w("Response is null");
                    }
                    ResponseMessage response = gson.fromJson(message, ResponseMessage.class);
                    // Only code 200 counts as success. Every other code, 201 included, reaches
                    // onFail with the decoded response attached.
                    switch (response.code) {
                        case 200:
                            // data is printed to text and parsed again into dataClass. A null data
                            // field becomes the text "null", which Gson parses to a null result.
                            getHandler().post(() -> callback.onSuccess(gson.fromJson(String.valueOf(response.data), dataClass)));
                            break;
                        default:
                            getHandler().post(() -> callback.onFail(new RequestException("Response code " + response.code, response)));
                            break;
                    }
                }

                @Override
                public void onTimeOut() {
                    getHandler().post(() -> callback.onFail(new RequestException("Request timed out")));
                }

                @Override
                public void onError(Exception e) {
                    getHandler().post(() -> callback.onFail(new RequestException("Other error", e)));
                }
            });
        }
    }

    public interface Callback<D> {
        void onSuccess(D data);

        void onFail(RequestException e);
    }
}
