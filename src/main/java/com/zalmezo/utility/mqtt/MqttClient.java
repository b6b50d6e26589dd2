/*
 * Wraps Paho's MqttAndroidClient so one broker connection at a time can be opened, published to
 * and subscribed to at QoS 2, with events passed on to registered listeners. connect tears down
 * any earlier client, builds fresh options and hands off to connectInternal. connectInternal
 * starts an asynchronous connect whose result goes both to every ClientCallback and to the
 * Callback given for that call. The instance registers itself as the Paho MqttCallback, so
 * arriving messages reach each MessageCallback and a lost connection reaches each ClientCallback.
 * publish, subscribe and isConnected all work on the client created by the latest connect.
 */
package com.zalmezo.utility.mqtt;

import android.content.Context;

import com.zalmezo.utility.Logger;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;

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
     * Seconds, because MqttConnectOptions takes seconds: 20 is used for both the connection
     * timeout and the keep-alive interval.
     */
    private static final int TIMEOUT = 20;

    private final Logger log = Logger.get(this);
    private final Context context;
    /**
     * Both listener lists keep insertion order, and each dispatch loop notifies listeners in that
     * order.
     */
    private final ArrayList<ClientCallback> clientCallbackList = new ArrayList<>();
    private final ArrayList<MessageCallback> messageCallbackList = new ArrayList<>();
    private MqttAndroidClient client;
    private MqttConnectOptions options;
    /**
     * Set by both the success and the failure branch of the last connect attempt; isConnected
     * falls back to this token's client when the current client throws.
     */
    private IMqttToken mAsyncActionToken;
    /**
     * Holds the client id passed to the latest connect call; it stays empty until connect runs.
     */
    private String id = "";

    public MqttClient(Context context){
        this.context = context;
    }

    /**
     * A listener that is already present by equals is ignored without a message, whereas
     * addMessageCallback logs a warning for a duplicate.
     */
    public void addCallback(ClientCallback callback) {
        if (!clientCallbackList.contains(callback)) {
            clientCallbackList.add(callback);
        }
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
     * password must be non-null, since it is turned into a char array for the options; clientId is
     * kept in id before any connection work starts.
     */
    public void connect(String uri, String username, String password, String clientId, Callback callback) {
        log.i("connect, uri: ", uri, ", clientId: ", clientId, ", username:", username);
        id = clientId;

        // The earlier client is unregistered, disconnected and closed so that only the new client
        // stays attached to this callback; any exception from that teardown is dropped so the new
        // connect still goes ahead.
        if (client != null) {
            try {
                client.unregisterResources();
                client.disconnect();
                client.close();
            } catch (Exception e) {
            }
        }

        // Initialize build-in lib.
        client = new MqttAndroidClient(context, uri, clientId);
        // Routing the library callbacks to this object is what makes messageArrived and
        // connectionLost reach the listener lists.
        client.setCallback(this);

        options = new MqttConnectOptions();
        // With a clean session the broker keeps no subscriptions between connections, so topics
        // have to be subscribed again after each connect.
        options.setCleanSession(true);
        options.setConnectionTimeout(TIMEOUT);
        options.setKeepAliveInterval(TIMEOUT);
        options.setUserName(username);
        options.setPassword(password.toCharArray());

        connectInternal(callback);
    }

    /**
     * Resources are unregistered before disconnecting, and the connected flag is read first;
     * onDisconnect is sent only when the client was connected at that moment. close always runs,
     * and every exception is swallowed.
     */
    public void disconnect() {
        log.d("disconnect");
        try {
            if (client != null) {
                boolean connected = client.isConnected();
                client.unregisterResources();
                if (connected) {
                    Thread.sleep(50);
                    client.disconnect();

                    for (ClientCallback cb : clientCallbackList) {
                        cb.onDisconnect();
                    }
                }
                client.close();
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * If querying the current client throws, the result falls back to the client held by the last
     * connect token. The return sits in finally, so the method always returns the flag, which is
     * false when both checks fail.
     */
    public boolean isConnected() {
        boolean isConnected = false;
        try {
            if (client != null && client.isConnected()) {
                isConnected = true;
            }
        } catch (Exception e) {
            e.printStackTrace();

            try {
                // Fall back to the client of the last connect attempt
                if (mAsyncActionToken != null) {
                    log.w("mAsyncActionToken is called");
                    isConnected = mAsyncActionToken.getClient().isConnected();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } finally {
            log.v("isConnected: ", isConnected);
            return isConnected;
        }
    }

    public String getId() {
        return id;
    }

    //-- Internal methods.

    private void connectInternal(Callback cb) {
        // Requires connect to have created client and options first.
        log.d("connectInternal, ", "uri: ", client.getServerURI());

        // A client that already reports connected is disconnected before reconnecting; a failure
        // here is only printed and the connect is still tried.
        if (client.isConnected()) {
            try {
                client.disconnect();
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }

        try {
            // Passes this object as the user context; the listener below carries the result of
            // this one attempt.
            client.connect(options, this, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken token) {
                    log.d("Mqtt connected. Uri: ", token.getClient().getServerURI());
                    mAsyncActionToken = token;

                    // On success every ClientCallback hears onConnect before the per-call callback
                    // hears onSuccess.
                    for (ClientCallback callback : clientCallbackList) {
                        callback.onConnect();
                    }

                    if (cb != null) {
                        cb.onSuccess();
                    }
                }

                @Override
                public void onFailure(IMqttToken token, Throwable e) {
                    log.w("Could not connect to Mqtt server. Uri: ", token.getClient().getServerURI());
                    mAsyncActionToken = token;

                    // On failure every ClientCallback gets onConnectError with the same throwable
                    // that is passed to cb.onFail.
                    for (ClientCallback callback : clientCallbackList) {
                        callback.onConnectError(e);
                    }

                    if (cb != null) {
                        cb.onFail(e);
                    }
                }
            });

            // Invoke when client connnecting to server.
            for (ClientCallback callback : clientCallbackList) {
                // Reached only when client.connect did not throw. If it throws an MqttException,
                // listeners get no onConnecting and no onConnectError; only cb is told.
                callback.onConnecting();
            }
        } catch (MqttException e) {
            e.printStackTrace();
            if (cb != null) {
                cb.onFail(e);
            }
        }
    }

    /**
     * Sends at QoS 2 with retained false. When isConnected returns false nothing is sent, and the
     * callback fails with a RuntimeException instead.
     */
    public void publish(String topic, byte[] message, Callback callback) {
        log.d("publish, topic: ", topic);

        if (isConnected()) {
            IMqttDeliveryToken deliveryToken;
            try {
                boolean retained = false;
                deliveryToken = client.publish(topic, message, 2, retained);
                // The delivery listener is attached after publish has already returned the token.
                deliveryToken.setActionCallback(new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        log.w("publish fail, topic: ", asyncActionToken.getTopics(), ", id: ", asyncActionToken.getMessageId());

                        if (callback != null) {
                            callback.onFail(exception);
                        }
                    }
                });

                // The payload is logged as a list of byte values, e.g. {72, 105} prints as "[72,
                // 105]".
                log.v("publish, topic: ", topic, ", id: ", deliveryToken.getMessageId(), ", msg: ", Arrays.toString(
                        message));
            } catch (MqttException e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onFail(e);
                }
            }
        } else {
            log.w("publish. Not connected, skipping.");
            if (callback != null) {
                callback.onFail(new RuntimeException("Not running."));
            }
        }
    }

    /**
     * Only detaches the library's Android resources; the connection itself is left as it is.
     */
    public void unregisterResource() {
        if (client != null) {
            client.unregisterResources();
        }
    }

    /**
     * Uses client without a null check, so connect must have been called first; subscribes at QoS
     * 2 with no user context.
     */
    public void subscribe(String topic, Callback callback) {
        try {
            client.subscribe(topic, 2, null, new IMqttActionListener() {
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
        // A null cause makes this return at once, so no listener is told.
        if(cause == null) {
            return;
        }

        log.w("connectionLost, cause: ", cause);

        for (ClientCallback callback : clientCallbackList) {
            callback.onConnectError(cause);
        }
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        log.v("messageArrived, topic: ", topic);
        // The payload is decoded with the platform default charset only for this log line;
        // listeners receive the raw MqttMessage.
        log.v("messageArrived, message: ", new String(message.getPayload(), Charset.defaultCharset()));

        for (MessageCallback callback : messageCallbackList) {
            callback.onMessageReceive(topic, message);
        }
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        // Delivery completion is only logged; publish callers learn the outcome through the
        // delivery token's listener.
        log.d("deliveryComplete, id: ", token.getMessageId());
    }

    /**
     * Gives the outcome of one connect, publish or subscribe call.
     */
    public interface Callback {
        void onSuccess();

        void onFail(Throwable e);
    }

    public interface MessageCallback {
        void onMessageReceive(String topic, MqttMessage msg);
    }

    /**
     * onConnecting follows a connect request that did not throw, and then onConnect or
     * onConnectError follows. onConnectError also follows a lost connection with a non-null cause,
     * and onDisconnect is sent only by disconnect on a connected client.
     */
    public interface ClientCallback {
        void onConnecting();

        void onConnect();

        void onDisconnect();

        void onConnectError(Throwable throwable);
    }
}
