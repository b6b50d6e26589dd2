package cn.com.garvozo.c9gui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.fragment.set.RecoveryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A settings page with its own logic, shown in a screen as the settings screen shows its pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPageTest {

    private static View show(Fragment page) {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        screen.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commitNow();
        return page.requireView();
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
