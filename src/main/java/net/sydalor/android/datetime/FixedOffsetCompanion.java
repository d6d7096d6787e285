package net.sydalor.android.datetime;

import kotlinx.serialization.KSerializer;
import kotlinx.datetime.serializers.FixedOffsetTimeZoneSerializer;

/** Gives the serializer for fixed-offset time zones. */
public final class FixedOffsetCompanion {
    /**
     * Returns the shared instance on every call; nothing is created here.
     */
    public final KSerializer serializer() {
        return FixedOffsetTimeZoneSerializer.INSTANCE;
    }
}
