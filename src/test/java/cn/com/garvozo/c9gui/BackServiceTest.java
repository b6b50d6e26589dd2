package cn.com.garvozo.c9gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import cn.com.garvozo.c9gui.bean.PresetBean;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The panel's floating keys, which the login screen starts by Intent and which drive the terminal's camera. */
@RunWith(RobolectricTestRunner.class)
public class BackServiceTest {

    private static void touch(View key, int action) {
        long now = SystemClock.uptimeMillis();
        key.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    /** The windows that the app has put on the screen outside its activities. */
    private static List<View> windows(Application app) {
        ShadowWindowManagerImpl manager = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        return manager.getViews();
    }

    @Test
    public void theFloatingKeysShowAfterLoginAndZoomTheCamera() {
        StandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        // the app's start may have put up a notice of its own
        List<View> before = new ArrayList<>(windows(app));
        List<View> added = new ArrayList<>();
        ServiceController<BackService> service =
                Robolectric.buildService(BackService.class, new Intent(app, BackService.class)).create().startCommand(0, 1);
        try {
            added.addAll(windows(app));
            added.removeAll(before);
            assertEquals(1, added.size());
            View keys = added.get(0);
            GlobalEventHandler.getInstance().loginStatus.postValue(true);   // as the login does
            StandIn.await(() -> keys.findViewById(R.id.zoom_buttons_group).getVisibility() == View.VISIBLE);

            View zoomIn = keys.findViewById(R.id.zoom_in_button);
            touch(zoomIn, MotionEvent.ACTION_DOWN);
            StandIn.await(() -> StandIn.get("/api/v1/camera/zoom/get/").contains("set_zoom_tele"));
            touch(zoomIn, MotionEvent.ACTION_UP);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));   // the stop follows the release
            StandIn.await(() -> StandIn.get("/api/v1/camera/zoom/get/").contains("set_zoom_stop"));
        } finally {
            service.destroy();
        }
        assertFalse(windows(app).contains(added.get(0)));
    }

    @Test
    public void theDragKeyShowsTheCamerasPresetsAndLogoutHidesTheCameraKeys() {
        StandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        List<View> before = new ArrayList<>(windows(app));
        ServiceController<BackService> service =
                Robolectric.buildService(BackService.class, new Intent(app, BackService.class)).create().startCommand(0, 1);
        try {
            List<View> added = new ArrayList<>(windows(app));
            added.removeAll(before);
            View keys = added.get(0);
            GlobalEventHandler.getInstance().loginStatus.postValue(true);   // as the login does
            GlobalEventHandler.getInstance().isStartApp.postValue(true);    // as the home starts another app
            StandIn.await(() -> keys.findViewById(R.id.drag_button).isShown());
            keys.findViewById(R.id.drag_button).performClick();
            // the camera keeps position 2 (seed), whose snapshot the panel shows
            GridView presets = keys.findViewById(R.id.gv_position);
            StandIn.await(() -> presets.isShown() && ((PresetBean) presets.getAdapter().getItem(1)).getPresetBitmap() != null);

            GlobalEventHandler.getInstance().loginStatus.postValue(false);
            StandIn.await(() -> !keys.findViewById(R.id.zoom_in_button).isShown()
                    && !keys.findViewById(R.id.ptz_direction_button_up).isShown());
        } finally {
            GlobalEventHandler.getInstance().isStartApp.postValue(false);
            service.destroy();
        }
    }
}
