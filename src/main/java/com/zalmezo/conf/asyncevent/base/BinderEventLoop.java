/*
 * Receives events over Binder from a local service. start binds by action SERVICE_NAME within this
 * app's package; on connection the loop asks the service to cache several messages and then
 * registers messageHandler under the name GUI. Each call to messageHandler parses its data as a
 * JSON object and passes it straight to the callback, on the Binder thread that delivered the
 * call.
 */
package com.zalmezo.conf.asyncevent.base;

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
import com.zalmezo.utility.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("WeakerAccess")
public class BinderEventLoop implements EventLoop {
  /**
   * 底层服务的名称
   */
  public static final String SERVICE_NAME = "com.zalmezo.conf.service";

  /**
   * 底层服务器认识的Handler Name
   */
  public static final String HANDLER_NAME = "GUI";

  private final Context mContext;

  protected Logger log = Logger.get(this);
  /**
   * Set from the bind result in start and cleared by stop; it only stops start from binding twice.
   */
  private final AtomicBoolean running = new AtomicBoolean(false);
  private final Handler handler;
  private final EventLoop.Callback callback;
  /**
   * 服务端进程的Service的代理
   */
  private IMessageService mRemoteService;

  public BinderEventLoop(Context context, Looper looper, EventLoop.Callback callback) {
    mContext = context;
    handler = new Handler(looper);
    this.callback = callback;
  }

  /**
   * 和服务端进程通信的ServiceConnection
   */
  private final ServiceConnection connection = new ServiceConnection() {

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      log.d("onServiceConnected", ", name: ", name, ", service: ", service);
      mRemoteService = IMessageService.Stub.asInterface(service);
      // Cache requests go out before registration; a RemoteException in either step is only
      // printed.
      addCacheMsg();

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
   * 接口消息的Handler
   */
  private final IMessageHandler.Stub messageHandler = new IMessageHandler.Stub() {
    @Override
    public void handleMessage(String service, String event, String data) throws RemoteException {
      log.d("handleMessage", ", service: ", service, ", event: ", event, ", msg: ", data);
      // Empty data is dropped; data that is not a JSON object makes parseString or getAsJsonObject
      // throw out of handleMessage.
      if (data.isEmpty()) {
        log.w("Empty message received, skip.");
        return;
      }
      // 接收到服务端的消息, 转换MessageId和Data
      callback.onEvent(service, event, JsonParser.parseString(data).getAsJsonObject());
    }


  };

  @Override
  public boolean start() {
    if (running.get()) {
      log.w("Already started.");
      return false;
    }
    log.i("start");

    Intent intent = new Intent(SERVICE_NAME);
    final String pkg = mContext.getPackageName();
    log.i("packageName is " + pkg);
    intent.setPackage(pkg);

    // Flags 0 leave out BIND_AUTO_CREATE, so this binding does not create the service itself;
    // running follows the result, so a failed start can be retried.
    boolean bound = mContext.bindService(intent, connection, 0);
    if (!bound) {
      log.w("Could not bind service: ", SERVICE_NAME, ".");
    }
    running.set(bound);
    return bound;
  }

  @Override
  public void stop() {
    log.i("stop");
    running.set(false);
    mContext.unbindService(connection);
  }

  private void addCacheMsg() {
    try {
      // Each request sends service "cache_message", event "add" and a Service&event name; a
      // RemoteException stops the remaining requests.
      mRemoteService.process("cache_message", "add", "MCU&Status");
      mRemoteService.process("cache_message", "add", "Network&StatusChanged");
      mRemoteService.process("cache_message", "add", "GK&status");
      mRemoteService.process("cache_message", "add", "SIP&status");
      mRemoteService.process("cache_message", "add", "CloudVideo&status");
    } catch (RemoteException e) {
      e.printStackTrace();
    }
  }
}
