package com.zalmezo.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.EthernetManager;
import android.net.IEthernetManager;
import android.net.IpConfiguration;
import android.os.SystemProperties;

import cn.com.garvozo.c9gui.StandIn;

import com.zalmezo.conf.vTouchConfig;
import com.zalmezo.device.core.Device;
import com.zalmezo.device.legacy.IDevice;
import com.zalmezo.device.legacy.ProxyInfo;
import com.zalmezo.device.legacy.T4;
import com.zalmezo.device.legacy.T6;
import com.zalmezo.device.net.Android6NetworkManager;
import com.zalmezo.device.net.Android9NetworkManager;
import com.zalmezo.device.net.NetworkManager;
import com.zalmezo.device.net.ProxyConfig;
import com.zalmezo.device.power.HttpPowerManager;
import com.zalmezo.device.power.PropertyPowerManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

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

    @Test
    public void aProxyIsTakenUpAndDroppedAgain() {
        PortEthernet ethernet = new PortEthernet(RuntimeEnvironment.getApplication());
        NetworkManager manager = new Android6NetworkManager(ethernet.context());
        ProxyConfig proxy = new ProxyConfig("192.0.2.8", 3128);
        proxy.setEnable(true);
        manager.setProxySync(proxy);
        assertEquals(IpConfiguration.ProxySettings.STATIC, ethernet.configuration.getProxySettings());
        assertEquals("192.0.2.8", ethernet.configuration.getHttpProxy().getHost());
        // the proxy page, its proxy switched off, sends a config that is not enabled
        manager.setProxySync(new ProxyConfig());
        assertEquals(IpConfiguration.ProxySettings.NONE, ethernet.configuration.getProxySettings());
        assertNull(ethernet.configuration.getHttpProxy());
    }

    @Test
    public void theAndroid9ManagerTakesUpAProxyOnItsPort() {
        PerPortEthernet ethernet = new PerPortEthernet(RuntimeEnvironment.getApplication());
        ProxyConfig proxy = new ProxyConfig("192.0.2.8", 3128);
        proxy.setEnable(true);
        new Android9NetworkManager(ethernet.context()).setProxySync(proxy);
        assertEquals(IpConfiguration.ProxySettings.STATIC, ethernet.configuration.getProxySettings());
        assertEquals("192.0.2.8", ethernet.configuration.getHttpProxy().getHost());
    }

    @Test
    public void theOldDevicesTakeUpAProxyAndDropItAgain() {
        PortEthernet ethernet = new PortEthernet(RuntimeEnvironment.getApplication());
        for (IDevice device : new IDevice[]{new T4(ethernet.context(), "T4"), new T6(ethernet.context(), "T6")}) {
            device.configProxy(new ProxyInfo("192.0.2.8", 3128));
            assertEquals(IpConfiguration.ProxySettings.STATIC, ethernet.configuration.getProxySettings());
            device.configProxy(null);
            assertEquals(IpConfiguration.ProxySettings.NONE, ethernet.configuration.getProxySettings());
        }
    }

    /** The ethernet service of Android 9 and later: only the calls that name the port. */
    public static class PerPortEthernet extends EthernetManager {
        IpConfiguration configuration = new IpConfiguration();

        PerPortEthernet(Context context) {
            super(context, ReflectionHelpers.createNullProxy(IEthernetManager.class));
        }

        Context context() {
            return new ContextWrapper(RuntimeEnvironment.getApplication()) {
                @Override
                public Object getSystemService(String name) {
                    return "ethernet".equals(name) ? PerPortEthernet.this : super.getSystemService(name);
                }
            };
        }

        @Override
        public IpConfiguration getConfiguration(String iface) {
            return configuration;
        }

        @Override
        public void setConfiguration(String iface, IpConfiguration configuration) {
            this.configuration = configuration;
        }
    }

    /** The ethernet service of Android 5 to 8, one configuration for its one port. */
    public static class PortEthernet extends EthernetManager {
        IpConfiguration configuration = new IpConfiguration();

        PortEthernet(Context context) {
            super(context, ReflectionHelpers.createNullProxy(IEthernetManager.class));
        }

        /** A context whose "ethernet" service is this one. */
        Context context() {
            return new ContextWrapper(RuntimeEnvironment.getApplication()) {
                @Override
                public Object getSystemService(String name) {
                    return "ethernet".equals(name) ? PortEthernet.this : super.getSystemService(name);
                }
            };
        }

        public IpConfiguration getConfiguration() {
            return configuration;
        }

        @Override
        public IpConfiguration getConfiguration(String iface) {
            return configuration;
        }

        public void setConfiguration(IpConfiguration configuration) {
            this.configuration = configuration;
        }
    }
}
