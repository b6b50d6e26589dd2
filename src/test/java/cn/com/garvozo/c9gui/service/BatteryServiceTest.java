package cn.com.garvozo.c9gui.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.gui.state.CommonState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class BatteryServiceTest {

    @Test
    public void publishesTheBatteryLevelAndChargingStatus() {
        Application app = RuntimeEnvironment.getApplication();
        // the screens' shared state, made on the main thread before the screen starts the service
        CommonState state = CommonState.getInstance();
        BatteryManager battery = (BatteryManager) app.getSystemService(Context.BATTERY_SERVICE);
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 42);

        ServiceController<BatteryService> service =
                Robolectric.buildService(BatteryService.class, new Intent(app, BatteryService.class)).create().startCommand(0, 1);
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));

        StandIn.await(() -> Integer.valueOf(42).equals(state.batteryCapacity.getValue())
                && Integer.valueOf(BatteryManager.BATTERY_STATUS_CHARGING).equals(state.batterystatus.getValue()));
        service.destroy();
    }
}
