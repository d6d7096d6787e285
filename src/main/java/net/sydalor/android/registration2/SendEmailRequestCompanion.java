/*
 * Gives callers the shared serializer singleton for the email request.
 */
package net.sydalor.android.registration2;

public final class SendEmailRequestCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return SendEmailRequestSerializer.instance;
    }

}
