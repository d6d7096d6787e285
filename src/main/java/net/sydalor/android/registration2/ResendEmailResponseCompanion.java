/*
 * Exposes the shared ResendEmailResponseSerializer instance through ResendEmailResponse's static
 * Companion field.
 */
package net.sydalor.android.registration2;

public final class ResendEmailResponseCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ResendEmailResponseSerializer.INSTANCE;
    }
}
