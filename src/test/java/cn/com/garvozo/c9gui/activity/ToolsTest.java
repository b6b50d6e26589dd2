package cn.com.garvozo.c9gui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.activity.module.ToolActivity;
import cn.com.garvozo.c9gui.fragment.tool.CallTestFragment;
import cn.com.garvozo.c9gui.fragment.tool.SerialInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The tools screen, opened as the classic home menu's Tools tile opens it: its call test places a
 * call, and its serial info saves the terminal's serial number.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /** Opens the tools screen and the tool of the entry; returns the tool's page once it shows. */
    private static View tool(int entry, Class<? extends Fragment> type) {
        StandIn.start();
        ToolActivity screen = Robolectric.buildActivity(ToolActivity.class).setup().visible().get();
        screen.findViewById(entry).performClick();
        Screens.await(() -> {
            Fragment tool = screen.getSupportFragmentManager().findFragmentById(R.id.set_fl);
            return type.isInstance(tool) && tool.getView() != null;
        });
        return screen.getSupportFragmentManager().findFragmentById(R.id.set_fl).getView();
    }

    @Test
    public void theCallTestDialsTheTypedAddress() {
        View tool = tool(R.id.set_call_test, CallTestFragment.class);
        TextView protocol = tool.findViewById(R.id.menu_call_pro_sp);
        Screens.await(() -> "SIP".equals(protocol.getText().toString()));   // the terminal's call settings are shown
        ((EditText) tool.findViewById(R.id.et_input)).setText("1001");
        tool.findViewById(R.id.btn_call).performClick();
        Screens.await(() -> StandIn.get("/api/v1/call/list/get/0/").contains("sip:1001"));
        StandIn.post("/api/v1/call/hangupall/", "{}");   // the terminal is left idle for the next test
    }

    @Test
    public void theSerialInfoSavesTheTerminalsSerialNumber() {
        View tool = tool(R.id.set_serial_info, SerialInfoFragment.class);
        EditText serial = tool.findViewById(R.id.serial_info).findViewById(R.id.entry_number);
        Screens.await(() -> "C9000001".equals(serial.getText().toString()));
        serial.setText("C9000002");
        tool.findViewById(R.id.btn_save).performClick();
        Screens.await(() -> StandIn.get("/api/v1/sysinfo/get/0/").contains("\"C9000002\""));
    }
}
