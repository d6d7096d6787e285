/*
 * Holds one constant, DEFAULT_TIMEOUT, which is computed once at class load from the value 3 and
 * DurationUnit.SECONDS.
 */
package net.sydalor.android.timing;

import kotlin.time.DurationUnit;

import net.sydalor.android.rt0.b;
import net.sydalor.android.rt0.g;

public abstract class TimeoutDefaults {
    public static final long DEFAULT_TIMEOUT;

    static {
        int durationField = b.e;
        DEFAULT_TIMEOUT = g.p(3, DurationUnit.SECONDS);
    }
}
