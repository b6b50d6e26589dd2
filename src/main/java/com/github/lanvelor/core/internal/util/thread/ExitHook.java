package com.github.lanvelor.core.internal.util.thread;

import java.util.ArrayList;
import java.util.List;

/**
 * Calls exitz() on everything registered here when the process shuts down.
 */
public final class ExitHook {
    private static final List<Exitable> exitables = new ArrayList<>();

    static {
        Runtime.getRuntime().addShutdownHook(new Thread(ExitHook::exitAll, "ExitHook"));
    }

    private ExitHook() {
    }

    public static synchronized void addExitHook(Exitable exitable) {
        exitables.add(exitable);
    }

    private static void exitAll() {
        List<Exitable> copy;
        synchronized (ExitHook.class) {
            copy = new ArrayList<>(exitables);
        }
        for (Exitable exitable : copy) {
            exitable.exitz();
        }
    }
}
