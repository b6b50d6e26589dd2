package cn.com.garvozo.c9gui.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.common.XtHttpUtil;

import com.android.volley.RequestQueue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EReportServiceTest {

    @BeforeClass
    public static void standIn() {
        StandIn.start();
    }

    /** Ends the service's long poll, which would go on relaying the next tests' events. */
    @After
    public void stopPolling() {
        RequestQueue queue = MyApp.get().getRequest();
        queue.cancelAll(request -> true);
        queue.stop();
    }

    @Test
    public void relaysEachTerminalEventAsTheOldGuiBroadcast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<JSONObject> heard = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    heard.add(new JSONObject(intent.getStringExtra("jsonObject")));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        }, new IntentFilter("com.garvozo.webservice.Event"));

        EReportService service = Robolectric.buildService(EReportService.class).create().get();
        StandIn.await(() -> ReflectionHelpers.getField(service, "qid") != null);

        StandIn.post("/stub/event", "{\"service\":\"Power\",\"e\":\"Standby\",\"v\":{}}");
        StandIn.post("/stub/event", "{\"service\":\"Page\",\"e\":\"Show\",\"v\":{\"url\":\"http://127.0.0.1:88/\"}}");
        StandIn.await(() -> heard.size() == 2);
        assertEquals("Standby", heard.get(0).getString("e"));
        assertEquals("http://127.0.0.1:88/", heard.get(1).getJSONObject("v").getString("url"));
    }

    @Test
    public void goesOnRelayingAfterAnEventWithoutItsName() throws Exception {
        List<String> heard = new ArrayList<>();
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getStringExtra("jsonObject"));
            }
        }, new IntentFilter("com.garvozo.webservice.Event"));

        EReportService service = Robolectric.buildService(EReportService.class).create().get();
        StandIn.await(() -> ReflectionHelpers.getField(service, "qid") != null);
        String qid = ReflectionHelpers.getField(service, "qid");

        StandIn.post("/stub/event", "{\"service\":\"Power\",\"v\":{}}");
        // the service starts on a new queue, and the next event reaches it
        StandIn.await(() -> !qid.equals(ReflectionHelpers.getField(service, "qid")));
        StandIn.post("/stub/event", "{\"service\":\"Power\",\"e\":\"Standby\",\"v\":{}}");
        StandIn.await(() -> !heard.isEmpty());
        assertEquals("Standby", new JSONObject(heard.get(0)).getString("e"));
    }

    @Test
    public void aRestartKeepsOneHeartbeat() {
        List<String> sent = new ArrayList<>();
        MyApp.get().getRequest().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                sent.add(request.getUrl());
            }
        });
        Robolectric.buildService(EReportService.class).create().destroy();
        // the service that its destroy starts again
        Robolectric.buildService(EReportService.class).create();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(1, sent.stream().filter(XtHttpUtil.KEEPALIVE::equals).count());
    }
}
