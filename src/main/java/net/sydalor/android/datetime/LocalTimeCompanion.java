package net.sydalor.android.datetime;

import kotlinx.serialization.KSerializer;
import kotlinx.datetime.serializers.LocalTimeSerializer;

/** Companion of {@link LocalTime2}; gives its serializer. */
public final class LocalTimeCompanion {
    /**
     * Returns the same shared serializer instance on every call.
     */
    public final KSerializer serializer() {
        return LocalTimeSerializer.INSTANCE;
    }
}
