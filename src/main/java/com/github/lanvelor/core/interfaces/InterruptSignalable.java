package com.github.lanvelor.core.interfaces;

/**
 * A job that can be asked to stop; the pool calls this before it interrupts its threads.
 */
public interface InterruptSignalable {
    void interruptExecution();
}
