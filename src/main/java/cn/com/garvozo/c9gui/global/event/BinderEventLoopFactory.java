/*
 * Creates a new, unstarted BinderEventLoop for each requested looper and callback, all sharing the
 * context given to the factory.
 */
package cn.com.garvozo.c9gui.global.event;

import android.content.Context;
import android.os.Looper;

import com.zalmezo.conf.asyncevent.base.EventLoop;
import com.zalmezo.conf.asyncevent.base.EventLoopFactory;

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
