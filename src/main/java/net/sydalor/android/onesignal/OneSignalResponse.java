package net.sydalor.android.onesignal;

import kotlinx.serialization.Serializable;

/**
 * The push service's answer for one user: the user's properties, holding the tags.
 */
@Serializable
public final class OneSignalResponse {

    public static final OneSignalResponseCompanion Companion = new OneSignalResponseCompanion();
    public final OneSignalProperties properties;

    /**
     * Bit 0 of i marks that properties were present; without it, properties is null.
     */
    public OneSignalResponse(int i, OneSignalProperties properties) {
        if ((i & 1) == 0) {
            this.properties = null;
        } else {
            this.properties = properties;
        }
    }
}
