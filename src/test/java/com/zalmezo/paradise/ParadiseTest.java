package com.zalmezo.paradise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import cn.com.garvozo.c9gui.StandIn;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalmezo.paradise.data.BannerData;
import com.zalmezo.paradise.data.conference.ConferenceInfo;
import com.zalmezo.paradise.event.MiscObservable;
import com.zalmezo.paradise.request.Conference;
import com.zalmezo.paradise.request.ConferenceControl;
import com.zalmezo.paradise.request.Request;
import com.zalmezo.paradise.request.RequestException;
import com.zalmezo.paradise.request.suspend.SuspendConference;
import com.zalmezo.paradise.request.suspend.SuspendTerminal;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The terminal's link to the platform over the real broker: the "platform" here is a plain MQTT
 * client that answers requests on platform/<action> and pushes events to terminal/<clientId>.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParadiseTest {
    private static final String CLIENT_ID = "terminal-under-test";
    private static MqttClient platform;
    /** The data of the last request of each action that the platform heard. */
    private static final Map<String, JsonObject> heard = new ConcurrentHashMap<>();

    @BeforeClass
    public static void broker() throws Exception {
        StandIn.broker();
        platform = new MqttClient("tcp://127.0.0.1:" + StandIn.MQTT_PORT, "platform", new MemoryPersistence());
        platform.connect();
        // answers conferenceDetails for conference 123 only, and a request that names no
        // conference; any other request gets code 404
        platform.subscribe("platform/#", (topic, message) -> {
            JsonObject request = JsonParser.parseString(new String(message.getPayload(), StandardCharsets.UTF_8)).getAsJsonObject();
            heard.put(request.get("action").getAsString(), request.getAsJsonObject("data"));
            JsonObject reply = new JsonObject();
            reply.addProperty("action", request.get("action").getAsString());
            reply.addProperty("msgId", request.get("msgId").getAsString());
            JsonElement conference = request.getAsJsonObject("data").get("conferenceNum");
            String number = conference == null ? "123" : conference.getAsString();
            reply.addProperty("code", "123".equals(number) ? 200 : 404);
            JsonObject data = new JsonObject();
            data.addProperty("conferenceNum", Integer.parseInt(number));
            data.addProperty("clientId", "host-terminal");
            reply.add("data", data);
            platform.publish("terminal/" + request.get("clientId").getAsString(), reply.toString().getBytes(StandardCharsets.UTF_8), 1, false);
        });
    }

    @AfterClass
    public static void close() throws Exception {
        platform.disconnect();
        platform.close();
    }

    private static void connect() {
        Application app = RuntimeEnvironment.getApplication();
        // Android binds the service that the manifest declares
        MqttService service = Robolectric.setupService(MqttService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                service.onBind(new Intent(app, MqttService.class)));
        if (Paradise.instance == null) {
            Paradise.init(app);
        }
        ParadiseConfig.setClientId(CLIENT_ID);
        ParadiseConfig.setIp("127.0.0.1");
        ParadiseConfig.setPort(StandIn.MQTT_PORT);
        ParadiseConfig.setUsername("admin");
        ParadiseConfig.setPassword("password");
        Paradise.getInstance().connect();
        StandIn.await(() -> Paradise.getInstance().connectStatusLiveData.getValue() == Paradise.ConnectStatus.CONNECTED);
    }

    /** A continuation that keeps the result that a suspended request resumes it with. */
    private static <T> Continuation<T> into(AtomicReference<Object> outcome) {
        return new Continuation<T>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                outcome.set(result);
            }
        };
    }

    @Test
    public void requestsGetTheirRepliesAndEventsReachTheirObservable() throws Exception {
        connect();

        AtomicReference<ConferenceInfo> info = new AtomicReference<>();
        AtomicReference<RequestException> failure = new AtomicReference<>();
        Request.Callback<ConferenceInfo> callback = new Request.Callback<ConferenceInfo>() {
            @Override
            public void onSuccess(ConferenceInfo data) {
                info.set(data);
            }

            @Override
            public void onFail(RequestException error) {
                failure.set(error);
            }
        };
        new Conference().get(CLIENT_ID, "123", callback);
        StandIn.await(() -> info.get() != null || failure.get() != null);
        assertNull(failure.get());
        assertEquals(123, info.get().conferenceNum);
        assertEquals("host-terminal", info.get().hostClientId);

        new Conference().get(CLIENT_ID, "999", callback);
        StandIn.await(() -> failure.get() != null);
        assertEquals(404, failure.get().getResponse().code);

        // a suspended request ends with the same refusal
        AtomicReference<Object> outcome = new AtomicReference<>();
        new SuspendConference().get(CLIENT_ID, "999", into(outcome));
        StandIn.await(() -> outcome.get() != null);
        assertEquals(404, ((RequestException) ((Result.Failure) outcome.get()).exception).getResponse().code);

        AtomicReference<BannerData> banner = new AtomicReference<>();
        ParadiseProvider.get(MiscObservable.class).setCallback(banner::set);
        StandIn.await(() -> true);
        JsonObject event = new JsonObject();
        event.addProperty("action", MiscObservable.SET_BANNER);
        event.addProperty("code", 200);
        JsonObject data = new JsonObject();
        data.addProperty("text", "Welcome");
        event.add("data", data);
        // the observable registers its action on the worker thread; wait until a push gets through
        StandIn.await(() -> {
            if (banner.get() == null) {
                try {
                    platform.publish("terminal/" + CLIENT_ID, event.toString().getBytes(StandardCharsets.UTF_8), 1, false);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
            return banner.get() != null;
        });
        assertEquals("Welcome", banner.get().text);

        // presentation is turned off by a request that says so
        new ConferenceControl().enablePresentation("123", false, null);
        StandIn.await(() -> heard.containsKey(ConferenceControl.ENABLE_PRESENTATION));
        assertFalse(heard.get(ConferenceControl.ENABLE_PRESENTATION).get("allowAllPresentationContribution").getAsBoolean());

        // a terminal request given as JSON text is sent as that object
        AtomicReference<Object> modified = new AtomicReference<>();
        new SuspendTerminal().modifyInfo("{\"sn\":\"" + CLIENT_ID + "\",\"name\":\"Room 2\"}", into(modified));
        StandIn.await(() -> modified.get() != null);
        assertFalse(String.valueOf(modified.get()), modified.get() instanceof Result.Failure);
        assertEquals("Room 2", heard.get("modifyTerminalInfo").get("name").getAsString());
    }
}
