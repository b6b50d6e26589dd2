package cn.com.garvozo.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.ui.activity.V3;
import cn.com.garvozo.c9gui.ui.setting.SettingsJobsTest;
import cn.com.garvozo.c9gui.ui.upgrade.ThreadDAOImpl;
import cn.com.garvozo.c9gui.ui.upgrade.ThreadInfo;
import cn.com.garvozo.c9gui.ui.upgrade.UpgradeActivityTest;
import cn.com.garvozo.gui.activity.MainActivity;
import cn.com.garvozo.gui.activity.detect.OnShotDetectActivity;
import cn.com.garvozo.gui.activity.settings.AboutUpgradeActivity;
import cn.com.garvozo.gui.activity.settings.SettingAccountActivity;
import cn.com.garvozo.gui.activity.settings.SettingCommonActivity;
import cn.com.garvozo.gui.activity.settings.SettingNetworkActivity;
import cn.com.garvozo.gui.activity.settings.SettingsActivity;
import cn.com.garvozo.gui.utils.Constants;

import org.json.JSONArray;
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
public class SettingsActivityTest {

    @Before
    public void standIn() {
        StandIn.start();
    }

    private static boolean autoAnswer() {
        return Gui.json(() -> {
            JSONArray settings = new JSONObject(StandIn.get("/api/v1/general-settings/get/0/")).getJSONArray("v");
            for (int i = 0; i < settings.length(); i++) {
                if (settings.getJSONObject(i).getString("k").equals("auto-answer")) {
                    return settings.getJSONObject(i).getBoolean("v");
                }
            }
            throw new AssertionError("no auto-answer");
        });
    }

    /** What the settings screen, opened from the title bar of the main screen, starts for the row. */
    private static Intent page(int row) {
        return page(Gui.splashIntent(), row);
    }

    /** The same, with the gui started by the login's extras given. */
    private static Intent page(Intent splashIntent, int row) {
        MainActivity main = Gui.open(MainActivity.class, Gui.start(splashIntent));
        main.findViewById(R.id.ll_settings).performClick();
        Intent settingsIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settingsIntent.getComponent().getClassName());
        SettingsActivity settings = Gui.open(SettingsActivity.class, settingsIntent);
        // the rows read as plain words, not as their view ids
        assertEquals("General", ((TextView) settings.findViewById(R.id.tv_common)).getText().toString());
        settings.findViewById(row).performClick();
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void titleBarSettingsOpenCommonSettingsWhichStoreAutoAnswer() {
        SettingCommonActivity common = Gui.open(SettingCommonActivity.class, page(R.id.tv_common));

        // the screen takes its values from the terminal before it sends changes (the meeting notice
        // is on in its general settings; the name also comes with the camera's caption)
        EditText meetingName = common.findViewById(R.id.et_meeting_name);
        ToggleButton notice = common.findViewById(R.id.tb_meeting_notify);
        Gui.await(() -> meetingName.getText().toString().equals("Meeting Room") && notice.isChecked());
        ToggleButton autoAnswer = common.findViewById(R.id.tb_auto_answer);
        autoAnswer.performClick();
        Gui.await(SettingsActivityTest::autoAnswer);
    }

    /**
     * On a terminal that keeps the meeting name as its caption (a C9S), the name saved on the common
     * page is the terminal's one name: each key the page reads it from holds it, and the page opened
     * again shows it.
     */
    @Test
    public void theMeetingNameSavedOnACaptionTerminalIsTheOneShownAgain() {
        Intent splash = Gui.splashIntent().putExtra("device_info", "C9S");
        Intent commonIntent = page(splash, R.id.tv_common);
        SettingCommonActivity common = Gui.open(SettingCommonActivity.class, commonIntent);
        EditText meetingName = common.findViewById(R.id.et_meeting_name);
        Gui.await(() -> meetingName.getText().toString().equals("Meeting Room"));
        meetingName.setText("Harbour Ops 3F");
        common.onWindowFocusChanged(false);   // the name is sent as the page loses the focus
        Gui.await(() -> "Harbour Ops 3F".equals(V3.value("/api/v1/camera/string/dispaly/get/0/", "font-string"))
                && "Harbour Ops 3F".equals(V3.value("/api/v1/general-settings/get/0/", "text"))
                && "Harbour Ops 3F".equals(V3.value("/api/v1/caption/getname/", "text")));
        EditText again = Gui.open(SettingCommonActivity.class, commonIntent).findViewById(R.id.et_meeting_name);
        Gui.await(() -> "Harbour Ops 3F".equals(again.getText().toString()));
    }

