package cn.com.garvozo.c9gui.global;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.legacy.AsyncMessageDispatcher;
import cn.com.garvozo.c9gui.legacy.IMessageHandler;
import cn.com.garvozo.c9gui.legacy.state.MeetingStateProvider;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.ui.StandbyActivity;
import cn.com.garvozo.c9gui.ui.conference.ConferenceControlActivity;
import cn.com.garvozo.c9gui.ui.dialog.GeneralNoticeDialog;
import cn.com.garvozo.c9gui.ui.dialog.Tr069DownloadCompleteDialog;
import cn.com.garvozo.c9gui.ui.dialog.Tr069DownloadProgressDialog;
import cn.com.garvozo.c9gui.ui.main.HomeActivity;
import cn.com.garvozo.c9gui.view.ConfControlHangupDialog;

import com.zalmezo.conf.asyncevent.Tr069Observable;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GlobalEventHandlerTest {

    @BeforeClass
    public static void standIn() {
        StandIn.start();
    }

    @After
    public void stopListening() {
        GlobalEventHandler.getInstance().removeEvent();
        StandIn.stopEvents();
    }

    /**
     * As after login: the event loop started, the global handler listening and the notices let
     * through (login holds them back until it is in).
     */
    private static void listen() {
        StandIn.events();
        GlobalEventHandler.getInstance().addEvent();
        ToastUtils.enable();
        // the notices' views outlive a test: none starts with an earlier test's text
        for (String view : new String[]{"sViewNotify", "sViewError"}) {
            ((TextView) ReflectionHelpers.<View>getStaticField(ToastUtils.class, view).findViewById(R.id.tv_toast)).setText("");
        }
    }

    /** The text of the notice (field sViewNotify) or error (sViewError) last put up. */
    private static String notice(String view) {
        View shown = ReflectionHelpers.getStaticField(ToastUtils.class, view);
        return ((TextView) shown.findViewById(R.id.tv_toast)).getText().toString();
    }

    private static void awaitNotice(String view, int text) {
        String expected = MyApp.get().getString(text);
        StandIn.await(() -> expected.equals(notice(view)));
    }

    /** The terminal's reboot and power-off events reach the global handler, which tells of each in a notice. */
    @Test
    public void aRebootOfTheTerminalIsNoticed() {
        // as after login: the event loop started and the global handler listening
        StandIn.events();
        GlobalEventHandler.getInstance().addEvent();

        StandIn.post("/stub/event", "{\"service\": \"Power\", \"e\": \"Reboot\", \"v\": {}}");
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof GeneralNoticeDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog reboot = ShadowDialog.getLatestDialog();
        TextView notice = reboot.findViewById(R.id.notice);
        assertEquals(MyApp.get().getString(R.string.notice_reboot), notice.getText().toString());

        StandIn.post("/api/v1/poweroff/", "");
        StandIn.await(() -> ShadowDialog.getLatestDialog() != reboot && ShadowDialog.getLatestDialog().isShowing());
        notice = ShadowDialog.getLatestDialog().findViewById(R.id.notice);
        assertEquals(MyApp.get().getString(R.string.notice_shut_down), notice.getText().toString());
    }

    /**
     * A panel joined over DMIC shows the standby screen when the terminal goes to standby, and
     * leaves it when the terminal resumes.
     */
    @Test
    public void aStandbyOfTheTerminalShowsTheStandbyScreenUntilItResumes() {
        // as after a login over DMIC: the event loop started and the global handler listening
        StandIn.events();
        GlobalEventHandler.getInstance().addEvent();
        GlobalEventHandler.getInstance().isDMIC.setValue(true);
        try {
            StandIn.post("/api/v1/standby/", "");
            StandIn.await(() -> {
                Intent next = shadowOf(MyApp.get()).peekNextStartedActivity();
                return next != null && StandbyActivity.class.getName().equals(next.getComponent().getClassName());
            });
            StandbyActivity standby = Robolectric.buildActivity(StandbyActivity.class,
                    shadowOf(MyApp.get()).getNextStartedActivity()).setup().get();
            StandIn.post("/api/v1/resume/", "{\"role\": \"pc\"}");
            StandIn.await(standby::isFinishing);
        } finally {
            GlobalEventHandler.getInstance().isDMIC.setValue(false);
            StandIn.post("/api/v1/resume/", "");
        }
    }

    /**
     * A call answered on the panel: each of the terminal's call events reaches the meeting state
     * once, so the in-call screen offers its hang-up key, which ends the call.
     */
    @Test
    public void aCallAnsweredOnThePanelIsEndedFromTheInCallScreen() {
        CallEventHandlerTest.listenToCalls();
        GlobalEventHandler.getInstance().addEvent();
        List<String> handed = new ArrayList<>();
        IMessageHandler calls = new IMessageHandler() {
            @Override
            public String attentionService() {
                return "CallCore";
            }

            @Override
            public void handMessage(JSONObject message) {
                handed.add(message.optString("e"));
            }
        };
        AsyncMessageDispatcher.getInstance().registerReceiver(calls);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        ActivityController<ConferenceControlActivity> screen = null;
        try {
            CallEventHandlerTest.answer("{\"uri\": \"sip:1005@10.0.0.9\", \"name\": \"Room 5\"}", R.id.ll_video_answer);
            StandIn.await(() -> {
                Intent next = shadowOf(MyApp.get()).peekNextStartedActivity();
                return next != null && ConferenceControlActivity.class.getName().equals(next.getComponent().getClassName());
            });
            screen = Robolectric.buildActivity(ConferenceControlActivity.class, shadowOf(MyApp.get()).getNextStartedActivity()).setup();
            View hangUp = screen.get().findViewById(R.id.conference_close);
            // the meeting state lands once its debounce time has passed
            StandIn.await(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return hangUp.getVisibility() == View.VISIBLE;
            });
            assertEquals(1, Collections.frequency(handed, "established_call"));

            hangUp.performClick();
            StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof ConfControlHangupDialog);
            ShadowDialog.getLatestDialog().findViewById(R.id.ll_exit_conference).performClick();
            StandIn.await(() -> StandIn.get("/api/v1/call/list/get/0/").contains("\"v\": []"));
            StandIn.await(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return hangUp.getVisibility() == View.GONE;
            });
            assertEquals(1, Collections.frequency(handed, "cleared_call"));
        } finally {
            AsyncMessageDispatcher.getInstance().unregisterReceiver(calls);
            if (screen != null) {
                screen.pause().stop().destroy();
            }
            home.pause().stop().destroy();
            CallEventHandlerTest.hangUpAndStop();
        }
    }

    /** A presentation started and stopped on the terminal is told in a notice each time. */
    @Test
    public void aPresentationStartedAndStoppedIsNoticed() {
        listen();
        StandIn.post("/api/v1/presentation/open/", "");
        awaitNotice("sViewNotify", R.string.notice_presentation_start_success);
        StandIn.post("/api/v1/presentation/close/", "");
        awaitNotice("sViewNotify", R.string.notice_presentation_stop_success);
    }

    /** The terminal's preview, switched on, opens the in-call screen in preview. */
    @Test
    public void aPreviewSwitchedOnOpensTheInCallScreen() {
        listen();
        StandIn.post("/stub/event", "{\"service\": \"Presentation\", \"e\": \"PreviewStatus\", \"v\": {\"enabled\": true}}");
        StandIn.await(() -> {
            Intent next = shadowOf(MyApp.get()).peekNextStartedActivity();
            return next != null && ConferenceControlActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals("VIDEO_PREVIEW", shadowOf(MyApp.get()).getNextStartedActivity().getStringExtra("extra"));
        assertEquals(true, GlobalEventHandler.getInstance().isPreview.getValue());
    }

    /** The SIP and H.323 registrations the terminal reports show in the status bar of home. */
    @Test
    public void registrationsShowInTheStatusBar() throws Exception {
        listen();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        try {
            StandIn.post("/api/v1/account/sip/status/set/", "{\"username\": \"1001\", \"status\": \"Registered\"}");
            StandIn.post("/api/v1/account/gk/status/set/", "{\"username\": \"room-7\", \"status\": \"Processing\"}");
            TextView sip = home.get().findViewById(R.id.sip_account);
            TextView h323 = home.get().findViewById(R.id.h323_account);
            StandIn.await(() -> "Sip:1001".equals(sip.getText().toString()) && "H323:room-7".equals(h323.getText().toString()));
            assertEquals(View.VISIBLE, sip.getVisibility());
            assertEquals(View.VISIBLE, h323.getVisibility());

            StandIn.post("/api/v1/account/sip/status/set/", "{\"username\": \"1001\", \"status\": \"Unregistered\"}");
            StandIn.await(() -> sip.getVisibility() == View.GONE);
        } finally {
            StandIn.post("/api/v1/account/sip/status/reset/", "");
            StandIn.post("/api/v1/account/gk/status/reset/", "");
            home.pause().stop().destroy();
        }
    }

    /**
     * A USB drive put into the terminal shows its icon in the status bar, with a warning when it is
     * almost full; taken out, the icon goes.
     */
    @Test
    public void aUsbDriveInAndOutShowsInTheStatusBar() {
        listen();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        View usb = home.get().findViewById(R.id.usb);
        try {
            StandIn.post("/stub/event", "{\"service\": \"USB\", \"e\": \"Status\", \"v\": {\"plug\": \"in\", \"free\": 1048576}}");
            StandIn.await(() -> usb.getVisibility() == View.VISIBLE);
            awaitNotice("sViewNotify", R.string.notice_u_disk_low_space);
        } finally {
            StandIn.post("/stub/event", "{\"service\": \"USB\", \"e\": \"Status\", \"v\": {\"plug\": \"out\"}}");
            StandIn.await(() -> usb.getVisibility() == View.GONE);
            home.pause().stop().destroy();
        }
    }

    /**
     * A recording on the USB drive is told when it starts, and that the preview is off a moment
     * later; a recording with no drive is told as an error.
     */
    @Test
    public void aRecordingOnTheUsbDriveIsNoticed() {
        listen();
        try {
            StandIn.post("/api/v1/record/startnear/", "");
            awaitNotice("sViewNotify", R.string.notice_start_usb_record);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(MyApp.get().getString(R.string.notice_not_preview), notice("sViewNotify"));
        } finally {
            StandIn.post("/api/v1/record/stopnear/", "");
        }
        StandIn.post("/stub/event", "{\"service\": \"NearRecord\", \"e\": \"Status\", \"v\": {\"error\": \"no usb\"}}");
        awaitNotice("sViewError", R.string.notice_u_disk_not_found);
    }

    /** The terminal's language, changed, becomes the panel's. */
    @Test
    public void aLanguageChangedOnTheTerminalBecomesThePanels() {
        listen();
        Locale before = Locale.getDefault();
        try {
            StandIn.post("/stub/event", "{\"service\": \"Language\", \"e\": \"UpdateLanguage\", \"v\": [{\"k\": \"language\", \"v\": \"zh_TW\"}]}");
            StandIn.await(() -> Locale.TRADITIONAL_CHINESE.equals(Locale.getDefault()));
        } finally {
            Locale.setDefault(before);
        }
    }

    /** A TR-069 activation code that the terminal refused is told as an error, any other answer as a notice. */
    @Test
    public void aTr069ActivationCodeAnswerIsNoticed() {
        listen();
        StandIn.post("/stub/event", "{\"service\": \"TR069\", \"e\": \"AcCode\", \"v\": {\"msg\": \"Activation code has been used or matching failed\"}}");
        awaitNotice("sViewError", R.string.notice_tr069_invalid_activation_code);
        StandIn.post("/stub/event", "{\"service\": \"TR069\", \"e\": \"AcCode\", \"v\": {\"msg\": \"Activation succeeded\"}}");
        StandIn.await(() -> "Activation succeeded".equals(notice("sViewNotify")));
    }

    /**
     * A TR-069 download shows its progress, and once complete (not forced) the dialog that offers
     * the upgrade (the upgrade handler owns these events).
     */
    @Test
    public void aTr069DownloadShowsItsProgressThenItsEnd() {
        // as after login: the upgrade handler started (the call handler listening beside it)
        CallEventHandlerTest.listenToCalls();
        StandIn.resubscribe(Tr069Observable.getInstance(),
                ReflectionHelpers.<List<androidx.core.util.Pair<String, String>>>callInstanceMethod(Tr069Observable.getInstance(), "getTopics"));
        try {
            StandIn.post("/stub/event", "{\"service\": \"TR069\", \"e\": \"DownLoad\", \"v\": {\"status\": \"downloading\", \"progress\": 42}}");
            StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof Tr069DownloadProgressDialog
                    && ShadowDialog.getLatestDialog().isShowing());
            Dialog progress = ShadowDialog.getLatestDialog();
            TextView percent = progress.findViewById(R.id.download_progress_tv);
            StandIn.await(() -> "42%".equals(percent.getText().toString()));

            StandIn.post("/stub/event", "{\"service\": \"TR069\", \"e\": \"DownLoad\", \"v\": {\"status\": \"success\", \"force\": false}}");
            StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof Tr069DownloadCompleteDialog
                    && ShadowDialog.getLatestDialog().isShowing());
            assertEquals(false, progress.isShowing());
        } finally {
            UpgradeHandler.getInstance().dismissAll();
            CallEventHandlerTest.hangUpAndStop();
        }
    }

    /**
     * The far end's wish to steer the camera is let through during a meeting and refused outside
     * one, each with its notice.
     */
    @Test
    public void remoteCameraControlIsAllowedOnlyInAMeeting() {
        listen();
        GlobalEventHandler handler = GlobalEventHandler.getInstance();
        // as after login, where the terminal's GUI tells the panel that no meeting runs
        meeting(false);
        StandIn.post("/stub/event", "{\"service\": \"CameraControl\", \"e\": \"Status\", \"v\": {\"status\": \"remote\"}}");
        awaitNotice("sViewNotify", R.string.conference_connection_established_notice);
        assertEquals(false, handler.isEnableRemoteVideo.getValue());

        meeting(true);
        try {
            StandIn.post("/stub/event", "{\"service\": \"CameraControl\", \"e\": \"Status\", \"v\": {\"status\": \"remote\"}}");
            awaitNotice("sViewNotify", R.string.notice_enable_remote_camera_control);
            StandIn.await(() -> Boolean.TRUE.equals(handler.isEnableRemoteVideo.getValue()));
        } finally {
            meeting(false);
        }
    }

    /** The terminal's GUI tells the panel whether it is in a meeting (its "meetingState" message). */
    private static void meeting(boolean in) {
        MyApp.get().sendBroadcast(new Intent("com.garvozo.webservice.Event").putExtra("jsonObject",
                "{\"service\": \"passthrough\", \"e\": \"meetingState\", \"v\": \"{\\\"isInMeeting\\\": " + in + "}\"}"));
        // the state lands once its debounce time has passed
        StandIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return MeetingStateProvider.getInstance().getValue() != null
                    && MeetingStateProvider.getInstance().getValue().isInMeeting() == in;
        });
    }
}
