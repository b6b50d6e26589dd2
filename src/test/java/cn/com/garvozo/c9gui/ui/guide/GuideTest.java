package cn.com.garvozo.c9gui.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.EditText;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.global.CallEventHandler;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.global.UpgradeHandler;
import cn.com.garvozo.c9gui.ui.main.HomeActivity;
import cn.com.garvozo.c9gui.ui.setting.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

/**
 * The setup guide, each step started by the previous one's confirm button as the app starts it,
 * from the settings menu's quick-guide row to the home screen, against the terminal stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Before
    public void logIn() {
        StandIn.start();
        // as the login does: the terminal's events run before any screen of the panel
        StandIn.events();
        // and its handlers, which nothing starts yet before the screens (see the README)
        if (GlobalEventHandler.getInstance() == null) {
            GlobalEventHandler.init(RuntimeEnvironment.getApplication());
            CallEventHandler.init(RuntimeEnvironment.getApplication());
            UpgradeHandler.init(RuntimeEnvironment.getApplication());
        }
    }

    /** Taps the button, waits for the screen it starts and builds that screen. */
    private static Activity tap(Activity screen, int button) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.getNextStartedActivity() != null) {
            // what earlier steps started (a page may start its successor twice)
        }
        screen.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        StandIn.await(() -> app.peekNextStartedActivity() != null);
        Intent next = app.getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(type, next).setup().windowFocusChanged(true).get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theGuideLeadsFromTheMenuToHome() {
        Activity step = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        step = tap(step, R.id.rv_quick);
        assertEquals(GuideWelcomeActivity.class, step.getClass());
        step = tap(step, R.id.btn_confirm);
        assertEquals(GuideLanguageActivity.class, step.getClass());
        step = tap(step, R.id.btn_confirm);
        assertEquals(GuideInterfaceDetectionActivity.class, step.getClass());
        step = tap(step, R.id.btn_confirm);
        assertEquals(GuideNetworkActivity.class, step.getClass());
        Activity network = step;
        StandIn.await(() -> ((EditText) network.findViewById(R.id.et_ip_4)).getText().length() > 0);
        step = tap(step, R.id.btn_confirm);
        assertEquals(GuideCloudAccountActivity.class, step.getClass());
        ((CompoundButton) step.findViewById(R.id.toggle_sip)).setChecked(true);
        ((EditText) step.findViewById(R.id.et_register_server)).setText("sip.example");
        ((EditText) step.findViewById(R.id.et_proxy_server_v)).setText("proxy.example");
        ((EditText) step.findViewById(R.id.et_sip_account_v)).setText("8002");
        step = tap(step, R.id.btn_confirm);
        assertEquals(GuideRegisterSuccessActivity.class, step.getClass());
        assertTrue(StandIn.get("/api/v1/account/get/").contains("\"8002\""));
        step = tap(step, R.id.btn_skip);
        assertEquals(GuideMicDetectionActivity.class, step.getClass());
        step = tap(step, R.id.btn_confirm);
        assertEquals(GuideLoudspeakerActivity.class, step.getClass());
        step = tap(step, R.id.btn_confirm);
        assertEquals(GuideCommonActivity.class, step.getClass());
        step = tap(step, R.id.btn_confirm);
        assertEquals(GuideRemoteActivity.class, step.getClass());
        step = tap(step, R.id.btn_confirm);
        assertEquals(GuideCompleteActivity.class, step.getClass());
        step = tap(step, R.id.btn_confirm);
        assertEquals(HomeActivity.class, step.getClass());
    }
}
