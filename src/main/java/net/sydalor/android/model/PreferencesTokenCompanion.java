/*
 * Hands out the shared PreferencesTokenSerializer instance for PreferencesToken.
 */
package net.sydalor.android.model;

import kotlinx.serialization.KSerializer;

public final class PreferencesTokenCompanion {

    public final KSerializer serializer() {
        return PreferencesTokenSerializer.INSTANCE;
    }
}
