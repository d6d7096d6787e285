package net.sydalor.android.onesignal;

import net.sydalor.android.serialization.KSerializer;

public final class OneSignalResponseCompanion {

    /**
     * Returns the shared response serializer singleton.
     */
    public final KSerializer serializer() {
        return OneSignalResponseSerializer.INSTANCE;
    }
}
