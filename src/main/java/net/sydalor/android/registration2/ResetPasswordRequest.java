/*
 * Request body pairing identifiers with validators, built by callers through the two-argument
 * constructor or by a serializer through the bitmask constructor, which requires both elements.
 * Equality compares both objects whole, while the hash reads only identifiers.emailAddress and
 * validators.password.
 */
package net.sydalor.android.registration2;

import net.sydalor.android.zephr.Identifiers;
import net.sydalor.android.zephr.Validators;

@kotlinx.serialization.Serializable
public final class ResetPasswordRequest {
    public final Identifiers identifiers;

    public final Validators validators;

    public static final ResetPasswordRequestCompanion Companion = new ResetPasswordRequestCompanion();

    /**
     * Neither argument is checked. hashCode reads a field of each, so both must be non-null before
     * the object is hashed.
     */
    public ResetPasswordRequest(Identifiers identifiers, Validators validators) {
        this.identifiers = identifiers;
        this.validators = validators;
    }

    // Used by the serializer; both fields must have been read.
    public ResetPasswordRequest(int seen1, Identifiers identifiers, Validators validators) {
        // Mask 3 covers bits 0 and 1, which are identifiers and validators. A seen1 of 1, with
        // validators absent, gives 1 & 3 = 1 and throws.
        if ((seen1 & 3) != 3) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen1, 3, ResetPasswordRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.identifiers = identifiers;
        this.validators = validators;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResetPasswordRequest)) {
            return false;
        }
        ResetPasswordRequest request = (ResetPasswordRequest)other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.identifiers, request.identifiers)) {
            return false;
        } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.validators, request.validators);
        }
    }

    @Override
    public final int hashCode() {
        int identifiersHash = this.identifiers.emailAddress.hashCode();
        // The emailAddress hash times 31, plus the password hash.
        return this.validators.password.hashCode() + identifiersHash * 31;
    }

    @Override
    public final String toString() {
        return "ResetPasswordRequest(identifiers=" + this.identifiers + ", validators=" + this.validators + ")";
    }
}
