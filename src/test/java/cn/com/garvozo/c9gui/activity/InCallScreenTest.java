package cn.com.garvozo.c9gui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.activity.CallConnectActivity;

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
                new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().visible().get();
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
}
