package net.sydalor.android.datetime;

import net.sydalor.android.lambdas3.ZoneHolder;
import net.sydalor.android.lambdas3.ZoneValue;

/** Holds the lazily created shared zone value. */
public abstract class TimeZoneHolder {
    /**
     * Resolved when this class loads, which forces the lazy zone to be created at that point.
     */
    public static final ZoneValue DefaultZone = (ZoneValue) ZoneHolder.lazyZone.getValue();
}
