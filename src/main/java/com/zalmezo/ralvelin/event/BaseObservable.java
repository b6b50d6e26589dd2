/*
 * Base for the event observables: each subclass takes one protobuf message type in postMessage and
 * reports which Action case it serves, defaulting to ACTION_NOT_SET. All subclasses share one
 * main-looper handler for posting callbacks.
 */
package com.zalmezo.ralvelin.event;

import android.os.Handler;
import android.os.Looper;

import com.google.protobuf.GeneratedMessageV3;
import com.ralvelin.hardware.Action;
import com.zalmezo.utility.Logger;

public abstract class BaseObservable<T extends GeneratedMessageV3> {
    protected static final Handler handler = new Handler(Looper.getMainLooper());
    protected final Logger log = Logger.get(this);

    public Action.ActionCase getCase() {
        return Action.ActionCase.ACTION_NOT_SET;
    }

    abstract public void postMessage(T msg);
}
