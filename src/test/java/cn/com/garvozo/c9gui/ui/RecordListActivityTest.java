package cn.com.garvozo.c9gui.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.legacy.utils.Constants;
import cn.com.garvozo.c9gui.ui.adapter.RecordInfoItemAdapter;
import cn.com.garvozo.c9gui.ui.adapter.RecordListAdapter;
import cn.com.garvozo.c9gui.ui.main.HomeActivity;
import cn.com.garvozo.c9gui.ui.main.HomeActivityTest;
import cn.com.garvozo.c9gui.ui.setting.SettingsJobsTest;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.zalmezo.paradise.ParadiseConfig;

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
        Constants.VERSION_PROPERTY = "";
        StandIn.stopEvents();
    }

    /**
     * An MX terminal's records (home, more, records) ask the terminal's GUI for the cloud
     * recordings, then for the files of the picked one; a file is played and the GUI told so.
     */
    @Test
    public void theCloudRecordingsAreListedAndAFileIsPlayed() throws Exception {
        StandIn.post("/api/v1/version/property/set/", "{\"version-property\":\"MX\"}");
        String qid = new JSONObject(StandIn.get("/api/v1/event/resetqid/?role=gui")).getJSONObject("v").getString("qid");
        int first = new JSONObject(StandIn.get("/stub/queues")).getJSONObject("v").getJSONObject(qid).getInt("next_seq");
        // as after login: the terminal's event loop started and the Paradise settings opened
        StandIn.events();
        ParadiseConfig.init(MyApp.get());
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
            StandIn.await(() -> SettingsJobsTest.guiEvents(qid, first).contains("GetRecordList: "));

            guiAnswers("RecordList", "{\"size\":1,\"data\":[{\"coSpaceId\":\"cs-7\",\"conferenceName\":\"Weekly review\","
                    + "\"recordFileNum\":1,\"conferenceNumber\":\"8001\"}]}");
            RecyclerView list = records.get().findViewById(R.id.rv_record);
            StandIn.await(() -> list.getAdapter() instanceof RecordListAdapter && list.getAdapter().getItemCount() == 1);
            HomeActivityTest.layOut(list);
            list.getChildAt(0).findViewById(R.id.cl_root).performClick();
            StandIn.await(() -> SettingsJobsTest.guiEvents(qid, first).contains("GetRecordInfo: "));
            assertEquals("cs-7", new JSONObject(message(SettingsJobsTest.guiEvents(qid, first), "GetRecordInfo"))
                    .getString("coSpaceId"));

            String url = "http://127.0.0.1:8080/records/review.mp4";
            guiAnswers("RecordInfo", "{\"data\":[{\"fileName\":\"review.mp4\",\"url\":\"" + url + "\","
                    + "\"fileSize\":\"12 MB\",\"recordingTime\":1700000000000}]}");
            StandIn.await(() -> list.getAdapter() instanceof RecordInfoItemAdapter && list.getAdapter().getItemCount() == 1);
            HomeActivityTest.layOut(list);
            list.getChildAt(0).findViewById(R.id.root).performClick();
            Intent play = shadowOf(records.get()).getNextStartedActivity();
            assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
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

    /**
     * The terminal's GUI answers over the passthrough channel; the terminal hands the panel each
     * such message as its event broadcast, which the app's passthrough dispatcher receives.
     */
    private static void guiAnswers(String event, String v) throws Exception {
        JSONObject message = new JSONObject().put("service", "passthrough").put("e", event).put("v", v);
        MyApp.get().sendBroadcast(new Intent("com.garvozo.webservice.Event").putExtra("jsonObject", message.toString()));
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
