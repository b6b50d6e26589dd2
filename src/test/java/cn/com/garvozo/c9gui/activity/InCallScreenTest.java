package cn.com.garvozo.c9gui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.activity.CallConnectActivity;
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

    @Test
    public void theNearRecordingStartsAndTheHangUpKeyEndsTheCall() {
        StandIn.start();
        StandIn.post("/api/v1/call/dial/", "{\"url\": \"sip:1001\", \"rate\": 1024}");
        Screens.await(() -> calls() == 1);
        CallConnectActivity screen = Robolectric.buildActivity(CallConnectActivity.class,
                new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().visible().get();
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

    @Test
    public void theRemotesDigitAndVolumeKeysReachTheTerminal() {
        StandIn.start();
        StandIn.post("/api/v1/call/dial/", "{\"url\": \"sip:1001\", \"rate\": 1024}");
        Screens.await(() -> calls() == 1);
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        CallConnectActivity screen = Robolectric.buildActivity(CallConnectActivity.class,
                new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().windowFocusChanged(true).get();
        Screens.await(() -> PreferenceUtil.getBoolean("IS_CONNECTION", false));
        Screens.press(screen, KeyEvent.KEYCODE_5);
        Screens.await(() -> StandIn.get("/api/v1/call/senddtmf/").contains("\"5\""));
        // the first volume key shows the bars with the speaker's chosen, the second turns it up
        Screens.press(screen, 216);
        Screens.press(screen, 216);
        Screens.await(() -> StandIn.get("/api/v1/preferences/audioout/get/0/").contains("{\"output-gain\""));
    }

    @Test
    public void theHangUpKeyEndsTheCallChosenFromTheMeeting() {
        StandIn.start();
        StandIn.post("/api/v1/call/dial/", "{\"url\": \"sip:1001\", \"rate\": 1024}");
        StandIn.post("/api/v1/call/dial/", "{\"url\": \"sip:1002\", \"rate\": 1024}");
        Screens.await(() -> calls() == 2);
        PreferenceUtil.commitBoolean("isMcu", true);   // as the splash leaves it when the terminal's MCU is on
        CallConnectActivity screen = Robolectric.buildActivity(CallConnectActivity.class,
                new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().visible().get();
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
