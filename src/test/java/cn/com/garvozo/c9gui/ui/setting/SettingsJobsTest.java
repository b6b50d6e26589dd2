package cn.com.garvozo.c9gui.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.SplashActivityTest;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.global.UpgradeHandler;
import cn.com.garvozo.c9gui.global.account.AccountManager;
import cn.com.garvozo.c9gui.global.viewmodel.GlobalViewModelProvider;
import cn.com.garvozo.c9gui.global.viewmodel.GuideViewModel;
import cn.com.garvozo.c9gui.legacy.API;
import cn.com.garvozo.c9gui.legacy.state.CommonState;
import cn.com.garvozo.c9gui.legacy.utils.Constants;
import cn.com.garvozo.c9gui.legacy.utils.Prefs;
import cn.com.garvozo.c9gui.legacy.utils.PrefsTool;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.other.ThreadPoolManager;
import cn.com.garvozo.c9gui.tool.Notification;
import cn.com.garvozo.c9gui.ui.BluetoothPairingActivity;
import cn.com.garvozo.c9gui.ui.activity.V3;
import cn.com.garvozo.c9gui.ui.dialog.DownloadCompleteDialog;
import cn.com.garvozo.c9gui.ui.dialog.TipDialog;
import cn.com.garvozo.c9gui.ui.dialog.UpgradeDialog;
import cn.com.garvozo.c9gui.ui.main.HomeActivityTest;

import com.android.volley.RequestQueue;

