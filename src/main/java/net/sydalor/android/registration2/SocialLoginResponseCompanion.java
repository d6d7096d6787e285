package net.sydalor.android.registration2;

public final class SocialLoginResponseCompanion {
    public SocialLoginResponseCompanion() {
    }

    /**
     * Returns the serializer instance used for this model.
     */
    public final net.sydalor.android.tu0.a serializer() {
        return SocialLoginResponseSerializer.INSTANCE;
    }
}
