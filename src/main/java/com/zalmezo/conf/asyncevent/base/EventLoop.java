/*
 * Defines an event source: start begins passing service, event and JSON payload to a Callback, and
 * stop ends it.
 */
package com.zalmezo.conf.asyncevent.base;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

@SuppressWarnings("WeakerAccess")
public interface EventLoop {
  interface Callback {
    void onEvent(@NonNull final String service, @NonNull final String event, @NonNull final JsonObject object);
    void onError(@NonNull final Throwable t);
  }

  boolean start();
  void stop();
}
