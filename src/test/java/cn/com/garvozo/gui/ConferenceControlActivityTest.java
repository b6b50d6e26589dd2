package cn.com.garvozo.gui;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.gui.activity.ConferenceControlActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class ConferenceControlActivityTest {

    @Before
    public void standIn() {
        StandIn.start();
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, 5, 0));
    }

    private static JSONArray zoom() {
        return Gui.json(() -> new JSONObject(StandIn.get("/api/v1/camera/zoom/get/")).optJSONArray("v"));
    }

    @Test
    public void holdingZoomInZoomsTheLocalCamera() throws Exception {
        String id = Gui.incomingCall("sip:3003@127.0.0.1", "Room");
        StandIn.post("/api/v1/call/answer/", "{\"id\":\"" + id + "\"}");
        ConferenceControlActivity control = Gui.open(ConferenceControlActivity.class, Gui.start());

        View zoomIn = control.findViewById(R.id.zoom_iv_add);
        touch(zoomIn, MotionEvent.ACTION_DOWN);
        Gui.await(() -> zoom() != null);
        touch(zoomIn, MotionEvent.ACTION_UP);
        JSONObject command = zoom().getJSONObject(0);
        assertEquals("zoom-control-cmd", command.getString("k"));
        assertEquals("set_zoom_tele", command.getString("v"));
    }
}
