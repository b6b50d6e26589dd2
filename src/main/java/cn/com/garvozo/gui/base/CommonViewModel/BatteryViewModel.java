/*
 * Publishes battery level and charging status as LiveData for UI observers. A dedicated background
 * thread polls the level: the runnable reads the capacity, posts it, and reschedules itself. A
 * receiver for battery-change broadcasts supplies the status. Both use postValue because they are
 * produced off the main thread. The constructor starts polling and the receiver, and onCleared
 * removes pending callbacks, quits the thread and unregisters the receiver.
 */
package cn.com.garvozo.gui.base.CommonViewModel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.com.garvozo.gui.MyApp;

public class BatteryViewModel extends ViewModel {
    public static final String TAG = "BatteryViewModel";
    /**
     * Polling period in milliseconds: 1000 * 60 = 60000, so the level refreshes once a minute.
     */
    private static final int INTERVAL = 1000 * 60;
    private final MutableLiveData<Integer> _batteryCapacity = new MutableLiveData<>();
    public final LiveData<Integer> batteryCapacity = _batteryCapacity;

    /**
     * Holds a BatteryManager status code, or BATTERY_STATUS_UNKNOWN when the broadcast carries no
     * status extra.
     */
    private final MutableLiveData<Integer> _batterystatus = new MutableLiveData<>();
    public final LiveData<Integer> batterystatus = _batterystatus;

    private HandlerThread mBatteryThread;
    private Handler mBatteryHandler;
    private BatteryReceiver batteryReceiver;
    /**
     * One runnable instance is reused so that removeCallbacks can find and cancel the scheduled
     * poll.
     */
    private Runnable batteryRunnable = new Runnable() {
        @Override
        public void run() {
            updateBattery();
        }
    };

    public BatteryViewModel() {
        initBatteryThread();
    }

    /**
     * Existing thread, handler and receiver are torn down before new ones are made; from the
     * constructor these fields are still null, so only the setup runs.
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
        if (batteryReceiver != null) {
            MyApp.get().unregisterReceiver(batteryReceiver);
        }
        mBatteryThread = new HandlerThread("battery_thread");
        mBatteryThread.start();
        mBatteryHandler = new Handler(mBatteryThread.getLooper());
        // The first read happens as soon as the looper runs, not one interval later.
        mBatteryHandler.post(batteryRunnable);
        if (batteryReceiver == null) {
            batteryReceiver = new BatteryReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            // Battery-change broadcasts are sticky, so registering normally delivers the current
            // status at once.
            MyApp.get().registerReceiver(batteryReceiver, intentFilter);
        }
    }

    private void updateBattery() {
        BatteryManager batteryManager = (BatteryManager) MyApp.get().getSystemService(Context.BATTERY_SERVICE);
        int remainBottery = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        Log.i(TAG, "updateBattery: The remaining battery capacity is " + remainBottery + "%");
        _batteryCapacity.postValue(remainBottery);
        if (mBatteryHandler != null) {
            // Reposting from inside the runnable forms the loop, which ends when onCleared removes
            // the callback and nulls the handler.
            mBatteryHandler.postDelayed(batteryRunnable, INTERVAL);
        } else {
            Log.e(TAG, "updateBattery: mBatteryHandler is null...");
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (mBatteryHandler != null) {
            mBatteryHandler.removeCallbacks(batteryRunnable);
            mBatteryHandler = null;
        }
        if (mBatteryThread != null) {
            mBatteryThread.quit();
            mBatteryThread = null;
        }
        if (batteryReceiver != null) {
            MyApp.get().unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
    }

    class BatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (TextUtils.equals(intent.getAction(), Intent.ACTION_BATTERY_CHANGED)) {
                    int batteryPropertyStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
                    Log.i(TAG, "BatteryReceiver: The batteryPropertyStatus is " + batteryPropertyStatus);
                    _batterystatus.postValue(batteryPropertyStatus);
                }
            }
        }
    }
}
