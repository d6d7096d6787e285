package net.sydalor.android.model;

import net.sydalor.android.serialization.ContextHandler;

/**
 * Returns the shared serializer singleton for UserNameAvailable.
 */
public final class UserNameAvailableCompanion {

    public final ContextHandler serializer() {
        return UserNameAvailableSerializer.INSTANCE;
    }
}
