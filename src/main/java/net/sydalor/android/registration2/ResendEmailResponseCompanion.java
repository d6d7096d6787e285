package net.sydalor.android.registration2;

public final class ResendEmailResponseCompanion {
    /**
     * Returns the shared serializer instance.
     */
    public final net.sydalor.android.tu0.a serializer() {
        return ResendEmailResponseSerializer.INSTANCE;
    }
}
