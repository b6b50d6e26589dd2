/*
 * Runs as a WorkManager worker that polls an event stream and fans its events out to clients
 * through AIDL callbacks. The constructor schedules a keep-alive every 30 s on the main looper and
 * starts a dispatch thread. doWork then starts a poll thread running HttpEventLoop, whose events
 * go to dispatchMessage. Work posted to the dispatch thread keeps the IMessageHandler registry by
 * uuid. It also updates a cache of the latest content for chosen service/event pairs, which is
 * replayed to each newly registered handler. onStopped cancels the keep-alive and quits both
 * threads.
 */
package com.zalmezo.conf.workmanager;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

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

public class AsyncMsgWorkManager extends Worker {

    private Logger log = Logger.get(this);
    public static final int KEEP_ALIVE_INTERVAL = 30 * 1000;
    public static final int SEND_KEEP_ALIVE = 1;
    private final KeepAlive keepAlive = new KeepAlive();
    /**
     * Volatile because onStopped may read it on a different thread from the one that runs doWork.
     */
    private volatile HandlerThread mPollThread;
    /**
     * Sends a keep-alive every 30 s, reposting itself after each one, on the main thread: the
     * worker is made on one of WorkManager's threads, which has no looper.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == SEND_KEEP_ALIVE) {
                keepAlive.keepAlive(null);
                handler.sendEmptyMessageDelayed(SEND_KEEP_ALIVE, KEEP_ALIVE_INTERVAL);
            }
            // Returning false lets the Handler also call its own handleMessage.
            return false;
        }
    });

    public AsyncMsgWorkManager(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        // The first keep-alive goes out 30 s after construction, not at once.
        handler.sendEmptyMessageDelayed(SEND_KEEP_ALIVE, KEEP_ALIVE_INTERVAL);
        // 服务启动时，初始化分发数据的子线程
        initMsgDispatcher();
    }

    private void startEventLoop() {
        // 初始化加载循环线程
        HandlerThread handlerThread = new HandlerThread("AsyncEventPollThread");
        mPollThread = handlerThread;
        // Only logs the exception, and the poll thread still ends.
        handlerThread.setUncaughtExceptionHandler((t, e) -> {
            log.e(e);
            e.printStackTrace();
        });
        handlerThread.start();
        // 子线程切换为长轮询
        new HttpEventLoop(handlerThread.getLooper(), new EventLoop.Callback() {
            @Override
            public void onEvent(String service, String event, JsonObject obj) {
                log.d("onEvent", ", service: ", service, ", event: ", event);
                log.v("obj: ", obj);
                // The JSON is passed on as its string form, the type dispatchMessage and the AIDL
                // handlers take.
                dispatchMessage(service, event, obj.toString());
            }

            @Override
            public void onError(Throwable th) {
                log.d(th);
                th.printStackTrace();
            }
        }).start();
    }

    @NonNull
    @Override
    public Result doWork() {
        log.i("当前线程 name:" + Thread.currentThread().getName() + " id:" + Thread.currentThread().getId());

        startEventLoop();

        // Returns success right after starting the loop, and polling goes on in its own thread.
        return Result.success();
    }

    @Override
    public void onStopped() {
        log.i("stopped");
        super.onStopped();

        // 停止保活、轮询线程和分发线程
        handler.post(() -> handler.removeCallbacksAndMessages(null));
        if (mPollThread != null) {
            // quitSafely lets messages that are already due run, then ends the looper.
            mPollThread.quitSafely();
        }
        // Once the dispatch looper has quit, later dispatchMessage or register posts are dropped.
        mHandler.getLooper().quitSafely();
    }

    /**
     * 所有注册了AsyncEvent回调的分发器
     */
    private final HashMap<String, IMessageHandler> mMsgHandlers = new HashMap<>();

    /**
     * 数据分发线程
     */
    private Handler mHandler;

    /**
     * 缓存(pair<service, event> -- > content)
     */
    private final HashMap<Pair<String, String>, String> mCacheMsgHeader = new HashMap<>();

