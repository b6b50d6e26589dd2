/*
 * Connects the GUI to a remote message service over AIDL and turns the service's callbacks into
 * EventLoop events. start binds to the service, and when the connection arrives the loop asks the
 * service to cache five event/topic pairs, then registers messageHandler under HANDLER_NAME. Each
 * incoming message is parsed as a JSON object and passed straight to the callback given at
 * construction. The running flag only blocks a second start; stop clears it and unbinds.
 */
package cn.com.garvozo.c9gui.global.event;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.google.gson.JsonParser;
import com.zalmezo.aidl.IMessageHandler;
import com.zalmezo.aidl.IMessageService;
import com.zalmezo.conf.asyncevent.base.EventLoop;
import com.zalmezo.utility.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public class BinderEventLoop implements EventLoop {
    public static final String SERVICE_NAME = "com.zalmezo.conf.service";
    public static final String HANDLER_NAME = "GUI";

    private final Context mContext;
    private final Handler handler;
    private final Callback callback;
    private IMessageService mRemoteService;
    protected Logger log = Logger.get(this);

    private final AtomicBoolean running = new AtomicBoolean(false);

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            log.d("onServiceConnected", ", name: ", name, ", service: ", service);
            //调用对方AIDL内的方法
            mRemoteService = IMessageService.Stub.asInterface(service);
            // 需要按照通讯协议注册所有的消息
            addCacheMsg();

            // Registration comes after the cache_message requests, so the handler is attached only
            // once all five pairs have been sent. A RemoteException here is only printed, and the
            // handler stays unregistered.
            try {
                mRemoteService.register(HANDLER_NAME, messageHandler);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            log.d("onServiceDisconnected() called with: name = [", name, "]");
            mRemoteService = null;
        }
    };

    /**
     * Each pair is sent as "Event&Topic" through process("cache_message", "add", ...). All five
     * calls share one try block, so a RemoteException on one skips the ones after it.
     */
    private void addCacheMsg() {
        // 注册消息
        try {
            // Event: MCU, Topic: Status
            mRemoteService.process("cache_message", "add", "MCU&Status");


            // Event: Network, Topic: StatusChanged
            mRemoteService.process("cache_message", "add", "Network&StatusChanged");


            // Event: GK, Topic: status
            mRemoteService.process("cache_message", "add", "GK&status");


            // Event: SIP, Topic: status
            mRemoteService.process("cache_message", "add", "SIP&status");


            // Event: CloudVideo, Topic: status
            mRemoteService.process("cache_message", "add", "CloudVideo&status");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private final IMessageHandler.Stub messageHandler = new IMessageHandler.Stub() {
        @Override
        public void handleMessage(String serviceName, String eventName, String message) throws RemoteException {
            log.d("handleMessage", ", service: ", serviceName, ", event: ", eventName, ", msg: ", message);
            // An empty payload is dropped before parsing. Otherwise getAsJsonObject needs the JSON
            // to be an object, and Gson throws for an array or a primitive.
            if (message.isEmpty()) {
                log.w("Empty message received, skip.");
                return;
            }
            EventLoop.Callback cb = callback;
            // The callback is invoked directly on the thread that delivered this binder call.
            cb.onEvent(serviceName, eventName, JsonParser.parseString(message).getAsJsonObject());
        }
    };

    public BinderEventLoop(Context context, Looper looper, Callback callback) {
        mContext = context;
        handler = new Handler(looper);
        this.callback = callback;
    }

    @Override
    public boolean start() {
        if (running.get()) {
            log.w("Already started.");
            return false;
        }
        log.i("start");
        Intent intent = new Intent(SERVICE_NAME);
        intent.setPackage("com.guiservices");
        // Flags 0 means no BIND_AUTO_CREATE, so the connection only arrives while the service in
        // the target package is already running. The return value only says whether the bind
        // request was accepted.
        boolean res = mContext.bindService(intent, connection, 0);
        if (!res) {
            log.w("Could not bind service: ", SERVICE_NAME, ".");
        }
        // running mirrors the bind result, so after a failed bind start can be called again.
        running.set(res);
        return res;
    }

    @Override
    public void stop() {
        log.i("stop");
        running.set(false);
        mContext.unbindService(connection);
    }
}
