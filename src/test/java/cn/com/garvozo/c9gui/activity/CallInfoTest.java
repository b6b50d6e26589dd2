package cn.com.garvozo.c9gui.activity;

import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.activity.module.CallInfoActivity;

import com.android.volley.RequestQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The call statistics, as the in-call screen's info key opens them: the first call's figures. */
@RunWith(RobolectricTestRunner.class)
public class CallInfoTest {

    @Test
    public void theFiguresOfTheFirstCallAreShown() {
        StandIn.start();
        StandIn.post("/api/v1/call/dial/", "{\"url\": \"sip:1001\", \"rate\": 1024}");
        ActivityController<CallInfoActivity> controller = Robolectric.buildActivity(CallInfoActivity.class).setup().visible();
        CallInfoActivity screen = controller.get();
        try {
            TextView name = screen.findViewById(R.id.call_info_getname);
            TextView codec = screen.findViewById(R.id.audio_pro_send);
            Screens.await(() -> "1001".contentEquals(name.getText()) && "G.722".contentEquals(codec.getText()));
        } finally {
            // the two-second poll and its late replies end here, and the terminal is left idle
            controller.pause().stop().destroy();
            RequestQueue queue = MyApp.get().getRequest();
            queue.cancelAll(request -> true);
            queue.stop();
            StandIn.post("/api/v1/call/hangupall/", "{}");
        }
    }
}
