/*
 * Returns the singleton OtpCheckRequestSerializer as the OtpCheckRequest KSerializer.
 */
package net.sydalor.android.registration2;

public final class OtpCheckRequestCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return OtpCheckRequestSerializer.INSTANCE;
    }
}
