/*
 * Exposes battery charge and charging status as LiveData. Construction starts a dedicated
 * HandlerThread that reads the capacity percentage from BatteryManager at once, then every
 * INTERVAL, reposting itself after each read. BatteryReceiver supplies the status value from
 * ACTION_BATTERY_CHANGED broadcasts. release, also run from onCleared, stops the thread and the
 * polling.
 */
package cn.com.garvozo.c9gui.global.viewmodel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;

public class BatteryViewModel extends ViewModel {

    public static final String TAG = "BatteryViewModel";

    private final MutableLiveData<Integer> _batteryCapacity = new MutableLiveData<>();
    public final LiveData<Integer> batteryCapacity = _batteryCapacity;

    private final MutableLiveData<Integer> _batterystatus = new MutableLiveData<>();
    public final LiveData<Integer> batterystatus = _batterystatus;

    // 更新电池电量 每 1 分钟
    private static final int INTERVAL = 1 * 60 * 1000;
    private Handler mBatteryHandler;
    private HandlerThread mBatteryThread;

    private final Runnable batteryRunnable = this::updateBattery;

    public BatteryViewModel() {
        // 初始化电池线程
        initBatteryThread();
    }

    /**
     * Any earlier thread and pending run are torn down before a new thread starts, so one instance
     * never polls from two threads. The first read is posted right away rather than after
     * INTERVAL, and the battery broadcast is registered through GlobalEventHandler.
     */
    private void initBatteryThread() {
        Log.i(TAG, "initBatteryThread: ");
        if (mBatteryThread != null) {
            mBatteryThread.quit();
            mBatteryThread = null;
        }
        if (mBatteryHandler != null) {
            mBatteryHandler.removeCallbacks(batteryRunnable);
            mBatteryHandler = null;
        }
        mBatteryThread = new HandlerThread("battery_thread");
        mBatteryThread.start();
        mBatteryHandler = new Handler(mBatteryThread.getLooper());
        mBatteryHandler.post(batteryRunnable);
        GlobalEventHandler.getInstance().registerBatteryBroadcast();
    }

    public void release() {
        // Once the handler is nulled, a read already in progress logs an error instead of
        // scheduling the next one.
        if (mBatteryThread != null) {
            mBatteryThread.quit();
            mBatteryThread = null;
        }
        if (mBatteryHandler != null) {
            mBatteryHandler.removeCallbacks(batteryRunnable);
            mBatteryHandler = null;
        }
    }

    @Override
    protected void onCleared() {
        release();
    }

    public void updateBattery() {
        BatteryManager batteryManager = (BatteryManager) MyApp.get().getSystemService(Context.BATTERY_SERVICE);
        int batteryPropertyCapacity = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        Log.i(TAG, "updateBattery: The remaining battery capacity is " + batteryPropertyCapacity + "%");
        // postValue is used because this runs on the battery thread, not the main thread.
        // Observers get the plain percentage, e.g. 85 for 85%.
        _batteryCapacity.postValue(batteryPropertyCapacity);
        // Each read schedules the next one 60,000 ms later, which is what keeps the polling loop
        // going.
        if (mBatteryHandler != null) {
            mBatteryHandler.postDelayed(batteryRunnable, INTERVAL);
        } else {
            Log.e(TAG, "updateBattery: mBatteryHandler is null...");
        }

    }

    class BatteryReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Null intents and intents with any other action are ignored. A missing EXTRA_STATUS
            // is reported as BATTERY_STATUS_UNKNOWN.
            if (intent == null ||
                    !TextUtils.equals(intent.getAction(), Intent.ACTION_BATTERY_CHANGED)) {
                return;
            }
            int batteryPropertyStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS,
                    BatteryManager.BATTERY_STATUS_UNKNOWN);
            Log.i(TAG, "BatteryReceiver: The batteryPropertyStatus is " + batteryPropertyStatus);
            _batterystatus.postValue(batteryPropertyStatus);
        }
    }
}
