package cn.com.garvozo.c9gui.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.global.viewmodel.GlobalViewModelProvider;
import cn.com.garvozo.c9gui.ui.activity.V3;
import cn.com.garvozo.c9gui.ui.main.HomeActivity;
import cn.com.garvozo.c9gui.ui.setting.SettingsActivity;
import cn.com.garvozo.c9gui.ui.setting.SettingsJobsTest;

import com.zalmezo.gui.sdk.setting.CommonSettingViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.TimeZone;

/**
 * The setup guide, each step started by the previous one's confirm button as the app starts it,
 * from the settings menu's quick-guide row to the home screen, against the terminal stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Before
    public void logIn() {
        SettingsJobsTest.afterLogin();
    }

    /**
     * Taps the button, waits until the screen of the given class is started and builds it (an
     * earlier step's late answer may start another screen meanwhile).
     */
    private static Activity tap(Activity screen, int button, Class<? extends Activity> expected) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();
        screen.findViewById(button).performClick();
        // the menu opens its rows after a short delay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent[] next = new Intent[1];
        StandIn.await(() -> {
            for (Intent started = app.getNextStartedActivity(); started != null; started = app.getNextStartedActivity()) {
                if (expected.getName().equals(started.getComponent().getClassName())) {
                    next[0] = started;
                }
            }
            return next[0] != null;
        });
        return Robolectric.buildActivity(expected, next[0]).setup().windowFocusChanged(true).get();
    }

    @Test
    public void theGuideLeadsFromTheMenuToHome() {
        Activity step = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        step = tap(step, R.id.rv_quick, GuideWelcomeActivity.class);
        step = tap(step, R.id.btn_confirm, GuideLanguageActivity.class);
        // the step reads the ports' states that the terminal's media service reports as events
        GlobalEventHandler.getInstance().addEvent();
        try {
            step = tap(step, R.id.btn_confirm, GuideInterfaceDetectionActivity.class);
            // as seeded, every port this terminal has is connected: the pass text, not the tips
            View passed = step.findViewById(R.id.tv_interface_test), tips = step.findViewById(R.id.ll_tips);
            StandIn.await(() -> passed.isShown() && !tips.isShown());
        } finally {
            GlobalEventHandler.getInstance().removeEvent();
        }
        // the gui twin's back key, which the layouts share, leaves this guide where it is
        step.findViewById(R.id.btn_back_previous).performClick();
        step = tap(step, R.id.btn_confirm, GuideNetworkActivity.class);
        Activity network = step;
        StandIn.await(() -> ((EditText) network.findViewById(R.id.et_ip_4)).getText().length() > 0);
        step = tap(step, R.id.btn_confirm, GuideCloudAccountActivity.class);
        ((CompoundButton) step.findViewById(R.id.toggle_sip)).setChecked(true);
        ((EditText) step.findViewById(R.id.et_register_server)).setText("sip.example");
        ((EditText) step.findViewById(R.id.et_proxy_server_v)).setText("proxy.example");
        ((EditText) step.findViewById(R.id.et_sip_account_v)).setText("8002");
        step = tap(step, R.id.btn_confirm, GuideRegisterSuccessActivity.class);
        assertTrue(StandIn.get("/api/v1/account/get/").contains("\"8002\""));
        // a cloud account that the terminal registers meanwhile joins the list
        RecyclerView accounts = step.findViewById(R.id.rv_register_status);
        StandIn.await(() -> accounts.getAdapter() != null && accounts.getAdapter().getItemCount() == 1);
        GlobalEventHandler.getInstance().addEvent();
        try {
            SettingsJobsTest.registerCloudAccount();
            StandIn.await(() -> accounts.getAdapter().getItemCount() == 2);
        } finally {
            GlobalEventHandler.getInstance().removeEvent();
        }
        step.findViewById(R.id.btn_back_previous).performClick();
        step = tap(step, R.id.btn_skip, GuideMicDetectionActivity.class);
        step.findViewById(R.id.btn_back_previous).performClick();
        step = tap(step, R.id.btn_confirm, GuideLoudspeakerActivity.class);
        step.findViewById(R.id.btn_back_previous).performClick();
        // auto answer turned on once the page shows the terminal's settings
        CommonSettingViewModel settings = GlobalViewModelProvider.get().get(CommonSettingViewModel.class);
        Object shown = settings.setting.getValue();
        step = tap(step, R.id.btn_confirm, GuideCommonActivity.class);
        StandIn.await(() -> settings.setting.getValue() != shown);
        step.findViewById(R.id.tb_auto_answer).performClick();
        step = tap(step, R.id.btn_confirm, GuideRemoteActivity.class);
        StandIn.await(() -> "true".equals(V3.value("/api/v1/general-settings/get/0/", "auto-answer")));
        step.findViewById(R.id.btn_back_previous).performClick();
        step = tap(step, R.id.btn_confirm, GuideCompleteActivity.class);
        step.findViewById(R.id.btn_back_previous).performClick();
        step = tap(step, R.id.btn_confirm, HomeActivity.class);
    }

    /** Rows that the remote moved to and pressed are the time zone and the gatekeeper mode shown. */
    @Test
    public void dropDownRowsPressedAfterTheyTookTheFocusAreChosen() {
        Activity step = Robolectric.buildActivity(GuideLanguageActivity.class).setup().get();
        step.findViewById(R.id.ll_default_district).performClick();
        String zone = name(SettingsJobsTest.press(step, "mDistrictSpinner", R.id.listview, 1));
        assertEquals(zone, ((TextView) step.findViewById(R.id.tv_default_district)).getText().toString());
        step = Robolectric.buildActivity(GuideCloudAccountActivity.class).setup().get();
        step.findViewById(R.id.ll_gk_mode).performClick();
        String mode = name(SettingsJobsTest.press(step, "mAccountModeSpinner", R.id.ll_recyclerView, 1));
        assertEquals(mode, ((TextView) step.findViewById(R.id.tv_gk_mode)).getText().toString());
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }

    /** The language step confirmed with the time zone it shows, none picked: the zone stays. */
    @Test
    public void theLanguageStepKeepsTheTimeZoneWhenNoneIsPicked() {
        TimeZone before = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            Activity step = Robolectric.buildActivity(GuideLanguageActivity.class).setup().get();
            step.findViewById(R.id.btn_confirm).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Asia/Shanghai", TimeZone.getDefault().getID());
        } finally {
            TimeZone.setDefault(before);
        }
    }
}
