package net.sydalor.android.preferences;

import net.sydalor.android.serialization.ContextHandler;

public final class FontSizeCompanion {
    /**
     * Entry point for obtaining the FontSize serializer singleton.
     */
    public final ContextHandler serializer() {
        return FontSizeSerializer.INSTANCE;
    }
}
