/*
 * Wraps a Paho MqttAndroidClient as a process-wide singleton: init must run once before
 * getInstance, then connect builds a fresh client and options and starts an asynchronous connect
 * through connectInternal. Connect results and lost connections go to the registered
 * ClientCallback list, and incoming messages go to the MessageCallback list. Each request can also
 * take its own Callback for a one-off result. publish and subscribe both use QoS 2; publish fails
 * at once when not connected, while subscribe relies on connect having been called.
 */
package com.zalmezo.ralvelin.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalmezo.utility.Logger;

import java.util.ArrayList;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MqttClient implements MqttCallback {
    /**
     * Used as both the connection timeout and the keep-alive interval, which Paho reads as
     * seconds.
     */
    private static final int TIMEOUT = 20;
    /**
     * Delay handed to Handler.postDelayed before a scheduled connect attempt runs.
     */
    private static final int RECONNECT_INTERVAL = 5000; // ms

    /**
     * Set once by init and never cleared, so a second init throws even after the client has
     * disconnected.
     */
    private static MqttClient instance;

    public static void init(Context context) {
        if (instance != null)
            throw new IllegalStateException("MqttClient has already been initialized.");

        instance = new MqttClient(context);
    }

    public static MqttClient getInstance() {
        if (instance == null)
            throw new IllegalStateException("MqttClient instance has not been initialized.");

        return instance;
    }

    private final Logger log = Logger.get(this);
    /**
     * Listeners are called in the order they were added; contains uses equals, so an equal
     * listener is stored only once.
     */
    private final ArrayList<ClientCallback> clientCallbackList = new ArrayList<>();
    private final ArrayList<MessageCallback> messageCallbackList = new ArrayList<>();
    /**
     * Bound to the main looper, so delayed reconnect attempts run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    /**
     * Starts true; connectInternal and disconnect both set it to false, and the failure,
     * connection-lost and delayed reconnect paths all read it.
     */
    private boolean autoReconnect = true;
    /**
     * Client id from the latest connect call, stored even if that connect later fails; empty until
     * the first call.
     */
    private String id = "";

    /**
     * Null until the first connect; each later connect replaces it rather than reusing it.
     */
    private MqttAndroidClient client;
    private MqttConnectOptions options;

    private MqttClient(Context context) {
        this.context = context;
    }

    public void addCallback(ClientCallback callback) {
        if (!clientCallbackList.contains(callback))
            clientCallbackList.add(callback);
    }

    public void removeCallback(ClientCallback callback) {
        clientCallbackList.remove(callback);
    }

    public void addMessageCallback(MessageCallback callback) {
        if (messageCallbackList.contains(callback)) {
            log.w("Callback already added.");
            return;
        }

        messageCallbackList.add(callback);
    }

    public void removeMessageCallback(MessageCallback callback) {
        messageCallbackList.remove(callback);
    }

    /**
     * Any previous client is disconnected if needed, closed and unregistered before the new one is
     * built, so its resources are released first. A clean session means the broker keeps no
     * subscriptions, so callers must subscribe again after every connect. password must not be
     * null, since toCharArray is called on it.
     */
    public void connect(String uri, String username, String password, String clientId, Callback callback) {
        log.d("connect, uri: ", uri, ", clientId: ", clientId);

        this.id = clientId;
        if (client != null) {
            try {
                if (client.isConnected())
                    client.disconnect();
            } catch (MqttException e) {
                e.printStackTrace();
            }
            client.close();
            client.unregisterResources();
        }
        // Makes this object receive connectionLost, messageArrived and deliveryComplete from the
        // new client.
        client = new MqttAndroidClient(context, uri, clientId);
        client.setCallback(this);
        options = new MqttConnectOptions();
        options.setCleanSession(true);
        options.setConnectionTimeout(TIMEOUT);
        options.setKeepAliveInterval(TIMEOUT);
        options.setUserName(username);
        options.setPassword(password.toCharArray());

        connectInternal(callback);
    }

    /**
     * Returns early when there is no client or it is not connected. autoReconnect is cleared
     * first, so a pending delayed attempt skips itself. onDisconnect fires right after the
     * disconnect call returns, and is skipped if that call throws.
     */
    public void disconnect() {
        log.d("disconnect");

        if (client == null || !client.isConnected())
            return;

        try {
            autoReconnect = false;
            client.disconnect();
            for (ClientCallback clientCallback : clientCallbackList)
                clientCallback.onDisconnect();
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception from the client is caught and reported as not connected.
     */
    public boolean isConnected() {
        boolean connected = false;
        try {
            connected = client != null && client.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }

        log.v("isConnected: ", connected);

        return connected;
    }

    public String getId() {
        return id;
    }

    /**
     * Assumes connect has set client and options. Returns false only when client.connect throws
     * synchronously, after reporting the error to callback; otherwise the outcome arrives later
     * through the action listener.
     */
    private boolean connectInternal(Callback callback) {
        log.d("connectInternal, ", "uri: ", client.getServerURI());

        if (client.isConnected()) {
            try {
                client.disconnect();
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }

        try {
            autoReconnect = false;
            client.connect(options, this, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken token) {
                    log.i("Mqtt connected. Uri: ", token.getClient().getServerURI());
                    for (ClientCallback clientCallback : clientCallbackList) {
                        clientCallback.onConnect();
                    }

                    if (callback != null)
                        callback.onSuccess();
                }

                @Override
                public void onFailure(IMqttToken token, Throwable e) {
                    log.w("Could not connect to Mqtt server. Uri: ", token.getClient().getServerURI());
                    // A reconnect is only scheduled here and runs after RECONNECT_INTERVAL;
                    // listeners get onConnectError before the per-call callback gets onFail.
                    if (autoReconnect)
                        reconnect();

                    for (ClientCallback clientCallback : clientCallbackList)
                        clientCallback.onConnectError(e);

                    if (callback != null)
                        callback.onFail(e);
                }
            });

            // onConnecting is sent only once client.connect returns without throwing; when it
            // throws, listeners get no event and only the per-call callback hears of the failure.
            for (ClientCallback clientCallback : clientCallbackList)
                clientCallback.onConnecting();
        } catch (MqttException e) {
            e.printStackTrace();
            if (callback != null)
                callback.onFail(e);
            return false;
        }

        return true;
    }

    /**
     * The runnable checks autoReconnect again when it fires, so a disconnect during the delay
     * cancels the attempt. It passes no per-call callback, so only ClientCallback listeners hear
     * the result.
     */
    private void reconnect() {
        log.d("reconnect");

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (autoReconnect)
                    connectInternal(null);
            }
        }, RECONNECT_INTERVAL);
    }

    public void publish(String topic, byte[] msg, Callback callback) {
        log.d("publish, topic: ", topic);

        // When not connected, the callback fails at once with a RuntimeException and nothing is
        // queued.
        if (isConnected()) {
            try {
                // QoS 2 (exactly once delivery), not retained.
                IMqttToken publishAction = client.publish(topic, msg, 2, false);
                publishAction.setActionCallback(new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken token) {
                        if (callback != null)
                            callback.onSuccess();
                    }

                    @Override
                    public void onFailure(IMqttToken token, Throwable exception) {
                        log.w("publish fail, topic: ", token.getTopics(), ", id: ", token.getMessageId());
                        if (callback != null)
                            callback.onFail(exception);
                    }
                });

                log.v("publish, topic: ", topic, ", id: ", publishAction.getMessageId(), ", msg: ", msg);
            } catch (MqttException e) {
                e.printStackTrace();
                if (callback != null)
                    callback.onFail(e);
            }
        } else {
            log.w("publish. Not connected, skipping.");

            if (callback != null)
                callback.onFail(new RuntimeException("Not running."));
        }
    }

    /**
     * Needs connect to have been called first, since client is used directly. It uses QoS 2 and no
     * user context object.
     */
    public void subscribe(String topic, Callback callback) {
        try {
            client.subscribe(topic, 2, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken token) {
                    if (callback != null)
                        callback.onSuccess();
                }

                @Override
                public void onFailure(IMqttToken iMqttToken, Throwable exception) {
                    if (callback != null)
                        callback.onFail(exception);
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
            if (callback != null)
                callback.onFail(e);
        }
    }

    @Override
    public void connectionLost(Throwable cause) {
        // A null cause returns early, with no reconnect and no listener calls.
        if (cause == null)
            return;

        log.i("connectionLost, cause: ", cause);
        if (autoReconnect)
            reconnect();

        for (ClientCallback clientCallback : clientCallbackList)
            clientCallback.onConnectError(cause);
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        for (MessageCallback callback : messageCallbackList)
            callback.onMessageReceive(topic, message);
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        log.d("deliveryComplete, id: ", token.getMessageId());
    }

    /**
     * Connection lifecycle events shared by every registered listener.
     */
    public interface ClientCallback {
        void onConnect();

        void onConnecting();

        void onDisconnect();

        void onConnectError(Throwable cause);
    }

    public interface MessageCallback {
        void onMessageReceive(String topic, MqttMessage message);
    }

    /**
     * Reports the outcome of a single connect, publish or subscribe request.
     */
    public interface Callback {
        void onSuccess();

        void onFail(Throwable e);
    }
}
