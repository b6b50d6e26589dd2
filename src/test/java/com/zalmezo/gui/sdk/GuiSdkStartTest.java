package com.zalmezo.gui.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.StandIn;

import com.zalmezo.conf.vTouchConfig;
import com.zalmezo.device.C2H;
import com.zalmezo.device.T632;
import com.zalmezo.gui.sdk.device.DeviceDelegate;
import com.zalmezo.gui.sdk.init.Initialization;
import com.zalmezo.gui.sdk.init.SdkInitializer;
import com.zalmezo.gui.sdk.setting.CommonSettingViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class GuiSdkStartTest {

    @Test
    public void theSdkStartsWithTheApp() {
        // (androidx.startup runs an initializer once a process, and tests share one)
        assertNotNull(Initialization.getInstance());
        assertNotNull(DeviceDelegate.getDevice());
    }

    @Test
    public void theDeviceIsTheModelTheSystemPropertyNames() {
        try {
            ShadowSystemProperties.override("ro.vhd.product.model", "C2H");
            new SdkInitializer().create(RuntimeEnvironment.getApplication());
            assertEquals(C2H.class, DeviceDelegate.getDevice().getClass());
            assertTrue(DeviceDelegate.hasInternalCamera());

            // no model property: the device is this Android version's fallback
            ShadowSystemProperties.override("ro.vhd.product.model", "");
            new SdkInitializer().create(RuntimeEnvironment.getApplication());
            assertEquals(T632.class, DeviceDelegate.getDevice().getClass());
        } finally {
            ShadowSystemProperties.reset();
        }
    }

    @Test
    public void withNoModelPropertyTheDeviceIsTheBuildsModel() {
        try {
            ShadowSystemProperties.override("ro.vhd.product.model", "");
            ShadowBuild.setModel("C2H");
            new SdkInitializer().create(RuntimeEnvironment.getApplication());
            assertEquals(C2H.class, DeviceDelegate.getDevice().getClass());
        } finally {
            // (the device outlives the test: back to this Android version's fallback)
            ShadowSystemProperties.reset();
            ShadowBuild.reset();
            new SdkInitializer().create(RuntimeEnvironment.getApplication());
        }
    }

    @Test
    public void aSettingsViewModelSavesAndLoadsThroughConf() {
        StandIn.start();
        vTouchConfig.setHost("127.0.0.1");
        CommonSettingViewModel settings = new ViewModelProvider(MyApp.get()).get(CommonSettingViewModel.class);
        settings.setAutoAnswer(true);
        // (the terminal's settings list has the key from its start: wait for the value set)
        StandIn.await(() -> StandIn.get("/api/v1/general-settings/get/0/").matches("(?s).*\"auto-answer\"[^}]*\"v\": true.*"));
        settings.update();
        StandIn.await(() -> settings.setting.getValue() != null && Boolean.TRUE.equals(settings.setting.getValue().autoAnswer));
    }
}