    /**
     * 分发数据
     */
    void dispatchMessage(String service, String event, String content) {
        // 切换至分发线程
        mHandler.post(() -> {
            // android.util.Pair compares by content, so this new pair matches a key stored earlier
            // with the same strings.
            Pair<String, String> pair = new Pair<>(service, event);
            // Only pairs added through processCacheMessage are cached; other events reach handlers
            // without being stored.
            if (mCacheMsgHeader.containsKey(pair)) {
                // 更新缓存
                mCacheMsgHeader.put(pair, content);
            }
            // Failed handlers are collected and removed after the loop, because removing from a
            // HashMap while iterating it throws ConcurrentModificationException.
            ArrayList<String> removes = null;
            for (Map.Entry<String, IMessageHandler> entry : mMsgHandlers.entrySet()) {
                try {
                    entry.getValue().handleMessage(service, event, content);
                } catch (RemoteException e) {
                    // 分发失败后，标记这条分发器
                    if (removes == null) {
                        removes = new ArrayList<>();
                    }
                    removes.add(entry.getKey());
                    e.printStackTrace();
                }
            }
            // 清理无效的分发器
            if (removes != null) {
                for (String key : removes) {
                    mMsgHandlers.remove(key);
                }
            }
        });
    }

    /**
     * cache message
     *
     * @param action "add" to cache, anything else removes
     * @param params service&event
     */
    void processCacheMessage(String action, String params) {
        // Example: action "add" with "chat&msg" stores the pair (chat, msg) with content "" until
        // a matching event arrives. "a&b&c" uses only a and b, while "x&" splits to one element
        // and throws ArrayIndexOutOfBoundsException.
        if (!TextUtils.isEmpty(params) && params.contains("&")) {
            String[] arr = params.split("&");
            Pair<String, String> pair = new Pair<>(arr[0], arr[1]);
            if (TextUtils.equals("add", action)) {
                // A repeated add keeps the content already cached instead of resetting it.
                if (!mCacheMsgHeader.containsKey(pair)) {
                    mCacheMsgHeader.put(pair, "");
                }
            } else {
                mCacheMsgHeader.remove(pair);
            }
        }
    }

    /**
     * aidl binder
     */
    private MessageBinder mBinder;

    /**
     * 初始化分发线程MsgDispatcher,用于AsyncEvent分发
     */
    private void initMsgDispatcher() {
        mBinder = new MessageBinder();
        HandlerThread hdlThread = new HandlerThread("AsyncEventDispatchThread");
        hdlThread.start();
        // Work posted to mHandler runs one task at a time, in order, on this thread, so register,
        // unregister and dispatch never touch mMsgHandlers at the same time.
        mHandler = new Handler(hdlThread.getLooper());
    }

    private class MessageBinder extends IMessageService.Stub implements IMessageHandler {

        @Override
        public void startService(String identity, int keepAlive, String params) {

        }

        @Override
        public void stopService() {
        }

        @Override
        public void startServiceDefault() {
        }

        @Override
        public void register(String uuid, IMessageHandler handler) {
            mHandler.post(() -> {
                // Registering an existing uuid replaces its handler.
                mMsgHandlers.put(uuid, handler);
                // 将之前缓存的消息全部分发
                for (Map.Entry<Pair<String, String>, String> entry : mCacheMsgHeader.entrySet()) {
                    try {
                        handler.handleMessage(entry.getKey().first, entry.getKey().second, entry.getValue());
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    try {
                        // The sleep blocks the dispatch thread, so with 5 cached pairs new events
                        // wait about 500 ms.
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void unregister(IMessageHandler handler) {
            mHandler.post(() -> {
                String uuid = null;
                for (Map.Entry<String, IMessageHandler> entry : mMsgHandlers.entrySet()) {
                    // Matches by reference, and only the first matching uuid is removed; if none
                    // matches, nothing changes.
                    if (entry.getValue() == handler) {
                        uuid = entry.getKey();
                        break;
                    }
                }
                if (!TextUtils.isEmpty(uuid)) {
                    mMsgHandlers.remove(uuid);
                }
            });
        }

        @Override
        public void unregisterWithName(String uuid) {
            // Removing a uuid that is not registered does nothing.
            mHandler.post(() -> mMsgHandlers.remove(uuid));
        }

        @Override
        public void handleMessage(String service, String event, String content) {

        }

        @Override
        public void process(String key, String action, String params) {
            // Only "cache_message" is handled. Other keys are
            // ignored, and a null key throws NullPointerException.
            switch (key) {
                case "cache_message":
                    processCacheMessage(action, params);
                    break;
            }
        }

    }


}
