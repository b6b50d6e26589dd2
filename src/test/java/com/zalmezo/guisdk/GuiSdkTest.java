package com.zalmezo.guisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import cn.com.garvozo.c9gui.StandIn;

import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.NsstecHandler;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;
import com.zalmezo.guisdk.model.NsstecLoginPlatformResBean;
import com.zalmezo.guisdk.service.ReportingEventService;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

/** The older GUI SDK against the terminal stand-in: its API requests, event service and NSSTEC login. */
@RunWith(RobolectricTestRunner.class)
public class GuiSdkTest {

    @Before
    public void terminal() {
        StandIn.start();
        APIRequest.getInstance().setIp("127.0.0.1");
    }

    private static JSONObject reply(java.util.function.Consumer<OnDisposeDataListener> request) {
        AtomicReference<JSONObject> data = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        request.accept(new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject responseObj) {
                data.set(responseObj);
            }

            @Override
            public void onFailure(Exception obj) {
                failure.set(obj);
            }
        });
        StandIn.await(() -> data.get() != null || failure.get() != null);
        assertNull(failure.get());
        return data.get();
    }

    @Test
    public void aCallIsDialledWithAPostAndListedWithAGet() throws Exception {
        APIRequest api = APIRequest.getInstance();
        assertEquals(0, reply(l -> api.setCallH323AndSip("sip:1002@192.0.2.31", 1024, l)).getInt("code"));
        JSONObject list = reply(api::getCallList);
        assertEquals("sip:1002@192.0.2.31", list.getJSONArray("v").getJSONObject(0).getString("uri"));
    }

    @Test
    public void theEventServiceRebroadcastsTheTerminalsEvents() throws Exception {
        AtomicReference<String> received = received();
        ServiceController<ReportingEventService> service = Robolectric.buildService(ReportingEventService.class).create();
        relayed(received, "ping");
        assertEquals("ping", new JSONObject(received.get()).optString("e"));
        // ends its poll, which would go on relaying the next tests' events
        service.destroy();
    }

    @Test
    public void theEventServiceGoesOnPollingAfterAnEventWithoutItsName() throws Exception {
        AtomicReference<String> received = received();
        ServiceController<ReportingEventService> service = Robolectric.buildService(ReportingEventService.class).create();
        relayed(received, "ping");
        StandIn.post("/stub/event", "{\"service\": \"GuiSdkTest\", \"v\": {}}");
        relayed(received, "pong");
        service.destroy();
    }

    /** The last of this test's events that the service rebroadcast in the app. */
    private static AtomicReference<String> received() {
        AtomicReference<String> received = new AtomicReference<>();
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("GuiSdkTest".equals(intent.getStringExtra("service"))) {
                    received.set(intent.getStringExtra("jsonObject"));
                }
            }
        }, new IntentFilter("cn.com.garvozo.c9gui.webservice.Event"));
        return received;
    }

    /**
     * Posts the event until the service has relayed it: an event posted before the service has its
     * queue is not its to get.
     */
    private static void relayed(AtomicReference<String> received, String e) {
        long[] next = {0};
        StandIn.await(() -> {
            if (System.currentTimeMillis() >= next[0]) {
                StandIn.post("/stub/event", "{\"service\": \"GuiSdkTest\", \"e\": \"" + e + "\", \"v\": {}}");
                next[0] = System.currentTimeMillis() + 500;
            }
            return received.get() != null && received.get().contains("\"" + e + "\"");
        });
    }

    @Test
    public void theNsstecLoginReachesThePlatform() {
        NsstecHandler nsstec = NsstecHandler.INSTANCE;
        nsstec.updateContext(RuntimeEnvironment.getApplication());
        // the terminal's platform parameters name the platform (seeded at this machine)
        nsstec.startNsstec();
        StandIn.await(() -> nsstec.getMLoginResBean() != null);
        nsstec.getMHandler().removeCallbacksAndMessages(null);
        NsstecLoginPlatformResBean login = nsstec.getMLoginResBean();
        assertEquals("200", login.getCode());
        assertEquals(login.getData().getToken(), nsstec.getHeaders().get("Authorization"));
    }

    @Test
    public void theNsstecLoginAsksForTheUkeyAgainAfterAFailure() {
        NsstecHandler nsstec = NsstecHandler.INSTANCE;
        nsstec.updateContext(RuntimeEnvironment.getApplication());
        nsstec.setMLoginResBean(null);
        // the terminal answers the ukey query with nothing the app can read, then with its ukey
        StandIn.post("/api/v1/nsstec/get/ukeyno/", "\"busy\"");
        nsstec.startNsstec();
        StandIn.await(() -> ShadowLog.getLogsForTag("NsstecHandler").stream()
                .anyMatch(log -> log.msg.startsWith("getUkey failed")));
        StandIn.post("/api/v1/nsstec/get/ukeyno/", "{\"exist\": false, \"uKeyNo\": \"\"}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(nsstec.getSleepTime()));
        StandIn.await(() -> nsstec.getMLoginResBean() != null);
        nsstec.getMHandler().removeCallbacksAndMessages(null);
        assertEquals("200", nsstec.getMLoginResBean().getCode());
    }
}
