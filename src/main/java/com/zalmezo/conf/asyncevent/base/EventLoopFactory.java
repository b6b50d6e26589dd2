/*
 * Creates an EventLoop that works on a given looper and reports to callback.
 */
package com.zalmezo.conf.asyncevent.base;

import android.os.Looper;

import androidx.annotation.NonNull;

public interface EventLoopFactory {
  EventLoop newEventLoop(@NonNull Looper looper, @NonNull EventLoop.Callback callback);
}
