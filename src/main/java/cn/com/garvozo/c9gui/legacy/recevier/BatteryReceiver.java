package cn.com.garvozo.c9gui.legacy.recevier;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.text.TextUtils;

import cn.com.garvozo.c9gui.global.GlobalEventHandler;

/**
 * Hands the panel's charging state (a BatteryManager.BATTERY_STATUS_* code) to
 * GlobalEventHandler.batterystatus, which the battery icons observe.
 */
public class BatteryReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !TextUtils.equals(intent.getAction(), Intent.ACTION_BATTERY_CHANGED)) {
            return;
        }
        GlobalEventHandler.batterystatus.postValue(
                intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN));
    }
}
