package cn.com.garvozo.c9gui.ui.tool;


import android.app.Activity;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.global.UpgradeHandler;
import cn.com.garvozo.c9gui.ui.ToolActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/**
 * The panel's tools screen (nothing starts it: it is opened by its declaration), against the
 * terminal stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Before
    public void logIn() {
        StandIn.start();
        // as the login does: the terminal's event loop runs before any screen of the panel
        StandIn.events();
        // and the upgrade handler that the login starts with its heart watch (the heart watch
        // itself, and the cloud handlers started with it, are left to the login's own test)
        try {
            UpgradeHandler.getInstance();
        } catch (IllegalStateException notStarted) {
            UpgradeHandler.init(MyApp.get());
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
