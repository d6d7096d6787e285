package net.sydalor.android.model;

import net.sydalor.android.serialization.ContextHandler;

/**
 * Returns the shared serializer singleton for PreferencesToken.
 */
public final class PreferencesTokenCompanion {

    public final ContextHandler serializer() {
        return PreferencesTokenSerializer.INSTANCE;
    }
}
