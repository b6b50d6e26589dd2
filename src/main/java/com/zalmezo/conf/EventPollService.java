/*
 * Android service that sends a periodic keep-alive, polls asynchronous events over HTTP and passes
 * each event on to remote message handlers registered through its binder. A Handler created on the
 * thread that constructs the service sends a keep-alive every 30 seconds. An HttpEventLoop on the
 * AsyncEventPollThread reports events. Every event and every registration change is then posted to
 * one AsyncEventDispatchThread, so all reads and writes of the handler map and the message cache
 * in this class happen on that thread. The cache keeps the latest message for chosen (service,
 * event) pairs and replays it to each handler as it registers.
 */
package com.zalmezo.conf;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.gson.JsonObject;
import com.zalmezo.aidl.IMessageHandler;
import com.zalmezo.aidl.IMessageService;
import com.zalmezo.conf.asyncevent.base.EventLoop;
import com.zalmezo.conf.asyncevent.base.HttpEventLoop;
import com.zalmezo.conf.request.KeepAlive;
import com.zalmezo.utility.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EventPollService extends Service {
    private final Logger log = Logger.get(this, Log.VERBOSE);
    private final KeepAlive keepAlive = new KeepAlive();

    /**
     * The interval is in milliseconds, so 30000 means one keep-alive every 30 seconds.
     */
    public static final int KEEP_ALIVE_INTERVAL = 30000;
    public static final int SEND_KEEP_ALIVE = 1;

    /**
     * Each handled message sends one keep-alive and schedules the next one, so the chain repeats
     * until onDestroy removes the pending message.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what){
                case SEND_KEEP_ALIVE:
                    keepAlive.keepAlive(null);
                    handler.sendEmptyMessageDelayed(SEND_KEEP_ALIVE, KEEP_ALIVE_INTERVAL);
                    break;
            }
            return false;
        }
    });

    private MessageBinder mBinder;
    private Handler mHandler;
    private HandlerThread mPollThread;
    private final HashMap<String, IMessageHandler> mMsgHandlers = new HashMap<>();
    /**
     * Keys are (header, id) pairs. A key exists only after an "add" cache request, and its value
     * is the last message seen for it, or "" until one arrives.
     */
    private final HashMap<Pair<String, String>, String> mCacheMsgHeader = new HashMap<>();

    @Override
    public void onCreate() {
        log.i("onCreate");
        super.onCreate();
        handler.sendEmptyMessageDelayed(SEND_KEEP_ALIVE, KEEP_ALIVE_INTERVAL);


        // This must run before the poll loop starts, because event callbacks post to mHandler and
        // would otherwise find it null.
        initMsgDispatcher();

        HandlerThread thread = new HandlerThread("AsyncEventPollThread");
        // An uncaught exception still ends the poll thread; this handler only logs it.
        thread.setUncaughtExceptionHandler((t , e) -> {
            log.e(e);
            e.printStackTrace();
        });

        thread.start();
        mPollThread = thread;
        // Events arrive on the poll thread. onEvent turns the JSON into a string and hands it to
        // dispatchMessage, which moves the rest of the work to the dispatch thread.
        HttpEventLoop loop = new HttpEventLoop(thread.getLooper(), new EventLoop.Callback() {
            @Override
            public void onEvent(String service, String event, JsonObject obj) {
                log.d("onEvent", ", service: ", service, ", event: ", event);
                log.v("obj: ", obj);
                dispatchMessage(service, event, obj.toString());
            }

            @Override
            public void onError(Throwable t) {
                log.d(t);
                t.printStackTrace();
            }
        });

        loop.start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        log.d("onDestroy");
        handler.removeMessages(SEND_KEEP_ALIVE);
        mPollThread.quit();
        mHandler.getLooper().quit();
        super.onDestroy();

        startService(new Intent(this, EventPollService.class));
    }

    private void initMsgDispatcher() {
        mBinder = new MessageBinder();
        HandlerThread thread = new HandlerThread("AsyncEventDispatchThread");
        thread.start();
        mHandler = new Handler(thread.getLooper());
    }

    /**
     * The message is stored only if its pair was registered for caching. A handler whose call
     * throws RemoteException is collected during the loop and removed afterwards, because removing
     * entries while iterating the HashMap would throw ConcurrentModificationException.
     */
    void dispatchMessage(String header, String id, String message) {
        mHandler.post(() -> {
            Pair<String, String> pair = new Pair<>(header, id);
            if (mCacheMsgHeader.containsKey(pair)) {
                mCacheMsgHeader.put(pair, message);
            }

            ArrayList<String> removeList = null;
            for (Map.Entry<String, IMessageHandler> handle : mMsgHandlers.entrySet()) {
                try {
                    handle.getValue().handleMessage(header, id, message);
                } catch (RemoteException e) {
                    if (null ==  removeList) {
                        removeList = new ArrayList<>();
                    }

                    removeList.add(handle.getKey());
                    e.printStackTrace();
                }
            }

            if (null != removeList) {
                for (String remove : removeList) {
                    mMsgHandlers.remove(remove);
                }
            }
        });
    }

    /**
     * The header has the form "service&event". For example, op "add" with "audio&mute" caches the
     * pair ("audio", "mute") with value "", and any other op removes that pair. An empty header or
     * one without "&" is ignored. Adding a pair again keeps the message already stored for it.
     */
    void processCacheMessage(String op, String header) {
        if (TextUtils.isEmpty(header) ||
                !header.contains("&")) {
            return;
        }

        String[] split = header.split("&");
        Pair<String, String> pair = new Pair<>(split[0], split[1]);

        if (TextUtils.equals("add", op)) {
            if (!mCacheMsgHeader.containsKey(pair)) {
                mCacheMsgHeader.put(pair, "");
            }
        } else {
            mCacheMsgHeader.remove(pair);
        }
    }

    /**
     * Only register, unregister, unregisterWithName and process do any work. Each posts its task
     * to the dispatch thread, so the binder call returns without waiting for it.
     */
    private class MessageBinder extends IMessageService.Stub implements IMessageHandler {

        @Override
        public void startServiceDefault() throws RemoteException {}

        @Override
        public void startService(String serviceName, int host, String userName) throws RemoteException {}

        @Override
        public void stopService() throws RemoteException {}

        @Override
        public void register(String key, IMessageHandler handler) throws RemoteException {
            // Stores the handler under its key, replacing any handler already there. It then
            // replays every cached pair to the new handler, including pairs that still hold "",
            // and waits 100 ms between sends. Those waits hold the dispatch thread, so live events
            // queue behind the replay.
            mHandler.post(() -> {
                mMsgHandlers.put(key, handler);
                for (Map.Entry<Pair<String, String>, String> entry : mCacheMsgHeader.entrySet()) {
                    try {
                        handler.handleMessage(entry.getKey().first, entry.getKey().second, entry.getValue());
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }

                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * Matches the handler by reference identity and removes only the first key found for it.
         */
        @Override
        public void unregister(IMessageHandler handler) throws RemoteException {
            mHandler.post(() -> {
                String keyToRemome = null;
                for (Map.Entry<String, IMessageHandler> msgHandlerEntry : mMsgHandlers.entrySet()) {
                    if (msgHandlerEntry.getValue() == handler) {
                        keyToRemome = msgHandlerEntry.getKey();
                        break;
                    }
                }

                if (!TextUtils.isEmpty(keyToRemome)) {
                    mMsgHandlers.remove(keyToRemome);
                }
            });
        }

        @Override
        public void unregisterWithName(String name) throws RemoteException {
            mHandler.post(() -> {
                mMsgHandlers.remove(name);
            });
        }

        @Override
        public void process(String target, String msgType, String message) throws RemoteException {
            // Acts only on the target "cache_message" and ignores every other target. A null
            // target throws NullPointerException from the string switch.
            switch (target) {
                case "cache_message":
                    mHandler.post(() -> processCacheMessage(msgType, message));
                    break;
            }
        }

        @Override
        public void handleMessage(String header, String id, String message) throws RemoteException {}
    }
}
