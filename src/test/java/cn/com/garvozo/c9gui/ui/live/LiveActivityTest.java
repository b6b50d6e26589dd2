package cn.com.garvozo.c9gui.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.global.viewmodel.GlobalViewModelProvider;
import cn.com.garvozo.c9gui.global.viewmodel.VilinViewModel;
import cn.com.garvozo.c9gui.legacy.request.live.LiveMessage;
import cn.com.garvozo.c9gui.view.LiveEnterDialog;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.zalmezo.vilin.VilinConfig;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    @BeforeClass
    public static void standIn() {
        StandIn.start();
    }

    private final String host = VilinConfig.getHost();
    private final int port = VilinConfig.getPort();

    @After
    public void leave() {
        VilinConfig.setHost(host);
        VilinConfig.setPort(port);
        StandIn.stopEvents();
    }

    /**
     * A live broadcast pushed by the platform is watched at once: the terminal pulls its running
     * stream, and a raised hand reaches the live platform, which the button then shows.
     */
    @Test
    public void aPushedLiveIsPulledByTheTerminalAndAHandIsRaised() throws Exception {
        // as after login: the event loop started and the live platform (the account settings' url) here
        StandIn.events();
        GlobalViewModelProvider.get().get(VilinViewModel.class).setPlatformUrl("http://127.0.0.1:8080");
        LiveMessage live = new Gson().fromJson("{\"live_id\":\"L100\",\"live_name\":\"Town hall\","
                + "\"live_status\":\"RUNNING\",\"data\":[{\"stream_type\":\"MainStream\",\"status\":true,"
                + "\"live_rtmp_url\":\"rtmp://127.0.0.1/live/L100\"}]}", LiveMessage.class);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        LiveEnterDialog enter = new LiveEnterDialog(home, live);
        enter.show();
        enter.findViewById(R.id.btn_confirm).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class, intent).setup();
        try {
            LiveActivity screen = controller.get();
            StandIn.await(() -> "rtmp://127.0.0.1/live/L100".equals(field("/api/v1/live/pullflow/start/", "v", "rtmp-url")));

            View hand = screen.findViewById(R.id.raise_hand);
            hand.performClick();
            StandIn.await(hand::isSelected);
            assertEquals("L100", field("/live2/app/raisehands", "data", "live_id"));
            assertEquals("true", field("/live2/app/raisehands", "data", "if_raise"));
            assertTrue(hand.isClickable());

            // leaving lowers the hand (and stops the pull)
            controller.pause().stop().destroy();
            StandIn.await(() -> "false".equals(field("/live2/app/raisehands", "data", "if_raise")));
        } finally {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    /**
     * When the terminal's pull of a pushed live times out, the screen asks the live platform about
     * that live: the platform has ended it, so the screen closes.
     */
    @Test
    public void aPullTimeoutClosesTheScreenOfALiveThePlatformEnded() throws Exception {
        StandIn.events();
        GlobalViewModelProvider.get().get(VilinViewModel.class).setPlatformUrl("http://127.0.0.1:8080");
        // (the live platform of the stand-in has ended L101)
        Activity home = forwarded("L101");
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        try {
            StandIn.post("/stub/event", "{\"service\":\"live_meeting\",\"e\":\"status\",\"v\":{\"getData\":\"timeout\"}}");
            StandIn.await(controller.get()::isFinishing);
        } finally {
            // leaving lowers the hand at the platform
            controller.pause().stop().destroy();
            StandIn.await(() -> "L101".equals(field("/live2/app/raisehands", "data", "live_id")));
        }
    }

    /** A live launched without a stream to pull shows that it has none, in place of its state. */
    @Test
    public void aLiveWithoutAStreamShowsThatItHasNone() throws Exception {
        StandIn.events();
        GlobalViewModelProvider.get().get(VilinViewModel.class).setPlatformUrl("http://127.0.0.1:8080");
        Activity home = forwarded("L102");
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        try {
            assertEquals(View.VISIBLE, controller.get().findViewById(R.id.no_streaming).getVisibility());
            assertEquals(View.INVISIBLE, controller.get().findViewById(R.id.live_state).getVisibility());
        } finally {
            controller.pause().stop().destroy();
        }
    }

    /** The terminal's settings, answered only after the screen has closed, leave the screen timeout as it was. */
    @Test
    public void settingsAnsweredAfterTheScreenClosedLeaveTheScreenTimeout() throws Exception {
        Activity home = forwarded("L103");
        Settings.System.putInt(home.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 60000);
        Set<String> answered = ConcurrentHashMap.newKeySet();
        RequestQueue queue = MyApp.get().getRequest();
        queue.addRequestFinishedListener(request -> answered.add(request.getUrl()));
        // the terminal is slow: its replies come once the user has closed the screen
        queue.stop();
        Robolectric.buildActivity(LiveActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().pause().stop().destroy();
        queue.start();
        StandIn.await(() -> answered.stream().anyMatch(url -> url.endsWith("/api/v1/general-settings/get/0/")));
        assertEquals(60000, Settings.System.getInt(home.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT));
    }

    /** The home screen, once it has forwarded to the live screen the running live, which has no stream. */
    private static Activity forwarded(String id) {
        LiveMessage live = new Gson().fromJson("{\"live_id\":\"" + id + "\",\"live_status\":\"RUNNING\",\"data\":[]}",
                LiveMessage.class);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        LiveActivity.forwardTo(home, live);
        return home;
    }

    /** A field of what the stand-in keeps at the path, under the key of its envelope. */
    private static String field(String path, String envelope, String name) {
        try {
            return new JSONObject(StandIn.get(path)).getJSONObject(envelope).optString(name);
        } catch (Exception e) {
            return null;
        }
    }
}
