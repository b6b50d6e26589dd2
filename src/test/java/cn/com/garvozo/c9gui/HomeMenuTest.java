package cn.com.garvozo.c9gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.garvozo.c9gui.activity.CallConnectActivity;
import cn.com.garvozo.c9gui.activity.ShadowVendorEthernet;
import cn.com.garvozo.c9gui.activity.module.ControlActivity;
import cn.com.garvozo.c9gui.activity.module.DiagnoseActivity;
import cn.com.garvozo.c9gui.activity.module.TestSetActivity;
import cn.com.garvozo.c9gui.service.EReportService;
import cn.com.garvozo.c9gui.ui.activity.CallActivity;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;

import com.android.volley.RequestQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The old GUI's home menus and the screens they open, on taps and on the terminal's events (its event feed runs). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVendorEthernet.class)
public class HomeMenuTest {

    @Before
    public void terminal() {
        StandIn.start();
        ShadowVendorEthernet.use();
        EReportService feed = Robolectric.buildService(EReportService.class).create().get();
        StandIn.await(() -> ReflectionHelpers.getField(feed, "qid") != null);
    }

    /** Ends the calls, and the event feed's long poll, which would go on relaying the next tests' events. */
    @After
    public void stopPolling() {
        StandIn.post("/api/v1/call/hangupall/", "");
        RequestQueue queue = MyApp.get().getRequest();
        queue.cancelAll(request -> true);
        queue.stop();
    }

    /** The screen that the menu started next (after those it started before). */
    private static String started(Activity menu) {
        Intent[] next = new Intent[1];
        StandIn.await(() -> (next[0] = shadowOf(menu).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    /**
     * The tiles that both new home menus hold: Call, and once the terminal has answered the menu's
     * keepalive, Diagnose, Control and Settings, which asks for the administrator password that the
     * terminal keeps and checks.
     */
    private static void tilesOpenTheirScreens(Activity menu) {
        StandIn.await(() -> PreferenceUtil.getBoolean("isEnable", false));
        while (shadowOf(menu).getNextStartedActivity() != null) {
            // what the menu opened on its own start
        }
        // the settings tile's word, under it as the other tiles' are under theirs
        ViewGroup settings = (ViewGroup) menu.findViewById(R.id.bt_settings).getParent().getParent();
        assertEquals("Settings", ((TextView) settings.getChildAt(1)).getText().toString());
        menu.findViewById(R.id.iv_call_menu).performClick();
        assertEquals(CallActivity.class.getName(), started(menu));
        menu.findViewById(R.id.iv_diagnostic_menu).performClick();
        assertEquals(DiagnoseActivity.class.getName(), started(menu));
        menu.findViewById(R.id.iv_control_menu).performClick();
        assertEquals(ControlActivity.class.getName(), started(menu));

        StandIn.post("/api/v1/preferences/user/set/", "{\"admin-name\": \"admin\", \"admin-new-pwd\": \"1234\"}");
        menu.findViewById(R.id.bt_settings).performClick();
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.pwd_ed) != null);
        Dialog login = ShadowDialog.getLatestDialog();
        EditText password = login.findViewById(R.id.pwd_ed);
        password.setText("4321");
        login.findViewById(R.id.login_btn).performClick();
        StandIn.await(() -> login.findViewById(R.id.login_tip).getVisibility() == View.VISIBLE);
        assertEquals("Bad password", ((TextView) login.findViewById(R.id.login_tip)).getText().toString());
        assertNull(shadowOf(menu).getNextStartedActivity());
        password.setText("1234");
        login.findViewById(R.id.login_btn).performClick();
        assertEquals(TestSetActivity.class.getName(), started(menu));
        assertFalse(login.isShowing());
    }

    /** An incoming call shows Answer and Reject on the menu; Answer connects it on the terminal. */
    private static void answersAnIncomingCall(Class<? extends Activity> home) {
        ActivityController<? extends Activity> menu = Robolectric.buildActivity(home).setup();
        try {
            StandIn.post("/stub/call", "{\"uri\":\"sip:1001@127.0.0.1\",\"name\":\"far end\"}");
            StandIn.await(() -> {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.default_yes) != null;
            });
            ShadowDialog.getLatestDialog().findViewById(R.id.default_yes).performClick();
            StandIn.await(() -> StandIn.get("/api/v1/call/list/get/0").contains("\"Connected\""));
        } finally {
            StandIn.post("/api/v1/call/hangupall/", "");
            menu.pause().stop().destroy();
        }
    }

    @Test
    public void theHomeMenuTilesOpenTheirScreens() {
        tilesOpenTheirScreens(Robolectric.buildActivity(MenuActivity.class).setup().get());
    }

