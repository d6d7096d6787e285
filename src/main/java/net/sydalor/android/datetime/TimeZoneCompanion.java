package net.sydalor.android.datetime;

import net.sydalor.android.serialization.ContextHandler;
import net.sydalor.android.serializers.ZoneIdTimeZoneSerializer;

/** Companion of {@link ZoneIdTimeZone}; gives its serializer. */
public final class TimeZoneCompanion {
    /**
     * Returns the same shared serializer instance on every call.
     */
    public final ContextHandler serializer() {
        return ZoneIdTimeZoneSerializer.INSTANCE;
    }
}
