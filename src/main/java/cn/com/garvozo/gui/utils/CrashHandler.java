package cn.com.garvozo.gui.utils;

import android.content.Context;
import android.content.Intent;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler crashHandler;
    private Context mContext;
    /**
     * Stops a second uncaught exception from being handled while the first restart is in progress.
     */
    private volatile boolean crashing;
    private CrashHandler() {
    }

    public static synchronized CrashHandler getInstance() { // 获取一个该类的实例
        if (crashHandler == null) {
            synchronized (CrashHandler.class) {
                if (crashHandler == null) {
                    crashHandler = new CrashHandler();
                }
            }
        }
        return crashHandler;
    }

    // 初始化方法(只需要Application去调用) 用于获取上下文并设置默认异常处理器
    public void init(Context context) {
        // Keeps the application context, so no Activity is held by this singleton.
        mContext = context.getApplicationContext();
        crashing = false;
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.this);// 设置该CrashHandler为程序的默认处理器
    }

    // 当程序中抛出一个未捕获的异常时会执行该方法 打印异常并重新启动应用
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        if (crashing)return;
        crashing = true;

        e.printStackTrace();
        // 重启launcher
        Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);

        // The default handler still points at this object with crashing left true. Later uncaught
        // exceptions return early until init runs again, and this method then kills the
        // process.
        crashHandler = null;
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
