package cn.com.garvozo.c9gui.ui.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.ui.activity.V3;
import cn.com.garvozo.c9gui.ui.activity.V3Test;
import cn.com.garvozo.c9gui.view.CheckBoxView;
import cn.com.garvozo.c9gui.view.EntryView;
import cn.com.garvozo.c9gui.view.SpinView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The V3 settings pages: each loads, saves and resets its /api/v1/preferences/<x>/ on the stand-in. */
public class SettingsPagesTest extends V3Test {

    private static String value(String page, String key) {
        return V3.value("/api/v1/preferences/" + page + "/get/0/", key);
    }

    /**
     * Waits until the first tab (the upgrade page) shows the terminal's settings: its answer, if
     * it came after a switch, would land in the tables of the page switched to.
     */
    private static void firstTabShown(OtherSetActivity activity) {
        ViewGroup rows = activity.findViewById(R.id.set_fl).findViewById(R.id.ll_parent);
        StandIn.await(() -> rows.getChildCount() > 0);
    }

    /**
     * Opens the tab of the screen and waits for its rows (the first tab's answer, if it came after
     * the switch, would land in the tables of the tab switched to).
     */
    private static Activity tab(Class<? extends Activity> screen, int group, int index) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        View frame = activity.findViewById(R.id.set_fl);
        StandIn.await(() -> frame.findViewById(R.id.ll_parent) == null
                || ((ViewGroup) frame.findViewById(R.id.ll_parent)).getChildCount() > 0);
        ((RadioGroup) activity.findViewById(group)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = frame.findViewById(R.id.ll_parent);
        StandIn.await(() -> rows.getChildCount() > 0);
        return activity;
    }

    /** The setting k at the terminal's page: its {k, v} item, or in a list of switches {v: [{n, a}]} the one named k. */
    private static String kept(String page, String k) {
        String path = "/api/v1/" + page + "/get/0/";
        try {
            JSONArray items = new JSONObject(StandIn.get(path)).getJSONObject("v").getJSONArray("v");
            for (int i = 0; i < items.length(); i++) {
                if (k.equals(items.getJSONObject(i).getString("n"))) {
                    return items.getJSONObject(i).get("a").toString();
                }
            }
        } catch (Exception e) {
            return V3.value(path, k);
        }
        return null;
    }

    /**
     * Changes the row of the tab (a step up, the text typed, a switch turned on), saves, sees the
     * setting kept and, the tab opened again, the row showing it.
     */
    private static void keeps(Class<? extends Activity> screen, int group, int index, int row,
                              String page, String k, String kept, String shown) {
        Activity activity = tab(screen, group, index);
        View item = ((ViewGroup) activity.findViewById(R.id.ll_parent)).getChildAt(row);
        if (item instanceof SpinView) {
            item.findViewById(R.id.btnIncrease).performClick();
        } else if (item instanceof EntryView) {
            ((TextView) item.findViewById(R.id.entry_number)).setText(kept);
        } else {
            item.findViewById(R.id.cb_getname).performClick();
        }
        activity.findViewById(R.id.btn_save).performClick();
        StandIn.await(() -> kept.equals(kept(page, k)));
        View again = ((ViewGroup) tab(screen, group, index).findViewById(R.id.ll_parent)).getChildAt(row);
        StandIn.await(() -> again instanceof CheckBoxView
                ? ((CompoundButton) again.findViewById(R.id.cb_getname)).isChecked() : V3.shows(again, shown));
    }

    /** The tabs that show the terminal's settings as seeded keep a value changed there. */
    @Test
    public void theTabsKeepTheValueChanged() {
        keeps(AudioSetActivity.class, R.id.radio_group, 0, 0, "preferences/audioin", "input-gain", "13", "13");
        keeps(CallSetActivity.class, R.id.radio_group, 0, 0, "preferences/call", "call-rate", "1088", "1088kbps");
        keeps(NetworkSetActivity.class, R.id.radio_group, 2, 1, "preferences/qos", "audio-tos-field-ip-precedence", "6", "6");
        keeps(ProtocolSetActivity.class, R.id.radio_group, 1, 0, "preferences/sip", "nat-keepalive-seconds", "35", "35seconds");
        keeps(AccountSetActivity.class, R.id.rg_account, 2, 0, "preferences/general", "full-name", "Room 2", "Room 2");
        keeps(RecordSetActivity.class, R.id.radio_group, 1, 1, "preferences/record", "record-server-address", "192.0.2.7", "192.0.2.7");
        keeps(VideoSetActivity.class, R.id.radio_group, 0, 0, "camera/visca/net", "enable-visca-net", "true", null);
        keeps(AudioSetActivity.class, R.id.radio_group, 2, 0, "preferences/audiopos", "enable-stereo", "true", null);
        keeps(AudioSetActivity.class, R.id.radio_group, 4, 0, "preferences/usbaudio", "enable-usb-in", "true", null);
        keeps(AudioSetActivity.class, R.id.radio_group, 5, 0, "preferences/codecs/audio", "G719", "true", null);
        keeps(VideoSetActivity.class, R.id.radio_group, 2, 0, "preferences/codecs/video", "H265", "true", null);
        keeps(SecuritySetActivity.class, R.id.radio_group, 2, 0, "preferences/security/cryptos/h323", "AES_256", "true", null);
        keeps(SecuritySetActivity.class, R.id.radio_group, 3, 0, "preferences/security/cryptos/sip", "AES_CM_128_HMAC_SHA1_80", "true", null);
    }

