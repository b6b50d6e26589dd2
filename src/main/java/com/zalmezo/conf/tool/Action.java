/*
 * Runs repeatAction with the last command every 100 ms on the given HandlerThread until stop is
 * called. A start while already running cancels the pending repeat and restarts with the new
 * command, so only one chain is queued at a time. The running flag ends the chain at its next
 * turn, since each run reposts itself only while the flag is true.
 */
package com.zalmezo.conf.tool;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Action {
    private static final int INTERVAL_MS = 100;
    private final AtomicBoolean running = new AtomicBoolean(false);
    private final Handler handler;
    private String command;

    public Action(HandlerThread handlerThread) {
        handler = new Handler(handlerThread.getLooper());
    }

    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (running.get()) {
                repeatAction(command);
                handler.postDelayed(Action.this.runnable, INTERVAL_MS);
            }
        }
    };

    private void clean() {
        running.set(false);
        handler.removeCallbacks(runnable);
    }

    public void start(String command) {
        clean();
        running.set(true);
        this.command = command;
        handler.post(runnable);
    }

    public void stop() {
        clean();
        // stopAction runs on the caller's thread, not on the handler thread.
        stopAction();
    }

    protected abstract void repeatAction(String command);

    protected abstract void stopAction();

}
