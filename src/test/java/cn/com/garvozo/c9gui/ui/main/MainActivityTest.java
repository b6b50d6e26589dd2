package cn.com.garvozo.c9gui.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
import cn.com.garvozo.gui.fragment.LocalContactFragment;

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

    /** On the lobby's contacts page a contact is added, listed, renamed and removed on the terminal. */
    @Test
    public void aLocalContactIsAddedRenamedAndRemoved() {
        // as after login to a terminal of the common line: the requests pointed at the terminal
        // and its event loop started
        Constants.VERSION_PROPERTY = "";
        cn.com.garvozo.gui.API.IP = API.IP;
        StandIn.events();
        MainActivity lobby = Robolectric.buildActivity(MainActivity.class).setup().get();
        lobby.findViewById(R.id.contact).performClick();
        View page = contactsPage(lobby);
        RecyclerView list = page.findViewById(R.id.list);

        page.findViewById(R.id.add_contact).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.tv_name_value)).setText("Room 7");
        ((EditText) add.findViewById(R.id.tv_number_value)).setText("1007@192.0.2.7");
        add.findViewById(R.id.btn_confirm).performClick();
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);
        HomeActivityTest.layOut(list);
        assertEquals("Room 7", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());

        page.findViewById(R.id.edit_contact).performClick();
        HomeActivityTest.layOut(list);
        list.getChildAt(0).findViewById(R.id.edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.tv_name_value)).setText("Room 8");
        edit.findViewById(R.id.btn_confirm).performClick();
        StandIn.await(() -> StandIn.get("/api/v1/simplebook/contacts/get/").contains("Room 8"));

        HomeActivityTest.layOut(list);
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        StandIn.await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("{\"code\": 0, \"v\": []}", StandIn.get("/api/v1/simplebook/contacts/get/"));
    }

    /** A contact of the terminal's book is dialled from its row on the lobby's contacts page. */
    @Test
    public void aLocalContactIsDialledFromItsRow() {
        Constants.VERSION_PROPERTY = "";
        cn.com.garvozo.gui.API.IP = API.IP;
        StandIn.events();
        StandIn.post("/api/v1/simplebook/contact/add/", "{\"name\":\"Desk\",\"url\":\"sip:2003@192.0.2.9\",\"bw\":1024,\"tags\":[\"sip\"]}");
        try {
            MainActivity lobby = Robolectric.buildActivity(MainActivity.class).setup().get();
            lobby.findViewById(R.id.contact).performClick();
            RecyclerView list = contactsPage(lobby).findViewById(R.id.list);
            StandIn.await(() -> list.getAdapter().getItemCount() == 1);

            HomeActivityTest.layOut(list);
            list.getChildAt(0).findViewById(R.id.call).performClick();
            StandIn.await(() -> StandIn.get("/api/v1/call/list/get/0/").contains("sip:2003@192.0.2.9"));
        } finally {
            StandIn.post("/api/v1/simplebook/contact/clear/", "");
        }
    }

    /** The view of the lobby's local contacts page. */
    private static View contactsPage(MainActivity lobby) {
        for (Fragment page : lobby.getSupportFragmentManager().getFragments()) {
            if (page instanceof LocalContactFragment) {
                return page.getView();
            }
        }
        throw new AssertionError("no contacts page");
    }

    private static String nextScreen() {
        Intent next = shadowOf(MyApp.get()).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }
}
