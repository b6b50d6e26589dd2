package cn.com.garvozo.c9gui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.activity.module.TestSetActivity;
import cn.com.garvozo.c9gui.fragment.set.AudioInputFragment;
import cn.com.garvozo.c9gui.fragment.set.MCUFragment;
import cn.com.garvozo.c9gui.fragment.set.ShowNameFragment;
import cn.com.garvozo.c9gui.ui.activity.V3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The old GUI's settings screen, opened as the home menus open it after the password check, its
 * pages against the terminal stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVendorEthernet.class)
public class SettingsScreenTest {

    @Before
    public void setUp() {
        StandIn.start();
        ShadowVendorEthernet.use();
    }

    /** Opens the settings screen and the page at item of group; returns the page's view. */
    static View open(int group, int item, Class<? extends Fragment> page) {
        TestSetActivity screen = Robolectric.buildActivity(TestSetActivity.class,
                new Intent().putExtra("language", "language")).setup().visible().get();
        RecyclerView groups = screen.findViewById(R.id.set_menu_rv1);
        Screens.await(() -> groups.getChildCount() > group);
        groups.getChildAt(group).findViewById(R.id.menu_item).performClick();
        RecyclerView items = screen.findViewById(R.id.set_menu_rv2);
        Screens.await(() -> items.getChildCount() > item);
        items.getChildAt(item).findViewById(R.id.menu_item).performClick();
        Screens.await(() -> page.isInstance(screen.getSupportFragmentManager().findFragmentById(R.id.set_fl))
                && screen.getSupportFragmentManager().findFragmentById(R.id.set_fl).getView() != null);
        return screen.getSupportFragmentManager().findFragmentById(R.id.set_fl).getView();
    }

    @Test
    public void aGenericPageLoadsSavesAndResets() {
        View screen = open(2, 1, MCUFragment.class);
        ViewGroup rows = screen.findViewById(R.id.ll_parent);
        Screens.await(() -> rows.getChildCount() == 2);
        rows.getChildAt(1).findViewById(R.id.cb_getname).performClick();
        screen.findViewById(R.id.btn_save).performClick();
        Screens.await(() -> "true".equals(V3.value("/api/v1/preferences/emcu/get/0/", "enable-mcu")));
        assertEquals("false", V3.value("/api/v1/preferences/emcu/get/0/", "enable-try-out-mcu"));
        screen.findViewById(R.id.btn_default).performClick();
        Screens.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.default_yes) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.default_yes).performClick();
        Screens.await(() -> "false".equals(V3.value("/api/v1/preferences/emcu/get/0/", "enable-mcu")));
    }

    /** The Display Name and Audio Input pages show a row for the terminal's name and for its input gain. */
    @Test
    public void theDisplayNameAndAudioInputPagesShowTheTerminalsSettings() {
        ViewGroup name = open(1, 1, ShowNameFragment.class).findViewById(R.id.ll_parent);
        Screens.await(() -> name.getChildCount() == 1);
        ViewGroup input = open(3, 0, AudioInputFragment.class).findViewById(R.id.ll_parent);
        Screens.await(() -> input.getChildCount() == 1);
    }
}
