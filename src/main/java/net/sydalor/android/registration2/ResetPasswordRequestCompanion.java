package net.sydalor.android.registration2;

public final class ResetPasswordRequestCompanion {
    /**
     * Returns the shared serializer instance.
     */
    public final net.sydalor.android.tu0.a serializer() {
        return ResetPasswordRequestSerializer.INSTANCE;
    }
}
