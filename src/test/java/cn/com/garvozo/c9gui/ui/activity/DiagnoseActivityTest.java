package cn.com.garvozo.c9gui.ui.activity;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.RadioGroup;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The V3 panel's diagnosis screen, against the terminal stand-in. */
public class DiagnoseActivityTest extends V3Test {

    @Test
    public void theAudioLoopbackPageSwitchesTheTerminalsLoopback() {
        DiagnoseActivity activity = Robolectric.buildActivity(DiagnoseActivity.class).setup().get();
        RadioGroup tabs = activity.findViewById(R.id.rg_call);
        tabs.getChildAt(1).performClick();
        // the box takes clicks once the terminal's answer has labelled it
        StandIn.await(() -> activity.findViewById(R.id.cb_getname) != null
                && activity.findViewById(R.id.cb_getname).isShown()
                && V3.shows((ViewGroup) activity.findViewById(R.id.set_fl), "Audio loopback test"));
        activity.findViewById(R.id.cb_getname).performClick();
        StandIn.await(() -> StandIn.get("/api/v1/loop/audio/io/get/0/").contains("\"v\": true"));
    }

    @Test
    public void theSystemPageListsTheTerminalsInformation() {
        DiagnoseActivity activity = Robolectric.buildActivity(DiagnoseActivity.class).setup().get();
        ((RadioGroup) activity.findViewById(R.id.rg_call)).getChildAt(3).performClick();
        StandIn.await(() -> V3.shows(activity.findViewById(R.id.set_fl), "C9000001"));
        assertTrue(V3.shows(activity.findViewById(R.id.set_fl), "C9-vhd-C8-C8"));
    }
}
