/*
 * Exposes the shared serializer instance through the class's static Companion field.
 */
package net.sydalor.android.registration2;

public final class CompleteAccountCreatePasswordRequestCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return CompleteAccountCreatePasswordRequestSerializer.INSTANCE;
    }
}
