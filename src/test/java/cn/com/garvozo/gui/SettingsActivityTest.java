package cn.com.garvozo.gui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.gui.activity.MainActivity;
import cn.com.garvozo.gui.activity.settings.SettingCommonActivity;
import cn.com.garvozo.gui.activity.settings.SettingsActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class SettingsActivityTest {

    @Before
    public void standIn() {
        StandIn.start();
    }

    private static boolean autoAnswer() {
        return Gui.json(() -> {
            JSONArray settings = new JSONObject(StandIn.get("/api/v1/general-settings/get/0/")).getJSONArray("v");
            for (int i = 0; i < settings.length(); i++) {
                if (settings.getJSONObject(i).getString("k").equals("auto-answer")) {
                    return settings.getJSONObject(i).getBoolean("v");
                }
            }
            throw new AssertionError("no auto-answer");
        });
    }

    @Test
    public void titleBarSettingsOpenCommonSettingsWhichStoreAutoAnswer() {
        MainActivity main = Gui.open(MainActivity.class, Gui.start());
        main.findViewById(R.id.ll_settings).performClick();
        Intent settingsIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settingsIntent.getComponent().getClassName());

        SettingsActivity settings = Gui.open(SettingsActivity.class, settingsIntent);
        // the rows read as plain words, not as their view ids
        TextView commonRow = settings.findViewById(R.id.tv_common);
        assertEquals("General", commonRow.getText().toString());
        commonRow.performClick();
        Intent commonIntent = shadowOf(settings).getNextStartedActivity();
        SettingCommonActivity common = Gui.open(SettingCommonActivity.class, commonIntent);

        // the screen takes its values from the terminal before it sends changes
        EditText meetingName = common.findViewById(R.id.et_meeting_name);
        Gui.await(() -> meetingName.getText().toString().equals("Meeting Room"));
        ToggleButton autoAnswer = common.findViewById(R.id.tb_auto_answer);
        autoAnswer.performClick();
        Gui.await(SettingsActivityTest::autoAnswer);
    }
}
