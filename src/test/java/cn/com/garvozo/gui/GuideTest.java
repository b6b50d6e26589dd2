package cn.com.garvozo.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.ui.setting.SettingsJobsTest;
import cn.com.garvozo.gui.activity.settings.SettingsActivity;
import cn.com.garvozo.gui.guide.GuideCloudAccountActivity;
import cn.com.garvozo.gui.guide.GuideCommonActivity;
import cn.com.garvozo.gui.guide.GuideCompleteActivity;
import cn.com.garvozo.gui.guide.GuideInterfaceDetectionActivity;
import cn.com.garvozo.gui.guide.GuideLanguageActivity;
import cn.com.garvozo.gui.guide.GuideLoudspeakerActivity;
import cn.com.garvozo.gui.guide.GuideMicDetectionActivity;
import cn.com.garvozo.gui.guide.GuideNetworkActivity;
import cn.com.garvozo.gui.guide.GuideRegisterSuccessActivity;
import cn.com.garvozo.gui.guide.GuideRemoteActivity;
import cn.com.garvozo.gui.guide.GuideWelcomeActivity;

import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class GuideTest {
    private static Activity shown;

    @Before
    public void standIn() {
        StandIn.start();
    }

    /** Presses the button on the screen the intent opens and returns the next screen's intent. */
    private static Intent press(Intent intent, Class<? extends Activity> screen, int button, Class<?> next) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity activity = shown = Gui.open(screen, intent);
        activity.findViewById(button).performClick();
        Gui.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(next.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void quickSetupWalksEveryStepBackToTheSettings() throws Exception {
        // the terminal's GUI end of the passthrough channel, which the language step tells its settings
        String qid = new JSONObject(StandIn.get("/api/v1/event/resetqid/?role=gui")).getJSONObject("v").getString("qid");
        int first = new JSONObject(StandIn.get("/stub/queues")).getJSONObject("v").getJSONObject(qid).getInt("next_seq");
        Gui.start();
        Intent intent = press(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class), SettingsActivity.class, R.id.tv_quick, GuideWelcomeActivity.class);
        intent = press(intent, GuideWelcomeActivity.class, R.id.btn_confirm, GuideLanguageActivity.class);
        // no district picked: the terminal gets the time zone the panel is in ("/" escaped)
        String zone = "\"timeZone\":\"" + TimeZone.getDefault().getID().replace("/", "\\/") + "\"";
        intent = press(intent, GuideLanguageActivity.class, R.id.btn_confirm, GuideInterfaceDetectionActivity.class);
        Gui.await(() -> SettingsJobsTest.guiEvents(qid, first).contains(zone));
        intent = press(intent, GuideInterfaceDetectionActivity.class, R.id.btn_confirm, GuideNetworkActivity.class);
        // the terminal's interface test as seeded: its HDMI output is connected
        ImageView out = shown.findViewById(R.id.iv_hdmi_out);
        Gui.await(() -> out.getDrawable() != null && shadowOf(out.getDrawable()).getCreatedFromResId() == R.mipmap.hdmi_out_default);
        intent = press(intent, GuideNetworkActivity.class, R.id.btn_skip, GuideCloudAccountActivity.class);
        intent = press(intent, GuideCloudAccountActivity.class, R.id.btn_skip, GuideMicDetectionActivity.class);
        press(intent, GuideMicDetectionActivity.class, R.id.btn_back_previous, GuideRegisterSuccessActivity.class);
        intent = press(intent, GuideMicDetectionActivity.class, R.id.btn_confirm, GuideLoudspeakerActivity.class);
        intent = press(intent, GuideLoudspeakerActivity.class, R.id.btn_confirm, GuideCommonActivity.class);
        intent = press(intent, GuideCommonActivity.class, R.id.btn_confirm, GuideRemoteActivity.class);
        intent = press(intent, GuideRemoteActivity.class, R.id.btn_confirm, GuideCompleteActivity.class);
        press(intent, GuideCompleteActivity.class, R.id.btn_confirm, SettingsActivity.class);
    }

    /** A name typed before the terminal has told its length limit leaves the page working; its name then shows. */
    @Test
    public void aNameTypedBeforeTheTerminalAnswersLeavesTheCommonStepWorking() {
        Gui.start();
        ActivityController<GuideCommonActivity> controller = Robolectric.buildActivity(GuideCommonActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GuideCommonActivity.class)).setup();
        EditText name = controller.get().findViewById(R.id.et_meeting_name);
        name.append("a");
        name.append("b");
        controller.windowFocusChanged(true);
        Gui.await(() -> "Meeting Room".equals(name.getText().toString()));
    }

    /** A manual date with the day cleared is not taken on confirm: the language step stays. */
    @Test
    public void aClearedDayKeepsTheLanguageStepOnConfirm() {
        Gui.start();
        Activity language = Gui.open(GuideLanguageActivity.class, new Intent(RuntimeEnvironment.getApplication(), GuideLanguageActivity.class));
        CheckBox auto = language.findViewById(R.id.cb_auto_set_time);
        if (auto.isChecked()) {
            auto.performClick();
        }
        ((EditText) language.findViewById(R.id.et_day)).setText("");
        language.findViewById(R.id.btn_confirm).performClick();
        assertNull(shadowOf(language).peekNextStartedActivity());
    }
}
