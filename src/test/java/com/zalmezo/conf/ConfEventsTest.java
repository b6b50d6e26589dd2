package com.zalmezo.conf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import cn.com.garvozo.c9gui.StandIn;

import com.zalmezo.aidl.IMessageHandler;
import com.zalmezo.aidl.IMessageService;
import com.zalmezo.conf.asyncevent.CallCoreObservable;
import com.zalmezo.conf.asyncevent.Gb28181Observable;
import com.zalmezo.conf.asyncevent.NetworkObservable;
import com.zalmezo.conf.asyncevent.base.AsyncEvent;
import com.zalmezo.conf.call.CallManager;
import com.zalmezo.conf.data.NetworkStatus;
import com.zalmezo.conf.workmanager.AsyncMsgWorkManager;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The terminal's events reaching conf's observables, its event service and its worker. */
@RunWith(RobolectricTestRunner.class)
public class ConfEventsTest {
    @Before
    public void terminal() {
        StandIn.start();
        vTouchConfig.setHost("127.0.0.1");
        StandIn.events();
    }

    /** Posts the event every half second (a poll that has no queue yet misses it) until done. */
    private static void postUntil(String event, BooleanSupplier done) {
        long[] next = {0};
        StandIn.await(() -> {
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() >= next[0]) {
                StandIn.post("/stub/event", event);
                next[0] = System.currentTimeMillis() + 500;
            }
            return false;
        });
    }

    private static int queues(String role) throws Exception {
        JSONObject queues = new JSONObject(StandIn.get("/stub/queues")).getJSONObject("v");
        int count = 0;
        for (java.util.Iterator<String> it = queues.keys(); it.hasNext(); ) {
            count += role.equals(queues.getJSONObject(it.next()).getString("role")) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void vhdConfInitLoadsTheNetworkStatus() {
        VHDConf.init();
        StandIn.await(() -> {
            NetworkStatus status = NetworkObservable.getInstance().networkStatus.getValue();
            // both as the terminal's network status has them (an earlier test may have left either)
            return status != null && "192.0.2.20".equals(status.ip)
                    && Boolean.TRUE.equals(NetworkObservable.getInstance().connected.getValue());
        });
    }

    @Test
    public void anEventReachesItsObservable() {
        NetworkObservable network = NetworkObservable.getInstance();
        NetworkStatus before = network.networkStatus.getValue();
        StandIn.resubscribe(network, network.getTopics());
        try {
            postUntil("{\"service\": \"Network\", \"e\": \"StatusChanged\", \"v\": {\"ip\": \"192.0.2.99\", \"connected\": false}}",
                    () -> network.networkStatus.getValue() != null && "192.0.2.99".equals(network.networkStatus.getValue().ip));
            StandIn.await(() -> !network.connected.getValue());
        } finally {
            // the status that a later test's screens read stays the terminal's
            if (before != null) {
                network.onNetworkStatusChanged(before);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    @Test
    public void aGb28181ActionIsKnownStartedWithNoCallbackAdded() {
        Gb28181Observable gb = Gb28181Observable.getInstance();
        StandIn.resubscribe(gb, Collections.singletonList(Gb28181Observable.pair("GB28181", "Live")));
        postUntil("{\"service\": \"GB28181\", \"e\": \"Live\", \"v\": {\"status\": \"start\"}}", gb::isAnyActionStarted);
        postUntil("{\"service\": \"GB28181\", \"e\": \"Live\", \"v\": {\"status\": \"stop\"}}", () -> !gb.isAnyActionStarted());
    }

    @Test
    public void theCallStateFollowsACallWithNoCallbackAdded() throws Exception {
        CallManager calls = CallManager.getInstance();
        StandIn.resubscribe(CallCoreObservable.getInstance(), CallCoreObservable.getInstance().getTopics());
        String id = new JSONObject(StandIn.post("/stub/call", "{\"uri\": \"sip:1004@192.0.2.34\", \"name\": \"Hall\"}"))
                .getJSONObject("v").getString("id");
        StandIn.await(() -> calls.getCallState() == CallManager.CallState.RING);
        StandIn.post("/stub/call/hangup", "{\"id\": \"" + id + "\"}");
        StandIn.await(() -> calls.getCallState() == CallManager.CallState.IDLE);
    }

    @Test
    public void theEventServicePollsAndHandsEventsToItsHandlers() throws Exception {
        EventPollService service = Robolectric.buildService(EventPollService.class).create().get();
        IMessageService binder = IMessageService.Stub.asInterface(service.onBind(new Intent()));
        AtomicReference<String> received = new AtomicReference<>();
        binder.register("test", new IMessageHandler.Stub() {
            @Override
            public void handleMessage(String service, String event, String data) {
                if ("EventPollTest".equals(service)) {
                    received.set(event);
                }
            }
        });
        postUntil("{\"service\": \"EventPollTest\", \"e\": \"ping\", \"v\": {}}", () -> received.get() != null);
        assertEquals("ping", received.get());
    }

    @Test
    public void theWorkerStartsTheEventPoll() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WorkManager.initialize(context, new Configuration.Builder().build());
        int before = queues("gui");
        OneTimeWorkRequest request = OneTimeWorkRequest.from(AsyncMsgWorkManager.class);
        WorkManager.getInstance(context).enqueue(request);
        StandIn.await(() -> {
            try {
                WorkInfo info = WorkManager.getInstance(context).getWorkInfoById(request.getId()).get();
                return info != null && info.getState().isFinished();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(context).getWorkInfoById(request.getId()).get().getState());
        StandIn.await(() -> {
            try {
                return queues("gui") > before;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
