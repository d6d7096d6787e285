/*
 * Companion whose serializer() hands out the one shared ZephrProfileSerializer.INSTANCE.
 */
package net.sydalor.android.registration4;

public final class ZephrProfileCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ZephrProfileSerializer.INSTANCE;
    }
}
