package cn.com.garvozo.c9gui.ui.conference.control.emcu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.databinding.FragmentConferenceEmcuBinding;
import cn.com.garvozo.c9gui.global.CallEventHandler;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.legacy.utils.Constants;
import cn.com.garvozo.c9gui.ui.conference.ConferenceControlActivity;
import cn.com.garvozo.c9gui.ui.setting.SettingsJobsTest;

import org.json.JSONArray;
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
 * The control of the terminal's built-in MCU in the in-call screen: the meeting's calls as the
 * terminal lists them (call/all/list), each acted on through its meeting controls and calls.
 */
@RunWith(RobolectricTestRunner.class)
public class EmcuConferenceControlTest {

    private static final String ROOM_A = "sip:2001@192.0.2.41";
    private static final String ROOM_B = "sip:2002@192.0.2.42";

    private ActivityController<ConferenceControlActivity> screen;

    /**
     * As after login to a terminal whose MCU is on, in a meeting of two
     * calls of which Room B has hung up: the in-call screen open on its MCU control.
     */
    @Before
    public void inAnMcuMeeting() throws Exception {
        SettingsJobsTest.afterLogin();
        Constants.VERSION_PROPERTY = "";
        // the global handler listening, as after login, hears that the terminal's MCU is on
        GlobalEventHandler.getInstance().addEvent();
        StandIn.post("/stub/event", "{\"service\":\"MCU\",\"e\":\"Status\",\"v\":{\"MCU\":\"ON\"}}");
        StandIn.await(() -> CallEventHandler.getInstance().mcuState.getValue());
        StandIn.post("/api/v1/call/dial/", "{\"url\":\"" + ROOM_A + "\",\"rate\":1024}");
        StandIn.post("/api/v1/call/dial/", "{\"url\":\"" + ROOM_B + "\",\"rate\":768}");
        StandIn.await(() -> StandIn.get("/api/v1/call/list/get/0/").split("\"Connected\"").length == 3);
        StandIn.post("/stub/call/hangup", "{\"id\": \"" + call(ROOM_B).getString("id") + "\"}");
        screen = Robolectric.buildActivity(ConferenceControlActivity.class).setup();
        View control = screen.get().findViewById(R.id.conference_control);
        StandIn.await(() -> control.getVisibility() == View.VISIBLE);
        control.performClick();
        StandIn.await(() -> fragment(screen.get().getSupportFragmentManager(), EmcuConferenceFragment.class) != null);
    }

    @After
    public void leave() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        GlobalEventHandler.getInstance().removeEvent();
        StandIn.post("/api/v1/call/hangupall/", "");
        StandIn.stopEvents();
        StandIn.post("/api/v1/preferences/emcu/reset/0/", "");
        CallEventHandler.getInstance().mcuState.setValue(false);
    }

    /**
     * A call of the meeting is muted each way and given the large frame; the one that left is
     * dialled again; one hung up is then removed from the meeting's list.
     */
    @Test
    public void aParticipantIsMutedEnlargedHungUpRedialledAndRemoved() throws Exception {
        panel().participantList.performClick();
        RecyclerView rows = rows();
        StandIn.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        View roomA = row(rows, ROOM_A);
        roomA.findViewById(R.id.voice).performClick();
        StandIn.await(() -> mcuCall(ROOM_A).optBoolean("audiodec-muted"));
        roomA.findViewById(R.id.speaker).performClick();
        StandIn.await(() -> mcuCall(ROOM_A).optBoolean("audioenc-muted"));
        roomA.findViewById(R.id.lecturer).performClick();
        StandIn.await(() -> mcuCall(ROOM_A).optBoolean("large-frame"));

        row(rows, ROOM_B).findViewById(R.id.offline).performClick();
        StandIn.await(() -> call(ROOM_B) != null);
        roomA.findViewById(R.id.online).performClick();
        StandIn.await(() -> call(ROOM_A) == null);
        // the list shows Room A out of the meeting once the terminal lists it so
        StandIn.await(() -> row(rows, ROOM_A).findViewById(R.id.offline).getVisibility() == View.VISIBLE);

        // the list to invite from offers to remove who is not in the meeting
        panel().participantAdd.performClick();
        row(rows, ROOM_A).findViewById(R.id.remove).performClick();
        StandIn.await(() -> mcuCall(ROOM_A).length() == 0);
    }

    /**
     * A typed address is dialled into the meeting, the lecture mode is set on the MCU, and the
     * re-invite dials again whoever left.
     */
    @Test
    public void anAddressIsAddedTheLectureModeSetAndWhoLeftReinvited() throws Exception {
        panel().participantAdd.performClick();
        StandIn.await(() -> shown(EmcuContactFragment.class) != null);
        View contacts = shown(EmcuContactFragment.class);
        ((EditText) contacts.findViewById(R.id.search)).setText("2003@192.0.2.43");
        contacts.findViewById(R.id.confirm).performClick();
        StandIn.await(() -> call("sip:2003@192.0.2.43") != null);

        panel().meetingMode.performClick();
        StandIn.await(() -> shown(EmcuMeetingModeFragment.class) != null);
        View lecture = shown(EmcuMeetingModeFragment.class).findViewById(R.id.speaker);
        lecture.performClick();
        StandIn.await(lecture::isSelected);
        assertTrue("lecture mode".equals(SettingsJobsTest.setting("/api/v1/preferences/emcu/get/0/", "mcu-videoin")));

        panel().participantInvite.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        StandIn.await(() -> call(ROOM_B) != null);
    }

    /** The call to the address among the terminal's calls, or null. */
    private static JSONObject call(String uri) {
        JSONObject call = find("/api/v1/call/list/get/0/", uri);
        return call.length() == 0 ? null : call;
    }

    /** The first call to the address in the MCU's list of the meeting, or an empty object. */
    private static JSONObject mcuCall(String uri) {
        return find("/api/v1/call/all/list/get/0/", uri);
    }

    private static JSONObject find(String list, String uri) {
        try {
            JSONArray calls = new JSONObject(StandIn.get(list)).getJSONArray("v");
            for (int i = 0; i < calls.length(); i++) {
                if (uri.equals(calls.getJSONObject(i).getString("uri"))) {
                    return calls.getJSONObject(i);
                }
            }
            return new JSONObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private RecyclerView rows() {
        StandIn.await(() -> shown(EmcuParticipantListFragment.class) != null);
        return shown(EmcuParticipantListFragment.class).findViewById(R.id.participant_list);
    }

    /** The row of the participant at the address, as the list binds it now. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView rows, String uri) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rows.getAdapter();
        String number = uri.substring(uri.indexOf(':') + 1);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(rows, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            if (number.equals(((TextView) row.itemView.findViewById(R.id.number)).getText().toString())) {
                return row.itemView;
            }
        }
        throw new AssertionError("no row for " + uri);
    }

    private FragmentConferenceEmcuBinding panel() {
        return ReflectionHelpers.getField(fragment(screen.get().getSupportFragmentManager(), EmcuConferenceFragment.class), "binding");
    }

    /** The view of the MCU control's page of that type, once it is shown. */
    private View shown(Class<? extends Fragment> type) {
        Fragment control = fragment(screen.get().getSupportFragmentManager(), EmcuConferenceFragment.class);
        Fragment page = fragment(control.getChildFragmentManager(), type);
        return page == null || page.isHidden() ? null : page.getView();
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
