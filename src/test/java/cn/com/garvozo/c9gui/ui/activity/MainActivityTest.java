package cn.com.garvozo.c9gui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.ui.activity.login.LoginInfoActivity;
import cn.com.garvozo.c9gui.ui.activity.settings.AccountSetActivity;
import cn.com.garvozo.c9gui.ui.activity.settings.AudioSetActivity;
import cn.com.garvozo.c9gui.ui.activity.settings.CallSetActivity;
import cn.com.garvozo.c9gui.ui.activity.settings.GuideSetActivity;
import cn.com.garvozo.c9gui.ui.activity.settings.NetworkSetActivity;
import cn.com.garvozo.c9gui.ui.activity.settings.OtherSetActivity;
import cn.com.garvozo.c9gui.ui.activity.settings.ProtocolSetActivity;
import cn.com.garvozo.c9gui.ui.activity.settings.RecordSetActivity;
import cn.com.garvozo.c9gui.ui.activity.settings.SecuritySetActivity;
import cn.com.garvozo.c9gui.ui.activity.settings.SubtitleSetActivity;
import cn.com.garvozo.c9gui.ui.activity.settings.SystemSetActivity;
import cn.com.garvozo.c9gui.ui.activity.settings.VideoSetActivity;
import cn.com.garvozo.c9gui.ui.main.HomeActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.Map;

/** The V3 panel's status home, as the login opens it, against the terminal stand-in. */
public class MainActivityTest extends V3Test {

    @Before
    public void overlayAllowed() {
        // the panel has its overlay permission (else the home asks for it first)
        ShadowSettings.setCanDrawOverlays(true);
    }

    @Test
    public void showsTheTerminalsAddressAndRegistrations() {
        StandIn.post("/api/v1/network/status/", "{\"ip\":\"192.0.2.9\"}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.await(() -> "192.0.2.9".contentEquals(((TextView) activity.findViewById(R.id.tv_ip)).getText()));
        StandIn.await(() -> ((TextView) activity.findViewById(R.id.mt_sip)).getText().toString().startsWith("SIP:1001"));
        StandIn.await(() -> ((TextView) activity.findViewById(R.id.mt_h323)).getText().toString().startsWith("H323:2001"));
    }

    /** On the panel's 1280x720 screen the home's keys stand within it; a tap on the swipe hint opens the video. */
    @Test
    @Config(qualifiers = "w1280dp-h720dp-land-mdpi")
    public void theHomesKeysStandOnThePanelsScreenAndTheHintOpensTheVideo() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int key : new int[] {R.id.btn_call, R.id.btn_diagnosis, R.id.btn_control, R.id.ll_settings,
                R.id.ll_exit}) {
            HomeActivityTest.assertOnScreen(activity.findViewById(key));
        }
        HomeActivityTest.tapOnScreen(activity, activity.findViewById(R.id.ll_menu));
        V3.started(activity, VideoActivity.class);
    }

    @Test
    public void hangsUpTheCurrentCall() {
        StandIn.post("/api/v1/call/dial/", "{\"url\":\"sip:1002@192.0.2.2\",\"rate\":1024}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View hangUp = activity.findViewById(R.id.btn_hangup);
        StandIn.await(() -> hangUp.getVisibility() == View.VISIBLE);
        hangUp.performClick();
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.default_yes) != null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.default_yes).performClick();
        StandIn.await(() -> StandIn.get("/api/v1/call/list/get/0").contains("\"v\": []"));
        assertTrue(StandIn.get("/api/v1/history/contacts/get/").contains("sip:1002@192.0.2.2"));
    }

    @Test
    public void theSettingsRowOpensEachSettingsPageAndAPageGoesBackToTheMenu() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.ll_settings).performClick();
        Intent menu = V3.started(activity, SettingsActivity.class);
        Map<Integer, Class<?>> pages = Map.ofEntries(Map.entry(R.id.btn_account, AccountSetActivity.class),
                Map.entry(R.id.btn_audio, AudioSetActivity.class), Map.entry(R.id.btn_call, CallSetActivity.class),
                Map.entry(R.id.btn_more, GuideSetActivity.class), Map.entry(R.id.btn_network, NetworkSetActivity.class),
                Map.entry(R.id.btn_other, OtherSetActivity.class), Map.entry(R.id.btn_protocol, ProtocolSetActivity.class),
                Map.entry(R.id.btn_record, RecordSetActivity.class), Map.entry(R.id.btn_security, SecuritySetActivity.class),
                Map.entry(R.id.btn_caption, SubtitleSetActivity.class), Map.entry(R.id.btn_system, SystemSetActivity.class),
                Map.entry(R.id.btn_video, VideoSetActivity.class));
        for (Map.Entry<Integer, Class<?>> page : pages.entrySet()) {
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, menu).setup().get();
            settings.findViewById(page.getKey()).performClick();
            V3.started(settings, page.getValue());
        }
        GuideSetActivity page = Robolectric.buildActivity(GuideSetActivity.class).setup().get();
        page.findViewById(R.id.ll_back2).performClick();
        V3.started(page, SettingsActivity.class);
    }

    @Test
    public void exitReturnsToTheLogin() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.ll_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.default_yes).performClick();
        V3.started(activity, LoginInfoActivity.class);
    }
}
