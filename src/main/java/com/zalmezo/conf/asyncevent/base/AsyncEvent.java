/*
 * Runs an EventLoop on a private HandlerThread as a process-wide singleton and fans each incoming
 * event out two ways: to subscribers registered per topic through an EventDistributor, and to
 * every registered Callback on that callback's own looper. A topic is service plus "/" plus event.
 * init must run before subscribe or unsubscribe, since both use the distributor it builds, and the
 * distributor shares the thread's looper with the event loop.
 */
package com.zalmezo.conf.asyncevent.base;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.zalmezo.utility.Logger;

import java.util.ArrayList;
import java.util.List;

public class AsyncEvent {

  /**
   * Service "MCU" and event "Status" give topic "MCU/Status"; the same form is used when
   * subscribing and when distributing, so both sides match.
   */
  public static String generateTopic(@NonNull String service, @NonNull String event) {
    return service + "/" + event;
  }

  private final Logger log = Logger.get(this);

  /**
   * Guarded by its own monitor in addCallback, removeCallback and the fan-out in init, so the list
   * never changes while it is being iterated.
   */
  private final List<Callback> callbackList = new ArrayList<>();

  private HandlerThread thread;
  private EventDistributor distributors;
  private EventLoop loop;

  private AsyncEvent() {
  }

  public void init() {
    init(new DefaultEventLoopFactory());
  }

  public void init(EventLoopFactory factory) {
    thread = new HandlerThread("AsyncEvent");
    thread.start();
    thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
      @Override
      public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        e.printStackTrace();
        log.e("Thread: ", t.getName(), ", error: ", e);
      }
    });
    // All of the distributor's map work is posted to this looper, so it runs on the same thread
    // that receives events.
    distributors = new EventDistributor(thread.getLooper());
    final EventLoop.Callback loopCallback = new EventLoop.Callback() {
      @Override
      public void onEvent(@NonNull String service, @NonNull String event, @NonNull JsonObject object) {
        log.d("onEvent, topic: ", service);
        distributors.distributeEvent(generateTopic(service, event), object);

        synchronized (callbackList) {
          for (final Callback callback : callbackList) {
            // A fresh Handler per delivery posts onEvent to the callback's looper, so each
            // callback runs later on its own thread.
            final Handler handler = new Handler(callback.getLooper());
            handler.post(new Runnable() {
              @Override
              public void run() {
                callback.onEvent(service, event, object);
              }
            });
          }
        }
      }

      @Override
      public void onError(@NonNull Throwable throwable) {
      }
    };
    loop = factory.newEventLoop(thread.getLooper(), loopCallback);
    loop.start();
  }

  /**
   * Both references are cleared, so calling stop again needs a new init first.
   */
  public void stop() {
    loop.stop();
    thread.quit();
    thread = null;
    loop = null;
  }

  public void subscribe(@NonNull Subscriber subscriber, @NonNull String service, @NonNull String event, @Nullable Handler handler) {
    final String topic = generateTopic(service, event);
    log.d("subscribe", ", subscriber: ", subscriber.getId(), ", topic: ", topic);
    // The callback reads service and event back from the payload's "service" and "e" keys rather
    // than the subscribe arguments, so a payload lacking them reaches the subscriber with empty
    // strings. A null handler makes the distributor deliver on this class's thread.
    distributors.add(subscriber.getId(), topic, new EventDistributor.Callback() {
      @Override
      public void onEvent(JsonObject object) {
        subscriber.onEvent(getService(object), getEvent(object), object);
      }
    }, handler);
  }

  public void subscribe(@NonNull Subscriber subscriber, @NonNull String service, @NonNull String event) {
    subscribe(subscriber, service, event, null);
  }

  public void unsubscribe(@NonNull Subscriber subscriber) {
    log.d("unsubscribe, id: ", subscriber.getId());
    distributors.remove(subscriber.getId());
  }

  public void addCallback(@NonNull Callback callback) {
    synchronized (callbackList) {
      // Callbacks are deduplicated by equals, so adding one twice still delivers each event once.
      if (callbackList.contains(callback)) {
        return;
      }
      callbackList.add(callback);
    }
  }

  public void removeCallback(@NonNull Callback callback) {
    synchronized (callbackList) {
      callbackList.remove(callback);
    }
  }

  /**
   * A missing key or non-string value yields an empty string; for {"e":"status"} this returns ""
   * while getEvent returns "status".
   */
  public static String getService(JsonObject object) {
    String service;
    try {
      service = object.get("service").getAsString();
    } catch (Exception e) {
      service = "";
    }
    return service;
  }

  public static String getEvent(JsonObject object) {
    String e;
    try {
      e = object.get("e").getAsString();
    } catch (Exception e1) {
      e = "";
    }
    return e;
  }

  public interface Subscriber {
    String getId();

    void onEvent(@NonNull String service, @NonNull String event, @NonNull JsonObject object);
  }

  public static class DefaultEventLoopFactory implements EventLoopFactory {
    @Override
    public EventLoop newEventLoop(@NonNull Looper looper, @NonNull EventLoop.Callback callback) {
      return new vTouchEventLoop(looper, callback);
    }
  }

  // singleton code
  private static AsyncEvent instance;
  private static final Object instanceLock = new Object();

  public static AsyncEvent getInstance() {
    if (instance == null) {
      synchronized (instanceLock) {
        if (instance == null) {
          instance = new AsyncEvent();
        }
      }
    }
    return instance;
  }

  public interface Callback {
    Looper getLooper();

    void onEvent(final String service, final String event, final JsonObject object);
  }
}
