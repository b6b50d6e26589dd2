package cn.com.garvozo.c9gui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
}
