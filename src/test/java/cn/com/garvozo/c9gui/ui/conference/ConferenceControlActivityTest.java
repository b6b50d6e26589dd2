package cn.com.garvozo.c9gui.ui.conference;

import static org.junit.Assert.assertTrue;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.legacy.API;
import cn.com.garvozo.c9gui.legacy.utils.Constants;
import cn.com.garvozo.c9gui.legacy.utils.Prefs;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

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

    /** On a T730P, an AI audio mode that does not reach the terminal leaves the QR code setting as it was. */
    @Test
    public void anAiModeThatFailsLeavesTheQrCodeSetting() {
        StandIn.events();
        StandIn.post("/api/v1/call/dial/", "{\"url\":\"sip:1002@192.0.2.2\",\"rate\":1024}");
        String terminal = API.IP;
        String mode = Constants.TERMINAL_MODE;
        Prefs.commitBool("QR_CODE_ENABLE", true);
        Set<String> answered = ConcurrentHashMap.newKeySet();
        MyApp.get().getRequest().addRequestFinishedListener(request -> answered.add(request.getUrl()));
        ActivityController<ConferenceControlActivity> screen = null;
        try {
            StandIn.await(() -> StandIn.get("/api/v1/call/list/get/0/").contains("Connected"));
            Constants.TERMINAL_MODE = "T730P";
            screen = Robolectric.buildActivity(ConferenceControlActivity.class).setup();
            ConferenceControlActivity control = screen.get();
            control.findViewById(R.id.conference_ai).performClick();
            StandIn.await(() -> control.findViewById(R.id.ai_voice_mode_manual) != null);
            // the terminal gone from the network
            API.IP = "http://127.0.0.1:9";
            control.findViewById(R.id.ai_voice_mode_manual).performClick();
            StandIn.await(() -> answered.contains(API.IP + "/api/v1/general-settings/set/"));
            assertTrue(Prefs.getBool("QR_CODE_ENABLE", false));
        } finally {
            API.IP = terminal;
            Constants.TERMINAL_MODE = mode;
            if (screen != null) {
                screen.pause().stop().destroy();
            }
            StandIn.post("/api/v1/call/hangupall/", "");
            StandIn.stopEvents();
        }
    }
}
