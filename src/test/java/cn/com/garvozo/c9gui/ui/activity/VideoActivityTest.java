package cn.com.garvozo.c9gui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.common.Constants;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSurfaceView;

/** The V3 panel's camera screen, against the terminal stand-in. */
public class VideoActivityTest extends V3Test {

    private static final String PTZ = "/api/v1/camera/ptz/get/";
    private static final String PRESET = "/api/v1/camera/preset/get/";
    private static final String ZOOM = "/api/v1/camera/zoom/get/";

    @Test
    public void aTapOnACameraArrowMovesTheCameraAndThenStopsIt() {
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        activity.findViewById(R.id.control_vidicon_up).performClick();
        StandIn.await(() -> "set_pantilt_up".equals(V3.value(PTZ, "pantilt-control-cmd")));
        V3.pass(150);
        StandIn.await(() -> "set_pantilt_stop".equals(V3.value(PTZ, "pantilt-control-cmd")));
    }

    @Test
    public void aTapOnAZoomKeyZoomsTheCameraAndThenStopsIt() {
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        activity.findViewById(R.id.control_vidicon_add).performClick();
        StandIn.await(() -> "set_zoom_tele".equals(V3.value(ZOOM, "zoom-control-cmd")));
        V3.pass(150);
        StandIn.await(() -> "set_zoom_stop".equals(V3.value(ZOOM, "zoom-control-cmd")));
    }

    /** A C10's player started, and the screen left before the terminal has answered. */
    @Test
    public void aPlayerStartedJustBeforeTheScreenIsLeftDoesNotStopTheApp() throws Exception {
        Constants.TERMINAL_MODE = "C10";
        try {
            ActivityController<VideoActivity> screen = Robolectric.buildActivity(VideoActivity.class).setup();
            View player = screen.get().findViewById(R.id.container_player_0);
            player.findViewById(R.id.btn_start).performClick();
            // leaving takes the player's surface away (which stops the stream), then the screen
            ShadowSurfaceView.FakeSurfaceHolder surface = shadowOf((SurfaceView) player.findViewById(R.id.surface_view)).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : new ArrayList<>(surface.getCallbacks())) {
                callback.surfaceDestroyed(surface);
            }
            screen.pause().stop().destroy();
            // the terminal's answers come once the screen is gone
            StandIn.await(() -> StandIn.get("/api/v1/get/video/near/").contains("retransport"));
            Thread.sleep(500);
            V3.pass(100);
        } finally {
            Constants.TERMINAL_MODE = "C9";
        }
    }

    @Test
    public void aC9ShowsNoPlayersOnTheCameraScreen() {
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        assertFalse(activity.findViewById(R.id.container_player_0).isShown());
        assertFalse(activity.findViewById(R.id.container_player_1).isShown());
    }

    /** A finger's tap: down, then up, on the view. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        V3.pass(50);
    }

    @Test
    public void presetsAreStoredAndRecalledByTouch() {
        // a touched panel's window is in touch mode: no tab takes the focus (and reads the presets) before a tap
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        // Set shows its row with the terminal's stored presets (seed: 2)
        tap(activity.findViewById(R.id.control_vidicon_yset));
        CheckBox set2 = activity.findViewById(R.id.control_vidicon_set2);
        StandIn.await(() -> set2.isShown() && set2.isChecked());
        tap(activity.findViewById(R.id.control_vidicon_set3));
        StandIn.await(() -> StandIn.get(PRESET).contains("\"v\": 13"));
        // Activate reads them again: preset 3 is now there to recall
        tap(activity.findViewById(R.id.control_vidicon_activate));
        CheckBox act3 = activity.findViewById(R.id.control_vidicon_activate3);
        StandIn.await(() -> act3.isShown() && act3.isChecked());
        assertEquals("*3", act3.getText().toString());
        tap(act3);
        StandIn.await(() -> StandIn.get(PRESET).contains("\"memory_recall\""));
        assertEquals(true, StandIn.get(PRESET).contains("\"preset-no\": 3"));
    }

    @Test
    public void aPresetTappedBeforeItWasStoredIsRecalledOnceStored() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        tap(activity.findViewById(R.id.control_vidicon_activate));
        CheckBox act2 = activity.findViewById(R.id.control_vidicon_activate2);
        StandIn.await(() -> act2.isShown() && act2.isChecked());
        // preset 3 is not stored yet (seed: 2)
        CheckBox act3 = activity.findViewById(R.id.control_vidicon_activate3);
        tap(act3);
        // then it is stored (from the remote, say), and the tabs read the presets again
        StandIn.post("/api/v1/camera/preset/set/", "[{\"k\":\"preset-control-cmd\",\"v\":\"memory_set\"},{\"k\":\"preset-no\",\"v\":3}]");
        tap(activity.findViewById(R.id.control_vidicon_yset));
        tap(activity.findViewById(R.id.control_vidicon_activate));
        StandIn.await(() -> act3.isShown() && act3.isChecked());
        tap(act3);
        StandIn.await(() -> StandIn.get(PRESET).contains("\"memory_recall\""));
        assertEquals(true, StandIn.get(PRESET).contains("\"preset-no\": 3"));
    }
}
