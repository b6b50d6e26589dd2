package cn.com.garvozo.c9gui.ui.tool;


import android.app.Activity;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.global.CallEventHandler;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.global.UpgradeHandler;
import cn.com.garvozo.c9gui.ui.ToolActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * The panel's tools screen (nothing starts it: it is opened by its declaration), against the
 * terminal stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Before
    public void logIn() {
        StandIn.start();
        // as the login does: the terminal's events run before any screen of the panel
        StandIn.events();
        // and its handlers, which nothing starts yet before the screens (see the README)
        if (GlobalEventHandler.getInstance() == null) {
            GlobalEventHandler.init(RuntimeEnvironment.getApplication());
            CallEventHandler.init(RuntimeEnvironment.getApplication());
            UpgradeHandler.init(RuntimeEnvironment.getApplication());
        }
    }

    @Test
    public void theVersionPageShowsTheTerminalsVersions() {
        Activity tools = Robolectric.buildActivity(ToolActivity.class).setup().get();
        tools.findViewById(R.id.set_version_Info).performClick();
        StandIn.await(() -> {
            TextView system = tools.findViewById(R.id.system_versions);
            return system != null && "2.4.3".equals(system.getText().toString());
        });
    }
}
