package com.zalmezo.ralvelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import cn.com.garvozo.c9gui.StandIn;

import com.google.gson.JsonParser;
import com.ralvelin.SystemStatus;
import com.ralvelin.hardware.Action;
import com.ralvelin.hardware.System;
import com.zalmezo.ralvelin.event.SystemObservable;
import com.zalmezo.utility.request.HttpRequest;
import com.zalmezo.utility.request.HttpResponse;
import com.zalmezo.utility.request.RequestException;

import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The education cloud's device link: the MQTT account comes from the cloud's config (stand-in,
 * stubs/data/state-libs2.json), heartbeats report the status, and a protobuf Action pushed over the
 * real broker reaches its Observable.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RalvelinTest {

    @Test
    public void loadsConfigConnectsSendsHeartbeatsAndRoutesActions() throws Exception {
        StandIn.start();
        StandIn.broker();
        Application app = RuntimeEnvironment.getApplication();
        MqttService service = Robolectric.setupService(MqttService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                service.onBind(new Intent(app, MqttService.class)));
        Ralvelin.init(app);
        RalvelinConfig.setHost("http://127.0.0.1");
        RalvelinConfig.setPort(8080);

        Ralvelin ralvelin = Ralvelin.getInstance();
        ralvelin.startQueryConfig();
        StandIn.await(ralvelin::isConnect);
        assertEquals("tcp://127.0.0.1:1883", ralvelin.getMqttUrl());
        assertEquals("school-1", ralvelin.getSchoolId());

        ralvelin.updateStatus(SystemObservable.Status.STANDBY);
        StandIn.await(() -> StandIn.get("/api/dm/heartbeats").contains("\"status\""));
        assertEquals(SystemObservable.Status.STANDBY,
                JsonParser.parseString(StandIn.get("/api/dm/heartbeats")).getAsJsonObject().get("status").getAsInt());

        MqttClient cloud = new MqttClient("tcp://127.0.0.1:" + StandIn.MQTT_PORT, "cloud", new MemoryPersistence());
        cloud.connect();
        byte[] action = Action.newBuilder()
                .setSystem(System.newBuilder().setStatus(SystemStatus.STANDBY)).build().toByteArray();
        try {
            StandIn.await(() -> {
                if (SystemObservable.getInstance().systemStatus.getValue() == null) {
                    try {
                        cloud.publish("ralvelin/down/abcd1234", action, 1, false);
                    } catch (Exception e) {
                        throw new AssertionError(e);
                    }
                }
                return SystemObservable.getInstance().systemStatus.getValue() != null;
            });
        } finally {
            cloud.disconnect();
            cloud.close();
            ralvelin.disconnect();
        }
        assertEquals(SystemStatus.STANDBY, SystemObservable.getInstance().systemStatus.getValue());
    }

    @Test
    public void anUploadCarriesItsFormFields() throws Exception {
        StandIn.start();
        File file = File.createTempFile("clip", ".mp4");
        Files.write(file.toPath(), "video".getBytes());
        HashMap<String, String> fields = new HashMap<>();
        fields.put("sn", "abcd1234");
        AtomicBoolean done = new AtomicBoolean();
        // the stand-in keeps what is posted to /stub/file/upload and serves it at /upload
        new HttpRequest().requestFilesAsync("POST", StandIn.LOCAL + "/stub/file/upload", file, fields, null, new HttpRequest.Callback() {
            @Override
            public void onSuccess(HttpResponse response) {
                done.set(true);
            }

            @Override
            public void onFail(RequestException exception) {
                done.set(true);
            }
        }, null);
        StandIn.await(done::get);
        String sent = StandIn.get("/upload");
        assertTrue(sent, sent.contains("name=\"sn\"") && sent.contains("abcd1234") && sent.contains("video"));
    }
}
