package cn.com.garvozo.gui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.StandIn;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/**
 * What the gui tests share: the start as the V3 login makes it (SplashActivity with the terminal's
 * url and the panel's connection), and waiting while the main looper's clock runs on.
 */
final class Gui {
    static final String TERMINAL = "http://127.0.0.1:6080";

    private Gui() {
    }

    /** The extras LoginInfoActivity gives SplashActivity for a cloud video terminal. */
    static Intent splashIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setClassName("cn.com.garvozo.c9gui", "cn.com.garvozo.gui.SplashActivity");
        Bundle bundle = new Bundle();
        bundle.putString("connection", "Ethernet");
        bundle.putString("vTouch_ip", "127.0.0.1");
        bundle.putString("url", TERMINAL);
        bundle.putString("device_info", "C9");
        bundle.putString("password", "admin");
        intent.putExtras(bundle);
        return intent;
    }

    /** A call that the far end places to the terminal (ringing until answered); returns its id. */
    static String incomingCall(String uri, String name) {
        return json(() -> new JSONObject(StandIn.post("/stub/call", "{\"uri\":\"" + uri + "\",\"name\":\"" + name + "\"}"))
                .getJSONObject("v").getString("id"));
    }

    /** Starts the gui as the V3 login does and returns the screen SplashActivity opens next. */
    static Intent start() {
        return start(splashIntent());
    }

    /** Starts the gui with the login's extras given and returns the screen SplashActivity opens next. */
    static Intent start(Intent splashIntent) {
        Activity splash = open(screen("cn.com.garvozo.gui.SplashActivity"), splashIntent);
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * The panel's event feed as the app's reporting service relays it: the stand-in's queue for
     * the "pc" role, each event broadcast to this app as cn.com.garvozo.c9gui.webservice.Event.
     */
    static final class Feed {
        private final String qid;
        private int seq;

        Feed() {
            JSONObject v = json(() -> new JSONObject(StandIn.get("/api/v1/event/resetqid/?role=pc")).getJSONObject("v"));
            qid = json(() -> v.getString("qid"));
            seq = json(() -> v.getInt("next_seq"));
        }

        /**
         * Relays the queued events in order, up to and including the first of the given name, to
         * every receiver registered for them. A receiver that one of the given screens registered
         * gets that screen as its context, as on a device.
         */
        void relayUntil(String event, Activity... screens) {
            while (true) {
                JSONObject next = json(() -> new JSONObject(read("/api/v1/event/get/?role=pc&qid=" + qid + "&expect_seq=" + seq)));
                seq = (seq + 1) % 65536;
                Intent intent = new Intent("cn.com.garvozo.c9gui.webservice.Event");
                intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
                intent.putExtra("service", json(() -> next.getString("service")));
                intent.putExtra("jsonObject", next.toString());
                for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
                    if (receiver.intentFilter.hasAction(intent.getAction())) {
                        receiver.broadcastReceiver.onReceive(owner(receiver.context, screens), intent);
                    }
                }
                shadowOf(Looper.getMainLooper()).idle();
                if (event.equals(next.optString("e"))) {
                    return;
                }
            }
        }

        private static Context owner(Context context, Activity... screens) {
            for (Activity screen : screens) {
                if (screen.getBaseContext() == context) {
                    return screen;
                }
            }
            return context;
        }

        /** A long poll that gives up after ten seconds (no event is then a failure). */
        private static String read(String path) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(StandIn.LOCAL + path).openConnection();
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> screen(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(name + " is not in the build", e);
        }
    }

    /** Opens a screen as another screen opens it, with the intent it was given, up to window focus. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().windowFocusChanged(true).get();
    }

    interface JsonValue<T> {
        T get() throws Exception;
    }

    /** A value read from the stand-in's JSON (a JSON error fails the test). */
    static <T> T json(JsonValue<T> value) {
        try {
            return value.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (and its clock) until the condition holds; fails after 15 s. */
    static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            StandIn.await(() -> true);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * On a page that lists the enterprise's departments (each holding the department Lab): a
     * department picked under a first-level one is the third breadcrumb; after going a level deeper,
     * the second breadcrumb lists that level again, and a department picked there is the third
     * breadcrumb once more.
     */
    static void pickUnderTheSecondBreadcrumb(View page) {
        RecyclerView departments = page.findViewById(R.id.ll_recyclerView_company);
        await(() -> departments.getAdapter() != null && departments.getAdapter().getItemCount() == 1);
        TextView third = page.findViewById(R.id.bt_3);
        opens(departments, firstRow(departments).findViewById(R.id.menu_call_ll));
        opens(departments, firstRow(departments).findViewById(R.id.menu_call_ll));
        assertEquals(View.VISIBLE, third.getVisibility());
        opens(departments, firstRow(departments).findViewById(R.id.menu_call_ll));
        opens(departments, page.findViewById(R.id.bt_2));
        opens(departments, firstRow(departments).findViewById(R.id.menu_call_ll));
        assertEquals(View.VISIBLE, third.getVisibility());
        assertEquals("Lab", third.getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.bt_4).getVisibility());
    }

    /** Taps the view and waits for the department list that it opens. */
    private static void opens(RecyclerView departments, View tapped) {
        RecyclerView.Adapter<?> shown = departments.getAdapter();
        tapped.performClick();
        await(() -> departments.getAdapter() != shown);
    }

    /** The first row of the list, as the panel lays it out. */
    static View firstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1280, 400);
        return list.getChildAt(0);
    }
}
