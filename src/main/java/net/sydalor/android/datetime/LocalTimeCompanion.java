package net.sydalor.android.datetime;

import net.sydalor.android.serialization.ContextHandler;
import net.sydalor.android.serializers.LocalTimeSerializer;

/** Companion of {@link LocalTime2}; gives its serializer. */
public final class LocalTimeCompanion {
    /**
     * Returns the same shared serializer instance on every call.
     */
    public final ContextHandler serializer() {
        return LocalTimeSerializer.INSTANCE;
    }
}
