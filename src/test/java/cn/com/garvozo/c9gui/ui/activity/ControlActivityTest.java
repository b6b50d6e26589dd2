package cn.com.garvozo.c9gui.ui.activity;

import static org.junit.Assert.assertFalse;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;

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

    @Test
    public void aC9ShowsNeitherTheSecondMainSourceRowNorTheAuxiliarySources() {
        ControlActivity activity = Robolectric.buildActivity(ControlActivity.class).setup().get();
        assertFalse(activity.findViewById(R.id.main_video_left_rg2).isShown());
        assertFalse(activity.findViewById(R.id.assi_video_left_rg).isShown());
    }
}
