package net.sydalor.android.registration2;

/**
 * Gives the registered serializer for OtpCheckRequest.
 */
public final class OtpCheckRequestCompanion {
    public final net.sydalor.android.tu0.a serializer() {
        return OtpCheckRequestSerializer.INSTANCE;
    }
}
