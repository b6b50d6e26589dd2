package cn.com.garvozo.c9gui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cn.com.garvozo.c9gui.OldMenuActivity;
import cn.com.garvozo.c9gui.activity.module.BlankVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The blank screen over the video: the home key leaves it for the home menu. */
@RunWith(RobolectricTestRunner.class)
public class BlankVideoTest {

    @Test
    public void theHomeKeyOpensTheHomeMenu() {
        ActivityController<BlankVideoActivity> controller = Robolectric.buildActivity(BlankVideoActivity.class).setup();
        BlankVideoActivity screen = controller.get();
        screen.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OldMenuActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
    }
}
