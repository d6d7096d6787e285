package net.sydalor.android.datetime;

import kotlinx.serialization.KSerializer;
import kotlinx.datetime.serializers.TimeZoneSerializer;

/** Companion of {@link ZoneIdTimeZone}; gives its serializer. */
public final class TimeZoneCompanion {
    /**
     * Returns the same shared serializer instance on every call.
     */
    public final KSerializer serializer() {
        return TimeZoneSerializer.INSTANCE;
    }
}
