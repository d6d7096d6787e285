/*
 * Static entry point that returns the shared AccountStateResponseSerializer instance.
 */
package net.sydalor.android.registration2;

public final class AccountStateResponseCompanion {
    public AccountStateResponseCompanion() {
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return AccountStateResponseSerializer.INSTANCE;
    }
}
