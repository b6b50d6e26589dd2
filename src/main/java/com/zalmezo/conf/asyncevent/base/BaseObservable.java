/*
 * Serves as a base for subscribers: the constructor registers the instance with the AsyncEvent
 * singleton for every service/event pair its subclass lists. Each delivered event is then moved
 * onto a handler, the main looper by default, before processEvent is called.
 */
package com.zalmezo.conf.asyncevent.base;

import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalmezo.utility.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public abstract class BaseObservable implements AsyncEvent.Subscriber {
  public static class Key {
    public static final String SERVICE = "service";
    public static final String EVENT = "e";
  }

  protected static final Handler defaultHandler = new Handler(Looper.getMainLooper());
  protected static final Gson gson = new Gson();

  private final List<Pair<String, String>> topicList;
  protected final Logger log = Logger.get(this);

  @SuppressWarnings("unchecked")
  public BaseObservable() {
    // getTopics runs from this constructor, before subclass fields are initialised, so an override
    // must not depend on them; the result is wrapped read-only.
    topicList = Collections.unmodifiableList(getTopics());
    for (Pair<String, String> topic : topicList) {
      AsyncEvent.getInstance().subscribe(this, topic.first, topic.second);
    }
  }

  protected List<Pair<String, String>> getTopics() {
    // by default no topics are observed
    return new ArrayList<>();
  }

  public static String getService(JsonObject object) {
    String service;
    try {
      service = object.get(Key.SERVICE).getAsString();
    } catch (Exception e) {
      service = "";
    }
    return service;
  }

  public static String getEvent(JsonObject object) {
    String e;
    try {
      e = object.get(Key.EVENT).getAsString();
    } catch (Exception e1) {
      e = "";
    }
    return e;
  }

  public static Pair<String, String> pair(String service, String event) {
    return new Pair<>(service, event);
  }

  @Override
  public final String getId() {
    return this.getClass().getName();
  }

  protected abstract void processEvent(final String service, final String event, final JsonObject object);

  @Override
  public final void onEvent(final String service, final String event, final JsonObject object) {
    // Delivery arrives on the AsyncEvent thread; posting here moves processEvent onto getHandler's
    // thread.
    getHandler().post(new Runnable() {
      @Override
      public void run() {
        processEvent(service, event, object);
      }
    });
  }

  protected Handler getHandler() {
    return defaultHandler;
  }
}
