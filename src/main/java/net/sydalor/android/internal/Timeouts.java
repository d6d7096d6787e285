package net.sydalor.android.internal;

import java.util.concurrent.TimeUnit;

/** A timeout as OkHttp's client builder keeps it: whole milliseconds. */
public final class Timeouts {
    private Timeouts() {
    }

    /**
     * The duration in milliseconds; a negative one, one above Integer.MAX_VALUE ms, or a non-zero
     * one that rounds to 0 ms is refused.
     */
    public static int checkDuration(long duration, TimeUnit unit) {
        if (duration < 0L) {
            throw new IllegalStateException("timeout < 0");
        }
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout too large.");
        }
        if (millis == 0L && duration > 0L) {
            throw new IllegalArgumentException("timeout too small.");
        }
        return (int) millis;
    }
}
