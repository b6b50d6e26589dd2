/*
 * Builds a BinderEventLoop for an EventLoopFactory caller, supplying the Context held since
 * construction, which the loop needs for binding.
 */
package com.zalmezo.conf.asyncevent.base;

import android.content.Context;
import android.os.Looper;

public class BinderEventLoopFactory implements EventLoopFactory {
  private final Context mContext;

  public BinderEventLoopFactory(Context context) {
    mContext = context;
  }

  @Override
  public EventLoop newEventLoop(Looper looper, EventLoop.Callback callback) {
    return new BinderEventLoop(mContext, looper, callback);
  }
}
