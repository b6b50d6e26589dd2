package cn.com.garvozo.c9gui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.activity.CallConnectActivity;
import cn.com.garvozo.c9gui.ui.activity.V3;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.view.CheckBoxEditView;
import cn.com.garvozo.c9gui.view.PopWindowView;
import cn.com.garvozo.c9gui.view.SpinView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The in-call screen, opened as the dialling request opens it once the terminal has placed the call. */
@RunWith(RobolectricTestRunner.class)
public class InCallScreenTest {

    private static int calls() {
        try {
            return new JSONObject(StandIn.get("/api/v1/call/list/get/0/")).getJSONArray("v").length();
        } catch (Exception e) {
            return -1;
        }
    }

    /** The screen, once the terminal has placed a call. */
    private static CallConnectActivity inACall() {
        StandIn.start();
        StandIn.post("/api/v1/call/dial/", "{\"url\": \"sip:1001\", \"rate\": 1024}");
        Screens.await(() -> calls() == 1);
        return Robolectric.buildActivity(CallConnectActivity.class,
                new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().windowFocusChanged(true).get();
    }

    @Test
    public void theNearRecordingStartsAndTheHangUpKeyEndsTheCall() {
        CallConnectActivity screen = inACall();
        CompoundButton nearRecording = screen.findViewById(R.id.recorded_near_tb);
        nearRecording.performClick();
        Screens.await(() -> StandIn.get("/api/v1/record/statusnear/get/").contains("start"));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, 221));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, 221));
        Screens.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.default_yes) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.default_yes).performClick();
        Screens.await(() -> calls() == 0);
    }

    /** The preset keys' panels mark the camera positions that the terminal has stored, one saved there among them. */
    @Test
    public void thePresetPanelsMarkTheStoredPositions() {
        CallConnectActivity screen = inACall();
        try {
            // the save panel: position 2 is stored (the seed's bit 2)
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, 215));
            CompoundButton stored = screen.findViewById(R.id.control_vidicon_set2);
            Screens.await(stored::isChecked);
            screen.findViewById(R.id.control_vidicon_set1).performClick();
            Screens.await(() -> StandIn.get("/api/v1/camera/preset/get/").contains("\"preset-no\": 1"));
            // the recall panel reads the positions again: position 1 is stored now
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, 214));
            CompoundButton saved = screen.findViewById(R.id.control_vidicon_activate1);
            Screens.await(saved::isChecked);
        } finally {
            StandIn.post("/api/v1/call/hangupall/", "{}");
        }
    }

    @Test
    public void theRemotesDigitAndVolumeKeysReachTheTerminal() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        CallConnectActivity screen = inACall();
        Screens.await(() -> PreferenceUtil.getBoolean("IS_CONNECTION", false));
        Screens.press(screen, KeyEvent.KEYCODE_5);
        Screens.await(() -> StandIn.get("/api/v1/call/senddtmf/").contains("\"5\""));
        // the first volume key shows the bars with the speaker's chosen, the second turns it up
        Screens.press(screen, 216);
        Screens.press(screen, 216);
        Screens.await(() -> "1".equals(V3.value("/api/v1/preferences/audioout/get/0/", "output-gain")));
    }

    /** OK opens the menu (no panel's key takes the first focus), whose Main Video Source switches to the computer. */
    @Test
    public void byRemoteTheMenuSwitchesTheMainSource() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        CallConnectActivity screen = inACall();
        Screens.press(screen, KeyEvent.KEYCODE_DPAD_CENTER);
        // up from the first item wraps to "previous", and above it stands Main Video Source
        Screens.press(screen, KeyEvent.KEYCODE_DPAD_UP);
        Screens.press(screen, KeyEvent.KEYCODE_DPAD_UP);
        Screens.press(screen, KeyEvent.KEYCODE_DPAD_CENTER);
        Screens.press(screen, KeyEvent.KEYCODE_DPAD_DOWN);
        Screens.press(screen, KeyEvent.KEYCODE_DPAD_CENTER);
        Screens.await(() -> StandIn.get("/api/v1/video/in/channel/main/source/get/").contains("source_hdmi"));
    }

    @Test
    public void theHangUpKeyEndsTheCallChosenFromTheMeeting() {
        PreferenceUtil.commitBoolean("isMcu", true);   // as the splash leaves it when the terminal's MCU is on
        CallConnectActivity screen = inACall();
        StandIn.post("/api/v1/call/dial/", "{\"url\": \"sip:1002\", \"rate\": 1024}");
        Screens.await(() -> calls() == 2);
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, 221));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, 221));
        Screens.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_list) != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_list)).getChildCount() == 2);
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_list)).getChildAt(0)
                .findViewById(R.id.hangup_list_btn).performClick();
        Screens.await(() -> calls() == 1);
    }

    /** Each page of the camera panel shows the camera's settings; the first one changed is shown so when the page opens again. */
    @Test
    public void theCameraPagesKeepTheSettingChanged() {
        CallConnectActivity screen = inACall();
        try {
            screen.findViewById(R.id.set_vidicon_ll).performClick();
            int[] items = {R.id.vidicon_image_parameter, R.id.vidicon_white_balance, R.id.vidicon_bg_set,
                    R.id.vidicon_glint_mode, R.id.vidicon_other_set};
            String[] keys = {"contrast", "wb", "blc", "afs", "is"};
            String seeded = StandIn.get("/api/v1/camera/wb/get/0/");
            for (int i = 0; i < items.length; i++) {
                String url = "/api/v1/camera/" + keys[i] + "/get/0/";
                String held = StandIn.get(url);
                View setting = firstSetting(screen, items[i]);
                String before = shown(setting);
                change(setting);
                String after = shown(setting);
                assertNotEquals(before, after);
                Screens.await(() -> !StandIn.get(url).equals(held));
                assertEquals(keys[i], after, shown(firstSetting(screen, items[i])));
            }
            // the Other page's last row resets the camera to its factory settings
            ViewGroup other = (ViewGroup) firstSetting(screen, R.id.vidicon_other_set).getParent();
            other.getChildAt(other.getChildCount() - 1).findViewById(R.id.click_textview).performClick();
            Screens.await(() -> StandIn.get("/api/v1/camera/wb/get/0/").equals(seeded));
        } finally {
            StandIn.post("/api/v1/call/hangupall/", "{}");
        }
    }

    /** The first setting of the camera page that the panel's item opens anew, once the terminal has answered. */
    private static View firstSetting(CallConnectActivity screen, int item) {
        Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.set_fl);
        screen.findViewById(item).performClick();
        Screens.await(() -> {
            Fragment page = screen.getSupportFragmentManager().findFragmentById(R.id.set_fl);
            return page != shown && page.getView() != null
                    && ((ViewGroup) page.getView().findViewById(R.id.ll_parent)).getChildCount() > 0;
        });
        return ((ViewGroup) screen.getSupportFragmentManager().findFragmentById(R.id.set_fl).getView()
                .findViewById(R.id.ll_parent)).getChildAt(0);
    }

    private static String shown(View setting) {
        if (setting instanceof CheckBoxEditView) {
            return ((CheckBoxEditView) setting).getText();
        }
        return setting instanceof SpinView ? ((SpinView) setting).getText() : ((PopWindowView) setting).getText();
    }

    /** A toggle ticked or cleared, a number stepped up, or a choice's last option chosen. */
    private static void change(View setting) {
        if (setting instanceof CheckBoxEditView) {
            setting.findViewById(R.id.cb_getname).performClick();
        } else if (setting instanceof SpinView) {
            setting.findViewById(R.id.btnIncrease).performClick();
        } else {
            setting.findViewById(R.id.pop_type).performClick();
            ListView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                    .getContentView().findViewById(R.id.pop_lv);
            shadowOf(options).performItemClick(options.getCount() - 1);
        }
    }
}
