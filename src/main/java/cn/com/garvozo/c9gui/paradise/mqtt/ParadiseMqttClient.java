/*
 * Connects to an MQTT broker through Paho's Android client and passes events to the ClientCallback
 * given at construction. connect rebuilds the client and options, then connectInternal issues an
 * asynchronous connect. While the shared autoReconnect flag is true, failed connects and lost
 * connections post a retry five seconds later. disconnect clears the flag, so queued retries do
 * nothing. publish and subscribe use QoS 2 and report each call through a Callback; subscribe
 * needs connect to have run first.
 */
package cn.com.garvozo.c9gui.paradise.mqtt;

import android.content.Context;
import android.os.Handler;

import cn.com.garvozo.c9gui.utils.Logger;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class ParadiseMqttClient implements MqttCallback {

    private final Logger log = Logger.get(this);
    /**
     * Handed to setConnectionTimeout, which Paho reads in seconds.
     */
    private static final int TIMEOUT = 20; //超时
    private static final int RECONNECT_INTERVAL = 5 * 1000; //重连间隔，ms
    /**
     * Replaced on every connect after the old instance is disconnected and closed; null before the
     * first connect.
     */
    private MqttAndroidClient mClient;
    private MqttConnectOptions mOptions;
    private final Context mContext;
    /**
     * Bound to the Looper of the thread that constructs this object, so queued retries and their
     * connect calls run on that thread.
     */
    private final Handler mHandler = new Handler();
    /**
     * Set true by each connectInternal call and false by disconnect; the connect failure listener,
     * connectionLost and every queued retry read it.
     */
    private boolean autoReconnect = true;
    private final ClientCallback callback;

    public ParadiseMqttClient(Context context, ClientCallback callback) {
        this.mContext = context;
        this.callback = callback;
    }

    /**
     * 连接至Mqtt服务器
     *
     * @return true if the connect request was issued, false if an exception occurs.
     */
    public boolean connect(String uri, String userName, String pwd, String clientId) {
        log.d("connect, uri: ", uri, ", clientId: ", clientId);
        // The earlier client is released before the field is overwritten, since nothing refers to
        // it afterwards; a failed disconnect is only printed and the teardown still runs.
        if (mClient != null) {
            try {
                if (mClient.isConnected()) {
                    mClient.disconnect();
                }
            } catch (MqttException e) {
                e.printStackTrace();
            }
            mClient.unregisterResources();
            mClient.close();
        }
        mClient = new MqttAndroidClient(mContext, uri, clientId);
        mClient.setCallback(this); //设置回调
        mOptions = new MqttConnectOptions();
        //清除缓存
        mOptions.setCleanSession(true);
        mOptions.setConnectionTimeout(TIMEOUT); //超时20s
        //心跳20s
        mOptions.setKeepAliveInterval(20);
        //用户名
        mOptions.setUserName(userName);
        //密码
        mOptions.setPassword(pwd.toCharArray());
        // pwd must be non-null, as toCharArray was called on it above.
        return connectInternal();
    }

    /**
     * Clears autoReconnect first, so a retry already posted to the Handler returns without
     * connecting. onDisconnect is reported only when a connected client was actually disconnected,
     * and a later connect call re-arms retries.
     */
    public void disconnect() {
        log.d("disconnect");
        try {
            autoReconnect = false;
            if (mClient != null && mClient.isConnected()) {
                mClient.disconnect();
                callback.onDisconnect();
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives false when no client exists yet or when the query throws.
     */
    public boolean isConnected() {
        boolean connected = false;
        try {
            connected = mClient != null && mClient.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        log.d("isConnected: ", connected);
        return connected;
    }

    /**
     * {@link #connect(String, String, String, String)}
     */
    private boolean connectInternal() {
        // Shared by connect and each queued retry; it reuses mClient and mOptions, so connect must
        // have set both.
        log.d("connectInternal, " , "uri: ", mClient.getServerURI());
        if (mClient.isConnected()) {
            try {
                mClient.disconnect();
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
        try {
            // Re-armed on every attempt, so a connect call after disconnect turns automatic
            // retries back on.
            autoReconnect = true;
            mClient.connect(mOptions, this, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    log.i("onSuccess, connect");
                    if (callback != null) {
                        callback.onConnect();
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable e) {
                    log.w("onFailure, connect");
                    // The retry is queued before the error is reported, and each failed attempt
                    // queues the next one. Attempts therefore repeat every five seconds until one
                    // succeeds or disconnect clears the flag.
                    if (autoReconnect) {
                        reconnect();
                    }
                    if (callback != null) {
                        callback.onConnectError(e);
                    }
                }
            });
            return true;
        } catch (MqttException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Example: a failure at time t posts an attempt for t + 5000 ms; if disconnect runs at t +
     * 2000 ms, the runnable finds autoReconnect false and returns.
     */
    private void reconnect() {
        log.d("reconnect");
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!autoReconnect) {
                    return;
                }
                connectInternal();
            }
        }, RECONNECT_INTERVAL);
    }

    /**
     * When not connected nothing is sent and a non-null Callback gets onFail with a
     * RuntimeException.
     */
    public void publish(String topic, String msg, Callback callback) {
        log.d("publish");
        if (isConnected()) {
            try {
                // Sends msg encoded in the platform default charset, at QoS 2 (exactly once) and
                // not retained.
                IMqttToken token = mClient.publish(topic, msg.getBytes(), 2, false);
                token.setActionCallback(new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        // Failures reach both the per-call Callback and the client-wide
                        // ClientCallback; ParadiseMqttClient.this is needed because the parameter
                        // named callback hides the field.
                        log.w("publish fail, topic: ", asyncActionToken.getTopics(), ", id: ", asyncActionToken.getMessageId());
                        if (callback != null) {
                            callback.onFail(exception);
                        }
                        if (ParadiseMqttClient.this.callback != null) {
                            ParadiseMqttClient.this.callback.onMessageSendError(exception);
                        }
                    }
                });
                log.d("publish, topic: ", topic, "id: ", token.getMessageId(), ", msg: ", msg);
            } catch (MqttException e) {
                // An exception thrown by publish itself goes only to the per-call Callback, not to
                // onMessageSendError.
                e.printStackTrace();
                if (callback != null) {
                    callback.onFail(e);
                }
            }
        } else {
            log.w("Not connected, skipping.");
            if (callback != null) {
                callback.onFail(new RuntimeException("Not running."));
            }
        }
    }

    /**
     * Subscribes at QoS 2 with no user context and reports only to the per-call Callback.
     */
    public void subscribe(String topic, Callback callback) {
        try {
            mClient.subscribe(topic, 2, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    if (callback != null) {
                        callback.onFail(exception);
                    }
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFail(e);
            }
        }
    }

    @Override
    public void connectionLost(Throwable cause) {
        // Handled like a failed connect: a retry is queued while autoReconnect is true, then
        // onConnectError receives the cause.
        log.i("connectionLost, cause: ", cause);
        if (autoReconnect) {
            reconnect();
        }
        if (callback != null) {
            callback.onConnectError(cause);
        }
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        log.d("messageArrived", ", topic: ", topic, ", message: ", message);
        if (callback != null) {
            callback.onMessageReceive(topic, message);
        }
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        log.d("deliveryComplete, id: ", token.getMessageId());
        if (callback != null) {
            // getMessage can throw MqttException; that exception is passed to
            // onMessageReceiveError.
            try {
                callback.onMessageSend(token.getMessage());
            } catch (MqttException e) {
                e.printStackTrace();
                callback.onMessageReceiveError(e);
            }
        }
    }

    /**
     * Client-wide listener; onConnectError covers both refused connects and lost connections.
     */
    public interface ClientCallback {
        void onConnect();
        void onConnectError(Throwable throwable);
        void onDisconnect();
        void onMessageSend(MqttMessage message);
        void onMessageReceive(String topic, MqttMessage message);
        void onMessageSendError(Throwable throwable);
        void onMessageReceiveError(Throwable throwable);
    }

    public interface Callback {
        void onSuccess();

        void onFail(Throwable throwable);
    }

}
