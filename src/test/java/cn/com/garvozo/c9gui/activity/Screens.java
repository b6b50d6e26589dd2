package cn.com.garvozo.c9gui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewRootImpl;

import cn.com.garvozo.c9gui.StandIn;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waits for the old screens: the stand-in's answers, and the frames that lay out their lists. */
final class Screens {

    private Screens() {
    }

    static void await(BooleanSupplier condition) {
        StandIn.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** A remote key pressed and let go, as the terminal's key events reach the screen's window. */
    static void press(Activity screen, int key) {
        ViewRootImpl window = screen.getWindow().getDecorView().getViewRootImpl();
        window.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        window.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        await(() -> true);
    }
}
