/*
 * Lets a component be signalled to interrupt its work through one call.
 */
package com.github.lanvelor.core.internal.util.thread;

public interface Interruptable {
    void signalInterrupt();
}
