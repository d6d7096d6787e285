package net.sydalor.android.datetime;

import net.sydalor.android.serialization.ContextHandler;
import net.sydalor.android.serializers.PeriodSerializer;

/**
 * Companion for periods; serializer() returns the same shared instance on every call.
 */
public final class PeriodCompanion {
    public final ContextHandler serializer() {
        return PeriodSerializer.INSTANCE;
    }
}
