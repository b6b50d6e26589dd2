package cn.com.garvozo.c9gui.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.legacy.utils.Constants;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @BeforeClass
    public static void standIn() {
        StandIn.start();
    }

    /**
     * The panel leaves the MX terminal: the version it read goes with it, as on a disconnect, and
     * the event loop stops.
     */
    @After
    public void leave() {
        Constants.VERSION_PROPERTY = "";
        StandIn.stopEvents();
    }

    /** An MX terminal's home: conference, dongle and more; the conference item opens the lobby. */
    @Test
    public void theHomeItemsFollowTheTerminalsVersionProperty() {
        StandIn.post("/api/v1/version/property/set/", "{\"version-property\":\"MX\"}");
        // as after login: the terminal's event loop started (the build points the terminal's
        // default host at the stand-in)
        StandIn.events();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView items = home.findViewById(R.id.rv_enter);
        StandIn.await(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 3);

        layOut(items);
        items.getChildAt(0).findViewById(R.id.ll_sub_root).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Lays the list out on a panel's screen, so that it holds the views of its first rows. */
    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1280, 400);
    }
}
