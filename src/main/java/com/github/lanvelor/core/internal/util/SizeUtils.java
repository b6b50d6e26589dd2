package com.github.lanvelor.core.internal.util;

import java.util.concurrent.TimeUnit;

public final class SizeUtils {

    private SizeUtils() {
    }

    /**
     * A duration for a log line, largest unit first, e.g. 3723004 gives "1 h 2 min 3 s 4 ms".
     */
    public static String getFormattedMillisPrintoutFriendly(long millis) {
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        long rest = millis % 1000;
        StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            sb.append(hours).append(" h ");
        }
        if (hours > 0 || minutes > 0) {
            sb.append(minutes).append(" min ");
        }
        if (hours > 0 || minutes > 0 || seconds > 0) {
            sb.append(seconds).append(" s ");
        }
        return sb.append(rest).append(" ms").toString();
    }
}
