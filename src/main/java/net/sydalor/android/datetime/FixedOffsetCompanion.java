package net.sydalor.android.datetime;

import net.sydalor.android.serialization.ContextHandler;
import net.sydalor.android.serializers.FixedOffsetSerializer;

/** Gives the serializer for fixed-offset time zones. */
public final class FixedOffsetCompanion {
    /**
     * Returns the shared instance on every call; nothing is created here.
     */
    public final ContextHandler serializer() {
        return FixedOffsetSerializer.INSTANCE;
    }
}
