package net.sydalor.android.preferences;

import net.sydalor.android.serialization.ContextHandler;

public final class PreferencesCompanion {
    /**
     * Entry point for obtaining the Preferences serializer singleton.
     */
    public final ContextHandler serializer() {
        return PreferencesSerializer.INSTANCE;
    }
}
