package cn.com.garvozo.c9gui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManagerNative;
import android.app.IActivityManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;

import cn.com.garvozo.c9gui.activity.CallConnectActivity;
import cn.com.garvozo.c9gui.activity.ShadowVendorEthernet;
import cn.com.garvozo.c9gui.activity.guide.GuideLanguageActivity;
import cn.com.garvozo.c9gui.common.Constant;

import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

/**
 * The old GUI's first start: the launcher opens SplashActivity, which waits for the terminal
 * (KEEPALIVE) and lets DataJsonUtil load the languages and OEM flags, then opens the first-run
 * guide, the call screen or a home menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SplashActivityTest.TerminalActivityManager.class, ShadowVendorEthernet.class})
public class SplashActivityTest {

    /**
     * The system's activity manager, which DataJsonUtil asks for the configuration to set the
     * terminal's language in: Robolectric's answers no configuration, the terminal's does.
     */
    @Implements(value = ActivityManagerNative.class, isInAndroidSdk = false)
    public static class TerminalActivityManager {
        private static final Configuration CONFIGURATION = new Configuration();

        @Implementation
        protected static IActivityManager getDefault() {
            return (IActivityManager) Proxy.newProxyInstance(IActivityManager.class.getClassLoader(),
                    new Class<?>[]{IActivityManager.class}, (proxy, method, args) -> {
                        if (method.getName().equals("getConfiguration")) {
                            return CONFIGURATION;
                        }
                        Class<?> type = method.getReturnType();
                        return type == boolean.class ? Boolean.TRUE : type.isPrimitive() && type != void.class ? 0 : null;
                    });
        }
    }

    @Before
    public void terminal() {
        StandIn.start();
        ShadowVendorEthernet.use();
    }

    @After
    public void hangUp() {
        StandIn.post("/api/v1/call/hangupall/", "");
    }

    /**
     * The class of the next screen the splash opens (the main looper's clock runs on meanwhile).
     * Each start is a new process: the language list, loaded once per process, starts empty.
     */
    private static String next() {
        Constant.LanguageList.clear();
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        String[] opened = new String[1];
        StandIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent intent = shadowOf(splash).getNextStartedActivity();
            if (intent == null) {
                intent = shadowOf(splash.getApplication()).getNextStartedActivity();
            }
            if (intent != null && intent.getComponent() != null) {
                opened[0] = intent.getComponent().getClassName();
            }
            return opened[0] != null;
        });
        return opened[0];
    }

    @Test
    public void aFirstRunOpensTheGuide() {
        StandIn.post("/api/v1/isfirstrun/", "{\"first-run\":true}");
        assertEquals(GuideLanguageActivity.class.getName(), next());
    }

    @Test
    public void aCallInProgressOpensTheCallScreen() {
        StandIn.post("/stub/call", "{\"uri\":\"sip:1001@127.0.0.1\",\"name\":\"far end\"}");
        assertEquals(CallConnectActivity.class.getName(), next());
    }

    @Test
    public void otherwiseTheOemFlagsPickTheHomeMenu() {
        assertEquals(MenuActivity.class.getName(), next());
        StandIn.post("/api/v1/oem/config/set/", "[{\"k\":\"enable-new-gui\",\"v\":false}]");
        assertEquals(OldMenuActivity.class.getName(), next());
    }

    /** The start gives the terminal's network settings the address its status has by DHCP. */
    @Test
    public void theStartSetsTheNetworkSettingsFromTheStatus() {
        next();
        StandIn.await(() -> StandIn.get("/api/v1/network/config-get/").contains("\"dhcp-ip\": \"192.0.2.20\""));
    }

    /**
     * A terminal on the cloud with SIP auto-configuration whose register modes answer late still
     * asks the provisioning service; that knows no account for it, so auto-configuration goes off.
     */
    @Test
    public void theAutoConfigurationIsAskedWhenTheRegisterModesAnswerLate() {
        StandIn.post("/api/v1/oem/config/set/", "[{\"k\":\"enable-zijingcloud\",\"v\":true}]");
        StandIn.post("/api/v1/account/sip/register/mode/set/", "[{\"t\":\"choice\",\"k\":\"sip-mode\",\"v\":\"ZijingCloud\"},"
                + "{\"t\":\"toggle\",\"k\":\"sip-auto-config\",\"v\":true}]");
        BasicNetwork terminal = new BasicNetwork(new HurlStack());
        RequestQueue queue = new RequestQueue(new NoCache(), request -> {
            if (request.getUrl().contains("/register/mode/get/")) {
                LockSupport.parkNanos(500_000_000L);   // half a second
            }
            return terminal.performRequest(request);
        });
        MyApp.get().getRequest().stop();
        ReflectionHelpers.setField(MyApp.get(), "requestQueue", queue);
        queue.start();
        next();
        StandIn.await(() -> StandIn.get("/api/v1/account/sip/register/mode/get/").contains("\"sip-auto-config\", \"v\": false"));
    }

    /** The terminal's service not yet up at the first keepalive: the splash asks again and goes on. */
    @Test
    public void aKeepaliveThatFailsIsAskedAgain() {
        BasicNetwork terminal = new BasicNetwork(new HurlStack());
        AtomicBoolean down = new AtomicBoolean(true);
        RequestQueue queue = new RequestQueue(new NoCache(), request -> {
            if (request.getUrl().endsWith("/keepalive/") && down.getAndSet(false)) {
                throw new NoConnectionError();
            }
            return terminal.performRequest(request);
        });
        MyApp.get().getRequest().stop();
        ReflectionHelpers.setField(MyApp.get(), "requestQueue", queue);
        queue.start();
        assertEquals(MenuActivity.class.getName(), next());
    }
}
