package cn.com.garvozo.c9gui.activity;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.activity.module.MeetingControlActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The MCU chair's screen, as the in-call screen opens it when the terminal hosts the conference:
 * it lists the conference's terminals and sends the chair's commands to the terminal.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingControlTest {

    @Test
    public void theChairListsTheTerminalsAndEndsTheConference() throws Exception {
        StandIn.start();
        MeetingControlActivity screen = Robolectric.buildActivity(MeetingControlActivity.class).setup().visible().get();
        RecyclerView terminals = screen.findViewById(R.id.meeting_control_rv);
        Screens.await(() -> terminals.getChildCount() == 2);   // the rows are laid out, not only held
        screen.findViewById(R.id.set_meeting_finish).performClick();
        Screens.await(() -> StandIn.get("/api/v1/call/meeting-control/get/0/").contains("CCK"));
        assertEquals("CCK", new JSONObject(StandIn.get("/api/v1/call/meeting-control/get/0/")).getJSONObject("v").getString("k"));
    }
}
