/*
 * Keeps the list of subscriber targets for each topic and delivers payloads to them. Every add,
 * remove and distribute is posted to a handler on the looper given at construction, so the plain
 * HashMap is read and changed on that one thread only, and calls take effect in the order they
 * were made. Delivery is posted again, to the target's handler or, when it has none, to the same
 * default handler.
 */
package com.zalmezo.conf.asyncevent.base;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.zalmezo.utility.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class has to be thread safe.
 */
class EventDistributor {

  private static class EventTarget {
    String id;
    String topic;
    Callback callback;
    Handler handler;

    EventTarget(String id, String topic, Callback callback, Handler handler) {
      this.id = id;
      this.topic = topic;
      this.callback = callback;
      this.handler = handler;
    }
  }

  interface Callback {
    void onEvent(JsonObject object);
  }

  private final HashMap<String, List<EventTarget>> map = new HashMap<>();

  private final Handler defaultHandler;// must run our private thread

  private final Logger log = Logger.get(this, Logger.LEVEL_VERBOSE);

  EventDistributor(Looper looper) {
    defaultHandler = new Handler(looper);
  }

  /**
   * A second add with an id already present under the topic is ignored with a warning, keeping ids
   * unique per topic.
   */
  void add(final String id, final String topic, final Callback callback, final Handler h) {
    defaultHandler.post(new Runnable() {
      @Override
      public void run() {
        final List<EventTarget> targetList = map.get(topic);
        if (targetList != null) {
          for (EventTarget target : targetList) {
            if (target.id.equals(id)) {
              log.w("EventTarget with id: ", id, " for topic: ", topic, " is already added.");
              return;
            }
          }
          targetList.add(new EventTarget(id, topic, callback, h));
        } else {
          final List<EventTarget> targets = new ArrayList<>();
          targets.add(new EventTarget(id, topic, callback, h));
          map.put(topic, targets);
        }
      }
    });
  }

  void remove(final String id) {
    defaultHandler.post(new Runnable() {
      @Override
      public void run() {
        for (List<EventTarget> targets : map.values()) {
          if (targets != null) {
            for (EventTarget target : targets) {
              // Breaking right after removal stops iterating a list that was just modified; since
              // add keeps ids unique per topic, one removal per list is enough.
              if (id.equals(target.id)) {
                targets.remove(target);
                break;
              }
            }
          }
        }
      }
    });
  }

  void remove(final String id, final String topic) {
    defaultHandler.post(new Runnable() {
      @Override
      public void run() {
        // Touches only the given topic's list; an unknown topic is a no-op.
        final List<EventTarget> targets = map.get(topic);
        if (targets == null) {
          return;
        }
        for (EventTarget target : targets) {
          if (id.equals(target.id)) {
            targets.remove(target);
            return;
          }
        }
      }
    });
  }

  void distributeEvent(final String topic, final JsonObject obj) {
    log.v("distributeEvent, topic: ", topic);
    defaultHandler.post(new Runnable() {
      @Override
      public void run() {
        log.v("distributingEvent start, topic: ", topic);
        // The map is read when this runnable runs, so adds and removes posted earlier already
        // apply.
        final List<EventTarget> targets = map.get(topic);
        if (targets == null || targets.size() == 0) {
          log.d("No target to receive, topic: ", topic);
          return;
        }

        log.v("distributeEvent, target count: ", targets.size());
        for (final EventTarget target : targets) {
          Runnable run = new Runnable() {
            @Override
            public void run() {
              target.callback.onEvent(obj);
            }
          };
          // Targets without a handler are queued again on the default handler, so their callback
          // runs after everything already pending there.
          if (target.handler == null) {
            defaultHandler.post(run);
          } else {
            target.handler.post(run);
          }

        }
      }
    });
  }

  void getEventTarget(String topic) {
  }
}
