package com.zalmezo.device_manger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import cn.com.garvozo.c9gui.StandIn;

import com.zalmezo.conf.vTouchConfig;
import com.zalmezo.device_manger.data.ActionData;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The device manager's MQTT link over the real broker; the "platform" is a plain MQTT client. */
@RunWith(RobolectricTestRunner.class)
public class MqttMangerTest {
    private static final String CLIENT_ID = "terminal-libs1";

    @Before
    public void newManager() {
        // each test's app makes the manager and its settings anew, as each start of the app does
        ReflectionHelpers.setStaticField(MqttManger.class, "instance", null);
        ReflectionHelpers.setStaticField(MqttConfig.class, "preference", null);
    }

    @Test
    public void aCommandSentThroughTheBrokerIsHandled() throws Exception {
        StandIn.start();
        StandIn.broker();
        vTouchConfig.setHost("127.0.0.1");
        Application app = RuntimeEnvironment.getApplication();
        // Android binds the service that the manifest declares
        MqttService service = Robolectric.setupService(MqttService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                service.onBind(new Intent(app, MqttService.class)));

        MqttClient platform = new MqttClient("tcp://127.0.0.1:" + StandIn.MQTT_PORT, "platform-libs1", new MemoryPersistence());
        platform.connect();
        AtomicReference<String> report = new AtomicReference<>();
        platform.subscribe("platformVhd/#", (topic, message) -> report.set(topic));
        try {
            MqttManger.init(app);
            // the terminal's MQTT settings (account/mqttConfig) name the broker
            StandIn.await(() -> MqttConfig.getUrl().equals("tcp://127.0.0.1:" + StandIn.MQTT_PORT));
            MqttConfig.setClientId(CLIENT_ID);
            MqttManger manager = MqttManger.getInstance();
            manager.connect();
            StandIn.await(() -> manager.connectStatusLiveData.getValue() == MqttManger.ConnectStatus.CONNECTED);
            // once subscribed to terminal/<clientId>, the terminal reports itself to the platform
            StandIn.await(() -> report.get() != null);
            assertEquals("platformVhd/terminalInfoEscalation", report.get());

            platform.publish("terminal/" + CLIENT_ID, "{\"action\": \"reboot\"}".getBytes(StandardCharsets.UTF_8), 1, false);
            StandIn.await(() -> manager.actionInfo.getValue() != null);
            ActionData action = manager.actionInfo.getValue();
            assertEquals("reboot", action.action);
            manager.disconnect();
        } finally {
            platform.disconnect();
            platform.close();
        }
    }

    @Test
    public void aConnectWithAnAccountAndABrokerConnectsWithThem() {
        StandIn.start();
        vTouchConfig.setHost("127.0.0.1");
        MqttManger.init(RuntimeEnvironment.getApplication());
        StandIn.await(() -> MqttConfig.getUrl().equals("tcp://127.0.0.1:" + StandIn.MQTT_PORT));
        MqttManger.getInstance().connect("terminal-2", "secret-2", "tcp", "192.0.2.7", 1884);
        // what connect() reads for the account and the broker
        assertEquals("terminal-2", MqttConfig.getUsername());
        assertEquals("secret-2", MqttConfig.getPassword());
        assertEquals("tcp://192.0.2.7:1884", MqttManger.getInstance().buildMqttUri());
        MqttManger.getInstance().connect("tcp://192.0.2.8:1885", "terminal-3", "secret-3");
        assertEquals("terminal-3", MqttConfig.getUsername());
        assertEquals("secret-3", MqttConfig.getPassword());
    }
}
