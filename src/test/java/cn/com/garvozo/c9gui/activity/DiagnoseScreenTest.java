package cn.com.garvozo.c9gui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.activity.module.DiagnoseActivity;
import cn.com.garvozo.c9gui.fragment.diagnose.SystemInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The old GUI's diagnose screen, opened as its home menus' Diagnose tile opens it. */
@RunWith(RobolectricTestRunner.class)
public class DiagnoseScreenTest {

    @Test
    public void systemInfoShowsTheTerminalsVersions() {
        StandIn.start();
        // a touch panel: the items are clicked (by remote keys, focus moves over them)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        DiagnoseActivity screen = Robolectric.buildActivity(DiagnoseActivity.class).setup().visible().get();
        screen.findViewById(R.id.diagnose_systeminfo_ll).performClick();
        Screens.await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.set_fl) instanceof SystemInfoFragment);
        View page = screen.getSupportFragmentManager().findFragmentById(R.id.set_fl).getView();
        ViewGroup rows = page.findViewById(R.id.ll_parent);
        Screens.await(() -> rows.getChildCount() > 0);
        assertEquals("C9000001", ((TextView) rows.getChildAt(0).findViewById(R.id.togstatus_status)).getText().toString());
    }
}
