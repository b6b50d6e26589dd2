package cn.com.garvozo.c9gui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.activity.module.ToolActivity;
import cn.com.garvozo.c9gui.fragment.tool.CallTestFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tools screen, opened as the classic home menu's Tools tile opens it: its call test places a call. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Test
    public void theCallTestDialsTheTypedAddress() {
        StandIn.start();
        ToolActivity screen = Robolectric.buildActivity(ToolActivity.class).setup().visible().get();
        screen.findViewById(R.id.set_call_test).performClick();
        Screens.await(() -> {
            Fragment tool = screen.getSupportFragmentManager().findFragmentById(R.id.set_fl);
            return tool instanceof CallTestFragment && tool.getView() != null;
        });
        View tool = screen.getSupportFragmentManager().findFragmentById(R.id.set_fl).getView();
        TextView protocol = tool.findViewById(R.id.menu_call_pro_sp);
        Screens.await(() -> "SIP".equals(protocol.getText().toString()));   // the terminal's call settings are shown
        ((EditText) tool.findViewById(R.id.et_input)).setText("1001");
        tool.findViewById(R.id.btn_call).performClick();
        Screens.await(() -> StandIn.get("/api/v1/call/list/get/0/").contains("sip:1001"));
        StandIn.post("/api/v1/call/hangupall/", "{}");   // the terminal is left idle for the next test
    }
}
