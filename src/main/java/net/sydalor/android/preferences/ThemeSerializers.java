/*
 * Returns the serializer from Theme's companion, the same call that Preferences' lazy theme slot
 * makes.
 */
package net.sydalor.android.preferences;

import com.torvalix.app.core.common.model.gcp.preferences.Theme;

import kotlinx.serialization.KSerializer;

public final class ThemeSerializers {
    public final KSerializer serializer() {
        return Theme.Companion.serializer();
    }
}
