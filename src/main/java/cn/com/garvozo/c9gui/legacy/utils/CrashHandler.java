/*
 * Installs a process-wide handler for uncaught exceptions that logs the failure through two
 * loggers, asks the system to relaunch the app's launch activity and then kills the current
 * process. getInstance returns null until init has run, and each init call replaces the default
 * handler with a new instance.
 */
package cn.com.garvozo.c9gui.legacy.utils;

import android.content.Context;
import android.content.Intent;

import org.apache.log4j.Logger;

/**
 * UncaughtException处理类，当程序发生Uncaught异常的时候，会执行该类的uncaughtException函数来处理未捕获的异常
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    Logger logger = Logger.getLogger("CrashHandler");

    /**
     * CrashHandler单例
     */
    private static CrashHandler instance;
    /**
     * 程序的Context对象
     */
    private final Context mContext;

    private CrashHandler(Context context) {
        // Keeps the application context, so the handler, which lives as long as the process, never
        // holds on to an Activity.
        mContext = context.getApplicationContext();
    }

    public static synchronized CrashHandler getInstance() {
        return instance;
    }

    public static void init(Context context) {
        instance = new CrashHandler(context);
        Thread.setDefaultUncaughtExceptionHandler(getInstance());
    }


    protected final com.zalmezo.utility.Logger log = com.zalmezo.utility.Logger.get(this);

    @Override
    public synchronized void uncaughtException(Thread t, Throwable e) {

        log.e("uncaughtException", ", thread: ", t.getName(), ", throwable: ", e);
        e.printStackTrace();
        logger.error("uncaughtException, thread: " + t.getName() + ", throwable: " + e);
        Intent mIntent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(mIntent);
        // Killing the process after the start request means the relaunched activity runs in a
        // fresh process, where every mutable static field starts from its initial value.
        android.os.Process.killProcess(android.os.Process.myPid());
    }



}
