package cn.com.garvozo.gui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.gui.activity.MainActivity;
import cn.com.garvozo.gui.activity.VoiceActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class VoiceActivityTest {

    @Before
    public void standIn() {
        StandIn.start();
    }

    @Test
    public void hangingUpEndsTheCallAndTheClearedCallReturnsHome() throws Exception {
        String id = Gui.incomingCall("sip:4004@127.0.0.1", "Desk");
        StandIn.post("/api/v1/call/answer/", "{\"id\":\"" + id + "\",\"video\":\"inactive\"}");
        Gui.start();
        Gui.Feed feed = new Gui.Feed();
        // as AbstractActivity opens it for an audio call
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceActivity.class);
        intent.putExtra("AnswerID", id);
        intent.putExtra("AnswerName", "sip:4004@127.0.0.1");
        VoiceActivity voice = Gui.open(VoiceActivity.class, intent);

        voice.findViewById(R.id.btn_hangup).performClick();
        Gui.await(() -> Gui.json(() -> new JSONObject(StandIn.get("/api/v1/call/list/get/0")).getJSONArray("v").length() == 0));
        feed.relayUntil("cleared_call", voice);
        Intent next = shadowOf(voice).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
