package cn.com.garvozo.c9gui.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.global.CallEventHandlerTest;
import cn.com.garvozo.c9gui.legacy.API;
import cn.com.garvozo.c9gui.legacy.utils.Constants;
import cn.com.garvozo.c9gui.ui.conference.ConferenceControlActivity;
import cn.com.garvozo.c9gui.ui.dialog.CallOutDialog;
import cn.com.garvozo.c9gui.view.CallConfigDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void standIn() {
        StandIn.start();
    }

    private final String terminal = cn.com.garvozo.gui.API.IP;

    @After
    public void endCalls() {
        cn.com.garvozo.gui.API.IP = terminal;
        CallConfigDialog.dismissDialog();
        CallEventHandlerTest.hangUpAndStop();
    }

    /**
     * The lobby dials the typed number with the chosen protocol; the call-out dialog shows it until
     * the far end answers, which opens the conference screen; when the far end hangs up, home
     * comes back.
     */
    @Test
    public void aDialledCallRingsOutIsAnsweredAndEndsAtHome() throws Exception {
        // as after login to a terminal of the common line: the requests pointed at the terminal
        // and the call handler listening
        Constants.VERSION_PROPERTY = "";
        cn.com.garvozo.gui.API.IP = API.IP;
        CallEventHandlerTest.listenToCalls();
        MainActivity lobby = Robolectric.buildActivity(MainActivity.class).setup().get();

        ((EditText) lobby.findViewById(R.id.menu_call_ed)).setText("1001@192.0.2.7");
        lobby.findViewById(R.id.btn_call).performClick();
        // the protocol and rate chosen in the dialog
        Dialog choice = ShadowDialog.getLatestDialog();
        ((TextView) choice.findViewById(R.id.tv_prot)).setText("SIP");
        ((TextView) choice.findViewById(R.id.tv_speed)).setText("1M");
        choice.findViewById(R.id.btn_confirm).performClick();
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof CallOutDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog callOut = ShadowDialog.getLatestDialog();
        assertEquals("1001@192.0.2.7(sip:1001@192.0.2.7)",
                ((TextView) callOut.findViewById(R.id.tv_conference_number)).getText().toString());

        StandIn.await(() -> !callOut.isShowing());
        StandIn.await(() -> ConferenceControlActivity.class.getName().equals(nextScreen()));

        JSONArray calls = new JSONObject(StandIn.get("/api/v1/call/list/get/0/")).getJSONArray("v");
        StandIn.post("/stub/call/hangup", "{\"id\": \"" + calls.getJSONObject(0).getString("id") + "\"}");
        StandIn.await(() -> HomeActivity.class.getName().equals(nextScreen()));
    }

    /** A call of the terminal's history is listed in the lobby and dialled again from its row. */
    @Test
    public void aCallOfTheHistoryIsDialledAgainFromItsRow() throws Exception {
        // as after login: the requests pointed at the terminal and its event loop started
        Constants.VERSION_PROPERTY = "";
        cn.com.garvozo.gui.API.IP = API.IP;
        StandIn.events();
        StandIn.post("/api/v1/call/dial/", "{\"url\":\"sip:2002@192.0.2.8\",\"rate\":768}");
        StandIn.post("/api/v1/call/hangupall/", "");
        MainActivity lobby = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView history = lobby.findViewById(R.id.menu_call_rv);
        StandIn.await(() -> history.getAdapter() != null && history.getAdapter().getItemCount() == 1);

        HomeActivityTest.layOut(history);
        history.getChildAt(0).findViewById(R.id.address_his_btn_call).performClick();
        StandIn.await(() -> StandIn.get("/api/v1/call/list/get/0/").contains("sip:2002@192.0.2.8"));
        JSONObject call = new JSONObject(StandIn.get("/api/v1/call/list/get/0/")).getJSONArray("v").getJSONObject(0);
        assertEquals(768, call.getInt("rate"));
    }

    private static String nextScreen() {
        Intent next = shadowOf(MyApp.get()).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }
}
