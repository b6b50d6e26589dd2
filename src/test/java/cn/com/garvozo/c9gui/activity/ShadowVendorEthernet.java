package cn.com.garvozo.c9gui.activity;

import android.net.ethernet.EthernetDevInfo;
import android.net.ethernet.EthernetManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The old screens read the terminal's "ethernet" service as the vendor API (stubs' android.net.ethernet
 * EthernetManager), which the terminal's system image hands out under that name; Robolectric's system
 * hands out the newer framework class. A test that shows those screens turns this on after the app
 * has started (the app's own start keeps the framework service). It shadows the contexts of every
 * test (robolectric.properties): a context that outlives its test has the one shadow type in the next.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class ShadowVendorEthernet extends ShadowContextImpl {

    static EthernetManager vendor;
    /** The application of the test that turned it on: the next test's start keeps the framework's. */
    private static Object vendorApp;

    /** From now on, "ethernet" is the vendor service, one per test, its port set up by DHCP. */
    public static EthernetManager use() {
        vendorApp = RuntimeEnvironment.getApplication();
        vendor = new EthernetManager();
        EthernetDevInfo info = new EthernetDevInfo();
        info.setConnectMode("dhcp");
        info.setIpAddress("127.0.0.1");
        info.setNetMask("255.0.0.0");
        info.setRouteAddr("127.0.0.1");
        info.setDnsAddr("127.0.0.1");
        vendor.updateDevInfo(info);
        return vendor;
    }

    @Implementation
    @Override
    protected Object getSystemService(String name) {
        if ("ethernet".equals(name) && vendor != null && vendorApp == RuntimeEnvironment.getApplication()) {
            return vendor;
        }
        return super.getSystemService(name);
    }
}
