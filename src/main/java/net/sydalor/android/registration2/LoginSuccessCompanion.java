package net.sydalor.android.registration2;

/**
 * Gives the registered serializer for LoginSuccess.
 */
public final class LoginSuccessCompanion {
    public final net.sydalor.android.tu0.a serializer() {
        return LoginSuccessSerializer.INSTANCE;
    }
}
