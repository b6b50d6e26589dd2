package cn.com.garvozo.c9gui;

import android.content.Context;
import android.net.IEthernetManager;

import cn.com.garvozo.c9gui.tool.ActivityInfo;

import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric starts this in place of MyApp (its Test&lt;Application&gt; convention). The terminals and
 * panels have an ethernet port, and the GUI SDK's start builds the device's network manager on the
 * "ethernet" system service, which Robolectric's system lacks: the machine gets a plain one (it
 * holds no configuration) before the app starts.
 */
public class TestMyApp extends MyApp {

    @Override
    public void onCreate() {
        ShadowServiceManager.addBinderService(Context.ETHERNET_SERVICE, IEthernetManager.class,
                ReflectionHelpers.createNullProxy(IEthernetManager.class));
        // each test's application is a new process to the watch of live screens, which starts once
        ReflectionHelpers.setStaticField(ActivityInfo.class, "instance", null);
        super.onCreate();
    }
}
