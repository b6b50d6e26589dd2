package cn.com.garvozo.c9gui.ui.tool;


import android.app.Activity;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.ui.ToolActivity;

import cn.com.garvozo.c9gui.ui.setting.SettingsJobsTest;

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
        SettingsJobsTest.afterLogin();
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
