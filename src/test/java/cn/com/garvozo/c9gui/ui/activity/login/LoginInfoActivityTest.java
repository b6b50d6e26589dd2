package cn.com.garvozo.c9gui.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemProperties;
import android.view.View;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.service.BatteryService;
import cn.com.garvozo.c9gui.service.HeartService;
import cn.com.garvozo.c9gui.ui.activity.MainActivity;
import cn.com.garvozo.c9gui.ui.activity.V3;

import com.zalmezo.conf.vTouchConfig;
import com.zalmezo.guisdk.service.ReportingEventService;
import com.zalmezo.utility.ShellUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** The V3 panel's login, against the terminal stand-in at the typed address. */
@RunWith(RobolectricTestRunner.class)
public class LoginInfoActivityTest {

    @Before
    public void standIn() {
        StandIn.start();
    }

    /** Lets the main looper run what the last clicks posted (the buttons' debounce ends there). */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LoginInfoActivity open() {
        return Robolectric.buildActivity(LoginInfoActivity.class).setup().get();
    }

    private static LoginInfoActivity logIn(LoginInfoActivity activity, String code) {
        ((TextView) activity.findViewById(R.id.ip_et)).setText("127.0.0.1");
        ((TextView) activity.findViewById(R.id.pwd_et)).setText("admin");
        ((TextView) activity.findViewById(R.id.vc_et)).setText(code);
        activity.findViewById(R.id.btn_confirm).performClick();
        return activity;
    }

    @Test
    public void aVhdTerminalOpensTheStatusHomeAndStartsTheServices() {
        LoginInfoActivity activity = logIn(open(), "123456");
        V3.started(activity, MainActivity.class);
        assertTrue(StandIn.get("/api/v1/terminal/connect/get/").contains("success"));
        List<String> services = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .map(i -> i.getComponent() != null ? i.getComponent().getClassName() : i.getAction())
                .collect(Collectors.toList());
        assertTrue(services.toString(), services.contains(BatteryService.class.getName()));
        assertTrue(services.toString(), services.contains(ReportingEventService.class.getName()));
        assertTrue(services.toString(), services.contains("com.zalmezo.vtouch.heart"));
    }

    /** The panel's cable is plugged in: its link's carrier reads 1 (this machine's own eth0 is not the panel's). */
    @Implements(ShellUtils.class)
    public static class PluggedCable {
        @Implementation
        protected static ShellUtils.CommandResult execCommand(String command, boolean root, boolean wantMsg) {
            return new ShellUtils.CommandResult(0, "1", "");
        }
    }

    /** Lets the screen's network steps run until its login form shows. */
    private static void formShown(LoginInfoActivity activity) {
        View ip = activity.findViewById(R.id.ip_et);
        StandIn.await(() -> {
            V3.pass(500);
            return ip.isShown();
        });
    }

    @Test
    @Config(shadows = PluggedCable.class)
    public void overEthernetTheFormLogsInAndTheHeartbeatBeatsTheTypedTerminal() {
        StandIn.post("/api/v1/sysinfo/set/0/", "[{\"k\":\"device-info\",\"v\":\"C9-vhd-C8-C8\"}]");
        // the terminal the panel knew before answers no more
        vTouchConfig.setHost("127.0.0.2");
        LoginInfoActivity activity = open();
        // the system's network check, which the screen starts on the cable, finds Ethernet
        StandIn.await(() -> {
            V3.pass(100);
            return "true".equals(SystemProperties.get("vhd.vtouch.start.netcheck"));
        });
        SystemProperties.set("vhd.vtouch.net.connect.type", "Ethernet");
        formShown(activity);
        V3.started(logIn(activity, "123456"), MainActivity.class);
        ServiceController<HeartService> heart = Robolectric.buildService(HeartService.class).create();
        try {
            StandIn.await(() -> StandIn.get("/api/v1/heart/pc/").contains("\"time\""));
        } finally {
            heart.destroy();
        }
    }

    @Test
    public void overWifiTheFormStaysAfterATerminalOfAnUnknownModel() {
        StandIn.post("/api/v1/sysinfo/set/0/", "[{\"k\":\"device-info\",\"v\":\"C9-vhd-X1-X1\"}]");
        // the panel joined a Wi-Fi network that gave it 192.168.1.20 (not the terminal's direct link)
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x1401a8c0;
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        LoginInfoActivity activity = open();
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        formShown(activity);
        logIn(activity, "123456");
        StandIn.await(() -> ShadowToast.showedToast(activity.getString(R.string.login_fail3)));
        assertTrue(activity.findViewById(R.id.ip_et).isShown());
        assertTrue(activity.findViewById(R.id.btn_confirm).isShown());
    }

    @Test
    public void aCloudVideoTerminalOpensTheGuiScreensAtTheTypedAddress() {
        StandIn.post("/api/v1/sysinfo/set/0/", "[{\"k\":\"device-info\",\"v\":\"C9-cloudvideo-C9S-C8S\"}]");
        LoginInfoActivity activity = logIn(open(), "123456");
        Intent splash = V3.started(activity, cn.com.garvozo.gui.SplashActivity.class);
        assertEquals("http://127.0.0.1:6080", splash.getStringExtra("url"));
        assertEquals("C9S", splash.getStringExtra("device_info"));
    }

    @Test
    public void aWrongCheckCodeIsRefusedWithItsMessage() {
        LoginInfoActivity activity = logIn(open(), "654321");
        StandIn.await(() -> activity.getString(R.string.login_vc_fail)
                .contentEquals(((TextView) activity.findViewById(R.id.err_tv)).getText()));
        assertTrue(!StandIn.get("/api/v1/terminal/connect/get/").contains("success"));
    }
}
