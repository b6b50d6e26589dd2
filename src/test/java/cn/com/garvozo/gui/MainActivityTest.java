package cn.com.garvozo.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.gui.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class MainActivityTest {

    @Before
    public void standIn() {
        StandIn.start();
    }

    private static JSONArray calls() throws Exception {
        return new JSONObject(StandIn.get("/api/v1/call/list/get/0")).getJSONArray("v");
    }

    @Test
    public void dialPadDialsWithTheTerminalsRateAndProtocol() throws Exception {
        MainActivity main = Gui.open(MainActivity.class, Gui.start());
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        assertEquals(4, pager.getAdapter().getCount());

        EditText number = main.findViewById(R.id.menu_call_ed);
        number.setText("1001");
        main.findViewById(R.id.btn_call).performClick();
        // the far end answers after a second
        Gui.await(() -> Gui.json(() -> calls().length() == 1
                && calls().getJSONObject(0).getString("calling_state").equals("Connected")));
        JSONObject call = calls().getJSONObject(0);
        assertEquals("sip:1001", call.getString("uri"));
        assertEquals(1024, call.getInt("rate"));
        assertTrue(call.getBoolean("outgoing"));
    }
}
