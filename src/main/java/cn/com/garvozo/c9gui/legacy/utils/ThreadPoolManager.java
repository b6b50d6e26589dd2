/*
 * Eagerly created singleton that runs Runnables on one shared cached thread pool.
 */
package cn.com.garvozo.c9gui.legacy.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池管理
 */
public class ThreadPoolManager {
	
	private static final ThreadPoolManager manager = new ThreadPoolManager();
	private ExecutorService service;
	
	
	public static ThreadPoolManager getInstance() {
		return manager;
	}

	//使用饿汉式进行单例模式的建立
	private ThreadPoolManager() {
		int processCount = Runtime.getRuntime().availableProcessors();
        // A cached pool starts threads on demand and reuses idle ones, so submitted tasks are not
        // queued behind each other.
        service = Executors.newCachedThreadPool();
	}


	public void executeTask(Runnable r){
		service.execute(r);
	}
}
