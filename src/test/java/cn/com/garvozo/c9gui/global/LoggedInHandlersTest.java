package cn.com.garvozo.c9gui.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.legacy.utils.Prefs;
import cn.com.garvozo.c9gui.ui.dialog.DisconnectedDialog;
import cn.com.garvozo.c9gui.ui.login.LoginActivity;
import cn.com.garvozo.c9gui.ui.main.HomeActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalmezo.conf.asyncevent.RegisterObservable;
import com.zalmezo.paradise.ParadiseConfig;
import com.zalmezo.vilin.event.ConferenceWebSocket;

import java.nio.charset.StandardCharsets;

import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The handlers that login starts once a process (upgrade, Vilin and Paradise handlers): these tests
 * share the sandbox of LoginActivityTest, whose configuration keys it, and start them as login does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "cn.com.garvozo.c9gui.global")
public class LoggedInHandlersTest {
    private static final String CLIENT_ID = "panel-terminal";
    /** The Paradise platform: a plain MQTT client on the broker, which answers the terminal's requests. */
    private static MqttClient platform;

    @BeforeClass
    public static void standIn() throws Exception {
        StandIn.start();
        StandIn.broker();
        platform = new MqttClient("tcp://127.0.0.1:" + StandIn.MQTT_PORT, "platform", new MemoryPersistence());
        platform.connect();
        // registers the terminal (sipRegister) and then hands it its SIP account; takes its details
        platform.subscribe("platform/#", (topic, message) -> {
            JsonObject request = JsonParser.parseString(new String(message.getPayload(), StandardCharsets.UTF_8)).getAsJsonObject();
            String action = request.get("action").getAsString();
            JsonObject data = new JsonObject();
            if ("sipRegister".equals(action)) {
                data.addProperty("userId", "77");
                data.addProperty("deptId", "1");
            }
            data.addProperty("id", 1);
            reply(request, action, data);
            if ("sipRegister".equals(action)) {
                JsonObject sip = new JsonObject();
                sip.addProperty("sipUserName", "8001");
                sip.addProperty("sipPassword", "sip-secret");
                sip.addProperty("sipServer", "127.0.0.1");
                sip.addProperty("proxyServer", "127.0.0.1");
                sip.addProperty("sipPort", 5060);
                sip.addProperty("displayName", "Room 8");
                reply(request, "getSipAccount", sip);
            }
        });
    }

    private static void reply(JsonObject request, String action, JsonObject data) throws Exception {
        JsonObject reply = new JsonObject();
        reply.addProperty("action", action);
        if (action.equals(request.get("action").getAsString())) {
            reply.addProperty("msgId", request.get("msgId").getAsString());
        }
        reply.addProperty("code", 200);
        reply.add("data", data);
        platform.publish("terminal/" + request.get("clientId").getAsString(),
                reply.toString().getBytes(StandardCharsets.UTF_8), 1, false);
    }

    @AfterClass
    public static void close() throws Exception {
        platform.disconnect();
        platform.close();
    }

    /** As login does once the terminal let the panel in: the loop, the handlers, the heartbeat's watch. */
    private static void logIn() {
        StandIn.events();
        MyApp.get().registerHeartReceiver();
        GlobalEventHandler.getInstance().addEvent();
        CallEventHandler.getInstance().addEvent();
        UpgradeHandler.getInstance().addEvent();
    }

    @After
    public void logOut() {
        MyApp.get().unregisterHeartReceiver();
        GlobalEventHandler.getInstance().removeEvent();
        CallEventHandler.getInstance().removeEvent();
        UpgradeHandler.getInstance().removeEvent();
        StandIn.stopEvents();
    }

