package cn.com.garvozo.c9gui.standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.account.AccountInfo;
import cn.com.garvozo.gui.account.AccountManager;
import cn.com.garvozo.gui.fragment.contacts.company.Sign;
import cn.com.garvozo.gui.guard.Receiver;
import cn.com.garvozo.gui.message.AsyncMessageDispatcher;
import cn.com.garvozo.gui.utils.Constants;

import com.google.gson.JsonObject;
import com.zalmezo.conf.asyncevent.CallCoreObservable;
import com.zalmezo.conf.asyncevent.base.AsyncEvent;
import com.zalmezo.conf.data.CallInfo;
import com.zalmezo.conf.data.ChannelData;
import com.zalmezo.conf.data.SystemInfo;
import com.zalmezo.conf.request.Audio;
import com.zalmezo.conf.request.Call;
import com.zalmezo.conf.request.LoginRequest;
import com.zalmezo.conf.request.Video;
import com.zalmezo.conf.vTouchConfig;
import com.zalmezo.gui.sdk.call.CallManager;
import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.service.ReportingEventService;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/**
 * The terminal's REST API, its event queue and its GUI's passthrough answers, reached through the
 * app's own request classes, event loop (com.zalmezo.conf) and message handlers at the address
 * its setting names (the stand-in).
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
    public void muteInSwitchesTheInputAndMuteOutTheOutput() {
        String in = StandIn.get("/api/v1/preferences/audioin/status/get/");
        String out = StandIn.get("/api/v1/preferences/audioout/status/get/");
        new Audio().muteIn();
        StandIn.await(() -> !in.equals(StandIn.get("/api/v1/preferences/audioin/status/get/")));
        assertEquals(out, StandIn.get("/api/v1/preferences/audioout/status/get/"));
        new Audio().muteOut();
        StandIn.await(() -> !out.equals(StandIn.get("/api/v1/preferences/audioout/status/get/")));
    }

    @Test
    public void theAudioChannelIsReadFromTheTerminal() {
        AtomicReference<ChannelData> got = new AtomicReference<>();
        new Audio().getChannel(callback(got::set));
        // answered at the terminal's API, as the channel's set is
        StandIn.await(() -> got.get() != null);
    }

    @Test
    public void anEventOfTheTerminalReachesTheEventLoopsListeners() {
        AtomicReference<JsonObject> got = new AtomicReference<>();
        listener = listen("CallCore", "setup_call_called", got::set);
        StandIn.events();
        // the event loop has made its queue once the stand-in lists one
        StandIn.await(() -> StandIn.get("/stub/queues").contains("\"role\": \"pc\""));
        StandIn.post("/stub/event", "{\"service\": \"CallCore\", \"e\": \"setup_call_called\","
                + " \"v\": {\"id\": \"42\", \"remote_uri\": \"sip:1001@10.0.0.9\"}}");
        StandIn.await(() -> got.get() != null);
        assertEquals("42", got.get().getAsJsonObject("v").get("id").getAsString());
    }

    @Test
    public void theLoginReadsTheTerminalsModelAndCheckCode() {
        AtomicReference<SystemInfo> got = new AtomicReference<>();
        new LoginRequest().getSysInfo(callback(got::set));
        StandIn.await(() -> got.get() != null);
        assertEquals("C-vhd-T730-C7", got.get().deviceInfo);
        assertEquals("123456", got.get().checkCode);
    }

    @Test
    public void aCallAnsweredWithoutVideoIsAnAudioCall() throws Exception {
        // the app makes its observables once the event loop runs (at login)
        StandIn.events();
        CallManager calls = CallManager.getInstance();
        StandIn.resubscribe(CallCoreObservable.getInstance(), CallCoreObservable.getInstance().getTopics());
        StandIn.await(() -> StandIn.get("/stub/queues").contains("\"role\": \"pc\""));
        String id = new JSONObject(StandIn.post("/stub/call", "{\"uri\": \"sip:1003@192.0.2.33\", \"name\": \"Lobby\"}"))
                .getJSONObject("v").getString("id");
        CallInfo before = calls.status.getValue().callInfo;
        new Call().answerAudio(id, noData());
        StandIn.await(() -> calls.status.getValue().callInfo != before && calls.isCalling());
        CallInfo call = calls.status.getValue().callInfo;
        assertEquals(id, call.id);
        assertTrue(call.isAudioCall);
    }

    @Test
    public void aRecordingThatIsStartedIsReportedAndReadsAsStarted() {
        AtomicReference<String> status = new AtomicReference<>();
        listener = listen("NearRecord", "Status", object -> status.set(object.getAsJsonObject("v").get("status").getAsString()));
        StandIn.events();
        StandIn.await(() -> StandIn.get("/stub/queues").contains("\"role\": \"pc\""));
        Video video = new Video();
        video.startRecordNear("meeting-1");
        StandIn.await(() -> status.get() != null);
        assertEquals("start", status.get());
        AtomicReference<Boolean> recording = new AtomicReference<>();
        video.getRecordStatusNear(callback(recording::set));
        StandIn.await(() -> recording.get() != null);
        assertTrue(recording.get());
    }

    @Test
    public void thePanelsCloudLoginIsAnsweredWithTheAccountAndThePlatform() {
        String terminal = "http://127.0.0.1:6080";
        String ip = API.IP;
        String platform = Constants.PLATFORM_URL;
        ServiceController<ReportingEventService> events = null;
        try {
            // as SplashActivity and LoginInfoActivity point the gui and its event service at the terminal
            API.IP = terminal;
            APIRequest.getInstance().setIp("127.0.0.1");
            AsyncMessageDispatcher.getInstance().start(RuntimeEnvironment.getApplication());
            AsyncMessageDispatcher.getInstance().registerReceiver(Receiver.getInstance());
            events = Robolectric.buildService(ReportingEventService.class).create();
            // its own queue, which an earlier test's left in the stand-in does not stand for
            ReportingEventService service = events.get();
            StandIn.await(() -> ReflectionHelpers.getField(service, "mQid") != null);

            AccountManager.getInstance().login("13800000001", "secret");
            StandIn.await(() -> {
                AccountInfo account = AccountManager.getInstance().getAccountInfo();
                return account != null && account.isLogin() && !account.getRhToken().isEmpty();
            });
            assertEquals("13800000001", AccountManager.getInstance().getAccountInfo().getMobile());
            StandIn.await(() -> terminal.equals(Sign.getPlatformUrl()));
        } finally {
            // ends its poll, which would go on relaying the next tests' events
            if (events != null) {
                events.destroy();
            }
            API.IP = ip;
            Constants.PLATFORM_URL = platform;
            AccountManager.getInstance().onLoginStateChange(false, "", "", "", "");
        }
    }

    /** An event loop listener, on the main looper, for one event of one service. */
    private static AsyncEvent.Callback listen(String service, String event, Consumer<JsonObject> onEvent) {
        AsyncEvent.Callback callback = new AsyncEvent.Callback() {
            @Override
            public Looper getLooper() {
                return Looper.getMainLooper();
            }

            @Override
            public void onEvent(String s, String e, JsonObject object) {
                if (service.equals(s) && event.equals(e)) {
                    onEvent.accept(object);
                }
            }
        };
        AsyncEvent.getInstance().addCallback(callback);
        return callback;
    }

    private static Request.CallbackNoData noData() {
        return new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail(RequestException e) {
                throw new AssertionError(e);
            }
        };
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
