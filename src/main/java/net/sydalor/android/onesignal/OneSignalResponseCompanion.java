/*
 * Hands out the single OneSignalResponseSerializer instance used to encode and decode
 * OneSignalResponse.
 */
package net.sydalor.android.onesignal;

import kotlinx.serialization.KSerializer;

public final class OneSignalResponseCompanion {

    public final KSerializer serializer() {
        return OneSignalResponseSerializer.INSTANCE;
    }
}
