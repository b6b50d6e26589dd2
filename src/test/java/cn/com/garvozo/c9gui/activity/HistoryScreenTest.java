package cn.com.garvozo.c9gui.activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.activity.module.HistoryActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The call history screen, opened as the classic home menu's History tile opens it. */
@RunWith(RobolectricTestRunner.class)
public class HistoryScreenTest {

    private static int history() {
        try {
            return new JSONObject(StandIn.post("/api/v1/history/contacts/get/", "{}")).getJSONArray("v").length();
        } catch (Exception e) {
            return -1;
        }
    }

    @Test
    public void theHistoryListsAPastCallAndIsCleared() {
        StandIn.start();
        StandIn.post("/api/v1/call/dial/", "{\"url\": \"sip:1001\", \"rate\": 1024}");
        StandIn.post("/api/v1/call/hangupall/", "{}");
        Screens.await(() -> history() == 1);
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        HistoryActivity screen = Robolectric.buildActivity(HistoryActivity.class).setup().visible().get();
        screen.findViewById(R.id.his_all_tv).performClick();
        Screens.await(() -> screen.findViewById(R.id.call_history_all_lv) != null
                && ((RecyclerView) screen.findViewById(R.id.call_history_all_lv)).getAdapter() != null
                && ((RecyclerView) screen.findViewById(R.id.call_history_all_lv)).getAdapter().getItemCount() == 1);
        screen.findViewById(R.id.his_clear_tv).performClick();
        Screens.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.default_yes) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.default_yes).performClick();
        Screens.await(() -> history() == 0);
    }
}
