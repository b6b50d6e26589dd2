package cn.com.garvozo.gui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.ui.activity.login.LoginInfoActivity;
import cn.com.garvozo.gui.activity.MainActivity;
import cn.com.garvozo.gui.activity.StandbyActivity;
import cn.com.garvozo.gui.state.CommonState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class AbstractActivityTest {

    @Before
    public void standIn() {
        StandIn.start();
    }

    @Test
    public void terminalGoingToStandbyOpensTheStandbyScreen() {
        MainActivity main = Gui.open(MainActivity.class, Gui.start());
        Gui.Feed feed = new Gui.Feed();
        StandIn.post("/api/v1/standby/", "{}");
        feed.relayUntil("Standby", main);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(StandbyActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theTitleBarShowsTheTerminalsAddress() {
        Intent main = Gui.start();
        // the start's read of the terminal's network status has landed
        Gui.await(() -> CommonState.getInstance().getNetWorkInfoWithJson() != null);
        TextView address = Gui.open(MainActivity.class, main).findViewById(R.id.tv_ipv4);
        assertEquals("192.0.2.20", address.getText().toString());
    }

    @Test
    public void exitLeavesTheTerminalForTheLogin() {
        MainActivity main = Gui.open(MainActivity.class, Gui.start());
        main.findViewById(R.id.ll_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Gui.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginInfoActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
