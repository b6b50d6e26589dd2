package cn.com.garvozo.c9gui.global;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.ui.StandbyActivity;
import cn.com.garvozo.c9gui.ui.dialog.GeneralNoticeDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GlobalEventHandlerTest {

    @BeforeClass
    public static void standIn() {
        StandIn.start();
    }

    @After
    public void stopListening() {
        GlobalEventHandler.getInstance().removeEvent();
        StandIn.stopEvents();
    }

    /** The terminal's reboot event reaches the global handler, which tells of it in a notice. */
    @Test
    public void aRebootOfTheTerminalIsNoticed() {
        // as after login: the event loop started and the global handler listening
        StandIn.events();
        GlobalEventHandler.getInstance().addEvent();

        StandIn.post("/stub/event", "{\"service\": \"Power\", \"e\": \"Reboot\", \"v\": {}}");
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof GeneralNoticeDialog
                && ShadowDialog.getLatestDialog().isShowing());
        TextView notice = ShadowDialog.getLatestDialog().findViewById(R.id.notice);
        assertEquals(MyApp.get().getString(R.string.notice_reboot), notice.getText().toString());
    }

    /** A panel joined over DMIC shows the standby screen when the terminal goes to standby. */
    @Test
    public void aStandbyOfTheTerminalShowsTheStandbyScreen() {
        // as after a login over DMIC: the event loop started and the global handler listening
        StandIn.events();
        GlobalEventHandler.getInstance().addEvent();
        GlobalEventHandler.getInstance().isDMIC.setValue(true);
        try {
            StandIn.post("/api/v1/standby/", "");
            StandIn.await(() -> {
                Intent next = shadowOf(MyApp.get()).peekNextStartedActivity();
                return next != null && StandbyActivity.class.getName().equals(next.getComponent().getClassName());
            });
        } finally {
            GlobalEventHandler.getInstance().isDMIC.setValue(false);
            StandIn.post("/api/v1/resume/", "");
        }
    }
}
