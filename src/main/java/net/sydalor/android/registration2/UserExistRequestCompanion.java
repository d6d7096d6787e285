/*
 * Exposes the shared serializer instance, held in the field named instance, through
 * UserExistRequest's static Companion field.
 */
package net.sydalor.android.registration2;

public final class UserExistRequestCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return UserExistRequestSerializer.instance;
    }
}
