/*
 * Returns the shared TouchFilterListener that serializes NotificationCategory values.
 */
package net.sydalor.android.notificationcategory;

import kotlinx.serialization.KSerializer;

public final class RenderTimingListener {
    public final KSerializer serializer() {
        return TouchFilterListener.INSTANCE;
    }
}
