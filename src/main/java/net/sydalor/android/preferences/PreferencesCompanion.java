/*
 * Returns the shared PreferencesSerializer singleton for Preferences.
 */
package net.sydalor.android.preferences;

import kotlinx.serialization.KSerializer;

public final class PreferencesCompanion {
    public final KSerializer serializer() {
        return PreferencesSerializer.INSTANCE;
    }
}
