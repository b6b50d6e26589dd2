package cn.com.garvozo.c9gui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewRootImpl;
import android.widget.EditText;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.StandIn;
import cn.com.garvozo.c9gui.activity.module.MoreAddressActivity;
import cn.com.garvozo.c9gui.service.EReportService;

import com.android.volley.RequestQueue;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** Waits for the old screens: the stand-in's answers, and the frames that lay out their lists. */
public final class Screens {

    private Screens() {
    }

    static void await(BooleanSupplier condition) {
        StandIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** A remote key pressed and let go, as the terminal's key events reach the screen's window. */
    public static void press(Activity screen, int key) {
        ViewRootImpl window = screen.getWindow().getDecorView().getViewRootImpl();
        window.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        window.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        await(() -> true);
    }

    /** The address book's list, opened with the search that it keeps from its last opening cleared. */
    static MoreAddressActivity addressList() {
        MoreAddressActivity list = Robolectric.buildActivity(MoreAddressActivity.class).setup().visible().get();
        ((EditText) list.findViewById(R.id.query_address_name_ed)).setText("");
        return list;
    }

    /** Starts the terminal's event feed, which the old screens hear as the web service's broadcast. */
    static void feed() {
        EReportService feed = Robolectric.buildService(EReportService.class).create().get();
        StandIn.await(() -> ReflectionHelpers.getField(feed, "qid") != null);
    }

    /** Ends the feed's long poll, which would go on relaying the next tests' events. */
    static void stopFeed() {
        RequestQueue queue = MyApp.get().getRequest();
        queue.cancelAll(request -> true);
        queue.stop();
    }
}
