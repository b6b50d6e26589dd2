package cn.com.garvozo.c9gui.global;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.ui.VoiceActivity;
import cn.com.garvozo.c9gui.ui.conference.ConferenceControlActivity;
import cn.com.garvozo.c9gui.ui.dialog.CallInDialog;
import cn.com.garvozo.c9gui.ui.main.HomeActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CallEventHandlerTest {

    @BeforeClass
    public static void standIn() {
        StandIn.start();
    }

    @After
    public void stopListening() {
        hangUpAndStop();
    }

    /**
     * As after login: the event loop started, the upgrade handler (which a call cancels) started
     * once a process, and the call handler listening.
     */
    public static void listenToCalls() {
        StandIn.events();
        try {
            UpgradeHandler.getInstance();
        } catch (IllegalStateException uninitialized) {
            UpgradeHandler.init(MyApp.get());
        }
        CallEventHandler.getInstance().addEvent();
    }

    /** A call (the stand-in's incoming call) rings the terminal; the call-in dialog's button answers it. */
    public static void answer(String call, int button) {
        StandIn.post("/stub/call", call);
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof CallInDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    /** The call handler stops listening, the calls are hung up and the event loop stops. */
    public static void hangUpAndStop() {
        CallEventHandler.getInstance().removeEvent();
        StandIn.post("/api/v1/call/hangupall/", "");
        StandIn.stopEvents();
    }

    /** A call that rings the terminal shows the call-in dialog with the caller; answering connects it. */
    @Test
    public void anIncomingCallIsShownAndAnswered() {
        listenToCalls();
        StandIn.post("/stub/call", "{\"uri\": \"sip:1001@10.0.0.9\", \"name\": \"Room 1\"}");
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof CallInDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog callIn = ShadowDialog.getLatestDialog();
        TextView number = callIn.findViewById(R.id.tv_conference_number);
        assertEquals("Room 1(sip:1001@10.0.0.9)", number.getText().toString());

        callIn.findViewById(R.id.ll_video_answer).performClick();
        StandIn.await(() -> !callIn.isShowing());
        StandIn.await(() -> StandIn.get("/api/v1/call/list/get/0/").contains("Connected"));
    }

    /** A call whose alias is empty shows the caller by its party name. */
    @Test
    public void aCallerWithoutAnAliasIsShownByItsName() {
        listenToCalls();
        StandIn.post("/stub/event", "{\"service\": \"CallCore\", \"e\": \"setup_call_called\", \"v\": {\"id\": \"5\","
                + " \"remote_uri\": \"sip:1005@10.0.0.9\", \"remote_party_name\": \"Room 5\", \"remote_alias_name\": \"\"}}");
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof CallInDialog
                && ShadowDialog.getLatestDialog().isShowing());
        TextView number = ShadowDialog.getLatestDialog().findViewById(R.id.tv_conference_number);
        assertEquals("Room 5(sip:1005@10.0.0.9)", number.getText().toString());
    }

    /**
     * A caller that sends no video, answered with voice, brings up the voice screen, told that no
     * video comes (so it offers no switch to video).
     */
    @Test
    public void anAudioCallAnsweredWithVoiceShowsTheVoiceScreen() {
        listenToCalls();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        ActivityController<VoiceActivity> voice = null;
        try {
            answer("{\"uri\": \"sip:1003@10.0.0.9\", \"video\": \"inactive\"}", R.id.ll_voice_answer);
            StandIn.await(() -> {
                Intent next = shadowOf(home.get()).peekNextStartedActivity();
                return next != null && VoiceActivity.class.getName().equals(next.getComponent().getClassName());
            });
            voice = Robolectric.buildActivity(VoiceActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup();
            assertEquals(View.GONE, voice.get().findViewById(R.id.ll_video).getVisibility());
        } finally {
            if (voice != null) {
                voice.pause().stop().destroy();
            }
            home.pause().stop().destroy();
        }
    }

    /**
     * A video caller answered with voice: the voice screen shows the caller, and switched back to
     * video the call goes on with video, on the in-call screen.
     */
    @Test
    public void aCallAnsweredWithVoiceShowsItsCallerAndSwitchesBackToVideo() throws Exception {
        listenToCalls();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        ActivityController<VoiceActivity> voice = null;
        try {
            answer("{\"uri\": \"sip:1004@10.0.0.9\", \"name\": \"Room 4\"}", R.id.ll_voice_answer);
            StandIn.await(() -> opens(home.get(), VoiceActivity.class));
            voice = Robolectric.buildActivity(VoiceActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup();
            VoiceActivity screen = voice.get();
            assertEquals("sip:1004@10.0.0.9", ((TextView) screen.findViewById(R.id.tv_conference_number)).getText().toString());

            screen.findViewById(R.id.ll_video).performClick();
            StandIn.await(() -> opens(screen, ConferenceControlActivity.class));
            JSONObject call = new JSONObject(StandIn.get("/api/v1/call/list/get/0/")).getJSONArray("v").getJSONObject(0);
            assertEquals(false, call.getBoolean("audio"));
        } finally {
            if (voice != null) {
                voice.pause().stop().destroy();
            }
            home.pause().stop().destroy();
        }
    }

    /** Whether the screen's next started screen is of the given class. */
    private static boolean opens(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next != null && screen.getName().equals(next.getComponent().getClassName());
    }
}