    /**
     * A panel on the network (not DMIC) lets go of a terminal that goes to standby: it tells the
     * heartbeat it is disconnected, and shows the disconnect dialog, whose exit returns to the
     * panel's login.
     */
    @Test
    public void aStandbyOfTheTerminalDisconnectsAPanelOnTheNetwork() {
        logIn();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        try {
            StandIn.post("/api/v1/standby/", "");
            StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof DisconnectedDialog
                    && ShadowDialog.getLatestDialog().isShowing());
            StandIn.eventsStoppedByTheApp();
            assertEquals(false, GlobalEventHandler.getInstance().loginStatus.getValue());
            shadowOf(home.get()).clearNextStartedActivities();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            ShadowDialog.getLatestDialog().dismiss();
            StandIn.post("/api/v1/resume/", "");
            home.pause().stop().destroy();
        }
    }

    /**
     * The terminal's GUI hands on the platform's broker (its "MqttConfig" message): the Paradise
     * handler logs in there, registers the terminal, and puts the SIP account the platform gives
     * on the terminal.
     */
    @Test
    public void theParadiseHandlerLogsInToTheBrokerTheTerminalNames() throws Exception {
        logIn();
        // Android binds the MQTT service that the manifest declares
        Application app = MyApp.get();
        MqttService service = Robolectric.setupService(MqttService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                service.onBind(new Intent(app, MqttService.class)));
        JSONObject config = new JSONObject().put("clientID", CLIENT_ID).put("protocol", "tcp")
                .put("ip", "127.0.0.1").put("port", StandIn.MQTT_PORT).put("enable", true);
        try {
            mqttConfig(config);
            ParadiseHandler handler = ParadiseHandler.getInstance();
            StandIn.await(() -> handler.getLoginStatus().getValue() == ParadiseHandler.LoginStatus.LOGIN);
            assertTrue(handler.isConnected());
            StandIn.await(() -> StandIn.get("/api/v1/account/sip/get/").contains("8001"));
        } finally {
            mqttConfig(new JSONObject().put("enable", false));
            StandIn.await(() -> !ParadiseConfig.getEnabled());
            ParadiseHandler.getInstance().disconnect();
            StandIn.await(() -> !ParadiseHandler.getInstance().isConnected());
        }
    }

    /**
     * The terminal registered on the Vilin platform: the live socket connects as the registered
     * account's number, and lets go once the registration ends.
     */
    @Test
    public void theLiveSocketConnectsAsTheTerminalsCloudAccount() {
        logIn();
        // the registrations' observable listens to this login's event loop
        StandIn.resubscribe(RegisterObservable.getInstance(), RegisterObservable.getInstance().getTopics());
        try {
            StandIn.post("/api/v1/account/cloudvideo/status/set/", "{\"username\": \"13800000042\", \"status\": \"Registered\"}");
            StandIn.await(() -> sockets("/wssub/13800000042") == 1);
        } finally {
            StandIn.post("/api/v1/account/cloudvideo/status/set/", "{\"username\": \"13800000042\", \"status\": \"Unregistered\"}");
            StandIn.await(() -> sockets("/wssub/13800000042") == 0);
        }
    }

    /** How many of the app's websockets are open at the stand-in's path. */
    private static int sockets(String path) {
        try {
            return new JSONObject(StandIn.post("/stub/ws" + path, "")).getInt("v");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The terminal's GUI sends the panel the platform's broker (its passthrough "MqttConfig"). */
    private static void mqttConfig(JSONObject config) throws Exception {
        StandIn.post("/api/v1/message/passthrough/", new JSONObject().put("service", "passthrough")
                .put("event", "MqttConfig").put("role", "pc").put("message", config.toString()).toString());
    }

    /**
     * The Vilin handler's conference socket: each message is handed on to the app's receivers, and
     * the meeting's end is marked and announced.
     */
    @Test
    public void theVilinHandlerOpensItsSocketAndHandsOnTheMeetingsEnd() throws Exception {
        logIn();
        try {
            VilinEventHandler.getInstance().connect("ws://127.0.0.1:8080/conference/42");
            // the server sends once the socket is open
            String end = "{\"state\": 11}";
            StandIn.await(() -> {
                try {
                    return new JSONObject(StandIn.post("/stub/ws/conference/42", end)).getInt("v") > 0;
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
            StandIn.await(() -> shadowOf(MyApp.get()).getBroadcastIntents().stream()
                    .anyMatch(sent -> "com.garvozo.conf.state".equals(sent.getAction())));
            assertTrue(Prefs.getBool("END_MEETING", false));
            assertTrue(shadowOf(MyApp.get()).getBroadcastIntents().stream().anyMatch(sent ->
                    "com.garvozo.webservice.Event".equals(sent.getAction()) && end.equals(sent.getStringExtra("jsonObject"))));
        } finally {
            ConferenceWebSocket.getInstance().disconnect();
            Prefs.commitBool("END_MEETING", false);
        }
    }
}
