package com.github.lanvelor.core.internal.util.id;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Ids unique within the process, counting up from 1.
 */
public final class IdGenerator {
    private static final IdGenerator INSTANCE = new IdGenerator();
    private final AtomicLong counter = new AtomicLong();

    private IdGenerator() {
    }

    public static IdGenerator getInstance() {
        return INSTANCE;
    }

    public long getNextId() {
        return counter.incrementAndGet();
    }
}
