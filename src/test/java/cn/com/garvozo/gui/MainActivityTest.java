package cn.com.garvozo.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.gui.activity.MainActivity;
import cn.com.garvozo.gui.fragment.LocalContactFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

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

    /** The contacts tab (the vTouch lobby's page too) lists an H.323 contact at its address and dials it so. */
    @Test
    public void anH323ContactIsListedAndDialledAtItsAddress() throws Exception {
        MainActivity main = Gui.open(MainActivity.class, Gui.start());
        main.findViewById(R.id.ll_address).performClick();
        View page = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LocalContactFragment).findFirst().get().getView();
        page.findViewById(R.id.add_contact).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.tv_name_value)).setText("Lab");
        ((EditText) add.findViewById(R.id.tv_number_value)).setText("10.20.30.42");
        ((TextView) add.findViewById(R.id.tv_prot_value)).setText("H.323");
        ((TextView) add.findViewById(R.id.tv_speed_value)).setText("1M");
        add.findViewById(R.id.btn_confirm).performClick();
        RecyclerView list = page.findViewById(R.id.list);
        Gui.await(() -> list.getAdapter().getItemCount() == 1);

        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1280, 400);
        View row = list.getChildAt(0);
        assertEquals("10.20.30.42", ((TextView) row.findViewById(R.id.mobile)).getText().toString());
        row.findViewById(R.id.call).performClick();
        Gui.await(() -> Gui.json(() -> calls().length() == 1));
        assertEquals("h323:10.20.30.42", calls().getJSONObject(0).getString("uri"));
    }
}