    /** The date fields still check what is typed after the common page was left and came back. */
    @Test
    public void theYearFieldStillChecksItsInputAfterThePageCameBack() {
        ActivityController<SettingCommonActivity> controller =
                Robolectric.buildActivity(SettingCommonActivity.class, page(R.id.tv_common)).setup();
        controller.pause().stop().restart().start().resume();
        EditText year = controller.get().findViewById(R.id.et_years);
        String shown = year.getText().toString();
        year.setText("1900");
        // a year out of range is put back at once
        assertEquals(shown, year.getText().toString());
    }

    /** On the account page, a gatekeeper mode row that the remote moved to and pressed is the mode shown. */
    @Test
    public void aGatekeeperModeRowPressedAfterItTookTheFocusIsChosen() {
        Gui.start();
        SettingAccountActivity account = Gui.open(SettingAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingAccountActivity.class));
        TextView mode = account.findViewById(R.id.tv_gk_mode);
        String other = account.getString(R.string.manual).equals(mode.getText().toString())
                ? account.getString(R.string.auto) : account.getString(R.string.manual);
        account.findViewById(R.id.ll_gk_mode).performClick();
        // its rows: Auto, Manual
        SettingsJobsTest.press(account, "mAccountModeSpinner", R.id.ll_recyclerView,
                other.equals(account.getString(R.string.auto)) ? 0 : 1);
        assertEquals(other, mode.getText().toString());
    }

    /** An address saved on the network page is the one the page shows when it opens again. */
    @Test
    public void theNetworkPageShowsTheAddressItSaved() {
        Intent networkIntent = page(R.id.tv_network);
        SettingNetworkActivity network = Gui.open(SettingNetworkActivity.class, networkIntent);
        EditText last = network.findViewById(R.id.et_ip_4);
        Gui.await(() -> "20".equals(last.getText().toString()));
        last.setText("40");
        int[] dns2 = {R.id.et_dns_2_1, R.id.et_dns_2_2, R.id.et_dns_2_3, R.id.et_dns_2_4};
        String[] parts = {"192", "168", "10", "2"};
        for (int i = 0; i < dns2.length; i++) {
            ((EditText) network.findViewById(dns2[i])).setText(parts[i]);
        }
        network.findViewById(R.id.btn_confirm).performClick();
        Gui.await(() -> StandIn.get("/api/v1/network/config-get/").contains("192.168.10.40"));
        EditText again = Gui.open(SettingNetworkActivity.class, networkIntent).findViewById(R.id.et_ip_4);
        Gui.await(() -> "40".equals(again.getText().toString()));
    }

    private static String text(OnShotDetectActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int state(OnShotDetectActivity screen, int id) {
        View icon = screen.findViewById(id);
        return icon.getBackground() == null ? 0 : shadowOf(icon.getBackground()).getCreatedFromResId();
    }

    /**
     * Diagnostics starts the terminal's one-key detection as it opens: the result the terminal
     * reports (its OneKeyDetect event) shows the score, the figures, the addresses, the ports' and
     * the accounts' states, and its texts have room on the panel's screen.
     */
    @Test
    public void diagnosticsShowTheTerminalsDetectionResult() {
        StandIn.post("/api/v1/account/add/", "{\"acc_type\": \"sip\", \"user\": \"7001\", \"enabled\": true}");
        StandIn.post("/api/v1/onekey_detect/set/", "{\"ip\": \"10.20.30.40\", \"gw\": \"10.20.30.1\", \"sbc\": \"10.9.8.7\","
                + " \"gw-to-sbc\": \"success\", \"grade\": \"87\", \"delay\": \"41\", \"jitter\": \"7\","
                + " \"transmitted-lost-packets\": \"2\", \"received-lost-packets\": \"5\", \"line-in\": \"success\"}");
        Intent detectIntent = page(R.id.tv_detection);
        Gui.Feed feed = new Gui.Feed();
        OnShotDetectActivity detect = Gui.open(OnShotDetectActivity.class, detectIntent);
        feed.relayUntil("Network", detect);
        // the media service's answer, the ports' states, is a "Network" event too, before or after the result
        feed.relayUntil("Network", detect);

        assertEquals("Overall: 87 points, the network should be optimized", text(detect, R.id.tv_network_score));
        assertEquals("Maximum delay: 41 ms", text(detect, R.id.tv_max_delay));
        assertEquals("Maximum jitter: 7 ms", text(detect, R.id.tv_max_jitter));
        assertEquals("Sent packet loss: 2%", text(detect, R.id.tv_lost_send));
        assertEquals("Received packet loss: 5%", text(detect, R.id.tv_lost_rcv));
        assertEquals("Terminal: 10.20.30.40", text(detect, R.id.tv_terminal));
        assertEquals("Gateway: 10.20.30.1", text(detect, R.id.tv_gateway));
        assertEquals("SBC: 10.9.8.7", text(detect, R.id.tv_sbc));
        assertEquals(R.mipmap.state_detect_success, state(detect, R.id.iv_sbc));
        assertEquals(R.mipmap.state_detect_success, state(detect, R.id.iv_line_in));
        Gui.await(() -> "SIP account: 7001".equals(text(detect, R.id.tv_sip)));
        assertEquals(R.mipmap.state_detect_success, state(detect, R.id.iv_sip));
        for (int id : new int[] {R.id.tv_network_score, R.id.tv_terminal, R.id.tv_gateway, R.id.tv_sbc}) {
            View result = detect.findViewById(id);
            assertTrue(detect.getResources().getResourceEntryName(id) + " has no room", result.getWidth() > 0 && result.getHeight() > 0);
        }
    }

    /** A SIP account named in Chinese shows its name in the diagnostics. */
    @Test
    public void diagnosticsShowASipAccountNamedInChinese() {
        StandIn.post("/api/v1/account/add/", "{\"acc_type\": \"sip\", \"user\": \"\u5f20\u4f1f\", \"enabled\": true}");
        OnShotDetectActivity detect = Gui.open(OnShotDetectActivity.class, page(R.id.tv_detection));
        Gui.await(() -> "SIP account: \u5f20\u4f1f".equals(text(detect, R.id.tv_sip)));
    }

    /**
     * Diagnostics covered for a moment (paused and resumed, not stopped) still show the result the
     * terminal reports, and can then be left.
     */
    @Test
    public void diagnosticsCoveredForAMomentStillShowTheResult() {
        StandIn.post("/api/v1/onekey_detect/set/", "{\"grade\": \"87\"}");
        Intent detectIntent = page(R.id.tv_detection);
        Gui.Feed feed = new Gui.Feed();
        ActivityController<OnShotDetectActivity> controller =
                Robolectric.buildActivity(OnShotDetectActivity.class, detectIntent).setup();
        controller.pause().resume();
        OnShotDetectActivity detect = controller.get();
        feed.relayUntil("Network", detect);
        feed.relayUntil("Network", detect);
        assertEquals("Overall: 87 points, the network should be optimized", text(detect, R.id.tv_network_score));
        controller.pause().stop();
    }

    /**
     * An upgrade download paused part way keeps its place; the upgrade server sends the whole
     * package again (it ignores the range asked for), and the package still arrives whole and
     * verified.
     */
    @Test
    public void aPausedUpgradeDownloadResumesToAVerifiedPackage() throws Exception {
        String apk = "the resumed gui panel";
        UpgradeActivityTest.serveNewerPanel("gui-resume", apk);
        String connection = Constants.CONNECTION;
        try {
            AboutUpgradeActivity screen = upgradePage();
            // the first 4 bytes came before the pause
            String url = "http://127.0.0.1:8080/version/gui-resume/vtouch.apk";
            new ThreadDAOImpl(screen).insertThread(new ThreadInfo(0, url, 0, apk.length(), 4));
            UpgradeActivityTest.upgradeFrom(screen, "gui-resume");
        } finally {
            Constants.CONNECTION = connection;
        }
    }

    /** The verified package, once the offer is accepted, opens the package installer on it. */
    @Test
    public void anAcceptedUpgradePackageOpensTheInstaller() throws Exception {
        UpgradeActivityTest.serveNewerPanel("gui-install", "the installed gui panel");
        String connection = Constants.CONNECTION;
        try {
            AboutUpgradeActivity screen = upgradePage();
            UpgradeActivityTest.upgradeFrom(screen, "gui-install", R.id.btn_confirm);
            Intent install = shadowOf(screen.getApplication()).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            Constants.CONNECTION = connection;
        }
    }

    /**
     * The upgrade page, opened as after login over the wired network; the package it downloads is
     * this panel's, signed as the installed one.
     */
    private static AboutUpgradeActivity upgradePage() {
        Constants.CONNECTION = "Ethernet";
        AboutUpgradeActivity screen = Robolectric.buildActivity(AboutUpgradeActivity.class).setup().get();
        PackageInfo archive = new PackageInfo();
        archive.packageName = screen.getPackageName();
        archive.signatures = new Signature[] {new Signature("0102")};
        shadowOf(screen.getPackageManager()).setPackageArchiveInfo(
                screen.getExternalCacheDir().getAbsolutePath() + "/vtouch.apk", archive);
        shadowOf(screen.getPackageManager()).getInternalMutablePackageInfo(screen.getPackageName()).signatures = archive.signatures;
        return screen;
    }
}
