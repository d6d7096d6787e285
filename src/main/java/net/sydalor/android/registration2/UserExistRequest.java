/*
 * Immutable request wrapping one Identifiers value, encoded by UserExistRequestSerializer.
 * Deserialization uses the seen-mask constructor, which requires the identifiers element;
 * application code uses the one-argument constructor.
 */
package net.sydalor.android.registration2;

import net.sydalor.android.zephr.Identifiers;

@kotlinx.serialization.Serializable
public final class UserExistRequest {

    public static final UserExistRequestCompanion Companion = new UserExistRequestCompanion();
    public final Identifiers identifiers;

    /**
     * Bit 1 marks the identifiers element as decoded; if it is clear, the missing-field exception
     * is thrown.
     */
    public UserExistRequest(int seenMask, Identifiers identifiers) {
        if (1 == (seenMask & 1)) {
            this.identifiers = identifiers;
        } else {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenMask, 1, UserExistRequestSerializer.instance.getDescriptor());
            throw null;
        }
    }

    /**
     * No null check is done here, unlike the other request classes.
     */
    public UserExistRequest(Identifiers identifiers) {
        this.identifiers = identifiers;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserExistRequest)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.identifiers, ((UserExistRequest) obj).identifiers);
    }

    @Override
    public final int hashCode() {
        // Hashes only the emailAddress of identifiers, so identifiers and its emailAddress must be
        // non-null.
        return this.identifiers.emailAddress.hashCode();
    }

    @Override
    public final String toString() {
        return "UserExistResquest(identifiers=" + this.identifiers + ')';
    }
}
