package cn.com.garvozo.c9gui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.activity.module.MeetingListActivity;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The booked meetings: the terminal's list is shown, and a meeting's call key joins it. */
@RunWith(RobolectricTestRunner.class)
public class MeetingListTest {

    @Test
    public void aBookedMeetingIsJoinedFromTheList() {
        StandIn.start();
        ActivityController<MeetingListActivity> controller = Robolectric.buildActivity(MeetingListActivity.class).setup().visible();
        MeetingListActivity screen = controller.get();
        try {
            RecyclerView meetings = screen.findViewById(R.id.meet_list_rv);
            Screens.await(() -> meetings.getChildCount() == 1);
            meetings.getChildAt(0).findViewById(R.id.menu_call_iv).performClick();
            Screens.await(() -> StandIn.get("/api/v1/call/list/get/0/").contains(":1007"));
            Screens.await(screen::isFinishing);
            assertEquals(CallConnectActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        } finally {
            StandIn.post("/api/v1/call/hangupall/", "{}");   // the terminal is left idle for the next test
            controller.pause().stop().destroy();
        }
    }

    /** A meeting dialled by its number with no length typed in is called. */
    @Test
    public void aMeetingWithNoLengthIsCalled() {
        StandIn.start();
        PreferenceUtil.commitBoolean("isEnable", true);
        ActivityController<MeetingListActivity> controller = Robolectric.buildActivity(MeetingListActivity.class).setup().visible();
        MeetingListActivity screen = controller.get();
        try {
            ((EditText) screen.findViewById(R.id.call_number_ed)).setText("1008");
            screen.findViewById(R.id.call_list_btn).performClick();
            Screens.await(() -> StandIn.get("/api/v1/call/list/get/0/").contains(":1008"));
        } finally {
            StandIn.post("/api/v1/call/hangupall/", "{}");   // the terminal is left idle for the next test
            controller.pause().stop().destroy();
        }
    }
}
