package net.sydalor.android.registration2;

public final class UserNameRequestCompanion {
    /**
     * Returns the shared serializer instance.
     */
    public final net.sydalor.android.tu0.a serializer() {
        return UserNameRequestSerializer.INSTANCE;
    }
}
