package cn.com.garvozo.c9gui.ui.paradise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.databinding.FragmentConferenceControlParadiseBinding;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.global.ParadiseHandler;
import cn.com.garvozo.c9gui.global.viewmodel.GlobalViewModelProvider;
import cn.com.garvozo.c9gui.global.viewmodel.VilinViewModel;
import cn.com.garvozo.c9gui.legacy.utils.Constants;
import cn.com.garvozo.c9gui.ui.conference.ConferenceControlActivity;
import cn.com.garvozo.c9gui.ui.conference.control.ChangeHostFragment;
import cn.com.garvozo.c9gui.ui.main.HomeActivityTest;
import cn.com.garvozo.c9gui.ui.setting.SettingsJobsTest;
import cn.com.garvozo.gui.ui.conference.control.paradiseControl.ContactFragmentParadise;

import com.zalmezo.paradise.Paradise;
import com.zalmezo.vilin.VilinConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * The MX (cloud) conference control of the in-call screen on an MX terminal: what the panel asks
 * of the conference goes to the terminal's GUI end of the passthrough channel, which answers with
 * the conference (the stand-in's gui/mxConference).
 */
@RunWith(RobolectricTestRunner.class)
public class MxConferenceControlTest {

    private final String host = VilinConfig.getHost();
    private final int port = VilinConfig.getPort();
    private ActivityController<ConferenceControlActivity> screen;
    private String qid;
    private int first;

    /**
     * As after login to an MX terminal (the version the home page read), during a call of an MX
     * conference: the in-call screen open, its conference control shown as the terminal's GUI
     * asks, and the GUI's end of the passthrough channel read from here on.
     */
    @Before
    public void inAnMxConference() throws Exception {
        SettingsJobsTest.afterLogin();
        // and the global handler, which hands the GUI's answers on
        GlobalEventHandler.getInstance().addEvent();
        paradiseStarted();
        // and the meeting platform that the account settings name, here
        GlobalViewModelProvider.get().get(VilinViewModel.class).setPlatformUrl(StandIn.LOCAL);
        Constants.VERSION_PROPERTY = "MX";
        qid = new JSONObject(StandIn.get("/api/v1/event/resetqid/?role=gui")).getJSONObject("v").getString("qid");
        first = new JSONObject(StandIn.get("/stub/queues")).getJSONObject("v").getJSONObject(qid).getInt("next_seq");
        StandIn.post("/api/v1/call/dial/", "{\"url\":\"sip:88003001@192.0.2.30\",\"rate\":1024}");
        StandIn.await(() -> StandIn.get("/api/v1/call/list/get/0/").contains("Connected"));
        screen = Robolectric.buildActivity(ConferenceControlActivity.class).setup();
        StandIn.post("/stub/event", "{\"service\":\"passthrough\",\"e\":\"ConferenceControlView\",\"v\":\"VISIBLE\",\"role\":\"pc\"}");
        View control = screen.get().findViewById(R.id.conference_control);
        StandIn.await(() -> control.getVisibility() == View.VISIBLE);
        control.performClick();
        StandIn.await(() -> control() != null);
    }

    @After
    public void leave() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        GlobalEventHandler.getInstance().removeEvent();
        VilinConfig.setHost(host);
        VilinConfig.setPort(port);
        StandIn.post("/api/v1/call/hangupall/", "");
        StandIn.stopEvents();
        Constants.VERSION_PROPERTY = "";
    }

    /** The participants come from the terminal's GUI; each row's keys ask it to act on that one. */
    @Test
    public void theParticipantsAreReInvitedMutedRemovedAndCalledThroughTheTerminalsGui() {
        RecyclerView rows = participantRows();
        // Room 1 is in the meeting, Room 2 is not
        StandIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        HomeActivityTest.layOut(rows);
        View inMeeting = rows.getChildAt(0);
        View away = rows.getChildAt(1);
        away.findViewById(R.id.re_invite).performClick();
        inMeeting.findViewById(R.id.voice).performClick();
        inMeeting.findViewById(R.id.remove).performClick();
        away.findViewById(R.id.call).performClick();
        StandIn.await(() -> events().contains("CallParticipant: "));
        String sent = events();
        assertTrue(sent, sent.contains("reInvite: {\"participantIDs\":[\"a-2\"]}"));
        assertTrue(sent, sent.contains("SetMute: {\"isMute\":\"true\",\"sn\":\"T1001\"}"));
        assertTrue(sent, sent.contains("RemoveParticipant: T1001"));
        assertTrue(sent, sent.contains("CallParticipant: {\"participantIDs\":[\"T1002\"]}"));
    }

    /**
     * The layout, mute-all and extension keys ask the terminal's GUI; the minutes it adds show
     * beside the conference's own length. The host is handed on through the meeting platform.
     */
    @Test
    public void theLayoutMuteAllExtensionAndHostAreSet() {
        StandIn.await(() -> GlobalEventHandler.getInstance().conferenceDataMutableLiveData.getValue() != null);
        panel().conferenceLayout.performClick();
        StandIn.await(() -> shown(LayoutFragmentParadise.class) != null);
        shown(LayoutFragmentParadise.class).findViewById(R.id.one_plus_n).performClick();
        StandIn.await(() -> events().contains("LayoutType: speakerOnly"));

        // the first press opens the mute page, the next one mutes all (no one is muted yet)
        panel().conferenceMute.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        panel().conferenceMute.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        StandIn.await(() -> events().contains("MuteAll: true"));

        panel().conferenceExtend.performClick();
        StandIn.await(() -> shown(ExtendTimeFragmentParadise.class) != null);
        View extend = shown(ExtendTimeFragmentParadise.class);
        TextView duration = extend.findViewById(R.id.duration);
        assertEquals("90 分钟", duration.getText().toString());
        extend.findViewById(R.id.confirm).performClick();
        StandIn.await(() -> "105 分钟".equals(duration.getText().toString()));
        assertTrue(events().contains("ExtendTimeSet: 15"));

        // the host goes to a participant that the meeting platform lists, once confirmed
        panel().changeHost.performClick();
        StandIn.await(() -> shown(ChangeHostFragment.class) != null);
        RecyclerView rows = shown(ChangeHostFragment.class).findViewById(R.id.participant_list);
        StandIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        row(rows, 1).performClick();
        StandIn.await(() -> panel().commitArea.getVisibility() == View.VISIBLE);
        panel().confirm.performClick();
        StandIn.await(() -> panel().commitArea.getVisibility() == View.GONE);
    }

    /** The terminals of the cloud that the GUI lists are picked and invited through it. */
    @Test
    public void pickedTerminalsAreInvitedThroughTheTerminalsGui() {
        panel().participantAdd.performClick();
        StandIn.await(() -> shown(ContactFragmentParadise.class) != null);
        RecyclerView rows = shown(ContactFragmentParadise.class).findViewById(R.id.list);
        // the head office's department and terminal, as the terminal's GUI lists them
        StandIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        View boardRoom = row(rows, 1);
        assertEquals("Board room", ((TextView) boardRoom.findViewById(R.id.name)).getText().toString());
        boardRoom.performClick();
        shown(ContactFragmentParadise.class).findViewById(R.id.bt_add).performClick();
        StandIn.await(() -> events().contains("InviteTerminal: {\"participantIDs\":[\"t-101\"]}"));
    }

    /** A search cleared after a department was opened shows the head office's list again. */
    @Test
    public void aClearedSearchShowsTheHeadOfficeAgain() {
        panel().participantAdd.performClick();
        StandIn.await(() -> shown(ContactFragmentParadise.class) != null);
        View contacts = shown(ContactFragmentParadise.class);
        RecyclerView rows = contacts.findViewById(R.id.list);
        StandIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // Sales holds its desk alone
        row(rows, 0).performClick();
        StandIn.await(() -> rows.getAdapter().getItemCount() == 1
                && "Sales desk".equals(((TextView) row(rows, 0).findViewById(R.id.name)).getText().toString()));
        TextView search = contacts.findViewById(R.id.search);
        search.setText("desk");
        search.setText("");
        StandIn.await(() -> rows.getAdapter().getItemCount() == 2
                && "Board room".equals(((TextView) row(rows, 1).findViewById(R.id.name)).getText().toString()));
    }

    /** The row of the list at the position, as the list binds it. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView rows, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rows.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(rows, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return row.itemView;
    }

    /** The view of the MX control's page of that type, once it is shown. */
    private View shown(Class<? extends Fragment> type) {
        Fragment page = fragment(control().getChildFragmentManager(), type);
        return page == null || page.isHidden() ? null : page.getView();
    }

    /**
     * The Paradise handler that the login starts with its client (once a process), which the MX
     * control reads; a client that an earlier test made on its own is let go for it.
     */
    public static void paradiseStarted() {
        try {
            ParadiseHandler.getInstance();
        } catch (IllegalStateException notStarted) {
            ReflectionHelpers.setStaticField(Paradise.class, "instance", null);
            ParadiseHandler.init(MyApp.get());
        }
    }

    private String events() {
        return SettingsJobsTest.guiEvents(qid, first);
    }

    private RecyclerView participantRows() {
        panel().participantList.performClick();
        StandIn.await(() -> fragment(control().getChildFragmentManager(), ParticipantListFragmentParadise.class) != null);
        Fragment list = fragment(control().getChildFragmentManager(), ParticipantListFragmentParadise.class);
        return list.requireView().findViewById(R.id.participant_list);
    }

    /** The MX control's own views (its slots hold other views under the same ids). */
    private FragmentConferenceControlParadiseBinding panel() {
        return ReflectionHelpers.getField(control(), "binding");
    }

    private ConferenceControlFragmentParadise control() {
        return fragment(screen.get().getSupportFragmentManager(), ConferenceControlFragmentParadise.class);
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
