/*
 * Publishes battery data into the shared CommonState: the capacity percentage, polled once a
 * minute on a dedicated handler thread, and the charging status, taken from ACTION_BATTERY_CHANGED
 * broadcasts. onCreate builds the thread, queues the first poll and registers the receiver;
 * onDestroy cancels the pending poll, quits the thread and unregisters. Both values are handed
 * over with postValue because they are produced off the caller's thread or from a broadcast.
 */
package cn.com.garvozo.c9gui.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import cn.com.garvozo.gui.state.CommonState;

public class BatteryService extends Service {
    String TAG = this.getClass().getSimpleName();
    private HandlerThread mBatteryThread;
    /**
     * Volatile because updateBattery reads it on the battery thread while onDestroy and
     * initBatteryThread clear it on the main thread.
     */
    private volatile Handler mBatteryHandler;
    /**
     * 60 * 1000 ms, one minute between capacity polls.
     */
    private static final int INTERVAL = 60 * 1000;

    private BatteryReceiver batteryReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate: ");
        initBatteryThread();
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "onBind() called with: intent = [" + intent + "]");
        // Binding is not supported; the service runs only when started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand() called with: intent = [" + intent + "], flags = [" + flags + "], startId = [" + startId + "]");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // The queued poll is removed before the field is cleared, and a poll already running then
        // sees null and does not reschedule.
        if (null != mBatteryHandler) {
            mBatteryHandler.removeCallbacks(batteryRunnable);
            mBatteryHandler = null;
        }
        if (mBatteryThread != null) {
            // Quitting the looper drops any message still queued on the battery thread.
            mBatteryThread.quit();
            mBatteryThread = null;
        }

        if (batteryReceiver != null) {
            unregisterReceiver(batteryReceiver);
        }
        Log.e(TAG, "onDestroy: ");
        super.onDestroy();

    }

    /**
     * One shared instance, so removeCallbacks matches exactly what postDelayed queued.
     */
    private Runnable batteryRunnable = this::updateBattery;

    private void updateBattery() {

        // 获取当前剩余电量百分比
        BatteryManager batteryManager = (BatteryManager) getSystemService(BATTERY_SERVICE);
        // Percentage from 0 to 100, e.g. 57 is logged and posted as 57.
        int capacity = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        Log.i(TAG, "updateBattery: The remaining battery capacity is " + capacity + "%");

        CommonState.getInstance().batteryCapacity.postValue(capacity);

        // The volatile field is read once so the null check and postDelayed use the same handler;
        // this is where the loop reschedules itself every INTERVAL.
        Handler handler = mBatteryHandler;
        if (handler != null) {
            handler.postDelayed(batteryRunnable, INTERVAL);
        } else {
            Log.e(TAG, "updateBattery: mBatteryHandler is null...");
        }
    }

    private void initBatteryThread() {
        Log.i(TAG, "initBatteryThread: ");
        // Tears down any earlier handler and thread so a repeated call does not leave two polling
        // loops running.
        if (null != mBatteryHandler) {
            mBatteryHandler.removeCallbacks(batteryRunnable);
            mBatteryHandler = null;
        }

        if (mBatteryThread != null) {
            mBatteryThread.quit();
            mBatteryThread = null;
        }

        if (batteryReceiver != null) {
            unregisterReceiver(batteryReceiver);
        }

        mBatteryThread = new HandlerThread("battery_thread");
        mBatteryThread.start();

        mBatteryHandler = new Handler(mBatteryThread.getLooper());
        // The first poll runs at once on the new thread; each run then queues the next.
        mBatteryHandler.post(batteryRunnable);


        if (batteryReceiver == null) {
            batteryReceiver = new BatteryReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_BATTERY_CHANGED);
            // ACTION_BATTERY_CHANGED is a sticky broadcast, so the current status arrives right
            // after registration.
            registerReceiver(batteryReceiver, filter);
        }
    }

    class BatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent is ignored, leaving the last posted status unchanged.
            if (intent == null) {
                return;
            }
            if (TextUtils.equals(Intent.ACTION_BATTERY_CHANGED, intent.getAction())) {
                // The status falls back to BATTERY_STATUS_UNKNOWN when the intent has no status
                // extra.
                int batteryPropertyStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
                Log.i(TAG, "BatteryReceiver: The batteryPropertyStatus is " + batteryPropertyStatus);
                // The BatteryManager status constant is posted unchanged for observers to
                // interpret.
                CommonState.getInstance().batterystatus.postValue(batteryPropertyStatus);
            }
        }
    }
}
