package net.sydalor.android.notificationcategory;

import net.sydalor.android.serialization.ContextHandler;

/**
 * Companion whose serializer() always returns the TouchFilterListener singleton.
 */
public final class RenderTimingListener {
    public final ContextHandler serializer() {
        return TouchFilterListener.INSTANCE;
    }
}
