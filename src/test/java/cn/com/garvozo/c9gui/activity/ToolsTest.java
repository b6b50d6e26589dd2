package cn.com.garvozo.c9gui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.vTouchApp;
import cn.com.garvozo.c9gui.activity.module.ToolActivity;
import cn.com.garvozo.c9gui.fragment.tool.CallTestFragment;
import cn.com.garvozo.c9gui.fragment.tool.SerialInfoFragment;
import cn.com.garvozo.c9gui.fragment.tool.ShowLogoFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

/**
 * The tools screen, opened as the classic home menu's Tools tile opens it: its call test places a
 * call, and its serial info saves the terminal's serial number.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /** Opens the tools screen and the tool of the entry; returns the tool's page once it shows. */
    private static View tool(int entry, Class<? extends Fragment> type) {
        StandIn.start();
        ToolActivity screen = Robolectric.buildActivity(ToolActivity.class).setup().visible().get();
        screen.findViewById(entry).performClick();
        Screens.await(() -> {
            Fragment tool = screen.getSupportFragmentManager().findFragmentById(R.id.set_fl);
            return type.isInstance(tool) && tool.getView() != null;
        });
        return screen.getSupportFragmentManager().findFragmentById(R.id.set_fl).getView();
    }

    @Test
    public void theCallTestDialsTheTypedAddress() {
        View tool = tool(R.id.set_call_test, CallTestFragment.class);
        TextView protocol = tool.findViewById(R.id.menu_call_pro_sp);
        Screens.await(() -> "SIP".equals(protocol.getText().toString()));   // the terminal's call settings are shown
        ((EditText) tool.findViewById(R.id.et_input)).setText("1001");
        tool.findViewById(R.id.btn_call).performClick();
        Screens.await(() -> StandIn.get("/api/v1/call/list/get/0/").contains("sip:1001"));
        StandIn.post("/api/v1/call/hangupall/", "{}");   // the terminal is left idle for the next test
    }

    /** A logo that the terminal cannot serve is asked for again only while its page is open. */
    @Test
    public void theLogoIsNoLongerAskedForOnceAnotherToolIsOpen() throws Exception {
        StandIn.start();
        StandIn.post("/stub/file/custom/logo.png", "");   // an empty file: no picture
        ShadowBitmapFactory.setAllowInvalidImageData(false);   // (which decodes to none, as on a device)
        ToolActivity screen = Robolectric.buildActivity(ToolActivity.class).setup().visible().get();
        screen.findViewById(R.id.set_logo_info).performClick();
        Screens.await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.set_fl) instanceof ShowLogoFragment);
        screen.findViewById(R.id.set_version_Info).performClick();
        Screens.await(() -> !fetchingTheLogo());
        // and none again for half a second
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            assertFalse(fetchingTheLogo());
        }
    }

    /** Whether a thread runs the logo page's code. */
    private static boolean fetchingTheLogo() {
        return Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .anyMatch(frame -> frame.getClassName().startsWith(ShowLogoFragment.class.getName()));
    }

    @Test
    public void theSerialInfoSavesTheTerminalsSerialNumber() {
        View tool = tool(R.id.set_serial_info, SerialInfoFragment.class);
        EditText serial = tool.findViewById(R.id.serial_info).findViewById(R.id.entry_number);
        Screens.await(() -> "C9000001".equals(serial.getText().toString()));
        serial.setText("C9000002");
        tool.findViewById(R.id.btn_save).performClick();
        Screens.await(() -> StandIn.get("/api/v1/sysinfo/get/0/").contains("\"C9000002\""));
    }

    /** An upgrade that times out while its pack is verified says so, in place of the verifying notice. */
    @Test
    public void anUpgradeTimedOutWhileItsPackIsVerifiedIsShown() {
        StandIn.start();
        Robolectric.buildActivity(ToolActivity.class).setup().visible();
        for (String action : new String[] {"NOTIFY_IMG_VERIFYING", "NOTIFY_TIMED_OUT"}) {
            MyApp.get().sendBroadcast(new Intent("com.garvozo.webservice.Event").putExtra("jsonObject", "{\"service\": \"OTA\", "
                    + "\"e\": \"Event\", \"v\": {\"action\": \"com.garvozo.ota.otaservice." + action + "\", \"stat\": 0, \"msg\": \"Operation timed out\"}}"));
            shadowOf(Looper.getMainLooper()).idle();
        }
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals(vTouchApp.getTranslation("Operation timed out"), ((TextView) shown.findViewById(R.id.save_tv)).getText().toString());
    }

    /** By remote, down goes on along the list past the item whose tool was opened (the menu fits the panel's screen). */
    @Test
    @Config(qualifiers = "w1280dp-h720dp-land-mdpi")
    public void byRemoteTheListGoesOnPastTheOpenedTool() {
        StandIn.start();
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        ToolActivity screen = Robolectric.buildActivity(ToolActivity.class).setup().windowFocusChanged(true).get();
        screen.findViewById(R.id.set_serial_info).requestFocus();
        screen.findViewById(R.id.set_serial_info).performClick();
        Screens.await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.set_fl) instanceof SerialInfoFragment);
        Screens.press(screen, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(screen.findViewById(R.id.set_call_test).isFocused());
        Screens.press(screen, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(screen.findViewById(R.id.set_fan_control).isFocused());
    }
}
