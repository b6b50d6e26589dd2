/*
 * Singleton that brings the device online with a backend and an MQTT broker. getToken fetches a
 * token, stores it and then syncs the version flags. startQueryConfig polls the config until it
 * returns the broker URL, credentials and a topic, and then connects MQTT. On connect the code
 * subscribes to the topic, registers the message callback, starts the heartbeat and notifies the
 * status listeners on the main thread. Incoming payloads are parsed as protobuf Action messages
 * and routed to the observable registered for their case. Failed steps are retried after a delay
 * through a main-looper Handler, with the message code choosing the step to repeat.
 */
package com.zalmezo.ralvelin;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralvelin.Manufacturer;
import com.ralvelin.hardware.Action;
import com.zalmezo.ralvelin.core.MqttClient;
import com.zalmezo.ralvelin.data.ConfigData;
import com.zalmezo.ralvelin.data.Device;
import com.zalmezo.ralvelin.data.TokenData;
import com.zalmezo.ralvelin.data.RalveLinCommonRes;
import com.zalmezo.ralvelin.event.BaseObservable;
import com.zalmezo.ralvelin.event.CourseObservable;
import com.zalmezo.ralvelin.event.SystemObservable;
import com.zalmezo.ralvelin.request.Config;
import com.zalmezo.utility.Logger;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.paho.client.mqttv3.MqttMessage;

public class Ralvelin {
    /**
     * mainHandler message codes. RalvelinHandler maps each one back to the step that is retried.
     */
    public static final int GET_TOKEN = 902;
    public static final int LOAD_CONFIG = 901;
    public static final int MQTT_RECONNECT = 903;
    /**
     * Delay in ms before token and config retries: 30 * 1000 = 30000, logged as 30 seconds. MQTT
     * connect errors use their own 5000 ms delay.
     */
    public static final int RETRY_INTERVAL = 30 * 1000;

    private static final Gson gson = new Gson();
    /**
     * Digit lookup for bytesToHex, indexed by a nibble value from 0 to 15.
     */
    private static final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();

    private static Ralvelin instance;

    private final Logger log = Logger.get(this);

    private final Config config = new Config();

    /**
     * Topics subscribed on each connect; each config load replaces them with that config's single
     * topic.
     */
    private final List<String> subscribeList = new ArrayList<>();

    private final MqttClient mqttClient;

    /**
     * Bound to the main looper, so retries and listener notifications run on the main thread.
     */
    private RalvelinHandler mainHandler = new RalvelinHandler(Looper.getMainLooper());

    private String schoolId;

    private String username;

    private String password;

    private String mqttUrl;

    private HeartbeatSender heartbeatSender;

    //录制，多分屏
    private boolean supportMultiScreen;
    private boolean supportRecord;
    /**
     * One observable per Action case; a later addObservable with the same case replaces the
     * earlier one.
     */
    private final Map<Action.ActionCase, BaseObservable<GeneratedMessageV3>> observableMap = new HashMap<>();

    public interface MqttStatusCallback {
        void onConnect();

        void onDisconnect();
    }

    /**
     * Iterated inside runnables posted to mainHandler.
     */
    private final List<MqttStatusCallback> mqttStatusCallbackList = new ArrayList<>();

    /**
     * True while config polling is active; it blocks double starts in startQueryConfig and makes
     * queryConfig do nothing once cleared.
     */
    private final AtomicBoolean query = new AtomicBoolean(false);

