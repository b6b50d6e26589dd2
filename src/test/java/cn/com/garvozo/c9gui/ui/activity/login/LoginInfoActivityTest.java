package cn.com.garvozo.c9gui.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.service.BatteryService;
import cn.com.garvozo.c9gui.ui.activity.MainActivity;
import cn.com.garvozo.c9gui.ui.activity.V3;

import com.zalmezo.guisdk.service.ReportingEventService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    private LoginInfoActivity logIn(String code) {
        LoginInfoActivity activity = Robolectric.buildActivity(LoginInfoActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.ip_et)).setText("127.0.0.1");
        ((TextView) activity.findViewById(R.id.pwd_et)).setText("admin");
        ((TextView) activity.findViewById(R.id.vc_et)).setText(code);
        activity.findViewById(R.id.btn_confirm).performClick();
        return activity;
    }

    @Test
    public void aVhdTerminalOpensTheStatusHomeAndStartsTheServices() {
        LoginInfoActivity activity = logIn("123456");
        V3.started(activity, MainActivity.class);
        assertTrue(StandIn.get("/api/v1/terminal/connect/get/").contains("success"));
        List<String> services = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .map(i -> i.getComponent() != null ? i.getComponent().getClassName() : i.getAction())
                .collect(Collectors.toList());
        assertTrue(services.toString(), services.contains(BatteryService.class.getName()));
        assertTrue(services.toString(), services.contains(ReportingEventService.class.getName()));
        assertTrue(services.toString(), services.contains("com.zalmezo.vtouch.heart"));
    }

    @Test
    public void aCloudVideoTerminalOpensTheGuiScreensAtTheTypedAddress() {
        StandIn.post("/api/v1/sysinfo/set/0/", "[{\"k\":\"device-info\",\"v\":\"C9-cloudvideo-C9S-C8S\"}]");
        LoginInfoActivity activity = logIn("123456");
        Intent splash = V3.started(activity, cn.com.garvozo.gui.SplashActivity.class);
        assertEquals("http://127.0.0.1:6080", splash.getStringExtra("url"));
        assertEquals("C9S", splash.getStringExtra("device_info"));
    }

    @Test
    public void aWrongCheckCodeIsRefusedWithItsMessage() {
        LoginInfoActivity activity = logIn("654321");
        StandIn.await(() -> activity.getString(R.string.login_vc_fail)
                .contentEquals(((TextView) activity.findViewById(R.id.err_tv)).getText()));
        assertTrue(!StandIn.get("/api/v1/terminal/connect/get/").contains("success"));
    }
}
