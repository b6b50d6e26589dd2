package cn.com.garvozo.c9gui.ui.activity;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The V3 panel's camera screen, against the terminal stand-in. */
public class VideoActivityTest extends V3Test {

    private static final String PTZ = "/api/v1/camera/ptz/get/";

    @Test
    public void aTapOnACameraArrowMovesTheCameraAndThenStopsIt() {
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        activity.findViewById(R.id.control_vidicon_up).performClick();
        StandIn.await(() -> "set_pantilt_up".equals(V3.value(PTZ, "pantilt-control-cmd")));
        V3.pass(150);
        StandIn.await(() -> "set_pantilt_stop".equals(V3.value(PTZ, "pantilt-control-cmd")));
    }
}