    /**
     * Throws until init has run.
     */
    public static Ralvelin getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized.");
        }
        return instance;
    }

    /**
     * A second call throws. The preference store is set up before the constructor so that later
     * calls can read it, and the two built-in observables are registered under the cases they
     * report.
     */
    public static void init(Context context) {
        if (instance != null) {
            throw new IllegalStateException("Already initialized.");
        }
        RalvelinConfig.init(context);
        instance = new Ralvelin(context);
        instance.addObservable(SystemObservable.getInstance());
        instance.addObservable(CourseObservable.getInstance());
    }

    private Ralvelin(Context context) {
        // MqttClient.init must come before getInstance; the client callback is attached once, for
        // the life of this instance.
        MqttClient.init(context);
        this.mqttClient = MqttClient.getInstance();
        this.mqttClient.addCallback(clientCallback);
    }

    public static String getSerialNumber() {
        return RalvelinConfig.getSn();
    }

    public static String getClientId() {
        // When Build.SERIAL is empty or UNKNOWN the id is "vhd" plus the current millis, so such a
        // device gets a different id on each call, that is, on each connect.
        return (Build.SERIAL.isEmpty() || Build.SERIAL.equalsIgnoreCase("UNKNOWN"))
                ? "vhd" + System.currentTimeMillis() : Build.SERIAL;
    }

    public void getToken(final boolean supportMultiScreen, final boolean supportRecord) {
        log.i("getToken");
        // Flags are saved so the GET_TOKEN retry in RalvelinHandler can repeat the call with the
        // same values.
        this.supportMultiScreen = supportMultiScreen;
        this.supportRecord = supportRecord;
        if (RalvelinConfig.getHost().isEmpty()) {
            log.w("No valid host set, skip getting token");
            return;
        }
        // Drops a pending retry so that a direct call does not stack with a scheduled one.
        mainHandler.removeMessages(GET_TOKEN);
        config.getToken(new Request.Callback<TokenData>() {
            @Override
            public void onSuccess(TokenData data) {
                RalvelinConfig.setToken(data.token);
                // The version is synced only after a token has been stored.
                syncVersion(supportMultiScreen, supportRecord);
            }

            @Override
            public void onFail(RequestException e) {
                log.w("Could not get token, retry in ", (RETRY_INTERVAL / 1000), " second(s)");
                // The hasMessages check keeps at most one GET_TOKEN retry pending.
                if (!mainHandler.hasMessages(GET_TOKEN)) {
                    mainHandler.sendEmptyMessageDelayed(GET_TOKEN, RETRY_INTERVAL);
                }
            }
        });
    }

    //同步版本信息
    private void syncVersion(boolean supportMultiScreen, boolean supportRecord) {
        // A failed version sync is ignored and is not retried.
        config.syncVersion(getManufacturerCode(), getSerialNumber(), supportMultiScreen, supportRecord, new Request.Callback<RalveLinCommonRes>() {
            @Override
            public void onFail(RequestException e) {
            }

            @Override
            public void onSuccess(RalveLinCommonRes res) {
                log.i("syncVersion() res:" + res.message);
            }
        });
    }

    public void updateStatus(int status) {
        // heartbeatSender is null until the first config load, so status updates before then are
        // dropped.
        if (heartbeatSender != null) {
            heartbeatSender.updateStatus(status);
        }
    }

    public void updateVilinAccount(String account) {
        this.config.syncAccount(
                Manufacturer.VHD.getNumber(),
                RalvelinConfig.getSn(),
                account,
                new Request.CallbackNoData() {
                    @Override
                    public void onSuccess() {
                        log.i("Update vilin account succeeded");
                    }

                    @Override
                    public void onFail(RequestException e) {
                        log.w("Update vilin account failed");
                        if (e != null) {
                            e.printStackTrace();
                        }
                    }
                }
        );
    }

    /**
     * Builds the QR string from the base URL, then "?", then each Device field as key=value joined
     * by "&", with spaces turned into "+"; for example a model "A B" becomes model=A+B.
     */
    public String getRegisterString() {
        StringBuilder builder = new StringBuilder();
        builder.append(RalvelinConfig.getQrCodeUrl());
        builder.append("?");
        List<String> pairList = new ArrayList<>();
        Device device = new Device(
                RalvelinConfig.getAccount(),
                Manufacturer.VHD.getNumber(),
                RalvelinConfig.getModel(),
                RalvelinConfig.getMac(),
                getSerialNumber()
        );
        JsonObject o = (JsonObject) gson.toJsonTree(device);
        for (String key : o.keySet()) {
            // getAsString needs every serialized field to be a JSON primitive. Gson leaves out
            // null fields by default, so those produce no pair.
            pairList.add(key + "=" + o.get(key).getAsString());
        }

        for (int i = 0; i < pairList.size(); i++) {
            String pair = pairList.get(i).replace(" ", "+");
            builder.append(pair);
            if (i < pairList.size() - 1) {
                builder.append("&");
            }
        }
        return builder.toString();
    }

    public void addStatusCallback(MqttStatusCallback callback) {
        mqttStatusCallbackList.add(callback);
    }

    public void removeStatusCallback(MqttStatusCallback callback) {
        mqttStatusCallbackList.remove(callback);
    }

    public void addObservable(BaseObservable observable) {
        // Keyed by getCase so messageCallback can look up the observable with
        // Action.getActionCase.
        observableMap.put(observable.getCase(), observable);
    }

    public void startQueryConfig() {
        // Returns early while polling is active, so repeated triggers such as a connect failure or
        // MQTT_RECONNECT do not start parallel polls.
        if (query.get()) {
            return;
        }
        log.i("startQueryConfig");
        if (RalvelinConfig.getHost().isEmpty()) {
            log.w("No valid host set, skip querying config");
            return;
        }
        // The flag is set before queryConfig because queryConfig returns at once while it is
        // false.
        query.set(true);
        queryConfig();
    }

    public void stopQueryConfig() {
        log.i("stopQueryConfig");
        mainHandler.removeMessages(LOAD_CONFIG);
        query.set(false);
    }

    private void queryConfig() {
        // A retry or call that runs after stopQueryConfig does nothing.
        if (!query.get()) {
            return;
        }
        log.i("loadConfig");
        mainHandler.removeMessages(LOAD_CONFIG);
        config.getConfig(getManufacturerCode(), getSerialNumber(), new Request.Callback<ConfigData>() {
            @Override
            public void onSuccess(ConfigData data) {
                log.i("Config load succeeded, username: ", data.username, ", schoolId: ", data.schoolId);
                // Polling is stopped first so the flag and any pending LOAD_CONFIG are cleared
                // before connecting; a later connect failure can then restart polling through
                // startQueryConfig.
                stopQueryConfig();
                schoolId = data.schoolId;
                username = data.username;
                password = data.password;
                mqttUrl = data.url;
                subscribeList.clear();
                subscribeList.add(data.subscribe);
                // Any sender from an earlier config is stopped before it is replaced, so two
                // heartbeat threads do not run at once; the new sender starts only in onConnect.
                if (heartbeatSender != null) {
                    heartbeatSender.stop();
                }
                heartbeatSender = new HeartbeatSender();
                connect();
            }

            @Override
            public void onFail(RequestException e) {
                log.w("Could not get config, retry in ", (RETRY_INTERVAL / 1000), " second(s)");
                // Keeps at most one LOAD_CONFIG retry pending.
                if (!mainHandler.hasMessages(LOAD_CONFIG)) {
                    mainHandler.sendMessageDelayed(mainHandler.obtainMessage(LOAD_CONFIG), RETRY_INTERVAL);
                }
            }
        });
    }

    public void disconnect() {
        // Cancels all three kinds of retry and the heartbeat before dropping MQTT.
        stopQueryConfig();
        mainHandler.removeMessages(GET_TOKEN);
        mainHandler.removeMessages(MQTT_RECONNECT);
        if (heartbeatSender != null) {
            heartbeatSender.stop();
        }
        mqttClient.disconnect();
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getMqttUrl() {
        return mqttUrl;
    }

    public boolean isConnect() {
        return mqttClient.isConnected();
    }

    private void connect() {
        log.i("connect");
        // An existing session is dropped so the connection uses the newly loaded URL and
        // credentials.
        if (mqttClient.isConnected()) {
            log.i("Already connected, disconnect firstly.");
            mqttClient.disconnect();
        }
        mqttClient.connect(mqttUrl, username, password, getClientId(), new MqttClient.Callback() {
            @Override
            public void onSuccess() {
                log.i("mqtt connect succeeded.");
            }

            @Override
            public void onFail(Throwable throwable) {
                log.w("mqtt connect failed.");
                if (throwable != null) {
                    throwable.printStackTrace();
                }
                log.w("Retry loading config");
                // A failed connect restarts config polling, so fresh broker details are fetched
                // before the next attempt.
                startQueryConfig();
            }
        });
    }

    private final MqttClient.ClientCallback clientCallback = new MqttClient.ClientCallback() {
        @Override
        public void onConnecting() {
        }

        @Override
        public void onConnect() {
            // Subscribes on every connect, because each config load may have replaced the topic.
            for (String topic : subscribeList) {
                mqttClient.subscribe(topic, new MqttClient.Callback() {
                    @Override
                    public void onSuccess() {
                        log.d("Mqtt subscribe topic: ", topic, " succeeded.");
                    }

                    @Override
                    public void onFail(Throwable e) {
                        log.w("Mqtt subscribe topic: ", topic, " failed.");
                        if (e != null) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            mqttClient.addMessageCallback(messageCallback);
            if (heartbeatSender != null) {
                // start ignores a second call while the sender is already running.
                heartbeatSender.start();
            }
            mainHandler.post(() -> {
                for (MqttStatusCallback callback : mqttStatusCallbackList) {
                    callback.onConnect();
                }
            });
            // A successful connect cancels any reconnect that is pending.
            mainHandler.removeMessages(MQTT_RECONNECT);
        }

        @Override
        public void onDisconnect() {
            heartbeatSender.stop();
            // Listeners are notified on the main thread, not on the MQTT callback's thread.
            mainHandler.post(() -> {
                for (MqttStatusCallback callback : mqttStatusCallbackList) {
                    callback.onDisconnect();
                }
            });
        }

        @Override
        public void onConnectError(Throwable e) {
            heartbeatSender.stop();
            // After a connect error one reconnect is scheduled 5000 ms later; it reruns the whole
            // config query, not just the connect.
            if (!mainHandler.hasMessages(MQTT_RECONNECT)) {
                mainHandler.sendMessageDelayed(mainHandler.obtainMessage(MQTT_RECONNECT), 5000);
            }
        }
    };

    private final MqttClient.MessageCallback messageCallback = new MqttClient.MessageCallback() {
        @Override
        public void onMessageReceive(String topic, MqttMessage message) {
            log.d("Mqtt message, topic: ", topic, ", message length: ", message.getPayload().length);
            try {
                // The payload is parsed as an Action protobuf; a parse failure goes to the catch
                // and the message is dropped.
                Action action = Action.parseFrom(message.getPayload());
                BaseObservable<GeneratedMessageV3> observable = observableMap.get(action.getActionCase());
                // Cases with no registered observable are ignored, so the ACTION_NOT_SET branch is
                // reached only if something is registered for that case.
                if (observable == null) {
                    return;
                }
                switch (action.getActionCase()) {
                    case SYSTEM:
                        // The oneof payload for this case is unwrapped before it is posted.
                        observable.postMessage(action.getSystem());
                        break;
                    case COURSE:
                        observable.postMessage(action.getCourse());
                        break;
                    case ACTION_NOT_SET:
                        log.w("Action not set, skip.");
                        break;
                    default:
                        log.e("Unknown action received. Action case: ", action.getActionCase());
                        break;
                }
            } catch (InvalidProtocolBufferException e) {
                log.w("Invalid message received, skip.");
                // The whole payload is logged as hex.
                log.w("Data: ", bytesToHex(message.getPayload()));
                e.printStackTrace();
            }
        }
    };

    /**
     * 获取设备类型code
     */
    public static int getManufacturerCode() {
        // Always VHD.
        return Manufacturer.VHD_VALUE;
    }

    private class RalvelinHandler extends Handler {

        public RalvelinHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            log.d("handleMessage", ", msg: ", msg);
            // MQTT_RECONNECT goes through startQueryConfig, so that retry does nothing while
            // polling is already active; unknown codes are ignored.
            switch (msg.what) {
                case LOAD_CONFIG:
                    queryConfig();
                    break;
                case GET_TOKEN:
                    getToken(supportMultiScreen, supportRecord);
                    break;
                case MQTT_RECONNECT:
                    startQueryConfig();
                    break;
            }
        }
    }

    /**
     * Two uppercase hex chars per byte, high nibble first: byte -1 gives "FF" and byte 10 gives
     * "0A".
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // The & 0xFF mask turns negative bytes into 0..255, so each shifted or masked nibble
            // indexes 0..15.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_ARRAY[v >>> 4];
            hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }
        return new String(hexChars);
    }
}
