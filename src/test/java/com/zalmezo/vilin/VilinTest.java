package com.zalmezo.vilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.com.garvozo.c9gui.StandIn;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;
import com.zalmezo.vilin.data.ConferenceList;
import com.zalmezo.vilin.data.ConferenceParticipant;
import com.zalmezo.vilin.data.TokenData;
import com.zalmezo.vilin.data.base.ConferenceBase;
import com.zalmezo.vilin.data.base.ConferenceInfo;
import com.zalmezo.vilin.event.ConferenceWebSocket;
import com.zalmezo.vilin.request.Conference;
import com.zalmezo.vilin.request.Login;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The cloud-meeting client against the cloud stand-in (stubs/terminal.py, seeds in
 * stubs/data/state-libs2.json): sign-in, the meeting list, a conference-control call, the
 * conference socket, and a meeting created.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VilinTest {

    private final AtomicReference<RequestException> failure = new AtomicReference<>();

    @Before
    public void cloud() {
        StandIn.start();
        new VilinInitializer().create(RuntimeEnvironment.getApplication());
        VilinConfig.setHost("http://127.0.0.1");
        VilinConfig.setPort(8080);
    }

    private static <T> T await(AtomicReference<T> result, AtomicReference<RequestException> failure) {
        StandIn.await(() -> result.get() != null || failure.get() != null);
        if (failure.get() != null) {
            throw new AssertionError(failure.get());
        }
        return result.get();
    }

    private static <T> Request.Callback<T> callback(AtomicReference<T> result, AtomicReference<RequestException> failure) {
        return new Request.Callback<T>() {
            @Override
            public void onSuccess(T data) {
                result.set(data);
            }

            @Override
            public void onFail(RequestException e) {
                failure.set(e);
            }
        };
    }

    @Test
    public void signsInListsCreatesControlsAndListens() {
        AtomicReference<TokenData> token = new AtomicReference<>();
        new Login().getToken("13800000000", "secret", callback(token, failure));
        assertFalse(await(token, failure).accessToken.isEmpty());
        VilinConfig.setToken(token.get().accessToken);

        Conference conference = new Conference();
        AtomicReference<ConferenceList> list = new AtomicReference<>();
        conference.getConferenceList(null, null, 1, 20, callback(list, failure));
        assertEquals(2, await(list, failure).list.size());
        assertEquals("Weekly", list.get().list.get(0).theme);

        AtomicReference<Boolean> muted = new AtomicReference<>();
        conference.setMute("m-1", true, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
                muted.set(true);
            }

            @Override
            public void onFail(RequestException e) {
                failure.set(e);
            }
        });
        await(muted, failure);
        JsonObject body = JsonParser.parseString(StandIn.get("/mixapi/setBoardroomSilenceState")).getAsJsonObject()
                .getAsJsonObject("data");
        assertEquals("m-1", body.getAsJsonObject("target").get("meeting_id").getAsString());
        assertTrue(body.getAsJsonObject("target").get("meeting_ifmute").getAsBoolean());

        AtomicReference<String> message = new AtomicReference<>();
        ConferenceWebSocket socket = ConferenceWebSocket.getInstance();
        socket.addMessageCallback(message::set);
        socket.connect("ws://127.0.0.1:8080/conference/m-1");
        try {
            StandIn.await(() -> {
                if (message.get() == null) {
                    StandIn.post("/stub/ws/conference/m-1", "{\"type\":\"join\",\"meeting_id\":\"m-1\"}");
                }
                return message.get() != null;
            });
        } finally {
            socket.disconnect();
        }
        assertTrue(message.get().contains("\"join\""));
    }

    @Test
    public void aCreatedMeetingJoinsTheMeetingList() {
        Conference conference = new Conference();
        AtomicReference<String> id = new AtomicReference<>();
        conference.create("Standup", Collections.singletonList(new ConferenceParticipant("13800000001", false)), 30,
                callback(id, failure));
        assertFalse(await(id, failure).isEmpty());

        AtomicReference<ConferenceList> list = new AtomicReference<>();
        conference.getConferenceList(null, null, 1, 20, callback(list, failure));
        ConferenceInfo created = await(list, failure).list.stream()
                .filter(info -> id.get().equals(info.id)).findFirst().orElseThrow();
        assertEquals("Standup", created.theme);
        assertEquals(ConferenceBase.Status.RUNNING, created.status);
    }
}