    @Test
    public void aPageLoadsSavesAndResetsItsPreferences() {
        ProtocolSetActivity activity = Robolectric.buildActivity(ProtocolSetActivity.class).setup().get();
        // the first tab is the H.323 page: a row for each of the terminal's settings
        ViewGroup rows = activity.findViewById(R.id.ll_parent);
        StandIn.await(() -> rows.getChildCount() == 2);
        View h239 = rows.getChildAt(0).findViewById(R.id.cb_getname);
        h239.performClick();
        activity.findViewById(R.id.btn_save).performClick();
        StandIn.await(() -> "false".equals(value("h323", "h323-enable-h239")));
        // the buttons take a click again once the main looper has run (their debounce)
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_default).performClick();
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.default_yes) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.default_yes).performClick();
        StandIn.await(() -> "true".equals(value("h323", "h323-enable-h239")));
        assertEquals("false", value("h323", "h323-enable-h460"));
    }

    @Test
    public void theUpgradePageCannotBeChangedDuringACall() {
        StandIn.post("/api/v1/call/dial/", "{\"url\":\"sip:1002@192.0.2.2\",\"rate\":1024}");
        StandIn.await(() -> StandIn.get("/api/v1/call/list/get/0").contains("Connected"));
        // the first tab of the other settings is the upgrade page
        OtherSetActivity activity = Robolectric.buildActivity(OtherSetActivity.class).setup().get();
        View save = activity.findViewById(R.id.btn_save);
        StandIn.await(() -> !save.isEnabled());
        assertFalse(activity.findViewById(R.id.btn_default).isEnabled());
        StandIn.post("/api/v1/call/hangupall/", "");
    }

    @Test
    public void theTlsPageListsTheTerminalsCertificates() {
        // the first tab of the security settings is the TLS page
        SecuritySetActivity activity = Robolectric.buildActivity(SecuritySetActivity.class).setup().get();
        StandIn.await(() -> V3.shows(activity.findViewById(R.id.set_fl), "Stand-in CA"));
    }

    @Test
    public void theBannerPageSendsTheTypedBannerDuringACall() {
        StandIn.post("/api/v1/call/dial/", "{\"url\":\"sip:1002@192.0.2.2\",\"rate\":1024}");
        StandIn.await(() -> StandIn.get("/api/v1/call/list/get/0").contains("Connected"));
        SubtitleSetActivity activity = Robolectric.buildActivity(SubtitleSetActivity.class).setup().get();
        // the second tab is the banner page; it shows the terminal's banner once that has come
        ((RadioGroup) activity.findViewById(R.id.radio_group)).getChildAt(1).performClick();
        StandIn.await(() -> activity.findViewById(R.id.tev) != null
                && "Hello".contentEquals(((TextView) activity.findViewById(R.id.tev)).getText()));
        ((TextView) activity.findViewById(R.id.tev)).setText("Welcome");
        activity.findViewById(R.id.btn_save).performClick();
        StandIn.await(() -> StandIn.get("/api/v1/call/sendbanner/").contains("Welcome"));
        StandIn.post("/api/v1/call/hangupall/", "");
    }

    @Test
    public void thePowerPageShowsTheDefaultsItResetsTo() {
        OtherSetActivity activity = Robolectric.buildActivity(OtherSetActivity.class).setup().get();
        firstTabShown(activity);
        // the second tab is the power page; its first row is the auto standby switch
        ((RadioGroup) activity.findViewById(R.id.radio_group)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = activity.findViewById(R.id.set_fl).findViewById(R.id.ll_parent);
        StandIn.await(() -> rows.getChildCount() == 5);
        CompoundButton standby = rows.getChildAt(0).findViewById(R.id.cb_getname);
        standby.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_default).performClick();
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.default_yes) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.default_yes).performClick();
        StandIn.await(standby::isChecked);
        assertEquals(View.VISIBLE, rows.getChildAt(1).getVisibility());
    }

    /** A C9's terminal name page, the first tab of the subtitles, shows the caption its camera shows. */
    @Test
    public void theTerminalNamePageShowsTheCameraCaption() {
        SubtitleSetActivity activity = Robolectric.buildActivity(SubtitleSetActivity.class).setup().get();
        StandIn.await(() -> V3.shows(activity.findViewById(R.id.set_fl), "Meeting Room"));
    }

    @Test
    public void theLogPageSavesTheOptionOfTheChosenLabel() {
        OtherSetActivity activity = Robolectric.buildActivity(OtherSetActivity.class).setup().get();
        firstTabShown(activity);
        // the third tab is the log page; its row is the log level choice
        ((RadioGroup) activity.findViewById(R.id.radio_group)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = activity.findViewById(R.id.set_fl).findViewById(R.id.ll_parent);
        StandIn.await(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.pop_type).performClick();
        ListView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_lv);
        shadowOf(options).performItemClick(2);
        activity.findViewById(R.id.btn_save).performClick();
        StandIn.await(() -> "debug".equals(value("log", "log-level")));
    }
}
