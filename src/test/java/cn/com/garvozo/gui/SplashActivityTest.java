package cn.com.garvozo.gui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.gui.activity.ConferenceControlActivity;
import cn.com.garvozo.gui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class SplashActivityTest {

    @Before
    public void standIn() {
        StandIn.start();
    }

    @Test
    public void withoutCallOpensMainActivity() {
        SplashActivity splash = Gui.open(SplashActivity.class, Gui.splashIntent());
        ShadowActivity shadow = shadowOf(splash);
        Gui.await(splash::isFinishing);
        Intent next = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Gui.TERMINAL, API.IP);
    }

    @Test
    public void connectedCallOpensConferenceControl() throws Exception {
        String id = Gui.incomingCall("sip:1001@127.0.0.1", "Lobby");
        StandIn.post("/api/v1/call/answer/", "{\"id\":\"" + id + "\"}");
        SplashActivity splash = Gui.open(SplashActivity.class, Gui.splashIntent());
        Gui.await(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ConferenceControlActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A splash paused before it has checked the call list (the screen turning off) goes on when it is back. */
    @Test
    public void aSplashPausedBeforeItsCheckStillOpensMainActivity() {
        ActivityController<SplashActivity> controller =
                Robolectric.buildActivity(SplashActivity.class, Gui.splashIntent()).setup();
        controller.pause().resume();
        SplashActivity splash = controller.get();
        Gui.await(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void unreachableTerminalStillOpensMainActivity() {
        Intent intent = Gui.splashIntent();
        intent.putExtra("url", "http://127.0.0.1:9");
        SplashActivity splash = Gui.open(SplashActivity.class, intent);
        Gui.await(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
