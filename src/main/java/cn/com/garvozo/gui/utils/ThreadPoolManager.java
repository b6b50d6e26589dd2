/*
 * Eager singleton wrapping one cached thread pool; callers hand Runnables to executeTask, and the
 * pool starts threads on demand and reuses idle ones.
 */
package cn.com.garvozo.gui.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolManager {
    private ExecutorService service;
    /**
     * Created when the class loads, so getInstance always returns this one instance.
     */
    private static final ThreadPoolManager manager = new ThreadPoolManager();
    private ThreadPoolManager()
    {
        int cpu = Runtime.getRuntime().availableProcessors();
        service = Executors.newCachedThreadPool();
    }
    public static ThreadPoolManager getInstance()
    {
        return manager;
    }
    public void executeTask(Runnable runnable)
    {
        service.execute(runnable);
    }
}
