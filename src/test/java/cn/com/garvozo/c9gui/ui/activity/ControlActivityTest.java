package cn.com.garvozo.c9gui.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.common.Constants;
import cn.com.garvozo.c9gui.other.Event;
import cn.com.garvozo.c9gui.utils.EventBusUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The V3 panel's device control screen, against the terminal stand-in. */
public class ControlActivityTest extends V3Test {

    @After
    public void hangUp() {
        StandIn.post("/api/v1/call/hangupall/", "");
    }

    @Test
    public void duringACallThePresentationSwitchOpensThePresentation() {
        StandIn.post("/api/v1/call/dial/", "{\"url\":\"sip:1002@192.0.2.2\",\"rate\":1024}");
        StandIn.await(() -> StandIn.get("/api/v1/call/list/get/0").contains("Connected"));
        ControlActivity activity = Robolectric.buildActivity(ControlActivity.class).setup().get();
        activity.findViewById(R.id.tb_openFlow).performClick();
        StandIn.await(() -> StandIn.get("/api/v1/call/presentation/status/").contains("\"open\""));
    }

    /** Back on the screen from another one, its presentation switch still opens the presentation. */
    @Test
    public void backFromAnotherScreenThePresentationSwitchStillOpensThePresentation() {
        StandIn.post("/api/v1/call/dial/", "{\"url\":\"sip:1002@192.0.2.2\",\"rate\":1024}");
        StandIn.await(() -> StandIn.get("/api/v1/call/list/get/0").contains("Connected"));
        ControlActivity activity = Robolectric.buildActivity(ControlActivity.class).setup()
                .pause().stop().restart().start().resume().get();
        activity.findViewById(R.id.tb_openFlow).performClick();
        StandIn.await(() -> StandIn.get("/api/v1/call/presentation/status/").contains("\"open\""));
    }

    @Test
    public void aC9ShowsNeitherTheSecondMainSourceRowNorTheAuxiliarySources() {
        ControlActivity activity = Robolectric.buildActivity(ControlActivity.class).setup().get();
        assertFalse(activity.findViewById(R.id.main_video_left_rg2).isShown());
        assertFalse(activity.findViewById(R.id.assi_video_left_rg).isShown());
    }

    /** The terminal's word that the main source is now HDMI lights the key that sends HDMI. */
    @Test
    public void aC9ShowsTheMainSourceReportedAsHdmiOnItsHdmiKey() throws Exception {
        StandIn.post("/api/v1/video/in/channel/main/source/switch/", "{\"channel_main\": \"source_camera\"}");
        ControlActivity activity = Robolectric.buildActivity(ControlActivity.class).setup().get();
        RadioButton camera = activity.findViewById(R.id.main_video_left_rg);
        StandIn.await(camera::isChecked);
        EventBusUtil.sendEvent(new Event<>(Constants.EventCode.MAIN_VIDEO_SOURCE, new JSONObject().put("channel_main", "source_hdmi")));
        assertTrue(((RadioButton) activity.findViewById(R.id.main_video_mid_rg)).isChecked());
    }

    @Test
    public void aC10ShowsTheAuxiliarySourceItSwitchedToWhenTheScreenOpensAgain() {
        Constants.TERMINAL_MODE = "C10";
        try {
            ControlActivity activity = Robolectric.buildActivity(ControlActivity.class).setup().get();
            activity.findViewById(R.id.assi_video_right_rg).performClick();
            StandIn.await(() -> StandIn.get("/api/v1/video/in/channel/assi/source/get/").contains("source_dvi"));
            ControlActivity again = Robolectric.buildActivity(ControlActivity.class).setup().get();
            RadioButton dvi = again.findViewById(R.id.assi_video_right_rg);
            StandIn.await(() -> dvi.isChecked());
            assertTrue(dvi.isShown());
        } finally {
            Constants.TERMINAL_MODE = "C9";
        }
    }
}
