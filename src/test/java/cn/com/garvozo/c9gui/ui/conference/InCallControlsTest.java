package cn.com.garvozo.c9gui.ui.conference;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.global.CallEventHandler;
import cn.com.garvozo.c9gui.legacy.state.MeetingStateProvider;
import cn.com.garvozo.c9gui.legacy.utils.Constants;
import cn.com.garvozo.c9gui.ui.activity.V3;
import cn.com.garvozo.c9gui.ui.adapter.MainSourceAdapter;
import cn.com.garvozo.c9gui.ui.conference.control.SettingPresetFragment;
import cn.com.garvozo.c9gui.ui.conference.control.emcu.EmcuDetailsFragment;

import com.android.volley.RequestQueue;
import com.zalmezo.gui.sdk.device.CameraController;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicInteger;

/** The in-call screen's own controls, each reaching the terminal during a call. */
@RunWith(RobolectricTestRunner.class)
public class InCallControlsTest {

    @BeforeClass
    public static void standIn() {
        StandIn.start();
    }

    private ActivityController<ConferenceControlActivity> screen;
    private String callId;

    /**
     * As after login during a call: the event loop started, the meeting state read from the call
     * list, and the in-call screen opened as the call handler opens it, on its conference controls.
     */
    @Before
    public void inACall() throws Exception {
        Constants.VERSION_PROPERTY = "";
        StandIn.events();
        StandIn.post("/api/v1/call/dial/", "{\"url\":\"sip:1002@192.0.2.2\",\"rate\":1024}");
        StandIn.await(() -> StandIn.get("/api/v1/call/list/get/0/").contains("Connected"));
        callId = new JSONObject(StandIn.get("/api/v1/call/list/get/0/")).getJSONArray("v").getJSONObject(0).getString("id");
        MeetingStateProvider.getInstance().initMeetingState();
        await(() -> MeetingStateProvider.getInstance().getValue() != null
                && MeetingStateProvider.getInstance().getValue().isInMeeting());
        screen = Robolectric.buildActivity(ConferenceControlActivity.class).setup();
        await(() -> view(R.id.layout_conference).getVisibility() == View.VISIBLE);
    }

    @After
    public void hangUp() {
        Constants.VERSION_PROPERTY = "";
        // the events on their way reach the screen before it closes
        StandIn.stopEvents();
        V3.pass(100);
        try {
            if (screen != null) {
                screen.pause().stop().destroy();
                // the screen hands the camera back to the terminal's own control as it closes
                await(() -> new CameraController().isControlRoleLocal());
            }
        } finally {
            StandIn.post("/api/v1/call/hangupall/", "");
            MeetingStateProvider.getInstance().initMeetingState();
            await(() -> !MeetingStateProvider.getInstance().getValue().isInMeeting());
        }
    }

    /** Held arrows turn the camera and held zoom keys zoom it; a release stops each. */
    @Test
    public void theCameraTurnsAndZoomsWhileAKeyIsHeld() {
        hold(view(R.id.camera_left), "/api/v1/camera/ptz/get/", "set_pantilt_left", "set_pantilt_stop");
        hold(view(R.id.camera_zoom_in), "/api/v1/camera/zoom/get/", "set_zoom_tele", "set_zoom_stop");
    }

