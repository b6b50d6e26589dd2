package cn.com.garvozo.c9gui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.activity.CallConnectActivity;
import cn.com.garvozo.c9gui.ui.activity.V3;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
}
