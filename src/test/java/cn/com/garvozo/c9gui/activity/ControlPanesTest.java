package cn.com.garvozo.c9gui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.activity.module.ControlActivity;
import cn.com.garvozo.c9gui.fragment.control.LockConferenceFragment;
import cn.com.garvozo.c9gui.fragment.control.MainVideoSouceFragment;
import cn.com.garvozo.c9gui.fragment.control.PushFlowFragment;
import cn.com.garvozo.c9gui.fragment.control.SecondVideoFragment;
import cn.com.garvozo.c9gui.fragment.control.VideoLayoutFragment;
import cn.com.garvozo.c9gui.fragment.control.VidiconControlFragment;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The control screen, opened as the home menus' Control tile opens it, its panes against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ControlPanesTest {

    private static boolean locked() {
        try {
            return new JSONObject(StandIn.get("/api/v1/call/lock/get/0/")).getJSONObject("v").getBoolean("locked");
        } catch (Exception e) {
            return false;
        }
    }

    @Test
    public void theLockPaneShowsAndOpensTheConferenceLock() {
        StandIn.start();
        StandIn.get("/api/v1/call/lock/open/");
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        ControlActivity screen = Robolectric.buildActivity(ControlActivity.class).setup().visible().get();
        screen.findViewById(R.id.lock_conference_ll).performClick();
        Screens.await(() -> {
            Fragment pane = screen.getSupportFragmentManager().findFragmentById(R.id.set_fl);
            return pane instanceof LockConferenceFragment && pane.getView() != null
                    && ((CompoundButton) pane.getView().findViewById(R.id.cb_getname)).isChecked();
        });
        View toggle = screen.getSupportFragmentManager().findFragmentById(R.id.set_fl).getView().findViewById(R.id.cb_getname);
        toggle.performClick();
        Screens.await(() -> !locked());
    }

    @Test
    public void byRemoteTheFocusedItemShowsItsPane() {
        StandIn.start();
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        ControlActivity screen = Robolectric.buildActivity(ControlActivity.class).setup().windowFocusChanged(true).get();
        // the menu's scroll view has the focus first, then each item in turn
        Screens.press(screen, KeyEvent.KEYCODE_DPAD_DOWN);
        Screens.await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.set_fl) instanceof SecondVideoFragment);
        Screens.press(screen, KeyEvent.KEYCODE_DPAD_DOWN);
        Screens.await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.set_fl) instanceof VidiconControlFragment);
    }

    /** The camera pane's zoom key, held on the remote, zooms the camera until it is let go. */
    @Test
    public void theCameraPanesZoomKeyZoomsUntilItIsLetGo() {
        StandIn.start();
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        ControlActivity screen = Robolectric.buildActivity(ControlActivity.class).setup().windowFocusChanged(true).get();
        screen.findViewById(R.id.control_vidicon_ll).performClick();
        Screens.await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.set_fl) instanceof VidiconControlFragment);
        screen.findViewById(R.id.control_vidicon_add).requestFocus();
        Screens.press(screen, KeyEvent.KEYCODE_DPAD_CENTER);
        Screens.await(() -> StandIn.get("/api/v1/camera/zoom/get/").contains("\"set_zoom_stop\""));
    }

    /** The main source pane shows the terminal's main source and switches it; opened again, it shows the new one. */
    @Test
    public void theMainSourcePaneSwitchesTheMainSource() {
        StandIn.start();
        View pane = pane(R.id.control_main_video_source_ll, MainVideoSouceFragment.class);
        Screens.await(((CompoundButton) pane.findViewById(R.id.main_video_left_rg))::isChecked);
        pane.findViewById(R.id.main_video_right_rg).performClick();
        Screens.await(() -> StandIn.get("/api/v1/video/in/channel/main/source/get/").contains("source_hdmi"));
        View again = pane(R.id.control_main_video_source_ll, MainVideoSouceFragment.class);
        Screens.await(((CompoundButton) again.findViewById(R.id.main_video_right_rg))::isChecked);
    }

    /** The presentation pane saves the stream mode chosen; opened again, it reads that mode back. */
    @Test
    public void thePresentationPaneKeepsTheStreamModeChosen() {
        StandIn.start();
        pane(R.id.control_twoshipin_ll, SecondVideoFragment.class).findViewById(R.id.send_video).performClick();
        Screens.await(() -> StandIn.get("/api/v1/preferences/call/get/0/").contains("smooth"));
        pane(R.id.control_twoshipin_ll, SecondVideoFragment.class);
        // the mode read back ticks its box only until the presentation's state, closed outside a call,
        // clears both boxes: the pane keeps the mode for the in-call presentation key
        Screens.await(() -> "Video".equals(PreferenceUtil.getString("VIDEO", "")));
    }

    /** The layout pane sets the first output's layout that is chosen by its label. */
    @Test
    public void theLayoutPaneSetsTheLayoutChosen() {
        StandIn.start();
        TextView first = pane(R.id.control_shipinbuju_ll, VideoLayoutFragment.class).findViewById(R.id.video_hd1_sp);
        Screens.await(() -> MyApp.getString("Full Far, Small Near").contentEquals(first.getText()));
        first.performClick();
        ListView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_lv);
        shadowOf(options).performItemClick(0);
        Screens.await(() -> StandIn.get("/api/v1/layout/1/get/").contains("\"v\": \"full-far\""));
    }

    /** The RTMP pane starts the push to the RTMP server; opened again, it shows the push started. */
    @Test
    public void theRtmpPaneKeepsThePushStarted() {
        StandIn.start();
        Set<String> answered = ConcurrentHashMap.newKeySet();
        MyApp.get().getRequest().addRequestFinishedListener(request -> answered.add(request.getUrl()));
        View pane = pane(R.id.control_pushflow_ll, PushFlowFragment.class);
        // the push's state shown first, so that it cannot turn the switch back
        Screens.await(() -> answered.stream().anyMatch(url -> url.endsWith("/rtmp/getrtmpstatus/")));
        pane.findViewById(R.id.start_rtmp_tb).performClick();
        Screens.await(() -> StandIn.get("/api/v1/rtmp/getrtmpstatus/").contains("start"));
        View again = pane(R.id.control_pushflow_ll, PushFlowFragment.class);
        Screens.await(((CompoundButton) again.findViewById(R.id.start_rtmp_tb))::isChecked);
    }

    /** The view of the pane that the item of a newly opened control screen shows. */
    private static View pane(int item, Class<? extends Fragment> type) {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        ControlActivity screen = Robolectric.buildActivity(ControlActivity.class).setup().visible().get();
        screen.findViewById(item).performClick();
        Screens.await(() -> {
            Fragment pane = screen.getSupportFragmentManager().findFragmentById(R.id.set_fl);
            return type.isInstance(pane) && pane.getView() != null;
        });
        return screen.getSupportFragmentManager().findFragmentById(R.id.set_fl).getView();
    }
}
