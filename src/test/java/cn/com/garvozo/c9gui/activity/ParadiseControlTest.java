package cn.com.garvozo.c9gui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.activity.CallConnectActivity;
import cn.com.garvozo.c9gui.common.Constant;
import cn.com.garvozo.c9gui.paradise.ParadiseMeetingControlActivity;
import cn.com.garvozo.c9gui.paradise.ParadiseSharedPreferences;
import cn.com.garvozo.c9gui.paradise.ParadiseUtil;

import com.android.volley.RequestQueue;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The Paradise class control, as the in-call screen opens it: the teacher logs in to the platform,
 * the class is found by its number, its connected rooms are listed, and key 8 mutes them all.
 */
@RunWith(RobolectricTestRunner.class)
public class ParadiseControlTest {

    @Test
    public void theClassIsFoundAndKeyEightMutesItsRooms() throws Exception {
        StandIn.start();
        // as the in-call screen's forward(context, false) opens it: no quick entry
        ActivityController<ParadiseMeetingControlActivity> controller =
                Robolectric.buildActivity(ParadiseMeetingControlActivity.class).setup().visible();
        ParadiseMeetingControlActivity screen = controller.get();
        try {
            logIn(screen, "8001");
            Screens.await(() -> screen.findViewById(R.id.list_participant) != null
                    && ((ListView) screen.findViewById(R.id.list_participant)).getCount() == 2);
            assertEquals("Class 1", ((TextView) screen.findViewById(R.id.meeting_title_tv)).getText().toString());

            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_8));
            Screens.await(() -> StandIn.get("/fcm/participantsState").contains("p-2"));
            JSONObject sent = new JSONObject(StandIn.get("/fcm/participantsState")).getJSONObject("data");
            assertEquals("[\"p-2\"]", sent.getJSONArray("participantUuid").toString());
            assertEquals("rxAudio", sent.getString("mode"));
        } finally {
            // the room poll and late replies end here, and the next tests find no Paradise login
            close(controller);
        }
    }

    /** A class number that the platform does not list brings the login back, on the same screen. */
    @Test
    public void aClassNotFoundBringsTheLoginBack() throws Exception {
        StandIn.start();
        ActivityController<ParadiseMeetingControlActivity> controller =
                Robolectric.buildActivity(ParadiseMeetingControlActivity.class).setup().visible();
        ParadiseMeetingControlActivity screen = controller.get();
        Set<String> answered = ConcurrentHashMap.newKeySet();
        MyApp.get().getRequest().addRequestFinishedListener(request -> answered.add(request.getUrl()));
        try {
            logIn(screen, "9999");
            // the platform's token is dropped (its logout answered), and the class number can be typed again
            Screens.await(() -> answered.stream().anyMatch(url -> url.endsWith("/logout")));
            assertFalse(screen.isFinishing());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_login).getVisibility());
        } finally {
            close(controller);
        }
    }

    @Test
    public void theInCallScreenOpensTheClassControlWhenTheCallIsOnTheClassPlatform() throws Exception {
        StandIn.start();
        List<String> heard = new CopyOnWriteArrayList<>();
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getStringExtra("jsonObject"));
            }
        }, new IntentFilter("com.garvozo.webservice.Event"));
        Screens.feed();
        try {
            // the SIP account registers on the class platform, whose classroom calls in
            StandIn.post("/api/v1/account/sip/status/set/",
                    "{\"status\": \"Registered\", \"username\": \"1001\", \"platform\": \"FaceRTC\"}");
            String call = new JSONObject(StandIn.post("/stub/call", "{\"uri\": \"sip:8001@127.0.0.1\", "
                    + "\"name\": \"Class 1\", \"application\": \"TANDBERG\"}")).getJSONObject("v").getString("id");
            StandIn.post("/api/v1/call/answer/", "{\"id\": \"" + call + "\"}");
            Screens.await(ParadiseUtil::isInParadiseMeeting);
            CallConnectActivity screen = Robolectric.buildActivity(CallConnectActivity.class,
                    new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().visible().get();
            // by touch, the menu's conference control; by remote, the menu key twice
            screen.findViewById(R.id.set_meeting_control_ll).performClick();
            Screens.await(() -> opened(screen));
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
            Screens.await(() -> opened(screen));
        } finally {
            // the app hears the call end (its meeting state, kept for the next tests, forgets it)
            StandIn.post("/api/v1/call/hangupall/", "{}");
            Screens.await(() -> heard.stream().anyMatch(event -> event.contains("cleared_call")));
            Screens.stopFeed();
            ParadiseSharedPreferences.getInstance().putData(Constant.SP_REMOTE_APPLICATION, "");
            ParadiseSharedPreferences.getInstance().putData(Constant.SP_SIP_ACCOUNT_PLATFORM, "");
        }
    }

    private static boolean opened(CallConnectActivity screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next != null && ParadiseMeetingControlActivity.class.getName().equals(next.getComponent().getClassName());
    }

    private static void logIn(ParadiseMeetingControlActivity screen, String classNumber) {
        ((EditText) screen.findViewById(R.id.et_ip)).setText("127.0.0.1:8080");
        ((EditText) screen.findViewById(R.id.et_username)).setText("teacher");
        ((EditText) screen.findViewById(R.id.et_password)).setText("secret");
        ((EditText) screen.findViewById(R.id.et_conf_num)).setText(classNumber);
        screen.findViewById(R.id.btn_login).performClick();
    }

    private static void close(ActivityController<ParadiseMeetingControlActivity> controller) {
        controller.pause().stop().destroy();
        RequestQueue queue = MyApp.get().getRequest();
        queue.cancelAll(request -> true);
        queue.stop();
        ParadiseSharedPreferences.getInstance().putData(Constant.TAG_TOKEN_PARADISE, "");
        ParadiseSharedPreferences.getInstance().putData(Constant.TAG_PARADISE_ENABLE_SHORT_KEY, false);
    }
}
