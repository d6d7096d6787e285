/*
 * Hands out the single OneSignalPropertiesSerializer instance used to encode and decode
 * OneSignalProperties.
 */
package net.sydalor.android.onesignal;

import kotlinx.serialization.KSerializer;

public final class OneSignalPropertiesCompanion {

    public final KSerializer serializer() {
        return OneSignalPropertiesSerializer.INSTANCE;
    }
}