    /** The title bar shows the terminal's IP and its SIP and GK registrations, and follows a GK status event. */
    @Test
    public void theHomeMenuShowsTheTerminalsAddressAndRegistrations() {
        StandIn.post("/api/v1/network/status/", "{\"ip\": \"192.0.2.7\"}");
        StandIn.post("/api/v1/account/sip/status/set/", "{\"username\": \"1001\", \"status\": \"Registered\"}");
        StandIn.post("/api/v1/account/gk/status/set/", "{\"username\": \"2001\", \"alias\": \"room\", \"status\": \"Processing\"}");
        ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
        try {
            Activity menu = controller.get();
            TextView ip = menu.findViewById(R.id.title_ip_tv);
            TextView sip = menu.findViewById(R.id.title_sip_tv);
            TextView gk = menu.findViewById(R.id.title_h323_tv);
            StandIn.await(() -> ip.getText().toString().equals("192.0.2.7")
                    && sip.getText().toString().equals("1001(" + MyApp.getString("Registered") + ")")
                    && gk.getText().toString().equals("2001/room(" + MyApp.getString("Processing") + ")"));

            StandIn.post("/stub/event", "{\"service\":\"GK\",\"e\":\"status\",\"v\":{\"username\":\"2001\",\"alias\":\"room\",\"status\":\"Registered\"}}");
            StandIn.await(() -> gk.getText().toString().equals("2001/room(" + MyApp.getString("Registered") + ")"));
        } finally {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void theRXeagleMenuTilesOpenTheirScreensAndItsMoreRowShowsOnMore() {
        Activity menu = Robolectric.buildActivity(RXeagleActivity.class).setup().get();
        tilesOpenTheirScreens(menu);
        TextView history = menu.findViewById(R.id.menu_his_tv);
        menu.findViewById(R.id.bt_more).performClick();
        assertTrue(history.isShown());
        assertEquals("History", history.getText().toString());
        assertFalse(menu.findViewById(R.id.iv_call_menu).isShown());
        // Back closes the row
        menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(history.isShown());
        assertTrue(menu.findViewById(R.id.bt_more).isShown());
    }

    @Test
    public void anIncomingCallIsAnsweredFromEitherHomeMenu() {
        answersAnIncomingCall(MenuActivity.class);
        answersAnIncomingCall(RXeagleActivity.class);
    }

    @Test
    public void aPageShowEventOpensThePageAndStandbyEndsOnResume() {
        Activity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        StandIn.post("/stub/event", "{\"service\":\"Page\",\"e\":\"Show\",\"v\":{\"url\":\"127.0.0.1:88/custom/\"}}");
        Intent[] page = new Intent[1];
        StandIn.await(() -> {
            for (Intent next; (next = shadowOf(menu).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(WebViewActivity.class.getName())) {
                    page[0] = next;
                }
            }
            return page[0] != null;
        });
        ActivityController<WebViewActivity> web = Robolectric.buildActivity(WebViewActivity.class, page[0]).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        WebView view = web.get().findViewById(R.id.webView);
        assertEquals("http://127.0.0.1:88/custom/", shadowOf(view).getLastLoadedUrl());
        // another page brought to the open one is the page it loads
        web.newIntent(new Intent(page[0]).putExtra("YZ_URL", "http://127.0.0.1:88/custom/logo.png"));
        assertEquals("http://127.0.0.1:88/custom/logo.png", shadowOf(view).getLastLoadedUrl());

        StandbyActivity standby = Robolectric.buildActivity(StandbyActivity.class).setup().get();
        StandIn.post("/stub/event", "{\"service\":\"Power\",\"e\":\"Resume\",\"v\":{}}");
        StandIn.await(standby::isFinishing);
    }

    /** The terminal's date settings turn automatic time on in the system's settings, where the platform keeps it. */
    @Test
    public void aDateSettingsEventTurnsAutomaticTimeOn() {
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class).setup();
        try {
            StandIn.post("/stub/event", "{\"service\":\"SettingsChanged\",\"e\":\"Date\",\"v\":[{\"k\":\"enable-auto\",\"v\":true}]}");
            StandIn.await(() -> Settings.Global.getInt(menu.get().getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1);
        } finally {
            menu.pause().stop().destroy();
        }
    }

    @Test
    public void theClassicMenuDialsTheTypedAddress() {
        Activity menu = Robolectric.buildActivity(OldMenuActivity.class).setup().get();
        // the call button works once the terminal has answered the menu's keepalive
        StandIn.await(() -> PreferenceUtil.getBoolean("isEnable", false));
        ((EditText) menu.findViewById(R.id.menu_call_ed)).setText("1001@127.0.0.1");
        menu.findViewById(R.id.menu_call_btn).performClick();
        StandIn.await(() -> StandIn.get("/api/v1/call/list/get/0").contains("1001@127.0.0.1"));
    }

    /**
     * A call that another controller places brings up the call screen; once it is hung up, the
     * call screen says why and the terminal counts as out of the call.
     */
    @Test
    public void aCallPlacedElsewhereOpensTheCallScreenWhichTellsItsEnd() {
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class).setup();
        StandIn.post("/api/v1/call/dial/", "{\"url\": \"sip:1001@127.0.0.1\", \"rate\": 1024}");
        Intent[] call = new Intent[1];
        StandIn.await(() -> {
            for (Intent next; (next = shadowOf(menu.get()).getNextStartedActivity()) != null; ) {
                call[0] = next.getComponent().getClassName().equals(CallConnectActivity.class.getName()) ? next : call[0];
            }
            return call[0] != null;
        });
        menu.pause().stop().destroy();
        ActivityController<CallConnectActivity> screen = Robolectric.buildActivity(CallConnectActivity.class, call[0]).setup();
        try {
            assertTrue(PreferenceUtil.getBoolean("IS_CONNECTION", false));
            StandIn.post("/api/v1/call/hangupall/", "");
            // the screen's own reads of the call list may find it empty before the end's event, which brings the notice
            View tip = ReflectionHelpers.getField(MyApp.toastUtil, "mView");
            StandIn.await(() -> MyApp.getString("Ended by local user").equals(((TextView) tip.findViewById(R.id.tip_tv)).getText().toString()));
            assertFalse(PreferenceUtil.getBoolean("IS_CONNECTION", true));
        } finally {
            screen.pause().stop().destroy();
        }
    }
}
