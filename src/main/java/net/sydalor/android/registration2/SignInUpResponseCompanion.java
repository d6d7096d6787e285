/*
 * Gives callers the shared sign-in/up response serializer singleton.
 */
package net.sydalor.android.registration2;

public final class SignInUpResponseCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return SignInUpResponseSerializer.instance;
    }
}
