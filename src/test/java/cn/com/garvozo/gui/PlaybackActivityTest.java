package cn.com.garvozo.gui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.gui.activity.live.PlaybackActivity;
import cn.com.garvozo.gui.fragment.conferenceList.request.live.LiveGetLiveInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class PlaybackActivityTest {

    @Before
    public void standIn() {
        StandIn.start();
    }

    /** A recording of a live broadcast plays on the terminal from its first address (nothing starts the screen: it is opened as its own forward opens it). */
    @Test
    public void aRecordingPlaysOnTheTerminal() {
        LiveGetLiveInfo.LiveGetLiveInfoResponse live = new LiveGetLiveInfo.LiveGetLiveInfoResponse();
        live.addVodUrl("http://127.0.0.1:8080/vod/first.mp4");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PlaybackActivity.forward(caller, live);
        PlaybackActivity screen = Gui.open(PlaybackActivity.class, shadowOf(caller).getNextStartedActivity());
        ImageView play = screen.findViewById(R.id.iv_play);
        // the terminal has started it: the play key pauses from now on
        Gui.await(() -> play.getDrawable() != null && shadowOf(play.getDrawable()).getCreatedFromResId() == R.mipmap.icon_pause);
        assertEquals("http://127.0.0.1:8080/vod/first.mp4",
                Gui.json(() -> new JSONObject(StandIn.get("/api/v1/replay/status/get/")).getJSONObject("v").getString("url")));
    }
}
