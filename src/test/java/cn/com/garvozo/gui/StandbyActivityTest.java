package cn.com.garvozo.gui;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.gui.activity.StandbyActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class StandbyActivityTest {

    @Before
    public void standIn() {
        StandIn.start();
    }

    private static boolean standby() {
        return Gui.json(() -> new JSONObject(StandIn.get("/api/v1/get-standby-status/get/")).getJSONObject("v").getBoolean("standby"));
    }

    @Test
    public void touchResumesTheTerminalAndTheResumeEventClosesTheScreen() {
        // the terminal's address as SplashActivity sets it from its "url" extra
        API.IP = Gui.TERMINAL;
        StandIn.post("/api/v1/standby/", "{}");
        Gui.Feed feed = new Gui.Feed();
        // as AbstractActivity opens it on the Power Standby event
        StandbyActivity standby = Gui.open(StandbyActivity.class, new Intent(RuntimeEnvironment.getApplication(), StandbyActivity.class));
        assertTrue(standby());

        long now = SystemClock.uptimeMillis();
        standby.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        Gui.await(() -> !standby());
        feed.relayUntil("Resume", standby);
        assertTrue(standby.isFinishing());
    }
}
