package net.sydalor.android.preferences;

import com.torvalix.app.core.common.model.gcp.preferences.Theme;

import net.sydalor.android.serialization.ContextHandler;

public final class ThemeSerializers {
    /**
     * Returns the cached Theme serializer, created lazily on first access.
     */
    public final ContextHandler serializer() {
        return (ContextHandler) Theme.$cachedSerializer$delegate.getValue();
    }
}
