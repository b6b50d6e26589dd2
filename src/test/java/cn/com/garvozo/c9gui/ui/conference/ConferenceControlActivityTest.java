package cn.com.garvozo.c9gui.ui.conference;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ConferenceControlActivityTest {

    @BeforeClass
    public static void standIn() {
        StandIn.start();
    }

    /** During a call the in-call screen's dual-stream key sends the presentation from the terminal. */
    @Test
    public void theDualStreamKeySendsThePresentationDuringACall() {
        // as after login: the terminal's event loop, which the screen listens to
        StandIn.events();
        StandIn.post("/api/v1/call/dial/", "{\"url\":\"sip:1002@192.0.2.2\",\"rate\":1024}");
        ActivityController<ConferenceControlActivity> screen = null;
        try {
            StandIn.await(() -> StandIn.get("/api/v1/call/list/get/0/").contains("Connected"));
            screen = Robolectric.buildActivity(ConferenceControlActivity.class).setup();
            screen.get().findViewById(R.id.btn_turn_on_double_flows).performClick();
            StandIn.await(() -> StandIn.get("/api/v1/call/presentation/status/get/0/").contains("\"open\""));
        } finally {
            if (screen != null) {
                screen.pause().stop().destroy();
            }
            StandIn.post("/api/v1/call/hangupall/", "");
            StandIn.stopEvents();
        }
    }
}
