package net.sydalor.android.checks;

import kotlin.jvm.functions.Function0;

/**
 * The gate of a tracker that no feature flag switches: it is always on. The consent check runs
 * separately, before any gate is asked.
 */
public final class TrackerEnabledCheck implements Function0 {
    public final int kind;

    public TrackerEnabledCheck(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Boolean.TRUE;
    }
}
