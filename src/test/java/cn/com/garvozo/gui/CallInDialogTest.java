package cn.com.garvozo.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;

import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.gui.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class CallInDialogTest {

    @Before
    public void standIn() {
        StandIn.start();
    }

    private static String state() throws Exception {
        return new JSONObject(StandIn.get("/api/v1/call/list/get/0")).getJSONArray("v")
                .getJSONObject(0).getString("calling_state");
    }

    @Test
    public void ringingCallIsAnsweredFromTheDialog() throws Exception {
        StandIn.post("/stub/call", "{\"uri\":\"sip:2002@127.0.0.1\",\"name\":\"Lobby\"}");
        Intent next = Gui.start();
        assertEquals("Called", next.getStringExtra("calling_state"));
        assertEquals("Lobby(sip:2002@127.0.0.1)", next.getStringExtra("uri"));

        Gui.open(MainActivity.class, next);
        Dialog callIn = ShadowDialog.getLatestDialog();
        callIn.findViewById(R.id.ll_video_answer).performClick();
        assertFalse(callIn.isShowing());
        Gui.await(() -> Gui.json(() -> state().equals("Connected")));
    }

    @Test
    public void rejectingEndsTheCall() throws Exception {
        StandIn.post("/stub/call", "{\"uri\":\"sip:2003@127.0.0.1\",\"name\":\"Hall\"}");
        Gui.open(MainActivity.class, Gui.start());
        Dialog callIn = ShadowDialog.getLatestDialog();
        callIn.findViewById(R.id.ll_hangup).performClick();
        Gui.await(() -> Gui.json(() -> new JSONObject(StandIn.get("/api/v1/call/list/get/0")).getJSONArray("v").length() == 0));
    }
}
