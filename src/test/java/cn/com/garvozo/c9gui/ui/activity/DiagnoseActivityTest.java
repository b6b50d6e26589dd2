package cn.com.garvozo.c9gui.ui.activity;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.RadioGroup;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.common.Constants;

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

    /** The terminal as seeded is a C7, whose page reads each input's values by name: its camera input is shown. */
    @Test
    public void theVideoInputPageShowsTheSeededTerminalsCameraInput() {
        StandIn.start();
        // the model that the login reads from the seeded device-info (C-vhd-T730-C7)
        Constants.TERMINAL_MODE = "C7";
        Constants.DeviceINFO = "vhd_C7";
        DiagnoseActivity activity = Robolectric.buildActivity(DiagnoseActivity.class).setup().get();
        ((RadioGroup) activity.findViewById(R.id.rg_call)).getChildAt(2).performClick();
        StandIn.await(() -> V3.shows(activity.findViewById(R.id.set_fl), "1920x1080@30Hz"));
    }

    @Test
    public void theSystemPageListsTheTerminalsInformation() {
        DiagnoseActivity activity = Robolectric.buildActivity(DiagnoseActivity.class).setup().get();
        ((RadioGroup) activity.findViewById(R.id.rg_call)).getChildAt(3).performClick();
        StandIn.await(() -> V3.shows(activity.findViewById(R.id.set_fl), "C9000001"));
        assertTrue(V3.shows(activity.findViewById(R.id.set_fl), "C9-vhd-C8-C8"));
    }
}
