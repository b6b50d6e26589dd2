package com.zalmezo.conf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.com.garvozo.c9gui.StandIn;

import com.zalmezo.conf.data.CallListData;
import com.zalmezo.conf.data.CommonSettingData;
import com.zalmezo.conf.data.NetworkStatus;
import com.zalmezo.conf.request.Call;
import com.zalmezo.conf.request.Camera;
import com.zalmezo.conf.request.Network;
import com.zalmezo.conf.request.Setting;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The conf requests of each family against the terminal stand-in, and their replies converted. */
@RunWith(RobolectricTestRunner.class)
public class ConfRequestsTest {

    @Before
    public void terminal() {
        StandIn.start();
        vTouchConfig.setHost("127.0.0.1");
    }

    /** Waits for one reply and returns its data; a failure fails the test. */
    private static <T> T reply(java.util.function.Consumer<Request.Callback<T>> request) {
        AtomicReference<T> data = new AtomicReference<>();
        AtomicReference<RequestException> failure = new AtomicReference<>();
        request.accept(new Request.Callback<T>() {
            @Override
            public void onSuccess(T d) {
                data.set(d);
            }

            @Override
            public void onFail(RequestException e) {
                failure.set(e);
            }
        });
        StandIn.await(() -> data.get() != null || failure.get() != null);
        assertNull(failure.get());
        return data.get();
    }

    private static RequestException failureOf(java.util.function.Consumer<Request.CallbackNoData> request) {
        AtomicReference<RequestException> failure = new AtomicReference<>();
        AtomicReference<Boolean> done = new AtomicReference<>(false);
        request.accept(new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
                done.set(true);
            }

            @Override
            public void onFail(RequestException e) {
                failure.set(e);
            }
        });
        StandIn.await(() -> done.get() || failure.get() != null);
        return failure.get();
    }

    @Test
    public void aDialledCallIsListedAndHungUp() {
        Call call = new Call();
        assertNull(failureOf(cb -> call.dial("sip:1001@192.0.2.30", Call.RATE_DEFAULT, null, null, cb)));
        List<CallListData> calls = reply(call::getCallingList);
        assertEquals(1, calls.size());
        assertEquals("sip:1001@192.0.2.30", calls.get(0).uri);

        assertNull(failureOf(cb -> call.hangup(calls.get(0).id, cb)));
        assertTrue(reply(call::getCallingList).isEmpty());
        // a call the terminal does not have: its code 1 comes back as the request's message
        RequestException e = failureOf(cb -> call.hangup(calls.get(0).id, cb));
        assertEquals("Not found.", e.getRequestMessage());
    }

    @Test
    public void aSettingIsStoredAndReadBackByItsField() {
        Setting setting = new Setting();
        assertNull(failureOf(cb -> setting.setCommonSetting("font-string", "Room 1", cb)));
        CommonSettingData data = reply(setting::getCommonSettingData);
        assertEquals("Room 1", data.terminalName);
    }

    @Test
    public void cameraPresetsComeAsTheBitsOfOneNumber() {
        // the terminal answers {"v": 5}: presets 0 and 2 are set
        assertEquals(Arrays.asList(0, 2), reply(new Camera()::getPreset));
    }

    @Test
    public void networkStatusIsConverted() {
        NetworkStatus status = reply(new Network()::getStatus);
        assertEquals("192.0.2.20", status.ip);
        assertEquals("eth0", status.iFace);
        assertTrue(status.connected);
    }
}
