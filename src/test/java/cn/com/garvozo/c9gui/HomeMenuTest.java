package cn.com.garvozo.c9gui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import cn.com.garvozo.c9gui.service.EReportService;

import com.android.volley.RequestQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The old GUI's home menu and the screens it opens on the terminal's events (its event feed runs). */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

    private Object platformEthernet;

    /**
     * The terminal's system image has the vendor ethernet manager (android.net.ethernet) under the
     * "ethernet" service name, which the old GUI's screens read their address from; Robolectric's
     * system has the platform's one there, which the GUI SDK's start uses. The old GUI's screens
     * get the terminal's for this test.
     */
    @SuppressWarnings("unchecked")
    private static java.util.Map<String, Object> fetchers() throws Exception {
        Class<?> registry = Class.forName("android.app.SystemServiceRegistry");
        return (java.util.Map<String, Object>) ReflectionHelpers.getStaticField(registry, "SYSTEM_SERVICE_FETCHERS");
    }

    @Before
    public void terminal() throws Exception {
        Class<?> fetcher = Class.forName("android.app.SystemServiceRegistry$ServiceFetcher");
        android.net.ethernet.EthernetManager terminalEthernet = new android.net.ethernet.EthernetManager();
        platformEthernet = fetchers().put("ethernet", java.lang.reflect.Proxy.newProxyInstance(fetcher.getClassLoader(),
                new Class<?>[]{fetcher}, (proxy, method, args) -> terminalEthernet));
        StandIn.start();
        EReportService feed = Robolectric.buildService(EReportService.class).create().get();
        StandIn.await(() -> ReflectionHelpers.getField(feed, "qid") != null);
    }

    /** Ends the event feed's long poll, which would go on relaying the next tests' events. */
    @After
    public void stopPolling() throws Exception {
        fetchers().put("ethernet", platformEthernet);
        RequestQueue queue = MyApp.get().getRequest();
        queue.cancelAll(request -> true);
        queue.stop();
    }

    @Test
    public void anIncomingCallIsAnsweredFromTheHomeMenu() {
        Robolectric.buildActivity(MenuActivity.class).setup();
        StandIn.post("/stub/call", "{\"uri\":\"sip:1001@127.0.0.1\",\"name\":\"far end\"}");
        StandIn.await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.default_yes) != null;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.default_yes).performClick();
        StandIn.await(() -> StandIn.get("/api/v1/call/list/get/0").contains("\"Connected\""));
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
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("http://127.0.0.1:88/custom/",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        StandbyActivity standby = Robolectric.buildActivity(StandbyActivity.class).setup().get();
        StandIn.post("/stub/event", "{\"service\":\"Power\",\"e\":\"Resume\",\"v\":{}}");
        StandIn.await(standby::isFinishing);
    }

    @Test
    public void theClassicMenuDialsTheTypedAddress() {
        Activity menu = Robolectric.buildActivity(OldMenuActivity.class).setup().get();
        // the call button works once the terminal has answered the menu's keepalive
        StandIn.await(() -> cn.com.garvozo.c9gui.utils.PreferenceUtil.getBoolean("isEnable", false));
        ((android.widget.EditText) menu.findViewById(R.id.menu_call_ed)).setText("1001@127.0.0.1");
        menu.findViewById(R.id.menu_call_btn).performClick();
        StandIn.await(() -> StandIn.get("/api/v1/call/list/get/0").contains("1001@127.0.0.1"));
    }
}
