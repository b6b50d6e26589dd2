package cn.com.garvozo.c9gui.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.global.CallEventHandlerTest;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.legacy.API;
import cn.com.garvozo.c9gui.legacy.utils.Constants;
import cn.com.garvozo.c9gui.ui.conference.ConferenceControlActivity;
import cn.com.garvozo.c9gui.ui.dialog.CallOutDialog;
import cn.com.garvozo.c9gui.ui.main.mx.ConferenceFragment;
import cn.com.garvozo.c9gui.ui.main.mx.ConferenceListFragment;
import cn.com.garvozo.c9gui.ui.main.mx.ContactFragmentMX;
import cn.com.garvozo.c9gui.ui.paradise.MxConferenceControlTest;
import cn.com.garvozo.c9gui.view.CallConfigDialog;
import cn.com.garvozo.gui.fragment.LocalContactFragment;
import cn.com.garvozo.gui.view.CommonDialog;

import com.zalmezo.conf.asyncevent.NetworkObservable;
import com.zalmezo.conf.data.NetworkStatus;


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
        GlobalEventHandler.getInstance().removeEvent();
        GlobalEventHandler.getInstance().loginStatusMX.setValue("LOGOUT");
        CallEventHandlerTest.hangUpAndStop();
        Constants.VERSION_PROPERTY = "";
        // the terminal's MX client signed out again
        mxAccount(false);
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
        // shown (the latest dialog is the one last shown): on a slow machine the far end, which
        // answers a second after the dial, may have closed it before this looks
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof CallOutDialog);
        Dialog callOut = ShadowDialog.getLatestDialog();
        assertEquals("1001@192.0.2.7(sip:1001@192.0.2.7)",
                ((TextView) callOut.findViewById(R.id.tv_conference_number)).getText().toString());

        StandIn.await(() -> !callOut.isShowing());
        StandIn.await(() -> ConferenceControlActivity.class.getName().equals(nextScreen()));

        JSONArray calls = new JSONObject(StandIn.get("/api/v1/call/list/get/0/")).getJSONArray("v");
        StandIn.post("/stub/call/hangup", "{\"id\": \"" + calls.getJSONObject(0).getString("id") + "\"}");
        StandIn.await(() -> HomeActivity.class.getName().equals(nextScreen()));
    }

    /**
     * A low rate turned down at the question and then changed in the dialog is dialled at the
     * rate chosen last, once the question is confirmed.
     */
    @Test
    public void aDialledCallTakesTheRateChosenAfterTheLowRateQuestionWasTurnedDown() throws Exception {
        Constants.VERSION_PROPERTY = "";
        cn.com.garvozo.gui.API.IP = API.IP;
        StandIn.events();
        MainActivity lobby = Robolectric.buildActivity(MainActivity.class).setup().get();
        try {
            ((EditText) lobby.findViewById(R.id.menu_call_ed)).setText("1004@192.0.2.14");
            lobby.findViewById(R.id.btn_call).performClick();
            Dialog choice = ShadowDialog.getLatestDialog();
            ((TextView) choice.findViewById(R.id.tv_prot)).setText("SIP");
            ((TextView) choice.findViewById(R.id.tv_speed)).setText("256K");
            choice.findViewById(R.id.btn_confirm).performClick();
            rateTip().findViewById(R.id.btn_cancel).performClick();
            ((TextView) choice.findViewById(R.id.tv_speed)).setText("320K");
            choice.findViewById(R.id.btn_confirm).performClick();
            rateTip().findViewById(R.id.btn_confirm).performClick();

            StandIn.await(() -> StandIn.get("/api/v1/call/list/get/0/").contains("sip:1004@192.0.2.14"));
            JSONObject call = new JSONObject(StandIn.get("/api/v1/call/list/get/0/")).getJSONArray("v").getJSONObject(0);
            assertEquals(320, call.getInt("rate"));
        } finally {
            endAndForget();
        }
    }

    /** A far end whose address begins with the terminal's own address is dialled. */
    @Test
    public void aFarEndWhoseAddressBeginsWithTheTerminalsOwnIsDialled() {
        Constants.VERSION_PROPERTY = "";
        cn.com.garvozo.gui.API.IP = API.IP;
        StandIn.events();
        // the terminal's own status, as the screens after login hold it
        NetworkObservable network = NetworkObservable.getInstance();
        NetworkStatus before = network.networkStatus.getValue();
        NetworkStatus own = new NetworkStatus();
        own.ip = "192.0.2.20";
        own.connected = true;
        network.onNetworkStatusChanged(own);
        shadowOf(Looper.getMainLooper()).idle();
        try {
            MainActivity lobby = Robolectric.buildActivity(MainActivity.class).setup().get();

            ((EditText) lobby.findViewById(R.id.menu_call_ed)).setText("1005@192.0.2.201");
            lobby.findViewById(R.id.btn_call).performClick();
            Dialog choice = ShadowDialog.getLatestDialog();
            ((TextView) choice.findViewById(R.id.tv_prot)).setText("SIP");
            ((TextView) choice.findViewById(R.id.tv_speed)).setText("1M");
            choice.findViewById(R.id.btn_confirm).performClick();
            StandIn.await(() -> StandIn.get("/api/v1/call/list/get/0/").contains("sip:1005@192.0.2.201"));
        } finally {
            endAndForget();
            if (before != null) {
                network.onNetworkStatusChanged(before);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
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
        View page = page(lobby, LocalContactFragment.class);
        RecyclerView list = page.findViewById(R.id.list);
        // the terminal's book, empty: nothing to edit
        StandIn.await(() -> page.findViewById(R.id.edit_contact).getVisibility() == View.INVISIBLE);

        page.findViewById(R.id.add_contact).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.tv_name_value)).setText("Room 7");
        ((EditText) add.findViewById(R.id.tv_number_value)).setText("1007@192.0.2.7");
        add.findViewById(R.id.btn_confirm).performClick();
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Room 7", firstName(list));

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
            RecyclerView list = page(lobby, LocalContactFragment.class).findViewById(R.id.list);
            StandIn.await(() -> list.getAdapter().getItemCount() == 1);

            HomeActivityTest.layOut(list);
            list.getChildAt(0).findViewById(R.id.call).performClick();
            StandIn.await(() -> StandIn.get("/api/v1/call/list/get/0/").contains("sip:2003@192.0.2.9"));
        } finally {
            StandIn.post("/api/v1/simplebook/contact/clear/", "");
        }
    }

    /**
     * A contact of a low rate is dialled only once the rate is confirmed, at its own address even
     * when the question was turned down for another contact before.
     */
    @Test
    public void aLowRateContactIsDialledAtItsOwnAddressOnceConfirmed() {
        Constants.VERSION_PROPERTY = "";
        cn.com.garvozo.gui.API.IP = API.IP;
        StandIn.events();
        StandIn.post("/api/v1/simplebook/contact/add/", "{\"name\":\"Kiosk A\",\"url\":\"sip:3001@192.0.2.11\",\"bw\":256,\"tags\":[\"sip\"]}");
        StandIn.post("/api/v1/simplebook/contact/add/", "{\"name\":\"Kiosk B\",\"url\":\"sip:3002@192.0.2.12\",\"bw\":320,\"tags\":[\"sip\"]}");
        try {
            MainActivity lobby = Robolectric.buildActivity(MainActivity.class).setup().get();
            lobby.findViewById(R.id.contact).performClick();
            RecyclerView list = page(lobby, LocalContactFragment.class).findViewById(R.id.list);
            StandIn.await(() -> list.getAdapter().getItemCount() == 2);

            HomeActivityTest.layOut(list);
            list.getChildAt(0).findViewById(R.id.call).performClick();
            Dialog first = lowRateQuestion(null);
            first.findViewById(R.id.btn_cancel).performClick();
            list.scrollToPosition(1);
            HomeActivityTest.layOut(list);
            list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.call).performClick();
            lowRateQuestion(first).findViewById(R.id.btn_confirm).performClick();
            StandIn.await(() -> StandIn.get("/api/v1/call/list/get/0/").contains("sip:3002@192.0.2.12"));
            assertFalse(StandIn.get("/api/v1/call/list/get/0/").contains("sip:3001@192.0.2.11"));
        } finally {
            StandIn.post("/api/v1/simplebook/contact/clear/", "");
        }
    }

    /** Ends the call and clears the terminal's history, which the history's test counts. */
    private static void endAndForget() {
        StandIn.post("/api/v1/call/hangupall/", "");
        StandIn.post("/api/v1/history/clear/", "");
    }

    /** The call dialog's low-rate question, once the terminal has said that no call is up. */
    private static Dialog rateTip() {
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof cn.com.garvozo.c9gui.view.CommonDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The low-rate question, once the terminal has said that no call is up. */
    private static Dialog lowRateQuestion(Dialog before) {
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The lobby of an MX terminal lists the MX client's meetings; a meeting's card joins it, and
     * the terminal's GUI shows the conference control for it.
     */
    @Test
    public void anMxMeetingIsListedAndJoinedFromItsCard() {
        MainActivity lobby = mxLobby();
        RecyclerView list = page(lobby, ConferenceListFragment.class).findViewById(R.id.list);
        StandIn.await(() -> list.getAdapter().getItemCount() > 0);

        assertEquals("Weekly review", firstName(list));
        list.getChildAt(0).performClick();
        StandIn.await(() -> StandIn.get("/api/v1/call/list/get/0/").contains("sip:80000001"));
        StandIn.await(() -> "VISIBLE".equals(GlobalEventHandler.getInstance().conferenceControlVisible.getValue())
                && "80000001".equals(GlobalEventHandler.getInstance().currentConferenceNum.getValue()));
        // the call over, the GUI takes it away
        StandIn.post("/api/v1/call/hangupall/", "");
        StandIn.await(() -> "GONE".equals(GlobalEventHandler.getInstance().conferenceControlVisible.getValue())
                && GlobalEventHandler.getInstance().currentConferenceNum.getValue().isEmpty());
    }

    /** A meeting created now on the lobby's create page is then on the MX client's meeting list. */
    @Test
    public void anMxMeetingCreatedNowIsListed() {
        MainActivity lobby = mxLobby();
        View create = page(lobby, ConferenceFragment.class);
        lobby.findViewById(R.id.conference_list).performClick();
        create.findViewById(R.id.immediately_conference).performClick();
        ((EditText) create.findViewById(R.id.name)).setText("Design sync");
        create.findViewById(R.id.create_conference).performClick();

        lobby.findViewById(R.id.call).performClick();
        RecyclerView list = page(lobby, ConferenceListFragment.class).findViewById(R.id.list);
        StandIn.await(() -> list.getAdapter().getItemCount() == 2);
        HomeActivityTest.layOut(list);
        assertEquals("Design sync", ((TextView) list.getChildAt(1).findViewById(R.id.name)).getText().toString());
    }

    /**
     * The MX contacts page shows the enterprise's departments and terminals; a department opens,
     * and a terminal of it is chosen for the next meeting.
     */
    @Test
    public void anMxDepartmentOpensAndATerminalOfItIsChosen() {
        MainActivity lobby = mxLobby();
        lobby.findViewById(R.id.conference).performClick();
        Fragment frame = lobby.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ContactFrameFragment).findFirst().get();
        View contacts = frame.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ContactFragmentMX).findFirst().get().getView();
        RecyclerView list = contacts.findViewById(R.id.list);
        // the root's department and terminal
        StandIn.await(() -> list.getAdapter().getItemCount() == 2);

        assertEquals("Sales", firstName(list));
        list.getChildAt(0).performClick();
        // its terminals in place of the root's
        StandIn.await(() -> list.getAdapter().getItemCount() == 1 && "Sales desk".equals(firstName(list)));
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(lobby.getString(R.string.main_contact_check_selected_template, 1),
                ((TextView) frame.getView().findViewById(R.id.check_selected)).getText().toString());
    }

    /**
     * As after login to an MX terminal whose MX client is signed in: the event loop and the global
     * handler (which hands the GUI's answers on) started, and the Paradise handler that the login
     * starts (once a process); then the lobby, once the GUI has said so.
     */
    private static MainActivity mxLobby() {
        Constants.VERSION_PROPERTY = "MX";
        StandIn.events();
        MxConferenceControlTest.paradiseStarted();
        GlobalEventHandler.getInstance().addEvent();
        mxAccount(true);
        MainActivity lobby = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.await(() -> page(lobby, ConferenceListFragment.class) != null);
        return lobby;
    }

    /** The MX account that the account settings hand the terminal's GUI. */
    private static void mxAccount(boolean enabled) {
        StandIn.post("/api/v1/message/passthrough/", "{\"service\":\"passthrough\",\"event\":\"UpdateAccountInfo\","
                + "\"role\":\"gui\",\"message\":\"{\\\"isEnable\\\":" + enabled + ",\\\"serverUrl\\\":\\\"" + StandIn.LOCAL + "\\\"}\"}");
    }

    /** The name on the first row of the list, laid out. */
    private static String firstName(RecyclerView list) {
        HomeActivityTest.layOut(list);
        return ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString();
    }

    /** The view of the lobby's page of the given kind, or null. */
    private static View page(MainActivity lobby, Class<? extends Fragment> kind) {
        for (Fragment page : lobby.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(page)) {
                return page.getView();
            }
        }
        return null;
    }

    private static String nextScreen() {
        Intent next = shadowOf(MyApp.get()).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }
}
