/*
 * Process-wide singleton wrapping one cached thread pool that runs submitted Runnables
 * asynchronously.
 */
package cn.com.garvozo.c9gui.other;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolManager {

    private ExecutorService service;

    private static final ThreadPoolManager manager = new ThreadPoolManager();

    private ThreadPoolManager() {
        // A cached pool reuses idle threads and creates new ones on demand with no fixed upper
        // bound.
        service = Executors.newCachedThreadPool();
    }

    public static ThreadPoolManager getInstance() {
        return manager;
    }

    public void executeTask(Runnable task) {
        service.execute(task);
    }
}