import com.zalmezo.conf.data.CommonSettingData;
import com.zalmezo.gui.sdk.account.RegisterStatusViewModel;
import com.zalmezo.gui.sdk.setting.CommonSettingViewModel;
import com.zalmezo.paradise.ParadiseConfig;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The vTouch panel's settings, each page opened from the settings menu as the app opens it, against
 * the terminal stand-in at the panel's login address.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @Before
    public void logIn() {
        afterLogin();
    }

    /** The panel's state after its login: the stand-in, the terminal's event loop and handlers. */
    public static void afterLogin() {
        StandIn.start();
        // as the login does: the terminal's event loop runs before any screen of the panel
        StandIn.events();
        // and the upgrade handler that the login starts with its heart watch (the heart watch
        // itself, and the cloud handlers started with it, are left to the login's own test)
        try {
            UpgradeHandler.getInstance();
        } catch (IllegalStateException notStarted) {
            UpgradeHandler.init(MyApp.get());
        }
        // the account and guide pages read the Paradise settings, which the login's Paradise start opens
        ParadiseConfig.init(MyApp.get());
    }

    /** Opens the settings menu, taps the row and builds the screen that the tap started. */
    static Activity open(int row) {
        Activity menu = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        menu.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next(next);
    }

    static Activity next(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().windowFocusChanged(true).get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static String field(String key, String name) {
        try {
            return new JSONObject(StandIn.get("/api/v1/" + key + "/get/")).getJSONObject("v").optString(name);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void type(Activity screen, int[] boxes, String address) {
        String[] parts = address.split("\\.");
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) screen.findViewById(boxes[i])).setText(parts[i]);
        }
    }

    @Test
    public void networkRefusesABadAddressAndSavesAStaticOne() {
        Activity screen = open(R.id.rv_network);
        int[] ip = {R.id.et_ip_1, R.id.et_ip_2, R.id.et_ip_3, R.id.et_ip_4};
        StandIn.await(() -> "20".equals(((EditText) screen.findViewById(R.id.et_ip_4)).getText().toString()));
        // an address with a box left empty
        ((EditText) screen.findViewById(R.id.et_ip_4)).setText("");
        screen.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the error notice (its text is set even while an earlier notice is still up)
        View notice = ReflectionHelpers.getStaticField(ToastUtils.class, "sViewError");
        assertEquals(screen.getString(R.string.Ipv4_is_in_the_wrong_format),
                ((TextView) notice.findViewById(R.id.tv_toast)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("192.168.10.20", field("network", "ip"));
        type(screen, ip, "192.168.10.30");
        screen.findViewById(R.id.btn_confirm).performClick();
        StandIn.await(() -> "192.168.10.30".equals(field("network", "ip")));
        assertEquals("false", field("network", "dhcp"));
    }

    @Test
    public void networkTakesItsAddressesByDhcp() {
        Activity screen = open(R.id.rv_network);
        StandIn.await(() -> "20".equals(((EditText) screen.findViewById(R.id.et_ip_4)).getText().toString()));
        ((CompoundButton) screen.findViewById(R.id.cb_dhcp)).setChecked(true);
        screen.findViewById(R.id.btn_confirm).performClick();
        StandIn.await(() -> "true".equals(field("network", "dhcp")));
        // the IPv6 page, with its address from the network too
        ((CompoundButton) screen.findViewById(R.id.cb_ipv6)).setChecked(true);
        screen.findViewById(R.id.btn_confirm).performClick();
        StandIn.await(() -> "dhcp".equals(field("network", "ipv6-mode")));
        assertEquals("true", field("network", "enable-ipv6"));
    }

    /**
     * A SIP account saved is listed with its registration status, and a cloud account that the
     * terminal registers meanwhile joins the list.
     */
    @Test
    public void aSipAccountIsSavedAndListedAsRegistered() {
        Activity screen = open(R.id.rv_account);
        assertEquals(SettingAccountActivity.class, screen.getClass());
        ((CompoundButton) screen.findViewById(R.id.toggle_sip)).setChecked(true);
        ((EditText) screen.findViewById(R.id.et_register_server)).setText("sip.example");
        ((EditText) screen.findViewById(R.id.et_proxy_server_v)).setText("proxy.example");
        ((EditText) screen.findViewById(R.id.et_sip_account_v)).setText("8001");
        ((EditText) screen.findViewById(R.id.et_register_pwd_v)).setText("secret");
        screen.findViewById(R.id.btn_confirm).performClick();
        StandIn.await(() -> StandIn.get("/api/v1/account/get/").contains("\"8001\""));
        StandIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // the terminal lists the saved account with its registration status
        Activity registered = next(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(RegisterSuccessActivity.class, registered.getClass());
        RecyclerView list = registered.findViewById(R.id.rv_register_status);
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // its row, as the list binds it
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals(registered.getString(R.string.registered),
                ((TextView) row.itemView.findViewById(R.id.tv_status)).getText().toString());
        GlobalEventHandler.getInstance().addEvent();
        try {
            registerCloudAccount();
            StandIn.await(() -> list.getAdapter().getItemCount() == 2);
        } finally {
            GlobalEventHandler.getInstance().removeEvent();
        }
    }

    /** The terminal stores a cloud account and reports its registration under way. */
    public static void registerCloudAccount() {
        StandIn.post("/api/v1/account/add/", "{\"acc_type\": \"cloudvideo\", \"user\": \"13800000001\", \"enabled\": true}");
        StandIn.post("/api/v1/account/cloudvideo/status/set/", "{\"status\": \"Processing\", \"username\": \"13800000001\"}");
    }

    @Test
    public void anH323AccountIsChosenAndSaved() {
        Activity screen = open(R.id.rv_account);
        try {
            // the account type's drop-down: its second row is H.323
            screen.findViewById(R.id.ll_default_type).performClick();
            PopupWindow dropDown = ReflectionHelpers.getField(screen, "mAccountTypeSpinner");
            assertTrue(dropDown.isShowing());
            RecyclerView types = dropDown.getContentView().findViewById(R.id.ll_recyclerView);
            RecyclerView.ViewHolder row = types.getAdapter().createViewHolder(types, 0);
            types.getAdapter().bindViewHolder(row, 1);
            row.itemView.findViewById(R.id.ll_spinner).performClick();
            assertEquals(SettingAccountActivity.H323, ((TextView) screen.findViewById(R.id.tv_account_type_v)).getText().toString());
            shadowOf(Looper.getMainLooper()).idle();
            ((CompoundButton) screen.findViewById(R.id.toggle_h323)).setChecked(true);
            ((CompoundButton) screen.findViewById(R.id.toggle_register_gk)).setChecked(true);
            ((EditText) screen.findViewById(R.id.et_gk_address_v)).setText("gk.example");
            ((EditText) screen.findViewById(R.id.et_gk_account_v)).setText("7001");
            ((EditText) screen.findViewById(R.id.et_auth_name_v)).setText("room7");
            ((EditText) screen.findViewById(R.id.et_auth_pwd_v)).setText("secret");
            screen.findViewById(R.id.btn_confirm).performClick();
            StandIn.await(() -> StandIn.get("/api/v1/account/h323/get/").contains("\"7001\""));
            assertTrue(StandIn.get("/api/v1/account/h323/get/").contains("gk.example"));
        } finally {
            // the panel keeps the chosen type for the next account page (the first one opens with SIP)
            Prefs.commitStr("ACCOUNT_TYPE", SettingAccountActivity.SIP);
        }
    }

    /** An H.323 account whose gatekeeper is found by hand (the label in English) keeps that mode. */
    @Test
    public void anH323AccountWithAManualGatekeeperIsSavedInManualMode() {
        Activity screen = open(R.id.rv_account);
        try {
            screen.findViewById(R.id.ll_default_type).performClick();
            pick(screen, "mAccountTypeSpinner", 1);
            // the page has shown the terminal's H.323 settings before the mode is chosen
            EditText port = screen.findViewById(R.id.et_gk_port_v);
            StandIn.await(() -> port.getText().length() > 0);
            screen.findViewById(R.id.ll_gk_mode).performClick();
            pick(screen, "mAccountModeSpinner", 1);
            assertEquals(screen.getString(R.string.Manual), ((TextView) screen.findViewById(R.id.tv_gk_mode)).getText().toString());
            ((CompoundButton) screen.findViewById(R.id.toggle_h323)).setChecked(true);
            ((CompoundButton) screen.findViewById(R.id.toggle_register_gk)).setChecked(true);
            port.setText("1720");
            ((EditText) screen.findViewById(R.id.et_gk_address_v)).setText("gk.example");
            ((EditText) screen.findViewById(R.id.et_gk_account_v)).setText("7002");
            screen.findViewById(R.id.btn_confirm).performClick();
            StandIn.await(() -> "1720".equals(field("account/settings", "gk-port")));
            assertEquals("manual", field("account/settings", "gk-find-mode"));
        } finally {
            Prefs.commitStr("ACCOUNT_TYPE", SettingAccountActivity.SIP);
        }
    }

    /** The value of the setting k in the terminal's settings list at path, as text. */
    public static String setting(String path, String k) {
        try {
            // (no list while the terminal has none stored)
            JSONArray items = new JSONObject(StandIn.get(path)).optJSONArray("v");
            for (int i = 0; items != null && i < items.length(); i++) {
                if (k.equals(items.getJSONObject(i).getString("k"))) {
                    return items.getJSONObject(i).get("v").toString();
                }
            }
            return null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void commonSettingsTurnAutoAnswerOnAndSleepOffAndOpenBluetoothPairing() {
        // the app-wide model may hold what an earlier page read: the page's own read is a new value,
        // which must be shown before the clicks (else it lands after them and ticks the old boxes again)
        MutableLiveData<CommonSettingData> read = GlobalViewModelProvider.get().get(CommonSettingViewModel.class).setting;
        CommonSettingData earlier = read.getValue();
        Activity screen = open(R.id.rv_common);
        CompoundButton autoAnswer = screen.findViewById(R.id.tb_auto_answer);
        StandIn.await(() -> read.getValue() != earlier);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(autoAnswer.isChecked());
        autoAnswer.performClick();
        StandIn.await(() -> "true".equals(setting("/api/v1/general-settings/get/0/", "auto-answer")));
        // "never" turns the terminal's sleep off (its timeout with it) and is the only box left ticked
        screen.findViewById(R.id.cb_never_sleep).performClick();
        // (two requests, which may reach the terminal in either order)
        StandIn.await(() -> "false".equals(setting("/api/v1/general-settings/get/0/", "auto-standby"))
                && "0".equals(setting("/api/v1/general-settings/get/0/", "auto-standby-timeout")));
        assertFalse(((CompoundButton) screen.findViewById(R.id.cb_30_sleep)).isChecked());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        screen.findViewById(R.id.start_pair).performClick();
        Intent pairing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BluetoothPairingActivity.class, next(pairing).getClass());
    }

    /** An AI audio mode that does not reach the terminal leaves the QR code setting as it was. */
    @Test
    public void anAiModeThatFailsLeavesTheQrCodeSetting() {
        StandIn.post("/api/v1/general-settings/set/", "[{\"k\":\"enable-qr-code\",\"v\":true}]");
        Prefs.commitBool("QR_CODE_ENABLE", false);
        Set<String> answered = ConcurrentHashMap.newKeySet();
        MyApp.get().getRequest().addRequestFinishedListener(request -> answered.add(request.getUrl()));
        Activity screen = open(R.id.rv_common);
        // the page keeps the terminal's QR code setting once it has read it
        StandIn.await(() -> Prefs.getBool("QR_CODE_ENABLE", false));
        String terminal = API.IP;
        try {
            API.IP = "http://127.0.0.1:9";   // the terminal gone from the network
            screen.findViewById(R.id.ai_voice_mode_manual).performClick();
            StandIn.await(() -> answered.contains(API.IP + "/api/v1/general-settings/set/"));
            assertTrue(Prefs.getBool("QR_CODE_ENABLE", false));
        } finally {
            API.IP = terminal;
        }
    }

    /** The passthrough messages for the terminal's GUI since the sequence number first, as event: message. */
    public static String guiEvents(String qid, int first) {
        try {
            StringBuilder got = new StringBuilder();
            int next = new JSONObject(StandIn.get("/stub/queues")).getJSONObject("v").getJSONObject(qid).getInt("next_seq");
            // (sequence numbers count modulo 65536)
            for (int seq = first; seq != next; seq = (seq + 1) % 65536) {
                JSONObject e = new JSONObject(StandIn.get("/api/v1/event/get/?qid=" + qid + "&expect_seq=" + seq));
                got.append(e.optString("e")).append(": ").append(e.optString("v")).append('\n');
            }
            return got.toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Picks the row of the drop-down that the screen keeps in the field. */
    private static void pick(Activity screen, String field, int position) {
        PopupWindow dropDown = ReflectionHelpers.getField(screen, field);
        RecyclerView rows = dropDown.getContentView().findViewById(R.id.ll_recyclerView);
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(row, position);
        row.itemView.findViewById(R.id.ll_spinner).performClick();
    }

    /** On the common page, rows that the remote moved to and pressed are the caption's position and colour. */
    @Test
    public void captionRowsPressedAfterTheyTookTheFocusAreChosen() {
        Activity screen = open(R.id.rv_common);
        EditText caption = screen.findViewById(R.id.et_meeting_name);
        // the page reads the terminal's caption half a second after it shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StandIn.await(() -> "Meeting Room".equals(caption.getText().toString()));
        screen.findViewById(R.id.ll_position_type).performClick();
        press(screen, "mSetVideoSpinner", R.id.ll_recyclerView, 5);
        assertEquals(screen.getString(R.string.right_bottom), ((TextView) screen.findViewById(R.id.tv_position_type)).getText().toString());
        screen.findViewById(R.id.ll_background_color_type).performClick();
        press(screen, "mBackgroundColorSpinner", R.id.ll_recyclerView, 2);   // 255:0:0
        assertEquals(Color.RED, ((ColorDrawable) screen.findViewById(R.id.tv_background_color_type).getBackground()).getColor());
    }

    /**
     * Moves the focus to the row at the position of the open drop-down that the screen keeps in
     * the field, its rows in the list, presses it and gives the row.
     */
    public static View press(Activity screen, String field, int list, int position) {
        shadowOf(Looper.getMainLooper()).idle();   // the drop-down opens
        PopupWindow dropDown = ReflectionHelpers.getField(screen, field);
        assertTrue(dropDown.isShowing());
        RecyclerView rows = dropDown.getContentView().findViewById(list);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1280, 720);
        View row = rows.getChildAt(position);
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);   // the remote's keys
        assertTrue(row.requestFocus());
        row.performClick();
        return row;
    }

    @Test
    @Config(shadows = SplashActivityTest.TerminalActivityManager.class)
    public void commonSettingsSendCaptionsDateTimeZoneAndLanguage() throws Exception {
        String qid = new JSONObject(StandIn.get("/api/v1/event/resetqid/?role=gui")).getJSONObject("v").getString("qid");
        int first = new JSONObject(StandIn.get("/stub/queues")).getJSONObject("v").getJSONObject(qid).getInt("next_seq");
        GuideViewModel guide = GlobalViewModelProvider.get().get(GuideViewModel.class);
        Boolean format = guide.timeFormat.getValue();
        String locale = guide.locale.getValue();
        String accountType = Prefs.getStr("ACCOUNT_TYPE", SettingAccountActivity.SIP);
        String language = PrefsTool.getString("save_language");
        TimeZone zone = TimeZone.getDefault();
        Configuration system = ReflectionHelpers.getStaticField(SplashActivityTest.TerminalActivityManager.class, "CONFIGURATION");
        Locale systemLocale = system.locale;
        Locale defaultLocale = Locale.getDefault();
        String chosenZone = GlobalEventHandler.currentSelectZoneTime;
        Activity screen = open(R.id.rv_common);
        try {
            // the captions' position: the first row of its drop-down
            screen.findViewById(R.id.ll_position_type).performClick();
            pick(screen, "mSetVideoSpinner", 0);
            StandIn.await(() -> StandIn.get("/api/v1/caption/getname/").contains("topleft"));
            // a year out of range goes back at once; a minute typed in is sent with the date 2 s later
            EditText year = screen.findViewById(R.id.et_years);
            String thisYear = year.getText().toString();
            year.setText("1970");
            assertEquals(thisYear, year.getText().toString());
            EditText minute = screen.findViewById(R.id.et_minute);
            minute.setText(minute.getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            StandIn.await(() -> guiEvents(qid, first).contains("currentTime: {\"year\":" + thisYear));
            // the time zone: the terminal gets the one picked, with the hour format
            screen.findViewById(R.id.rl_district_type).performClick();
            pick(screen, "mAccountTypeSpinner", 1);
            assertEquals("Pacific/Honolulu", TimeZone.getDefault().getID());
            StandIn.await(() -> guiEvents(qid, first).contains("\"timeZone\":\"Pacific/Honolulu\""));
            screen.findViewById(R.id.cb_24_hour).performClick();
            StandIn.await(() -> guiEvents(qid, first).contains("\"hourFormat\":true"));
            assertTrue(guiEvents(qid, first).contains("guideSettings: {\"autoTime\":false,\"locale\":\"en_US\""));
            // the language shown is not switched again; another asks first, and cancelled leaves it
            screen.findViewById(R.id.rl_language_type).performClick();
            pick(screen, "mAccountTypeSpinner", 2);
            assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            screen.findViewById(R.id.rl_language_type).performClick();
            pick(screen, "mAccountTypeSpinner", 0);
            Dialog ask = ShadowDialog.getLatestDialog();
            assertTrue(ask.isShowing());
            ask.findViewById(R.id.cancel).performClick();
            assertEquals("English", ((TextView) screen.findViewById(R.id.tv_language_type)).getText().toString());
            // confirmed, the terminal gets the language with the time zone the panel is in
            screen.findViewById(R.id.rl_language_type).performClick();
            pick(screen, "mAccountTypeSpinner", 0);
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
            // the screen applies the language a moment later
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            StandIn.await(() -> guiEvents(qid, first).contains("\"locale\":\"zh_CN\",\"timeZone\":\"Pacific/Honolulu\""));
        } finally {
            // what the screen set in the panel's own stores, once the language's threads are done
            ThreadPoolExecutor pool = ReflectionHelpers.getField(ThreadPoolManager.getInstance(), "service");
            StandIn.await(() -> pool.getCompletedTaskCount() == pool.getTaskCount());
            screen.finish();
            shadowOf(Looper.getMainLooper()).idle();
            TimeZone.setDefault(zone);
            Locale.setDefault(defaultLocale);
            system.locale = systemLocale;
            GlobalEventHandler.currentSelectZoneTime = chosenZone;
            ReflectionHelpers.<MutableLiveData<Boolean>>getField(guide, "_timeFormat").setValue(format);
            ReflectionHelpers.<MutableLiveData<String>>getField(guide, "_locale").setValue(locale);
            Prefs.commitStr("ACCOUNT_TYPE", accountType);
            PrefsTool.put("save_language", language);
        }
    }

    /** The common page shows the caption that the terminal holds, the account page its H.323 switch. */
    @Test
    public void theCommonAndAccountPagesShowTheTerminalsCaptionAndH323Switch() {
        EditText caption = open(R.id.rv_common).findViewById(R.id.et_meeting_name);
        // the page reads the caption half a second after it shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StandIn.await(() -> "Meeting Room".equals(caption.getText().toString()));
        CompoundButton h323 = open(R.id.rv_account).findViewById(R.id.toggle_h323);
        StandIn.await(h323::isChecked);
    }

    @Test
    public void videoAudioAndLayoutPagesOpenFromTheMenu() {
        for (int row : new int[]{R.id.rv_video, R.id.rv_voice, R.id.rv_layout}) {
            Activity screen = open(row);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertFalse(screen.isFinishing());
        }
    }

    /** An output gain moved on the audio page is the one the page shows when it opens again. */
    @Test
    public void theAudioPageShowsTheGainItSaved() {
        SeekBar output = open(R.id.rv_voice).findViewById(R.id.sb_audio);
        StandIn.await(() -> output.getProgress() == 12);
        output.setProgress(18);
        shadowOf(output).getOnSeekBarChangeListener().onProgressChanged(output, 18, true);
        StandIn.await(() -> "18".equals(V3.value("/api/v1/preferences/audioout/get/0/", "output-gain")));
        SeekBar again = open(R.id.rv_voice).findViewById(R.id.sb_audio);
        StandIn.await(() -> again.getProgress() == 18);
    }

    /**
     * The layout page starts on the first output's layouts with a presentation and stores the one
     * tapped; one set on the terminal meanwhile is marked as chosen.
     */
    @Test
    public void theLayoutPageStoresTheLayoutTappedAndMarksOneSetOnTheTerminal() {
        Activity page = open(R.id.rv_layout);
        RecyclerView grid = page.findViewById(R.id.video_layout_list);
        StandIn.await(() -> grid.getAdapter().getItemCount() == 4);
        HomeActivityTest.layOut(grid);
        grid.getChildAt(0).performClick();
        StandIn.await(() -> "full-presentation".equals(V3.value("/api/v1/preferences/layout/1/get/0/",
                "layout-when-meeting-with-presentation")));
        StandIn.await(() -> chosen(grid, 0));
        // as after login: the global handler hands the terminal's events on to the screens
        GlobalEventHandler.getInstance().addEvent();
        try {
            StandIn.post("/api/v1/preferences/layout/1/set/",
                    "[{\"k\": \"layout-when-meeting-with-presentation\", \"v\": \"presentation-and-far-equal\"}]");
            StandIn.await(() -> chosen(grid, 2));
        } finally {
            GlobalEventHandler.getInstance().removeEvent();
        }
    }

    private static boolean chosen(RecyclerView grid, int position) {
        HomeActivityTest.layOut(grid);
        return grid.getChildAt(position).isSelected();
    }

    @Test
    public void aboutShowsTheTerminalAndDetectionShowsItsResult() {
        Activity about = open(R.id.rv_about);
        TextView serial = about.findViewById(R.id.tv_sn_value);
        StandIn.await(() -> "C9000001".equals(serial.getText().toString()));
        // as after login: the global handler hands the terminal's events on to the screens
        GlobalEventHandler.getInstance().addEvent();
        try {
            Activity detection = open(R.id.rv_detection);
            TextView score = detection.findViewById(R.id.tv_network_score);
            StandIn.await(() -> score.getText().toString().contains("96"));
            assertTrue(detection.findViewById(R.id.ll_network_quality).isClickable());
        } finally {
            GlobalEventHandler.getInstance().removeEvent();
        }
    }

    /** A SIP account named in Chinese shows its name in the detection. */
    @Test
    public void detectionShowsASipAccountNamedInChinese() {
        StandIn.post("/api/v1/account/add/", "{\"acc_type\": \"sip\", \"user\": \"\u5f20\u4f1f\", \"enabled\": true}");
        TextView sip = open(R.id.rv_detection).findViewById(R.id.tv_sip);
        StandIn.await(() -> sip.getText().toString().contains("\u5f20\u4f1f"));
    }

    /**
     * The panel's cloud account logged in again through the terminal's GUI (as the panel asks when
     * the platform refuses it): the detection shows the cloud portal signed in.
     */
    @Test
    public void aCloudLoginAnsweredByTheTerminalShowsInTheDetection() {
        GlobalEventHandler.getInstance().addEvent();
        try {
            // the terminal's state, as the login pulls it for each screen to show (the network's too)
            CommonState.getInstance().refreshStateManual();
            AccountManager.getInstance().login("13800000001", "secret");
            StandIn.await(AccountManager.getInstance()::isLogin);
            Activity detection = open(R.id.rv_detection);
            TextView portal = detection.findViewById(R.id.tv_conf_control);
            StandIn.await(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                return portal.getText().toString().endsWith(detection.getString(R.string.setting_detect_login_success));
            });
        } finally {
            GlobalEventHandler.getInstance().removeEvent();
            AccountManager.getInstance().onLoginStateChange(false, "", "");
        }
    }

    /**
     * Diagnostics on the panel's 1280x720 screen: the detection that the screen runs as it opens
     * reports the terminal's result, and its score, figures and addresses stand on the screen with
     * room, beside the key that runs it again.
     */
    @Test
    @Config(qualifiers = "w1280dp-h720dp-land-mdpi")
    public void detectionShowsTheTerminalsResultOnThePanelsScreen() {
        StandIn.post("/api/v1/onekey_detect/set/", "{\"ip\": \"10.8.0.20\", \"gw\": \"10.8.0.1\", \"ip-to-gw\": \"success\","
                + " \"sbc\": \"sbc.example\", \"gw-to-sbc\": \"success\", \"gk\": \"gk.example\", \"gw-to-gk\": \"failure\","
                + " \"sip-register-enable\": \"true\", \"h323-register-enable\": \"true\", \"grade\": \"72\","
                + " \"delay\": \"140\", \"jitter\": \"35\", \"transmitted-lost-packets\": \"4\", \"received-lost-packets\": \"6\"}");
        GlobalEventHandler.getInstance().addEvent();
        try {
            Activity detection = open(R.id.rv_detection);
            TextView score = detection.findViewById(R.id.tv_network_score);
            StandIn.await(() -> score.getText().toString().contains("72"));
            shadowOf(Looper.getMainLooper()).idle();
            Object[][] result = {{R.id.tv_network_score, "72"}, {R.id.tv_max_delay, "140"}, {R.id.tv_max_jitter, "35"},
                    {R.id.tv_lost_send, "4"}, {R.id.tv_lost_rcv, "6"}, {R.id.tv_terminal, "10.8.0.20"},
                    {R.id.tv_gateway, "10.8.0.1"}, {R.id.tv_sbc, "sbc.example"}, {R.id.tv_gk, "gk.example"}};
            for (Object[] figure : result) {
                TextView text = detection.findViewById((Integer) figure[0]);
                assertTrue(text.getText() + " shows " + figure[1], text.getText().toString().contains((String) figure[1]));
                HomeActivityTest.assertOnScreen(text);
            }
            HomeActivityTest.assertOnScreen(detection.findViewById(R.id.tv_network_quality));
            assertTrue(detection.findViewById(R.id.ll_network_quality).isClickable());
            // the ports' states that the terminal's media service reports: its line input, connected
            TextView lineIn = detection.findViewById(R.id.tv_mic_1);
            StandIn.await(() -> "LINE IN".contentEquals(lineIn.getText()));
            shadowOf(Looper.getMainLooper()).idle();
            View state = detection.findViewById(R.id.iv_mic_1);
            assertEquals(R.mipmap.state_detect_success, shadowOf(state.getBackground()).getCreatedFromResId());
            HomeActivityTest.assertOnScreen(lineIn);
            HomeActivityTest.assertOnScreen(state);
        } finally {
            GlobalEventHandler.getInstance().removeEvent();
        }
    }

    @Test
    public void aboutAsksBeforeAFactoryResetAndTellsTheTerminal() throws Exception {
        // the terminal's GUI end of the passthrough channel
        String qid = new JSONObject(StandIn.get("/api/v1/event/resetqid/?role=gui")).getJSONObject("v").getString("qid");
        int first = new JSONObject(StandIn.get("/stub/queues")).getJSONObject("v").getJSONObject(qid).getInt("next_seq");
        Activity about = open(R.id.rv_about);
        about.findViewById(R.id.bt_reset).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.confirm).performClick();
        StandIn.await(() -> guiEvents(qid, first).contains("factoryReset: "));
    }

    @Test
    public void aboutUpgradesFromAUsbDriveOnlyOnceOneIsIn() throws Exception {
        String upgrade = StandIn.get("/api/v1/preferences/upgrade/get/");
        // as after login: the global handler listens for the terminal's drive
        GlobalEventHandler.getInstance().addEvent();
        // the terminal's answer whether a drive is in, which the screen asks for as it shows
        Set<String> answered = ConcurrentHashMap.newKeySet();
        RequestQueue.RequestEventListener answers = (request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                answered.add(request.getUrl());
            }
        };
        MyApp.get().getRequest().addRequestEventListener(answers);
        Activity about = open(R.id.rv_about);
        try {
            StandIn.await(() -> answered.stream().anyMatch(url -> url.endsWith("/api/v1/usb_status/get/")));
            TextView status = about.findViewById(R.id.tv_usb_status);
            assertEquals(about.getString(R.string.Not_detect_USB), status.getText().toString());
            about.findViewById(R.id.bt_usb_upgrade).performClick();
            View notice = ReflectionHelpers.getStaticField(ToastUtils.class, "sViewError");
            assertEquals(about.getString(R.string.not_detect_usb),
                    ((TextView) notice.findViewById(R.id.tv_toast)).getText().toString());
            StandIn.post("/stub/event", "{\"service\":\"USB\",\"e\":\"Status\",\"v\":{\"plug\":\"in\",\"free\":1073741824}}");
            StandIn.await(() -> about.getString(R.string.u_inserted_tip).equals(status.getText().toString()));
            about.findViewById(R.id.bt_usb_upgrade).performClick();
            StandIn.await(() -> "usb".equals(setting("/api/v1/preferences/upgrade/get/", "mode")));
            assertEquals("true", setting("/api/v1/preferences/upgrade/get/", "check-now"));
        } finally {
            // the drive out again, and the terminal's upgrade settings as they were
            StandIn.post("/stub/event", "{\"service\":\"USB\",\"e\":\"Status\",\"v\":{\"plug\":\"out\"}}");
            StandIn.await(() -> !Prefs.getBool("USB", true));
            GlobalEventHandler.getInstance().removeEvent();
            MyApp.get().getRequest().removeRequestEventListener(answers);
            StandIn.post("/api/v1/preferences/upgrade/set/", new JSONObject(upgrade).optString("v", "[]"));
        }
    }

    @Test
    public void aboutFindsANewerSystemOverHttpAndTheTerminalDownloadsIt() {
        // the upgrade server: its version file names a newer system than the terminal's 2.4.3
        StandIn.post("/stub/file/version/c9/image.bin", "system image 2.5.0");
        StandIn.post("/stub/file/version/c9/version.json", "{\"version\":\"2.5.0\",\"file\":\"image.bin\"}");
        // as after login: the upgrade handler listens to the terminal's upgrade service
        UpgradeHandler.getInstance().addEvent();
        Activity about = open(R.id.rv_about);
        try {
            // no upgrade address on the terminal yet: nothing is checked
            about.findViewById(R.id.bt_http_upgrade).performClick();
            View notice = ReflectionHelpers.getStaticField(ToastUtils.class, "sViewError");
            StandIn.await(() -> (about.getString(R.string.Please_configure_the_upgrade_address_in_the_background) + " !")
                    .equals(((TextView) notice.findViewById(R.id.tv_toast)).getText().toString()));
            // the address, as the terminal's administrator sets it
            StandIn.post("/api/v1/preferences/upgrade/set/",
                    "[{\"k\":\"mode\",\"v\":\"http\"},{\"k\":\"http-url\",\"v\":\"http://127.0.0.1:8080/version/c9/\"}]");
            about.findViewById(R.id.bt_http_upgrade).performClick();
            StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog && ShadowDialog.getLatestDialog().isShowing());
            Dialog offer = ShadowDialog.getLatestDialog();
            assertTrue(((TextView) offer.findViewById(R.id.show_tip)).getText().toString().endsWith(":2.5.0"));
            offer.findViewById(R.id.btn_confirm).performClick();
            // downloaded: the terminal asks to restart into it
            StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof DownloadCompleteDialog && ShadowDialog.getLatestDialog().isShowing());
            assertEquals("2.5.0", field("ota/image", "version"));
        } finally {
            UpgradeHandler.getInstance().dismissAll();
            UpgradeHandler.getInstance().removeEvent();
        }
    }

    /** An upgrade server that has no version file: the check ends with a notice of the error. */
    @Test
    public void aboutTellsOfAnUpgradeThatFails() {
        UpgradeHandler.getInstance().addEvent();
        Activity about = open(R.id.rv_about);
        try {
            StandIn.post("/api/v1/preferences/upgrade/set/",
                    "[{\"k\":\"mode\",\"v\":\"http\"},{\"k\":\"http-url\",\"v\":\"http://127.0.0.1:8080/version/none/\"}]");
            about.findViewById(R.id.bt_http_upgrade).performClick();
            StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof TipDialog && ShadowDialog.getLatestDialog().isShowing());
            assertEquals(about.getString(R.string.notice_download_error),
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content1)).getText().toString());
        } finally {
            UpgradeHandler.getInstance().dismissAll();
            UpgradeHandler.getInstance().removeEvent();
        }
    }

    @Test
    public void aParadiseAccountIsSavedOnAnMxTerminal() {
        // as after home has read the terminal's version property
        Constants.VERSION_PROPERTY = "MX";
        // and the global handler that the login starts, which hands the GUI's answers on
        GlobalEventHandler.getInstance().addEvent();
        GlobalEventHandler.getInstance().serverUrl.setValue(null);
        try {
            Activity screen = open(R.id.rv_account);
            // only the Paradise account is offered, as the terminal's GUI has it (none yet)
            assertEquals(SettingAccountActivity.PARADISE_CLOUD, ((TextView) screen.findViewById(R.id.tv_account_type_v)).getText().toString());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.type_paradise_cloud).getVisibility());
            StandIn.await(() -> GlobalEventHandler.getInstance().serverUrl.getValue() != null);
            ((CompoundButton) screen.findViewById(R.id.tb_enable_paradise_cloud)).setChecked(true);
            // a server left empty is asked for in a notice
            ((EditText) screen.findViewById(R.id.et_paradise_cloud_server)).setText("");
            screen.findViewById(R.id.btn_confirm).performClick();
            assertTrue(Notification.getInstance().getCurrentMessageList().stream()
                    .anyMatch(notice -> screen.getString(R.string.notice_empty_url).equals(notice.message)));
            ((EditText) screen.findViewById(R.id.et_paradise_cloud_server)).setText("http://paradise.example");
            screen.findViewById(R.id.btn_confirm).performClick();
            // the terminal's GUI, which keeps the account, gets it; the panel goes back to the menu
            StandIn.await(() -> StandIn.get("/api/v1/gui/mxAccount/get/").contains("http://paradise.example"));
            assertEquals("true", field("gui/mxAccount", "isEnable"));
            assertEquals(SettingsActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
            // opened again, the page shows the account that the GUI keeps
            Activity again = open(R.id.rv_account);
            StandIn.await(() -> ((CompoundButton) again.findViewById(R.id.tb_enable_paradise_cloud)).isChecked()
                    && "http://paradise.example".equals(((EditText) again.findViewById(R.id.et_paradise_cloud_server)).getText().toString()));
        } finally {
            GlobalEventHandler.getInstance().removeEvent();
            Constants.VERSION_PROPERTY = "";
            Prefs.commitStr("ACCOUNT_TYPE", SettingAccountActivity.SIP);
        }
    }

    @Test
    public void theParadiseAccountTurnedOffUnregistersTheTerminalsSipAccount() throws Exception {
        // the SIP account that the terminal registers with
        StandIn.post("/api/v1/account/add/", "{\"acc_type\":\"sip\",\"name\":\"sip\",\"user\":\"8001\","
                + "\"auth_realm\":\"sip.example\",\"host\":\"sip.example\",\"outbound_proxy\":\"proxy.example\",\"enabled\":true}");
        Constants.VERSION_PROPERTY = "MX";
        try {
            // the menu, once it has the terminal's registrations, opens their list; the account's
            // row, edited, opens the account page
            ActivityController<SettingsActivity> menu = Robolectric.buildActivity(SettingsActivity.class).setup();
            RegisterStatusViewModel registrations = ReflectionHelpers.getField(menu.get(), "registerStatusViewModel");
            StandIn.await(() -> registrations.list.getValue() != null && !registrations.list.getValue().isEmpty());
            menu.get().findViewById(R.id.rv_account).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            ActivityController<RegisterSuccessActivity> registered = Robolectric.buildActivity(RegisterSuccessActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
            RecyclerView list = registered.get().findViewById(R.id.rv_register_status);
            StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(row, 0);
            row.itemView.findViewById(R.id.cb_register_status).performClick();
            registered.get().findViewById(R.id.btn_confirm).performClick();
            StandIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            // the page opens over the list and the menu, which stop as on the panel: else each time they
            // drew the registrations again, the main looper's clock moved on, past the half second that
            // the page gives the terminal's answer below before that answer came
            menu.pause().stop();
            registered.pause().stop();
            Activity screen = next(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            // an MX terminal's account page is the Paradise account's
            assertEquals(View.VISIBLE, screen.findViewById(R.id.type_paradise_cloud).getVisibility());
            ((CompoundButton) screen.findViewById(R.id.tb_enable_paradise_cloud)).setChecked(false);
            screen.findViewById(R.id.btn_confirm).performClick();
            StandIn.await(() -> StandIn.get("/api/v1/gui/mxAccount/get/").contains("\"isEnable\": false"));
            // the page reads the SIP account back, and half a second later saves it unregistered
            StandIn.await(() -> "8001".equals(((EditText) screen.findViewById(R.id.et_sip_account_v)).getText().toString()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            StandIn.await(() -> !sipAccount().optBoolean("enabled", true));
            assertEquals("8001", sipAccount().getString("user"));
        } finally {
            Constants.VERSION_PROPERTY = "";
            Prefs.commitStr("ACCOUNT_TYPE", SettingAccountActivity.SIP);
        }
    }

    /** The terminal's only account. */
    private static JSONObject sipAccount() {
        try {
            return new JSONObject(StandIn.get("/api/v1/account/get/")).getJSONArray("v").getJSONObject(0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aboutUploadsTheTerminalsLogs() {
        Activity about = open(R.id.rv_about);
        about.findViewById(R.id.bt_upload).performClick();
        Dialog upload = ShadowDialog.getLatestDialog();
        assertTrue(upload.isShowing());
        upload.findViewById(R.id.btn_confirm).performClick();
        // the terminal takes the upload: the question goes and the notice says so
        StandIn.await(() -> !upload.isShowing());
        View notice = ReflectionHelpers.getStaticField(ToastUtils.class, "sViewNormal");
        assertEquals(about.getString(R.string.Upload_Success),
                ((TextView) notice.findViewById(R.id.tv_toast)).getText().toString());
    }

    @Test
    public void presetsOpenFromTheVideoPageAndRecallAStoredPosition() {
        Activity video = open(R.id.rv_video);
        video.findViewById(R.id.bt_preset_edit).performClick();
        Activity presets = next(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(SettingPresentPositionActivity.class, presets.getClass());
        GridView grid = presets.findViewById(R.id.gv_position);
        // the screen asks for the positions a moment after it shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // the terminal has position 2 stored (its bit in camera/preset): its tile shows the snapshot
        StandIn.await(() -> tile(grid, 1).findViewById(R.id.preset_default).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, tile(grid, 0).findViewById(R.id.preset_default).getVisibility());
        View stored = tile(grid, 1);
        stored.findViewById(R.id.ll_preset).performClick();
        stored.findViewById(R.id.iv_choose).performClick();
        StandIn.await(() -> "2".equals(field("camera/preset", "preset-no")));
        assertEquals("memory_recall", field("camera/preset", "preset-control-cmd"));
    }

    /** The terminal gone from the network: the presets' loading dialog does not stay on the screen. */
    @Test
    public void presetsThatCannotBeReadCloseTheirLoading() {
        Set<String> answered = ConcurrentHashMap.newKeySet();
        MyApp.get().getRequest().addRequestFinishedListener(request -> answered.add(request.getUrl()));
        open(R.id.rv_video).findViewById(R.id.bt_preset_edit).performClick();
        next(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        String terminal = API.IP;
        try {
            API.IP = "http://127.0.0.1:9";
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            StandIn.await(() -> answered.contains(API.IP + "/api/v1/camera/preset/get/"));
            assertNull(ReflectionHelpers.getField(GlobalEventHandler.getInstance(), "loading"));
        } finally {
            API.IP = terminal;
        }
    }

    /** The grid's tile at the position, as the grid gets it from its adapter. */
    private static View tile(GridView grid, int position) {
        return grid.getAdapter().getView(position, null, grid);
    }

    @Test
    public void thePresetTilesRecallAStoredPosition() {
        // the tiles' screen: nothing starts it, it is opened by its declaration
        Activity presets = Robolectric.buildActivity(SettingPresetActivity.class).setup().get();
        StandIn.await(() -> presets.findViewById(R.id.preset_default_2).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, presets.findViewById(R.id.preset_default_1).getVisibility());
        presets.findViewById(R.id.iv_choose_2).performClick();
        StandIn.await(() -> "2".equals(field("camera/preset", "preset-no")));
        assertEquals("memory_recall", field("camera/preset", "preset-control-cmd"));
    }

    @Test
    public void theCameraMenuTakesDirectControlUntilItStops() {
        // nothing starts the camera menu: it is opened by its declaration
        ActivityController<CameraMenuActivity> menu = Robolectric.buildActivity(CameraMenuActivity.class).setup();
        StandIn.await(() -> "direct".equals(setting("/api/v1/camera/controlmode/get/", "remote-control-role")));
        menu.pause().stop();
        StandIn.await(() -> "indirect".equals(setting("/api/v1/camera/controlmode/get/", "remote-control-role")));
        menu.destroy();
    }
}
