/*
 * Keeps one WebSocket connection to a URL open and passes each text message to every registered
 * callback. connect stores the URL, sets the running flag and builds a fresh client. When that
 * client closes while the flag is still set, a main-looper handler waits RETRY_INTERVAL and then
 * reconnects that same client on a new thread. disconnect clears the flag first, so queued or
 * later retries stop. The instance lock guards the callback list during add, remove and dispatch.
 */
package com.zalmezo.vilin.event;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.zalmezo.utility.Logger;

import java.net.URI;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class BaseWebSocket {

    protected final Logger log = Logger.get(this);

    /**
     * Shared by connect, disconnect and the retry path; connectInternal and a queued retry go
     * ahead only while it is true.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);

    /**
     * Runs the retry timer on the main thread, while the reconnect call itself runs on a separate
     * new thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Delay before a retry, in milliseconds: 10 * 1000 = 10 seconds.
     */
    public final static int RETRY_INTERVAL = 10 * 1000;

    public interface MessageCallback {
        void onMessage(String message);
    }

    private final List<MessageCallback> messageCallbackList = new ArrayList<>();

    /**
     * contains uses equals, so the same callback is stored at most once and gets each message
     * once. The lock is the one dispatch holds.
     */
    public synchronized final void addMessageCallback(MessageCallback callback) {
        if (messageCallbackList.contains(callback)) {
            log.w("Already added message callback.");
            return;
        }
        messageCallbackList.add(callback);
    }

    public synchronized final void removeMessageCallback(MessageCallback callback) {
        messageCallbackList.remove(callback);
    }

    /**
     * Volatile because it is replaced on the caller's thread and read from the socket and retry
     * threads. Each retry compares this field with its own client to tell a stale client from the
     * current one.
     */
    private volatile WebSocketClient client;

    private String url;

    /**
     * Calling again while running first tears down the old client, so only one client is live. An
     * empty url throws before any state changes, and a null url throws NullPointerException from
     * isEmpty.
     */
    public final void connect(String url) {
        if (url.isEmpty()) {
            throw new IllegalArgumentException("Empty url");
        }
        if (running.get()) {
            log.w("Already running, disconnect here.");
            disconnect();
        }
        log.i("connect", ", url: ", url);
        this.url = url;
        running.set(true);
        connectInternal(url);
    }

    private void connectInternal(String url) {
        // Returns without connecting if disconnect cleared the flag in between.
        if (!running.get()) {
            return;
        }
        log.i("connectInternal", ", url: ", url);
        // The previous client is closed and dropped. A retry queued by its onClose then finds a
        // different current client and does nothing.
        if (client != null) {
            if (!client.isClosed()) {
                client.close();
            }
            client = null;
        }
        URI uri = URI.create(url);
        client = new ConferenceWebSocketClient(uri);

        /* support wss */
        if ("wss".equals(uri.getScheme())) {
            // For wss, a TLS context built with null key and trust managers (the platform
            // defaults) supplies the socket factory. A failure here is only printed, and
            // connecting still goes ahead.
            try {
                SSLContext mSSLContext = SSLContext.getInstance("TLS");
                mSSLContext.init(null, null, new SecureRandom());
                client.setSocketFactory(mSSLContext.getSocketFactory());
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        // Exceptions are only printed here; retries come solely from onClose.
        try {
            client.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the flag before closing, so an onClose caused by this close schedules no retry. Any
     * retry already queued also stops at its flag check.
     */
    public final void disconnect() {
        log.i("disconnect");
        running.set(false);
        if (client != null) {
            client.close();
            client = null;
        }
    }

    public final boolean isRunning() {
        return running.get();
    }

    /**
     * Inner class, so its callbacks reach the outer running flag, handler, client field and
     * callback list.
     */
    private class ConferenceWebSocketClient extends WebSocketClient {

        public ConferenceWebSocketClient(URI serverUri) {
            super(serverUri);
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
            log.i("onOpen");
        }

        @Override
        public void onMessage(String message) {
            log.d("onMessage", ", message: ", message);
            // Holds the same outer lock as add and remove. It calls the callbacks in registration
            // order, on whichever thread delivers the message.
            synchronized (BaseWebSocket.this) {
                for (MessageCallback callback : messageCallbackList) {
                    callback.onMessage(message);
                }
            }
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            log.d("onClose", ", code: ", code, ", reason: ", reason, ", remote: ", remote);
            // The retry runs only after RETRY_INTERVAL, and only if three things still hold:
            // running is set, this client is still the current one, and it is closed. A disconnect
            // or a newer connect in the meantime therefore cancels it.
            if (running.get()) {
                handler.postDelayed(() -> {
                    final WebSocketClient current = client;
                    if (running.get() && current == ConferenceWebSocketClient.this
                            && current.isClosed()) {
                        // One new thread per attempt. If the reconnect ends in another close, this
                        // onClose schedules the next attempt the same way.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    current.reconnect();
                                    // A disconnect or new connect meanwhile leaves this client
                                    // unowned, so it is closed here.
                                    if (!running.get() || client != current) {
                                        current.close();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, "reconnect webSocket").start();
                    }
                }, RETRY_INTERVAL);
            }
        }

        @Override
        public void onError(Exception e) {
            e.printStackTrace();
        }

        @Override
        protected void onSetSSLParameters(SSLParameters sslParameters) {
            // Host name checking against the server certificate is switched on from API level 24
            // (N). Below that, the parameters stay as the library sets them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sslParameters.setEndpointIdentificationAlgorithm("HTTPS");
            }
        }
    }
}