    /** An arrow pressed soon after another is let go turns the camera until it too is let go. */
    @Test
    public void theCameraKeepsTurningForAnArrowPressedSoonAfterARelease() {
        String ptz = "/api/v1/camera/ptz/get/";
        AtomicInteger queued = new AtomicInteger();
        AtomicInteger finished = new AtomicInteger();
        // the camera's commands sent and answered
        RequestQueue.RequestEventListener requests = (request, event) -> {
            if (!request.getUrl().endsWith("/camera/ptz/set/")) {
                return;
            }
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                queued.incrementAndGet();
            } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                finished.incrementAndGet();
            }
        };
        MyApp.get().getRequest().addRequestEventListener(requests);
        try {
            press(view(R.id.camera_left), MotionEvent.ACTION_DOWN);
            V3.pass(150);
            StandIn.await(() -> terminal(ptz).contains("set_pantilt_left"));
            press(view(R.id.camera_left), MotionEvent.ACTION_UP);
            V3.pass(100);
            press(view(R.id.camera_right), MotionEvent.ACTION_DOWN);
            await(() -> finished.get() == queued.get());
            V3.pass(150);
            StandIn.await(() -> terminal(ptz).contains("set_pantilt_right"));
            // well past the first key's release, the right arrow still held
            V3.pass(300);
            await(() -> finished.get() == queued.get());
            assertEquals(true, terminal(ptz).contains("set_pantilt_right"));
            press(view(R.id.camera_right), MotionEvent.ACTION_UP);
            V3.pass(300);
            StandIn.await(() -> terminal(ptz).contains("set_pantilt_stop"));
        } finally {
            MyApp.get().getRequest().removeRequestEventListener(requests);
        }
    }

    /** A saved position, shown with its snapshot, is called up from the preset panel. */
    @Test
    public void aSavedPresetIsCalledUp() {
        ViewGroup grid = presetGrid();
        grid.getChildAt(1).findViewById(R.id.ll_preset).performClick();
        layOut(grid);
        grid.getChildAt(1).findViewById(R.id.iv_choose).performClick();
        StandIn.await(() -> terminal("/api/v1/camera/preset/get/").contains("\"preset-no\": 2"));
        assertEquals(true, terminal("/api/v1/camera/preset/get/").contains("\"memory_recall\""));
    }

    /** An empty position chosen in the preset panel is saved where the camera points, and shows as saved. */
    @Test
    public void aPresetIsSavedAtAnEmptyPosition() {
        ViewGroup grid = presetGrid();
        // position 1 has no snapshot: choosing it turns the screen to saving a preset there
        grid.getChildAt(0).findViewById(R.id.ll_preset).performClick();
        View save = view(R.id.save);
        await(() -> save.getVisibility() == View.VISIBLE);
        save.performClick();
        StandIn.await(() -> terminal("/api/v1/camera/preset/get/").contains("\"memory_set\"")
                && terminal("/api/v1/camera/preset/get/").contains("\"preset-no\": 1"));
        // saved, the screen leaves saving and opens the panel again, where position 1 has its snapshot
        await(() -> !CallEventHandler.getInstance().setPresetMode.getValue() && save.getVisibility() == View.GONE);
        await(() -> {
            layOut(grid);
            return grid.getChildAt(0).findViewById(R.id.preset_default).getVisibility() == View.GONE;
        });
    }

    /** With the far camera taken over, the arrows turn the far end's camera. */
    @Test
    public void theFarCameraTurnsOnceTakenOver() {
        view(R.id.tb_open_camera).performClick();
        StandIn.await(() -> terminal("/api/v1/camera/control/mode/get/").contains("\"farend\""));
        hold(view(R.id.camera_up), "/api/v1/call/farend/camera/control/", "\"up\"", "\"stop\"");
    }

    /** A layout chosen for the second HDMI output is set on that output. */
    @Test
    public void aLayoutIsSetPerOutput() {
        view(R.id.conference_layout).performClick();
        FragmentControlLayout layouts = fragment(FragmentControlLayout.class);
        RecyclerView list = layouts.requireView().findViewById(R.id.video_layout_list);
        // the first output's layouts, its current one second, and the answers still on their way
        await(() -> {
            layOut(list);
            return list.getChildCount() == 3 && list.getChildAt(1).isSelected();
        });
        long settled = System.currentTimeMillis() + 300;
        await(() -> System.currentTimeMillis() > settled);
        layouts.requireView().findViewById(R.id.hdmi2).performClick();
        // the second output's layouts: its current one first, as the terminal lists them
        await(() -> {
            layOut(list);
            return list.getChildCount() == 3 && list.getChildAt(0).isSelected();
        });
        list.getChildAt(2).performClick();
        // the output's layout is set, and the panel marks it as the output's own
        await(() -> {
            layOut(list);
            return list.getChildAt(2).isSelected() && !list.getChildAt(0).isSelected();
        });
        assertEquals(true, terminal("/api/v1/layout/2/get/").contains("\"v\": \"full-presentation\""));
        assertEquals(true, terminal("/api/v1/layout/1/get/").contains("\"v\": \"full-far-small-near\""));
    }

    /** The statistics panel shows what the terminal measures on the call. */
    @Test
    public void theCallStatisticsAreShown() {
        StandIn.post("/api/v1/call/stat/set/", "[{\"id\":\"" + callId + "\",\"k\":\"transmitted-video-callbiteRate\",\"v\":960},"
                + "{\"id\":\"" + callId + "\",\"k\":\"received-video-codec\",\"v\":\"H.264\"}]");
        view(R.id.ll_conference_details).performClick();
        EmcuDetailsFragment details = fragment(EmcuDetailsFragment.class);
        TextView sent = details.requireView().findViewById(R.id.tv_video_bw_send);
        TextView codec = details.requireView().findViewById(R.id.tv_video_protocol_receive);
        await(() -> "960".contentEquals(sent.getText()));
        assertEquals("H.264", codec.getText().toString());
    }

    /**
     * On an MX terminal, whose GUI names the conference and shows the conference controls, the
     * record key starts the near-end recording on the terminal's USB drive.
     */
    @Test
    public void theNearEndRecordingStarts() {
        Constants.VERSION_PROPERTY = "MX";
        fromTheGui("ConferenceControlView", "VISIBLE");
        fromTheGui("SendCurrentConferenceNum", "8001");
        try {
            View record = view(R.id.conference_record);
            await(() -> record.getVisibility() == View.VISIBLE);
            record.performClick();
            StandIn.await(() -> terminal("/api/v1/record/statusnear/get/").contains("\"start\""));
        } finally {
            // the conference is over for the GUI
            fromTheGui("SendCurrentConferenceNum", "");
            fromTheGui("ConferenceControlView", "GONE");
            V3.pass(100);
        }
    }

    /** The microphone panel sets the input gain and mutes the microphone. */
    @Test
    public void theMicrophoneGainIsSetAndTheMicrophoneMuted() {
        view(R.id.ll_input_set).performClick();
        FragmentInputSet input = fragment(FragmentInputSet.class);
        SeekBar gain = input.requireView().findViewById(R.id.sb_audio);
        TextView shown = input.requireView().findViewById(R.id.tv_audio);
        await(() -> "12".contentEquals(shown.getText()));
        drag(gain, 20);
        StandIn.await(() -> terminal("/api/v1/preferences/audioin/get/0/").contains("\"v\": 20"));

        input.requireView().findViewById(R.id.image_mic).performClick();
        StandIn.await(() -> terminal("/api/v1/preferences/audioin/status/get/").contains("\"mute-in\": true"));
    }

    /** The speaker panel sets the output gain and mutes the speaker. */
    @Test
    public void theSpeakerGainIsSetAndTheSpeakerMuted() {
        view(R.id.ll_output_set).performClick();
        FragmentOutputSetV output = fragment(FragmentOutputSetV.class);
        SeekBar gain = output.requireView().findViewById(R.id.sb_audio);
        TextView shown = output.requireView().findViewById(R.id.tv_audio);
        await(() -> "12".contentEquals(shown.getText()));
        drag(gain, 18);
        StandIn.await(() -> terminal("/api/v1/preferences/audioout/get/0/").contains("\"v\": 18"));

        output.requireView().findViewById(R.id.image_mic).performClick();
        StandIn.await(() -> terminal("/api/v1/preferences/audioout/status/get/").contains("\"mute-out\": true"));
    }

    /** The main-source panel lists the terminal's sources and switches the main video to another. */
    @Test
    public void theMainSourceIsSwitched() {
        view(R.id.tb_change_main).performClick();
        FragmentMainChange sources = fragment(FragmentMainChange.class);
        RecyclerView list = sources.requireView().findViewById(R.id.rl_main_source);
        // the terminal's sources: its camera, the current one, and its HDMI input
        await(() -> list.getAdapter().getItemCount() == 2);
        list.scrollToPosition(1);
        layOut(list);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_main_source).performClick();
        StandIn.await(() -> terminal("/api/v1/video_settings/get/0/").contains("\"v\": \"source_hdmi\""));
        // read again from the terminal, the list marks the new main source
        MainSourceAdapter shown = (MainSourceAdapter) list.getAdapter();
        await(() -> shown.getItemCount() == 2 && shown.getItem(1).isCheck() && !shown.getItem(0).isCheck());
    }

    /** An upward swipe opens the preview, whose start asks the terminal to stream the near video here. */
    @Test
    public void thePreviewAsksForTheNearVideo() {
        // the screen's own root (the base layout has one of the same id)
        View root = view(R.id.layout_conference);
        while (root.getId() != R.id.cl_root) {
            root = (View) root.getParent();
        }
        long now = SystemClock.uptimeMillis();
        View.OnTouchListener swipe = shadowOf(root).getOnTouchListener();
        swipe.onTouch(root, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 600, 600, 0));
        swipe.onTouch(root, MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 600, 450, 0));
        swipe.onTouch(root, MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 600, 300, 0));
        V3.pass(100);
        FragmentMediaPreview near = (FragmentMediaPreview) screen.get().getSupportFragmentManager().findFragmentByTag("near");
        try {
            near.requireView().findViewById(R.id.btn_start).performClick();
            StandIn.await(() -> terminal("/api/v1/get/video/near/").contains("\"port\": 5004"));
            assertEquals(true, terminal("/api/v1/get/video/near/").contains("\"retransport\": \"start\""));
            // its stop ends the stream
            near.requireView().findViewById(R.id.btn_start).performClick();
            StandIn.await(() -> terminal("/api/v1/get/video/near/").contains("\"retransport\": \"stop\""));
        } finally {
            near.stop();
        }
    }

    /** A passthrough message of the terminal's GUI, as the terminal's web service broadcasts it. */
    private static void fromTheGui(String event, String v) {
        MyApp.get().sendBroadcast(new Intent("com.garvozo.webservice.Event").putExtra("jsonObject",
                "{\"service\":\"passthrough\",\"e\":\"" + event + "\",\"v\":\"" + v + "\"}"));
    }

    private View view(int id) {
        return screen.get().findViewById(id);
    }

    /** The right-slot panel of the class, once the screen has shown it. */
    private <T extends Fragment> T fragment(Class<T> type) {
        Object[] found = new Object[1];
        await(() -> {
            for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Runs the screen's clock on while waiting for the terminal. */
    private static void await(java.util.function.BooleanSupplier condition) {
        StandIn.await(() -> {
            V3.pass(20);
            return condition.getAsBoolean();
        });
    }

    /** The preset panel's grid, once the terminal's positions (seed: 5, the bit of position 2) show their snapshots. */
    private ViewGroup presetGrid() {
        view(R.id.conference_preset).performClick();
        ViewGroup grid = fragment(SettingPresetFragment.class).requireView().findViewById(R.id.gv_position);
        await(() -> {
            layOut(grid);
            return grid.getChildCount() > 1
                    && grid.getChildAt(1).findViewById(R.id.preset_default).getVisibility() == View.GONE;
        });
        return grid;
    }

    /** Holds the key down until the terminal has the start at the path, then lets go until it has the stop. */
    private static void hold(View key, String path, String start, String stop) {
        press(key, MotionEvent.ACTION_DOWN);
        V3.pass(150);
        StandIn.await(() -> terminal(path).contains(start));
        press(key, MotionEvent.ACTION_UP);
        V3.pass(300);
        StandIn.await(() -> terminal(path).contains(stop));
    }

    private static String terminal(String path) {
        return StandIn.get(path);
    }

    private static void press(View key, int action) {
        long now = SystemClock.uptimeMillis();
        key.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    /** A drag of the bar that ends at the value. */
    private static void drag(SeekBar bar, int value) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(value);
        listener.onStopTrackingTouch(bar);
    }

    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1280, 800);
    }
}
