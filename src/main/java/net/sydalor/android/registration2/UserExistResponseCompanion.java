package net.sydalor.android.registration2;

/**
 * Gives the registered serializer for UserExistResponse.
 */
public final class UserExistResponseCompanion {
    public final net.sydalor.android.tu0.a serializer() {
        return UserExistResponseSerializer.INSTANCE;
    }
}
