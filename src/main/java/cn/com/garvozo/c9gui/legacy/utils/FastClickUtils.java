package cn.com.garvozo.c9gui.legacy.utils;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Drops a second click that comes too soon after the first, per control id.
 */
public class FastClickUtils {
    private static final long DEFAULT_INTERVAL = 1000;
    private static final int DEFAULT_ID = -1;
    private static final Map<Integer, Long> lastClicks = new HashMap<>();

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(DEFAULT_ID, DEFAULT_INTERVAL);
    }

    /** True when the control clicked less than interval ms ago; the click is recorded otherwise. */
    public static synchronized boolean isFastDoubleClick(int id, long interval) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastClicks.get(id);
        if (last != null && now - last < interval) {
            return true;
        }
        lastClicks.put(id, now);
        return false;
    }
}
