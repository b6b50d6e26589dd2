package cn.com.garvozo.c9gui.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.ui.fragment.control.VidiconControlFragment;
import cn.com.garvozo.c9gui.ui.fragment.diagnose.AudioLookBackFragment;
import cn.com.garvozo.c9gui.ui.fragment.settings.H323Fragment;
import cn.com.garvozo.c9gui.ui.fragment.settings.PowerFragment;

import com.zalmezo.guisdk.http.APIRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The V3 panel's pages that its screens rest on (a settings page, the power page, camera control,
 * the audio loopback), each shown in a screen as the V3 screens show them, against the terminal
 * stand-in at the login's address. The screens themselves wait for their bases (see the README).
 */
@RunWith(RobolectricTestRunner.class)
public class V3PagesTest {

    @Before
    public void logIn() {
        StandIn.start();
        APIRequest.getInstance().setIp("127.0.0.1");
    }

    /** Lets the main looper run what the last clicks posted (the buttons' debounce ends there). */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View show(Fragment page) {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page.requireView();
    }

    /** The value of the setting k in the terminal's list at path, as text. */
    private static String value(String path, String k) {
        try {
            JSONArray items = new JSONObject(StandIn.get(path)).getJSONArray("v");
            for (int i = 0; i < items.length(); i++) {
                if (k.equals(items.getJSONObject(i).getString("k"))) {
                    return items.getJSONObject(i).get("v").toString();
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    @Test
    public void aSettingsPageLoadsSavesAndResetsItsPreferences() {
        View page = show(new H323Fragment());
        ViewGroup rows = page.findViewById(R.id.ll_parent);
        StandIn.await(() -> rows.getChildCount() == 2);
        rows.getChildAt(0).findViewById(R.id.cb_getname).performClick();
        page.findViewById(R.id.btn_save).performClick();
        StandIn.await(() -> "false".equals(value("/api/v1/preferences/h323/get/0/", "h323-enable-h239")));
        assertEquals("false", value("/api/v1/preferences/h323/get/0/", "h323-enable-h460"));
        // the buttons take a click again once the main looper has run (their debounce)
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.btn_default).performClick();
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.default_yes) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.default_yes).performClick();
        StandIn.await(() -> "true".equals(value("/api/v1/preferences/h323/get/0/", "h323-enable-h239")));
    }

    @Test
    public void aTapOnACameraArrowMovesTheCameraAndThenStopsIt() {
        View page = show(new VidiconControlFragment());
        page.findViewById(R.id.control_vidicon_up).performClick();
        StandIn.await(() -> "set_pantilt_up".equals(value("/api/v1/camera/ptz/get/", "pantilt-control-cmd")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        StandIn.await(() -> "set_pantilt_stop".equals(value("/api/v1/camera/ptz/get/", "pantilt-control-cmd")));
    }

    @Test
    public void theAudioLoopbackSwitchTurnsTheTerminalsLoopbackOn() {
        View page = show(new AudioLookBackFragment());
        TextView loopback = page.findViewById(R.id.cb_getname);
        StandIn.await(() -> page.getContext().getString(R.string.local_audio_loopback_test).contentEquals(loopback.getText()));
        loopback.performClick();
        StandIn.await(() -> "true".equals(value("/api/v1/loop/audio/io/get/0/", "enable-audio-local-loop")));
    }

    @Test
    public void thePowerPageShowsTheDefaultsItResetsTo() {
        View page = show(new PowerFragment());
        ViewGroup rows = page.findViewById(R.id.ll_parent);
        StandIn.await(() -> rows.getChildCount() == 5);
        CompoundButton standby = rows.getChildAt(0).findViewById(R.id.cb_getname);
        standby.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.btn_default).performClick();
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.default_yes) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.default_yes).performClick();
        StandIn.await(standby::isChecked);
        assertEquals(View.VISIBLE, rows.getChildAt(1).getVisibility());
    }
}
