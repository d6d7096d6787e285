/*
 * Holds fixed request and session time limits as Duration values, plus the logger passed in at
 * construction.
 */
package net.sydalor.android.parsely;

import kotlin.time.DurationUnit;

import kotlin.time.DurationKt;
import net.sydalor.android.time.Durations;

public final class Timeouts {
    public final ParselyLogger config;

    public static final long requestTimeout;
    public static final long sessionTimeout;

    static {
        // touches the duration class before the conversions below
        int i = Durations.companionMarker;
        // These are encoded Duration longs: 35 seconds per request and 15 minutes per session.
        requestTimeout = DurationKt.toDuration(35, DurationUnit.SECONDS);
        sessionTimeout = DurationKt.toDuration(15, DurationUnit.MINUTES);
    }

    public Timeouts(ParselyLogger config) {
        this.config = config;
    }
}
