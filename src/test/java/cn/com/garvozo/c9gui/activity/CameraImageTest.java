package cn.com.garvozo.c9gui.activity;

import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.activity.module.ViDiconSetActivity;
import cn.com.garvozo.c9gui.fragment.control.vidiconitem.BackSetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The camera image settings screen: a pane's switches load from the terminal and each change is sent back. */
@RunWith(RobolectricTestRunner.class)
public class CameraImageTest {

    @Test
    public void theBacklightSwitchIsSetOnTheCamera() {
        StandIn.start();
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        ViDiconSetActivity screen = Robolectric.buildActivity(ViDiconSetActivity.class).setup().visible().get();
        screen.findViewById(R.id.vidicon_bg_set).performClick();
        Screens.await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.set_fl) instanceof BackSetFragment
                && screen.getSupportFragmentManager().findFragmentById(R.id.set_fl).getView() != null);
        ViewGroup rows = screen.getSupportFragmentManager().findFragmentById(R.id.set_fl).getView().findViewById(R.id.ll_parent);
        Screens.await(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.cb_getname).performClick();
        Screens.await(() -> StandIn.get("/api/v1/camera/blc/get/0/").contains("\"v\": true")
                || StandIn.get("/api/v1/camera/blc/get/0/").contains("\"v\":true"));
    }
}
