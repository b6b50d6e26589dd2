/*
 * Lets a component be told to exit through one no-argument call.
 */
package com.github.lanvelor.core.internal.util.thread;

public interface Exitable {
    void exitz();
}
