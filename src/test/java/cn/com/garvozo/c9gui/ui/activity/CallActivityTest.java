package cn.com.garvozo.c9gui.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.other.Event;
import cn.com.garvozo.c9gui.ui.dialog.IncomingCallDialog;
import cn.com.garvozo.c9gui.ui.fragment.call.TabCallFragment;
import cn.com.garvozo.c9gui.utils.EventBusUtil;

import com.zalmezo.guisdk.service.ReportingEventService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/** The V3 panel's call screen: dial, DTMF, and an incoming call, against the terminal stand-in. */
public class CallActivityTest extends V3Test {

    @Before
    public void callSettings() {
        StandIn.post("/api/v1/preferences/call/set/", "[{\"k\":\"call-protocol\",\"v\":\"h323\"},{\"k\":\"call-rate\",\"v\":2048}]");
    }

    @Test
    public void dialsWithTheProtocolAndRateOfTheCallSettings() {
        CallActivity activity = Robolectric.buildActivity(CallActivity.class).setup().get();
        TextView protocol = activity.findViewById(R.id.stv_pro);
        StandIn.await(() -> "H.323".contentEquals(protocol.getText()));
        ((TextView) activity.findViewById(R.id.tv_number)).setText("192.0.2.2");
        activity.findViewById(R.id.ll_dial).performClick();
        StandIn.await(() -> StandIn.get("/api/v1/call/list/get/0").contains("h323:192.0.2.2"));
        assertTrue(StandIn.get("/api/v1/call/list/get/0").contains("\"rate\": 2048"));
    }

    @Test
    public void sendsTheDigitsOfTheDialPadAsDtmf() {
        CallActivity activity = Robolectric.buildActivity(CallActivity.class).setup().get();
        ((CompoundButton) activity.findViewById(R.id.bt_send_dtmf)).setChecked(true);
        TabCallFragment dial = (TabCallFragment) activity.getSupportFragmentManager().findFragmentById(R.id.set_fl);
        dial.onNumberClicked("5");
        StandIn.await(() -> StandIn.get("/api/v1/call/senddtmf/").contains("\"key\": \"5\""));
    }

    @Test
    public void theCallListShowsTheCallsThatAreThereAfterAnEmptyList() {
        CallActivity activity = Robolectric.buildActivity(CallActivity.class).setup().get();
        ((RadioGroup) activity.findViewById(R.id.rg_call)).getChildAt(3).performClick();
        StandIn.await(() -> activity.findViewById(R.id.tv_meet) != null && activity.findViewById(R.id.tv_meet).isShown());
        StandIn.post("/api/v1/call/dial/", "{\"url\":\"sip:1002@192.0.2.2\",\"rate\":1024}");
        StandIn.await(() -> StandIn.get("/api/v1/call/list/get/0").contains("Connected"));
        // a hang-up (of another call) has the list asked for again
        EventBusUtil.sendEvent(new Event<>(33, new JSONObject()));
        StandIn.await(() -> activity.findViewById(R.id.rl_call_state).isShown());
    }

    @Test
    public void anIncomingCallIsAnsweredFromItsDialog() {
        // the login starts the event service; the screen in front gets its events
        ServiceController<ReportingEventService> events = Robolectric.buildService(ReportingEventService.class).create();
        try {
            CallActivity activity = Robolectric.buildActivity(CallActivity.class).setup().get();
            StandIn.post("/stub/call", "{\"uri\":\"sip:3003@192.0.2.3\",\"name\":\"3003\"}");
            StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof IncomingCallDialog);
            Dialog incoming = ShadowDialog.getLatestDialog();
            assertTrue(V3.shows(incoming.getWindow().getDecorView(), activity.getString(R.string.called) + "  sip:3003@192.0.2.3"));
            incoming.findViewById(R.id.btn_confirm).performClick();
            StandIn.await(() -> StandIn.get("/api/v1/call/list/get/0").contains("Connected"));
        } finally {
            // ends its poll, which would go on relaying the next tests' events
            events.destroy();
        }
    }
}
