package cn.com.garvozo.c9gui.ui.tool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.activity.Screens;
import cn.com.garvozo.c9gui.ui.ToolActivity;
import cn.com.garvozo.c9gui.view.ToggleStatusView;

import cn.com.garvozo.c9gui.ui.setting.SettingsJobsTest;

import com.android.volley.RequestQueue;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmapFactory;


/**
 * The panel's tools screen (nothing starts it: it is opened by its declaration), against the
 * terminal stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Before
    public void logIn() {
        SettingsJobsTest.afterLogin();
    }

    /** Opens the tools screen and taps the entry of one tool; the tool's pane is the only one shown. */
    private static Activity tool(int entry) {
        Activity tools = Robolectric.buildActivity(ToolActivity.class).setup().get();
        tools.findViewById(entry).performClick();
        // the pane is added by the transaction that the tap commits
        shadowOf(Looper.getMainLooper()).idle();
        return tools;
    }

    /** The text field of an entry row (an AccountView) of the tools' panes. */
    private static EditText entry(Activity tools, int row) {
        return tools.findViewById(row).findViewById(R.id.entry_number);
    }

    @Test
    public void theVersionPageShowsTheTerminalsVersions() {
        Activity tools = tool(R.id.set_version_Info);
        StandIn.await(() -> {
            TextView system = tools.findViewById(R.id.system_versions);
            return system != null && "2.4.3".equals(system.getText().toString());
        });
    }

    @Test
    public void theSerialNumberIsShownAndSaved() {
        Activity tools = tool(R.id.set_serial_info);
        EditText serial = entry(tools, R.id.serial_info);
        StandIn.await(() -> "C9000001".equals(serial.getText().toString()));
        serial.setText("C9000002");
        tools.findViewById(R.id.btn_save).performClick();
        StandIn.await(() -> "C9000002".equals(SettingsJobsTest.setting("/api/v1/sysinfo/get/0/", "sn")));
    }

    @Test
    public void theLogoPageShowsTheTerminalsLogo() {
        Activity tools = tool(R.id.set_logo_info);
        ImageView logo = tools.findViewById(R.id.show_logo);
        StandIn.await(() -> logo.getDrawable() != null);
    }

    /** A logo that the terminal cannot serve is asked for again only while its page is open. */
    @Test
    public void theLogoIsNoLongerAskedForOnceAnotherToolIsOpen() throws Exception {
        StandIn.post("/stub/file/custom/logo.png", "");   // an empty file: no picture
        ShadowBitmapFactory.setAllowInvalidImageData(false);   // (which decodes to none, as on a device)
        Activity tools = tool(R.id.set_logo_info);
        tools.findViewById(R.id.set_version_Info).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        StandIn.await(() -> !fetchingTheLogo());
        // and none again for half a second
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            assertFalse(fetchingTheLogo());
        }
    }

    /** Whether a thread runs the logo page's code. */
    private static boolean fetchingTheLogo() {
        return Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .anyMatch(frame -> frame.getClassName().startsWith(ShowLogoFragment.class.getName()));
    }

    @Test
    public void theFanSpeedIsRaisedByOneStep() {
        Activity tools = tool(R.id.set_fan_control);
        StandIn.await(() -> tools.findViewById(R.id.btnIncrease) != null);
        // the terminal's fan runs by hand at 40 %, in steps of 5
        tools.findViewById(R.id.btnIncrease).performClick();
        StandIn.await(() -> "45".equals(SettingsJobsTest.setting("/api/v1/camera/fan/control/get/0/", "pwm-rate")));
    }

    /** A step that would take the fan past 100 % goes round to 0 %, as one below 0 % goes to 100 %. */
    @Test
    public void theFanSpeedGoesRoundPastTheTop() {
        StandIn.post("/api/v1/camera/fan/control/set/", "[{\"k\": \"pwm-rate\", \"v\": 98}]");
        Activity tools = tool(R.id.set_fan_control);
        StandIn.await(() -> tools.findViewById(R.id.btnIncrease) != null);
        tools.findViewById(R.id.btnIncrease).performClick();
        StandIn.await(() -> "0".equals(SettingsJobsTest.setting("/api/v1/camera/fan/control/get/0/", "pwm-rate")));
    }

    /** The tools' settings, answered only once the user has gone on to another tool, are let go. */
    @Test
    public void theSettingsAnsweredAfterAnotherToolIsOpenAreLetGo() {
        RequestQueue queue = MyApp.get().getRequest();
        AtomicInteger answered = new AtomicInteger();
        RequestQueue.RequestFinishedListener<Object> settings = request -> {
            if (request.getUrl().matches(".*(/camera/fan/control/get/|/sysinfo/get/|/api/provisioning).*")) {
                answered.incrementAndGet();
            }
        };
        queue.addRequestFinishedListener(settings);
        // the terminal answers only once each page has been replaced by the next, the last by the blank one
        queue.stop();
        try {
            Activity tools = tool(R.id.set_fan_control);
            for (int next : new int[] {R.id.set_version_Info, R.id.set_serial_info, R.id.set_zijingcloud_info, R.id.set_len_test}) {
                tools.findViewById(next).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            queue.start();
        }
        // the fan's settings, the version, serial and cloud pages' sysinfo, and the account that the cloud page asks for on it
        StandIn.await(() -> answered.get() >= 5);
        queue.removeRequestFinishedListener(settings);
    }

    @Test
    public void theAudioLoopbackIsSwitchedOn() {
        Activity tools = tool(R.id.set_audio_loopback_test);
        CompoundButton loop = tools.findViewById(R.id.cb_getname);
        // the switch is labelled once the terminal's loopback state has come
        StandIn.await(() -> MyApp.getString("Local Audio loopback test").equals(loop.getText().toString()));
        loop.performClick();
        StandIn.await(() -> "true".equals(SettingsJobsTest.setting("/api/v1/loop/audio/io/get/0/", "enable-audio-local-loop")));
    }

    @Test
    public void theCloudSiteAccountIsAskedForAndSaved() {
        Activity tools = tool(R.id.set_zijingcloud_info);
        // the terminal has no provisioned account
        StandIn.await(() -> MyApp.getString("Terminal don't have registered,Please input username or password")
                .equals(((ToggleStatusView) tools.findViewById(R.id.zjy_tip)).getText()));
        entry(tools, R.id.user).setText("room7");
        entry(tools, R.id.pwd).setText("site-secret");
        tools.findViewById(R.id.btn_save).performClick();
        StandIn.await(() -> StandIn.get("/api/v1/account/gk/authentication/info/get/").contains("room7"));
    }

    /** By remote, down goes on along the menu past the entry whose pane was opened (the menu fits the panel). */
    @Test
    @Config(qualifiers = "w1280dp-h720dp-land-mdpi")
    public void byRemoteTheMenuGoesOnPastTheOpenedPane() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        Activity tools = Robolectric.buildActivity(ToolActivity.class).setup().windowFocusChanged(true).get();
        tools.findViewById(R.id.set_serial_info).requestFocus();
        tools.findViewById(R.id.set_serial_info).performClick();
        Screens.press(tools, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(tools.findViewById(R.id.set_call_test).isFocused());
        Screens.press(tools, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(tools.findViewById(R.id.set_fan_control).isFocused());
    }
}
