package com.zalmezo.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemProperties;

import cn.com.garvozo.c9gui.StandIn;

import com.zalmezo.conf.vTouchConfig;
import com.zalmezo.device.core.Device;
import com.zalmezo.device.power.HttpPowerManager;
import com.zalmezo.device.power.PropertyPowerManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    @Test
    public void eachRegisteredModelIsMadeWithItsOwnNameAndPictures() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (java.lang.reflect.Field field : DeviceRegistry.Model.class.getFields()) {
            if (field.getType() != String.class) {
                continue;
            }
            String model = (String) field.get(null);
            Device device = DeviceFactory.get(app, model);
            if (DeviceRegistry.INSTANCE.contains(model)) {
                assertEquals(DeviceRegistry.INSTANCE.get(model), device.getClass());
            } else {
                // an unregistered model gets the fallback of this Android version
                assertEquals(T632.class, device.getClass());
            }
            assertTrue(model, !app.getString(device.getNameId()).isEmpty());
            assertTrue(model, app.getResources().getDrawable(device.getImageId(), null) != null);
            assertTrue(model, app.getResources().getDrawable(device.getVcImageId(), null) != null);
            device.getPowerManager();
            device.getNetworkManager();
        }
    }

    @Test
    public void powerManagersAct() {
        Application app = RuntimeEnvironment.getApplication();
        new PropertyPowerManager(app).sleep();
        assertEquals("sleep", SystemProperties.get("vhd.system.power.action"));

        StandIn.start();
        vTouchConfig.setHost("127.0.0.1");
        new HttpPowerManager(app).sleep();
        StandIn.await(() -> StandIn.get("/api/v1/get-standby-status/").contains("\"standby\": true"));
        new HttpPowerManager(app).wake();
        StandIn.await(() -> StandIn.get("/api/v1/get-standby-status/").contains("\"standby\": false"));
    }
}
