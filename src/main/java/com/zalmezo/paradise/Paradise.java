package com.zalmezo.paradise;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalmezo.paradise.core.Dispatcher;
import com.zalmezo.utility.Logger;
import com.zalmezo.utility.mqtt.MqttClient;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The terminal's MQTT link to the platform. Requests go out on "platform/<action>"; the platform
 * answers and pushes events on "terminal/<clientId>", and each message is handed to the
 * Dispatcher by its action and, for a reply, by its msgId.
 */
public class Paradise {
    public static final int MSG_RECONNECT = 1000;
    public static final int RETRY_CONNECT_INTERVAL = 5000;
    public static final String SUBSCRIBE_TOPIC_PREFIX = "terminal/";

    /** Set by init; Kotlin callers read it directly. */
    public static Paradise instance;

    protected final Logger log = Logger.get(this);
    private final Handler workHandler;
    private final Dispatcher messageDispatcher;
    private final MqttClient mqttClient;
    private final Handler mainHandler = new ReconnectHandler(Looper.getMainLooper());
    private final AtomicBoolean isRetryConnect = new AtomicBoolean(false);
    public final MutableLiveData<ConnectStatus> connectStatusLiveData = new MutableLiveData<>(
            ConnectStatus.DISCONNECTED);

    public static void init(Context context) {
        if (instance != null) {
            throw new IllegalStateException("Already initialized");
        }
        ParadiseConfig.init(context);
        instance = new Paradise(context);
    }

    public static Paradise getInstance() {
        if (instance == null) throw new IllegalStateException("Not initialized");
        return instance;
    }

    private Paradise(Context context) {
        HandlerThread thread = new HandlerThread("ParadiseWorkThread");
        thread.start();
        workHandler = new Handler(thread.getLooper());
        messageDispatcher = new Dispatcher(workHandler);
        mqttClient = new MqttClient(context);
        mqttClient.addMessageCallback((topic, message) -> {
            String messageStr = new String(message.getPayload(), StandardCharsets.UTF_8);
            log.v("Message received, topic: ", topic, ", message: ", messageStr);
            try {
                JsonObject obj = JsonParser.parseString(messageStr).getAsJsonObject();
                JsonElement action = obj.get("action");
                JsonElement msgId = obj.get("msgId");
                workHandler.post(() -> {
                    if (action != null && !action.isJsonNull()) {
                        messageDispatcher.dispatchMessage(action.getAsString(), obj);
                    }
                    if (msgId != null && !msgId.isJsonNull() && !msgId.getAsString().isEmpty()) {
                        messageDispatcher.dispatchTimedMessage(msgId.getAsString(), obj);
                    }
                });
            } catch (Exception e) {
                log.e("Could not parse message: ", messageStr);
                log.e(e);
            }
        });
        mqttClient.addCallback(new MqttClient.ClientCallback() {
            @Override
            public void onConnect() {
                doSubscribe();
            }

            @Override
            public void onConnecting() {
                connectStatusLiveData.postValue(ConnectStatus.CONNECTING);
            }

            @Override
            public void onDisconnect() {
                mqttClient.unregisterResource();
                connectStatusLiveData.postValue(ConnectStatus.DISCONNECTED);
            }

            @Override
            public void onConnectError(Throwable e) {
                log.e("Connection error");
                log.e(e);
                mqttClient.unregisterResource();
                if (isRetryConnect.get()) {
                    log.i("Retrying in ", RETRY_CONNECT_INTERVAL, "ms");
                    mainHandler.removeMessages(MSG_RECONNECT);
                    mainHandler.sendEmptyMessageDelayed(MSG_RECONNECT, RETRY_CONNECT_INTERVAL);
                }
                connectStatusLiveData.postValue(ConnectStatus.DISCONNECTED);
            }
        });
    }

    /** The broker as the settings name it, e.g. tcp://192.0.2.1:1883. */
    public String buildMqttUri() {
        return ParadiseConfig.getProtocol() + "://" + ParadiseConfig.getIp() + ":" + ParadiseConfig.getPort();
    }

    public void connect() {
        if (mqttClient.isConnected()) {
            log.i("Already connected, disconnect firstly");
            mqttClient.disconnect();
        }
        if (ParadiseConfig.getIp().isEmpty() || ParadiseConfig.getUsername().isEmpty()
                || ParadiseConfig.getPassword().isEmpty()) {
            log.i("Broker or account not set, not connecting");
            return;
        }
        log.i("connect, uri: ", buildMqttUri(), ", username: ", ParadiseConfig.getUsername());
        mqttClient.connect(buildMqttUri(), ParadiseConfig.getUsername(), ParadiseConfig.getPassword(),
                getClientId(), new MqttClient.Callback() {
                    @Override
                    public void onSuccess() {
                        log.i("Mqtt connected");
                    }

                    @Override
                    public void onFail(Throwable reason) {
                        log.e("Could not connect to ", buildMqttUri());
                        log.e(reason);
                    }
                });
    }

    public void disconnect() {
        log.d("disconnect");
        mqttClient.disconnect();
    }

    public void setRetryConnect(boolean isRetry) {
        log.d("setRetryConnect, isRetry: ", isRetry);
        isRetryConnect.set(isRetry);
    }

    public boolean isConnected() {
        return mqttClient.isConnected();
    }

    public void sendMessage(String topic, String message) {
        log.d("sendMessage, topic: ", topic);
        log.v("sendMessage, message: ", message);
        mqttClient.publish(topic, message.getBytes(StandardCharsets.UTF_8), new MqttClient.Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail(Throwable reason) {
                log.e("Could not publish topic: ", topic);
                log.e(reason);
            }
        });
    }

    public String getClientId() {
        return ParadiseConfig.getClientId();
    }

    public Dispatcher getDispatcher() {
        return messageDispatcher;
    }

    /** A new six-digit code that the terminal registers its SIP account with. */
    public String generateTerminalCode() {
        return String.format("%06d", new SecureRandom().nextInt(1_000_000));
    }

    private void reconnect() {
        log.i("reconnect");
        if (ConnectStatus.DISCONNECTED.equals(connectStatusLiveData.getValue()) && isRetryConnect.get()) {
            connect();
        }
    }

    /** Connected counts from the moment the terminal's topic is subscribed. */
    private void doSubscribe() {
        if (!mqttClient.isConnected()) {
            return;
        }
        String topic = SUBSCRIBE_TOPIC_PREFIX + getClientId();
        log.i("Subscribe topic: ", topic);
        mqttClient.subscribe(topic, new MqttClient.Callback() {
            @Override
            public void onSuccess() {
                log.i("Subscribe succeeded");
                connectStatusLiveData.postValue(ConnectStatus.CONNECTED);
            }

            @Override
            public void onFail(Throwable reason) {
                log.e("Could not subscribe topic: ", topic);
                log.e(reason);
                if (mqttClient.isConnected()) {
                    mainHandler.postDelayed(() -> doSubscribe(), RETRY_CONNECT_INTERVAL);
                }
            }
        });
    }

    public enum ConnectStatus {
        CONNECTED,
        CONNECTING,
        DISCONNECTED
    }

    private class ReconnectHandler extends Handler {

        ReconnectHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_RECONNECT) {
                mainHandler.removeMessages(MSG_RECONNECT);
                reconnect();
            }
        }
    }
}
