package com.github.lanvelor.core.interfaces;

import java.util.concurrent.TimeUnit;

/**
 * Sizes a ProcessThreadPool: how many worker threads it has, and how long one job may run before
 * it is cancelled.
 */
public interface PoolConfig {
    int maxNumberOfThreads();

    TimeAmount maxExecTimePerRunnable();

    interface TimeAmount {
        long getNumber();

        TimeUnit getUnit();
    }
}
