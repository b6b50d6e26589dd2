package cn.com.garvozo.gui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.gui.account.AccountManager;
import cn.com.garvozo.gui.activity.ConferenceControlActivity;
import cn.com.garvozo.gui.fragment.control.FragmentControlLayoutV2;
import cn.com.garvozo.gui.state.MeetingStateProvider;
import cn.com.garvozo.gui.view.LoadDialog;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class ConferenceControlActivityTest {

    @Before
    public void standIn() {
        StandIn.start();
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, 5, 0));
    }

    private static String text(ConferenceControlActivity control, int id) {
        return ((TextView) control.findViewById(id)).getText().toString();
    }

    private static JSONArray zoom() {
        return Gui.json(() -> new JSONObject(StandIn.get("/api/v1/camera/zoom/get/")).optJSONArray("v"));
    }

    @Test
    public void holdingZoomInZoomsTheLocalCamera() throws Exception {
        String id = Gui.incomingCall("sip:3003@127.0.0.1", "Room");
        StandIn.post("/api/v1/call/answer/", "{\"id\":\"" + id + "\"}");
        ConferenceControlActivity control = Gui.open(ConferenceControlActivity.class, Gui.start());

        View zoomIn = control.findViewById(R.id.zoom_iv_add);
        touch(zoomIn, MotionEvent.ACTION_DOWN);
        Gui.await(() -> zoom() != null);
        touch(zoomIn, MotionEvent.ACTION_UP);
        JSONObject command = zoom().getJSONObject(0);
        assertEquals("zoom-control-cmd", command.getString("k"));
        assertEquals("set_zoom_tele", command.getString("v"));
    }

    /**
     * Answers a call from uri and starts the panel; the terminal's GUI then says that the call is a
     * meeting in the given state, and the splash opens the control screen.
     */
    private static ConferenceControlActivity meeting(String uri, String state) {
        return meetingScreen(uri, state).get();
    }

    /** The same, with the control screen's lifecycle in the test's hands. */
    private static ActivityController<ConferenceControlActivity> meetingScreen(String uri, String state) {
        String id = Gui.incomingCall(uri, "Room");
        StandIn.post("/api/v1/call/answer/", "{\"id\":\"" + id + "\"}");
        Activity splash = Gui.open(Gui.screen("cn.com.garvozo.gui.SplashActivity"), Gui.splashIntent());
        Gui.Feed feed = new Gui.Feed();
        StandIn.post("/api/v1/message/passthrough/", "{\"service\":\"passthrough\",\"event\":\"meetingState\","
                + "\"role\":\"pc\",\"message\":" + JSONObject.quote(state) + "}");
        feed.relayUntil("meetingState", splash);
        Gui.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(ConferenceControlActivity.class, shadowOf(splash).getNextStartedActivity())
                .setup().windowFocusChanged(true);
    }

    /**
     * The terminal's GUI says that the answered call is a meeting while the panel is still starting
     * (before it has noted the connection): the control screen shows the details button, and its
     * page names the far end and the protocol of the SIP call.
     */
    @Test
    public void detailsOfAnAnsweredSipCallNameItsFarEndAndProtocol() {
        try {
            ConferenceControlActivity control = meeting("sip:3004@127.0.0.1", "{\"isInMeeting\":true}");
            View details = control.findViewById(R.id.ll_conference_details);
            Gui.await(() -> details.getVisibility() == View.VISIBLE);

            details.performClick();
            Gui.await(() -> control.findViewById(R.id.tv_send_call_number) != null
                    && "3004@127.0.0.1".equals(text(control, R.id.tv_send_call_number)));
            assertEquals("sip", text(control, R.id.tv_send_call_value));
        } finally {
            MeetingStateProvider.getInstance().onMeetingStateChange("{\"isInMeeting\":false}");
        }
    }

    /**
     * The host of a cloud meeting, signed in for an enterprise, adds participants on the conference
     * control: the enterprise's first-level departments are listed there.
     */
    @Test
    public void theHostAddsParticipantsFromTheEnterprisesDepartments() {
        try {
            ConferenceControlActivity control = meeting("sip:3005@127.0.0.1",
                    "{\"isInMeeting\":true,\"mIsHost\":true,\"mCloundMeetingId\":\"m-1\"}");
            addsParticipants(control);
            // and the terminal's contacts beside them (none: no edit key), so no answer outlives the test
            Gui.await(() -> control.findViewById(R.id.bt_mix_edit).getVisibility() == View.GONE);
        } finally {
            MeetingStateProvider.getInstance().onMeetingStateChange("{\"isInMeeting\":false}");
            AccountManager.getInstance().onLoginStateChange(false, "", "", "", "");
        }
    }

    /**
     * The host drills into the enterprise's departments two levels down, goes back to the second
     * breadcrumb and picks again: each pick shows under the breadcrumb after the one it was made from.
     */
    @Test
    public void aDepartmentPickedUnderTheSecondBreadcrumbIsTheThird() {
        // each department holds the department Lab and no one
        StandIn.post("/mixapi/department/list", "[{\"name\":\"Lab\",\"id\":\"d-3\",\"enterpriseId\":\"e-1\"}]");
        StandIn.post("/mixapi/department/user/list", "{\"list\":[],\"page\":1,\"page_count\":1}");
        try {
            ConferenceControlActivity control = meeting("sip:3008@127.0.0.1",
                    "{\"isInMeeting\":true,\"mIsHost\":true,\"mCloundMeetingId\":\"m-1\"}");
            addsParticipants(control);
            Gui.pickUnderTheSecondBreadcrumb(control.getWindow().getDecorView());
        } finally {
            MeetingStateProvider.getInstance().onMeetingStateChange("{\"isInMeeting\":false}");
            AccountManager.getInstance().onLoginStateChange(false, "", "", "", "");
        }
    }

    /**
     * The host, signed in for an enterprise as the panel's login relays it, opens the conference
     * control and its page that adds participants, and waits for the enterprise's one department.
     */
    private static void addsParticipants(ConferenceControlActivity control) {
        Gui.Feed feed = new Gui.Feed();
        StandIn.post("/api/v1/message/passthrough/", "{\"service\":\"passthrough\",\"event\":\"login\","
                + "\"role\":\"gui\",\"message\":\"{\\\"mobile\\\":\\\"13800000001\\\"}\"}");
        feed.relayUntil("account", control);
        View open = control.findViewById(R.id.ll_conference_control);
        Gui.await(() -> open.getVisibility() == View.VISIBLE);
        open.performClick();
        Gui.await(() -> control.findViewById(R.id.ll_add_meetings) != null);
        control.findViewById(R.id.ll_add_meetings).performClick();
        RecyclerView departments = control.findViewById(R.id.ll_recyclerView_company);
        Gui.await(() -> departments.getAdapter() != null && departments.getAdapter().getItemCount() == 1);
    }

    /**
     * The host opens the conference control, leaves the screen for another and comes back, then
     * leaves it again: the control hears the terminal's events while shown and lets them go each time.
     */
    @Test
    public void theHostsConferenceControlCanBeLeftAgainAfterComingBack() {
        try {
            ActivityController<ConferenceControlActivity> screen = meetingScreen("sip:3007@127.0.0.1",
                    "{\"isInMeeting\":true,\"mIsHost\":true,\"mCloundMeetingId\":\"m-1\"}");
            ConferenceControlActivity control = screen.get();
            View open = control.findViewById(R.id.ll_conference_control);
            Gui.await(() -> open.getVisibility() == View.VISIBLE);
            open.performClick();
            Gui.await(() -> control.findViewById(R.id.ll_add_meetings) != null);
            screen.pause().resume().pause();
        } finally {
            MeetingStateProvider.getInstance().onMeetingStateChange("{\"isInMeeting\":false}");
        }
    }

    /**
     * In a meeting, the layout page sets another layout of the first output, and the control screen
     * closes before the terminal answers: the late answer is let go.
     */
    @Test
    public void aLayoutAnsweredAfterTheControlScreenClosedIsLetGo() {
        try {
            ActivityController<ConferenceControlActivity> screen = meetingScreen("sip:3009@127.0.0.1", "{\"isInMeeting\":true}");
            ConferenceControlActivity control = screen.get();
            control.findViewById(R.id.ll_conference_layout).performClick();
            Gui.await(() -> control.getSupportFragmentManager().getFragments().stream().anyMatch(FragmentControlLayoutV2.class::isInstance));
            GridView layouts = control.getSupportFragmentManager().getFragments().stream()
                    .filter(FragmentControlLayoutV2.class::isInstance).findFirst().get().requireView().findViewById(R.id.gridView);
            Gui.await(() -> layouts.getCount() == 3);
            RequestQueue queue = MyApp.getInstance().getRequest();
            AtomicInteger asked = new AtomicInteger();
            AtomicInteger answered = new AtomicInteger();
            RequestQueue.RequestEventListener set = (request, event) -> {
                if (request.getUrl().contains("/layout/1/set/") && event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                    asked.incrementAndGet();
                } else if (request.getUrl().contains("/layout/1/set/") && event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                    answered.incrementAndGet();
                }
            };
            queue.addRequestEventListener(set);
            // the terminal answers only once the screen has closed
            queue.stop();
            try {
                layouts.performItemClick(null, 0, 0);
                screen.pause().stop().destroy();
            } finally {
                queue.start();
            }
            Gui.await(() -> asked.get() == 1 && answered.get() == 1);
            queue.removeRequestEventListener(set);
        } finally {
            MeetingStateProvider.getInstance().onMeetingStateChange("{\"isInMeeting\":false}");
        }
    }

    /** In a meeting, the camera switch, reading which camera the terminal's controls turn, takes over the far end's. */
    @Test
    public void inAMeetingTheCameraSwitchTakesOverTheFarCamera() {
        try {
            ConferenceControlActivity control = meeting("sip:3006@127.0.0.1", "{\"isInMeeting\":true}");
            control.findViewById(R.id.tb_open_camera).performClick();
            Gui.await(() -> StandIn.get("/api/v1/camera/control/mode/get/").contains("farend"));
        } finally {
            MeetingStateProvider.getInstance().onMeetingStateChange("{\"isInMeeting\":false}");
        }
    }

    /** In a meeting, the camera positions page opened while the terminal does not answer takes its loading dialog down. */
    @Test
    public void thePresetsOfAnUnreachableTerminalLetTheLoadingDialogGo() {
        String terminal = API.IP;
        try {
            ConferenceControlActivity control = meeting("sip:3010@127.0.0.1", "{\"isInMeeting\":true}");
            View presets = control.findViewById(R.id.ll_preset);
            Gui.await(() -> presets.getVisibility() == View.VISIBLE);
            API.IP = "http://127.0.0.1:9";   // nothing answers there
            presets.performClick();
            Gui.await(() -> ShadowDialog.getLatestDialog() instanceof LoadDialog);
            Dialog loading = ShadowDialog.getLatestDialog();
            Gui.await(() -> !loading.isShowing());
        } finally {
            API.IP = terminal;
            MeetingStateProvider.getInstance().onMeetingStateChange("{\"isInMeeting\":false}");
        }
    }

    /**
     * The host invites all of the cloud meeting's devices, one of which (7002) the meeting names
     * only by its number; the terminal's contacts answer for it after the list went out: it is
     * invited too.
     */
    @Test
    public void inviteAllAlsoInvitesADeviceWhoseContactAnswersLate() {
        AtomicBoolean late = new AtomicBoolean();
        BasicNetwork terminal = new BasicNetwork(new HurlStack());
        RequestQueue queue = new RequestQueue(new NoCache(), request -> {
            while (late.get() && lookup(request)) {
                LockSupport.parkNanos(10_000_000L);   // the contacts answer only later
            }
            return terminal.performRequest(request);
        });
        MyApp.getInstance().getRequest().stop();
        ReflectionHelpers.setField(cn.com.garvozo.c9gui.MyApp.get(), "requestQueue", queue);
        queue.start();
        AtomicInteger looked = new AtomicInteger();
        List<String> invites = new ArrayList<>();
        queue.addRequestEventListener((request, event) -> {
            if (lookup(request) && event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                looked.incrementAndGet();
            } else if (request.getUrl().contains("inviteSubscribers") && event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                invites.add(body(request));
            }
        });
        try {
            ConferenceControlActivity control = meeting("sip:3011@127.0.0.1",
                    "{\"isInMeeting\":true,\"mIsHost\":true,\"mCloundMeetingId\":\"m-1\"}");
            View open = control.findViewById(R.id.ll_conference_control);
            Gui.await(() -> open.getVisibility() == View.VISIBLE);
            open.performClick();
            // the page has read the meeting's devices as it opened, 7002's contact too
            Gui.await(() -> control.findViewById(R.id.ll_all_invite) != null && looked.get() >= 1);
            late.set(true);
            control.findViewById(R.id.ll_all_invite).performClick();
            // the list goes out at once and again 500 ms later, both times before the contacts answer
            Gui.await(() -> invites.size() == 2);
            assertEquals(false, invites.get(1).contains("7002"));
            late.set(false);
            Gui.await(() -> invites.stream().anyMatch(invite -> invite.contains("7002")));
        } finally {
            late.set(false);
            MeetingStateProvider.getInstance().onMeetingStateChange("{\"isInMeeting\":false}");
        }
    }

    /** A lookup of device 7002 among the terminal's contacts. */
    private static boolean lookup(Request<?> request) {
        return request.getUrl().contains("/simplebook/contacts/") && body(request).contains("7002");
    }

    private static String body(Request<?> request) {
        return Gui.json(() -> request.getBody() == null ? "" : new String(request.getBody(), StandardCharsets.UTF_8));
    }
}
