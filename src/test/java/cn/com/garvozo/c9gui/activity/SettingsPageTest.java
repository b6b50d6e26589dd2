package cn.com.garvozo.c9gui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.fragment.set.MCUFragment;
import cn.com.garvozo.c9gui.fragment.set.RecoveryFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A generic page of the old GUI's settings screen (rows built from the terminal's GET list, saved by
 * SET, put back by RESET), shown in a screen as the settings screen shows its pages (the settings
 * screen itself waits for the home menus; see the README).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPageTest {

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

    private static View show(Fragment page) {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        screen.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commitNow();
        return page.requireView();
    }

    @Test
    public void aGenericPageLoadsSavesAndResets() {
        StandIn.start();
        View view = show(new MCUFragment());
        ViewGroup rows = view.findViewById(R.id.ll_parent);
        Screens.await(() -> rows.getChildCount() == 2);
        rows.getChildAt(1).findViewById(R.id.cb_getname).performClick();
        view.findViewById(R.id.btn_save).performClick();
        Screens.await(() -> "true".equals(value("/api/v1/preferences/emcu/get/0/", "enable-mcu")));
        assertEquals("false", value("/api/v1/preferences/emcu/get/0/", "enable-try-out-mcu"));
        view.findViewById(R.id.btn_default).performClick();
        Screens.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.default_yes) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.default_yes).performClick();
        Screens.await(() -> "false".equals(value("/api/v1/preferences/emcu/get/0/", "enable-mcu")));
    }

    @Test
    public void theFactoryResetIsAskedOfTheSystemOnlyWhenTicked() {
        View view = show(new RecoveryFragment());
        view.findViewById(R.id.btn_save).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
        view.findViewById(R.id.recovery_cb).performClick();
        view.findViewById(R.id.btn_save).performClick();
        assertEquals("android.intent.action.MASTER_CLEAR",
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }
}
