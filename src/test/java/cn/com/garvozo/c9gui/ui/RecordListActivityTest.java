package cn.com.garvozo.c9gui.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.legacy.utils.Constants;
import cn.com.garvozo.c9gui.ui.adapter.RecordInfoItemAdapter;
import cn.com.garvozo.c9gui.ui.adapter.RecordListAdapter;
import cn.com.garvozo.c9gui.ui.main.HomeActivity;
import cn.com.garvozo.c9gui.ui.main.HomeActivityTest;
import cn.com.garvozo.c9gui.ui.paradise.MxConferenceControlTest;
import cn.com.garvozo.c9gui.ui.setting.SettingsJobsTest;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.google.gson.Gson;
import com.zalmezo.paradise.data.RecordInfoList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RecordListActivityTest {

    @BeforeClass
    public static void standIn() {
        StandIn.start();
    }

    /** The panel leaves the MX terminal: the version it read goes with it, and the event loop stops. */
    @After
    public void leave() {
        GlobalEventHandler.getInstance().removeEvent();
        Constants.VERSION_PROPERTY = "";
        StandIn.stopEvents();
    }

    /**
     * An MX terminal's records (home, more, records) ask the terminal's GUI for the cloud
     * recordings, then for the files of the picked one; a file is played and the GUI told so.
     * The GUI's answers come through the terminal's event loop.
     */
    @Test
    public void theCloudRecordingsAreListedAndAFileIsPlayed() throws Exception {
        StandIn.post("/api/v1/version/property/set/", "{\"version-property\":\"MX\"}");
        String qid = new JSONObject(StandIn.get("/api/v1/event/resetqid/?role=gui")).getJSONObject("v").getString("qid");
        int first = new JSONObject(StandIn.get("/stub/queues")).getJSONObject("v").getJSONObject(qid).getInt("next_seq");
        // as after login: the event loop and the global handler (which hands the GUI's answers
        // on) started, and the Paradise handler that the login starts (once a process)
        StandIn.events();
        MxConferenceControlTest.paradiseStarted();
        GlobalEventHandler.getInstance().addEvent();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        ActivityController<RecordListActivity> records = null;
        try {
            RecyclerView items = home.get().findViewById(R.id.rv_enter);
            StandIn.await(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 3);
            // the third item, more, opens the side panel with the records
            items.scrollToPosition(2);
            HomeActivityTest.layOut(items);
            items.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_sub_root).performClick();
            home.get().findViewById(R.id.ll_record).performClick();
            Intent next = shadowOf(home.get()).getNextStartedActivity();
            assertEquals(RecordListActivity.class.getName(), next.getComponent().getClassName());
            records = Robolectric.buildActivity(RecordListActivity.class, next).setup();

            // the GUI answers with its recordings
            RecyclerView list = records.get().findViewById(R.id.rv_record);
            StandIn.await(() -> list.getAdapter() instanceof RecordListAdapter && list.getAdapter().getItemCount() == 1);
            HomeActivityTest.layOut(list);
            list.getChildAt(0).findViewById(R.id.cl_root).performClick();

            // the GUI answers with the files of the recording asked for
            StandIn.await(() -> list.getAdapter() instanceof RecordInfoItemAdapter && list.getAdapter().getItemCount() == 1);
            HomeActivityTest.layOut(list);
            list.getChildAt(0).findViewById(R.id.root).performClick();
            Intent play = shadowOf(records.get()).getNextStartedActivity();
            assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
            String url = "http://127.0.0.1:8080/records/review.mp4";
            assertEquals(url, play.getStringExtra("extra"));
            StandIn.await(() -> SettingsJobsTest.guiEvents(qid, first).contains("PlayVideo: "));
            assertEquals(url, new JSONObject(message(SettingsJobsTest.guiEvents(qid, first), "PlayVideo")).getString("url"));

            ActivityController<VideoPlayActivity> player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup();
            try {
                // the player opens the recording (it plays once the screen's surface shows, which
                // Robolectric has none of)
                assertEquals("review.mp4", ((TextView) player.get().findViewById(R.id.tv_tip)).getText().toString());
                JzvdStd video = player.get().findViewById(R.id.jsd);
                assertEquals(Jzvd.STATE_PREPARING, video.state);
                assertEquals(url, video.jzDataSource.getCurrentUrl());
            } finally {
                player.pause().stop().destroy();
            }
        } finally {
            if (records != null) {
                records.pause().stop().destroy();
            }
            home.pause().stop().destroy();
        }
    }

    /** Opened again, the records show the files the GUI listed on the last visit, and one is played. */
    @Test
    public void aFileListedOnTheLastVisitIsPlayed() {
        StandIn.events();   // as after login
        GlobalEventHandler.getInstance().recordInfoListMutableLiveData.setValue(new Gson().fromJson(
                "{\"data\": [{\"fileName\": \"review.mp4\", \"url\": \"http://127.0.0.1:8080/records/review.mp4\"}]}",
                RecordInfoList.class));
        ActivityController<RecordListActivity> records = Robolectric.buildActivity(RecordListActivity.class).setup();
        try {
            RecyclerView list = records.get().findViewById(R.id.rv_record);
            HomeActivityTest.layOut(list);
            list.getChildAt(0).findViewById(R.id.root).performClick();
            Intent play = shadowOf(records.get()).getNextStartedActivity();
            assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        } finally {
            records.pause().stop().destroy();
        }
    }

    /** The message of the last passthrough event of that name among the lines "event: message". */
    private static String message(String events, String event) {
        String found = null;
        for (String line : events.split("\n")) {
            if (line.startsWith(event + ": ")) {
                found = line.substring(event.length() + 2);
            }
        }
        return found;
    }
}
