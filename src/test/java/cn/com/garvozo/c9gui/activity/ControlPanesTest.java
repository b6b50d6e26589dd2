package cn.com.garvozo.c9gui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.activity.module.ControlActivity;
import cn.com.garvozo.c9gui.fragment.control.LockConferenceFragment;
import cn.com.garvozo.c9gui.fragment.control.SecondVideoFragment;
import cn.com.garvozo.c9gui.fragment.control.VidiconControlFragment;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        Set<String> answered = ConcurrentHashMap.newKeySet();
        MyApp.get().getRequest().addRequestFinishedListener(request -> answered.add(request.getUrl()));
        ControlActivity screen = Robolectric.buildActivity(ControlActivity.class).setup().visible().get();
        screen.findViewById(R.id.lock_conference_ll).performClick();
        Screens.await(() -> {
            Fragment pane = screen.getSupportFragmentManager().findFragmentById(R.id.set_fl);
            return pane instanceof LockConferenceFragment && pane.getView() != null
                    && ((CompoundButton) pane.getView().findViewById(R.id.cb_getname)).isChecked();
        });
        // the toggle set from the lock read back asks the terminal to open the lock on its own:
        // that answer comes first, so that it cannot overtake the close
        Screens.await(() -> answered.stream().anyMatch(url -> url.endsWith("/call/lock/open/")));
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
}
