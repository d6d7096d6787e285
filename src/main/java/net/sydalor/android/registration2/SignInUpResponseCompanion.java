package net.sydalor.android.registration2;

public final class SignInUpResponseCompanion {

    public final net.sydalor.android.tu0.a serializer() {
        // Returns the single shared serializer instance.
        return SignInUpResponseSerializer.instance;
    }
}
