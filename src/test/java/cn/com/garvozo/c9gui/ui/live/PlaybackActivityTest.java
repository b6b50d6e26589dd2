package cn.com.garvozo.c9gui.ui.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.legacy.request.live.LiveGetLiveInfo;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlaybackActivityTest {

    @BeforeClass
    public static void standIn() {
        StandIn.start();
    }

    @After
    public void stopEvents() {
        StandIn.stopEvents();
    }

    /**
     * A recording of a live broadcast plays on the terminal from its first address: the terminal's
     * progress shows, the play button pauses and resumes it, and leaving stops it.
     */
    @Test
    public void aRecordingPlaysPausesResumesAndStopsOnTheTerminal() {
        // as after login: the terminal's event loop started
        StandIn.events();
        LiveGetLiveInfo.LiveGetLiveInfoResponse live = new LiveGetLiveInfo.LiveGetLiveInfoResponse();
        live.addVodUrl("http://127.0.0.1:8080/vod/first.mp4");
        live.addVodUrl("http://127.0.0.1:8080/vod/second.mp4");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PlaybackActivity.forward(caller, live);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ActivityController<PlaybackActivity> controller = Robolectric.buildActivity(PlaybackActivity.class, intent).setup();
        try {
            PlaybackActivity screen = controller.get();
            ImageView play = screen.findViewById(R.id.play);
            // what still plays on the terminal is stopped first; the first address starts a moment later
            StandIn.await(() -> "stopped".equals(replay("state")));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            StandIn.await(() -> "playing".equals(replay("state")) && icon(play) == R.mipmap.icon_pause);
            assertEquals("http://127.0.0.1:8080/vod/first.mp4", replay("url"));

            StandIn.post("/stub/event", "{\"service\":\"replay\",\"e\":\"progress\",\"v\":{\"totalTime\":120,\"playtime\":30}}");
            TextView progress = screen.findViewById(R.id.progress_text);
            StandIn.await(() -> "00:30/02:00".equals(progress.getText().toString()));

            play.performClick();
            StandIn.await(() -> "paused".equals(replay("state")) && icon(play) == R.mipmap.icon_play_xs);
            play.performClick();
            StandIn.await(() -> "playing".equals(replay("state")) && icon(play) == R.mipmap.icon_pause);

            screen.findViewById(R.id.stop).performClick();
            Dialog quit = ShadowDialog.getLatestDialog();
            quit.findViewById(R.id.confirm).performClick();
            StandIn.await(screen::isFinishing);
            controller.pause().stop().destroy();
            StandIn.await(() -> "stopped".equals(replay("state")));
        } finally {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** A field of what the terminal plays. */
    private static String replay(String field) {
        try {
            return new JSONObject(StandIn.get("/api/v1/replay/status/get/")).getJSONObject("v").optString(field);
        } catch (Exception e) {
            return null;
        }
    }

    private static int icon(ImageView view) {
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
