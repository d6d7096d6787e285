/*
 * Returns the shared FontSizeSerializer singleton for FontSize.
 */
package net.sydalor.android.preferences;

import kotlinx.serialization.KSerializer;

public final class FontSizeCompanion {
    public final KSerializer serializer() {
        return FontSizeSerializer.INSTANCE;
    }
}
