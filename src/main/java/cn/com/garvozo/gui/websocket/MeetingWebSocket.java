/*
 * Keeps a WebSocket open to a URL given at construction: connect() marks it running and opens a
 * client, each text message goes to the listener set via setOnMessageReceiveListener, and a close
 * while running schedules a new connection after a delay. close() clears the flag so no retry
 * follows.
 */
package cn.com.garvozo.gui.websocket;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.net.URI;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class MeetingWebSocket {
    private String TAG = this.getClass().getSimpleName();
    private String url = "";
    WebSocketClient client;
    /**
     * Read from the client's callback thread and written by callers, hence atomic; true means
     * closes lead to reconnects.
     */
    private AtomicBoolean mIsRunning = new AtomicBoolean(false);
    private int reconnectInterval = 1000;
    private OnMessageReceiveListener onMessageReceiveListener;

    public MeetingWebSocket(String url) {
        this.url = url;
    }

    /**
     * May be set before or after connect(); messages arriving while it is null are dropped.
     */
    public void setOnMessageReceiveListener(OnMessageReceiveListener onMessageReceiveListener) {
        this.onMessageReceiveListener = onMessageReceiveListener;
    }

    public void connect() {
        Log.d(TAG, "connect() called");
        // An empty or null URL aborts without marking the socket running.
        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, " url is null");
            return;
        }
        mIsRunning.set(true);
        connectInternal();
    }

    private void connectInternal() {
        URI uri = URI.create(url);
        Log.d(TAG, "connect() called uri " + uri);
        // Each attempt builds a new client and overwrites the field.
        client = new WebSocketClient(uri) {
            @Override
            public void onOpen(ServerHandshake handshakedata) {
                Log.d(TAG, "onOpen() called with: handshakedata = [" + handshakedata + "]");
            }

            @Override
            public void onMessage(String message) {
                Log.d(TAG, "onMessage() called with: message = [" + message + "]");
                if (onMessageReceiveListener != null) {
                    onMessageReceiveListener.onMessageReceive(message);
                }
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {

                Log.d(TAG, "onClose() called with: code = [" + code + "], reason = [" + reason + "], remote = [" + remote + "]");

                // Reconnect after a delay unless close() was requested
                if (mIsRunning.get()) {
                    // The retry is posted to the main looper, and the flag is checked again when
                    // it fires in case close() ran meanwhile.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mIsRunning.get()) {
                                connectInternal();
                            }
                        }
                    }, reconnectInterval);
                }
            }

            @Override
            public void onError(Exception ex) {
                Log.d(TAG, "onError() called with: ex = [" + ex + "]");
            }


            @Override
            protected void onSetSSLParameters(SSLParameters sslParameters) {
                super.onSetSSLParameters(sslParameters);
            }
        };
        // Unlike LiveWebSocket, a default-TLS socket factory is installed whatever the URI scheme.
        try {
            SSLContext instance = SSLContext.getInstance("TLS");
            instance.init(null, null, null);
            client.setSocketFactory(instance.getSocketFactory());

        } catch (Exception e) {
            Log.e(TAG, "Exception " + e.getLocalizedMessage());
            e.printStackTrace();
        }
        client.connect();
    }


    public void close() {
        Log.d(TAG, "close() called");
        mIsRunning.set(false);
        closeInternal();
    }

    /**
     * Does not clear mIsRunning, so used alone it can lead to an automatic reconnect.
     */
    public void closeInternal() {
        if (client != null) {
            client.close();
            client = null;
        }
    }
}
