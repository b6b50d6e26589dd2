package cn.com.garvozo.c9gui.standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;

import cn.com.garvozo.c9gui.StandIn;

import com.google.gson.JsonObject;
import com.zalmezo.conf.asyncevent.base.AsyncEvent;
import com.zalmezo.conf.request.Audio;
import com.zalmezo.conf.vTouchConfig;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/**
 * The terminal's REST API and event queue, reached through the app's own request classes and
 * event loop (com.zalmezo.conf) at the address its setting names (the stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class TerminalRequestTest {

    @BeforeClass
    public static void standIn() {
        StandIn.start();
    }

    @Before
    public void pointAtStandIn() {
        // what the login stores for the terminal the panel connects to
        vTouchConfig.setHost("127.0.0.1");
    }

    private AsyncEvent.Callback listener;

    @After
    public void stopEvents() {
        if (listener != null) {
            AsyncEvent.getInstance().removeCallback(listener);
        }
    }

    @Test
    public void aSettingThatIsSetIsGotBack() {
        Audio audio = new Audio();
        AtomicReference<List<JsonObject>> got = new AtomicReference<>();
        audio.setInSetting("input-gain", 7, callback(set -> audio.getInSetting(callback(got::set))));
        StandIn.await(() -> got.get() != null);
        JsonObject gain = got.get().stream()
                .filter(item -> "input-gain".equals(item.get("k").getAsString())).findFirst().orElse(null);
        assertNotNull(got.get().toString(), gain);
        assertEquals(7, gain.get("v").getAsInt());
    }

    @Test
    public void anEventOfTheTerminalReachesTheEventLoopsListeners() {
        AtomicReference<JsonObject> got = new AtomicReference<>();
        listener = new AsyncEvent.Callback() {
            @Override
            public Looper getLooper() {
                return Looper.getMainLooper();
            }

            @Override
            public void onEvent(String service, String event, JsonObject object) {
                if ("CallCore".equals(service) && "setup_call_called".equals(event)) {
                    got.set(object);
                }
            }
        };
        AsyncEvent.getInstance().addCallback(listener);
        StandIn.events();
        // the event loop has made its queue once the stand-in lists one
        StandIn.await(() -> StandIn.get("/stub/queues").contains("\"role\": \"pc\""));
        StandIn.post("/stub/event", "{\"service\": \"CallCore\", \"e\": \"setup_call_called\","
                + " \"v\": {\"id\": \"42\", \"remote_uri\": \"sip:1001@10.0.0.9\"}}");
        StandIn.await(() -> got.get() != null);
        assertEquals("42", got.get().getAsJsonObject("v").get("id").getAsString());
    }

    private static <T> Request.Callback<T> callback(Consumer<T> onSuccess) {
        return new Request.Callback<T>() {
            @Override
            public void onSuccess(T data) {
                onSuccess.accept(data);
            }

            @Override
            public void onFail(RequestException e) {
                throw new AssertionError(e);
            }
        };
    }
}
