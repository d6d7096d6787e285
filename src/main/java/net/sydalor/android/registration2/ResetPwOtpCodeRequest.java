/*
 * Single-field request body carrying identifiers. It is built directly or by its serializer
 * through the bitmask constructor, which fails unless bit 0 is set.
 */
package net.sydalor.android.registration2;

import net.sydalor.android.zephr.Identifiers;

@kotlinx.serialization.Serializable
public final class ResetPwOtpCodeRequest {
    public final Identifiers identifiers;

    public static final ResetPwOtpCodeRequestCompanion Companion = new ResetPwOtpCodeRequestCompanion();

    public ResetPwOtpCodeRequest(Identifiers identifiers) {
        this.identifiers = identifiers;
    }

    // Used by the serializer; the field must have been read.
    public ResetPwOtpCodeRequest(int seen1, Identifiers identifiers) {
        // Bit 0 stands for the identifiers element. An input object without that key gives seen1 =
        // 0, and this throws.
        if (1 != (seen1 & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen1, 1, ResetPwOtpCodeRequestSerializer.instance.getDescriptor());
            throw null;
        }
        this.identifiers = identifiers;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any non-matching type, including null, yields false; otherwise the result depends only
        // on the two identifiers objects.
        return other instanceof ResetPwOtpCodeRequest ? kotlin.jvm.internal.Intrinsics.areEqual(this.identifiers, ((ResetPwOtpCodeRequest)other).identifiers) : false;
    }

    @Override
    public final int hashCode() {
        // Only the email address inside identifiers feeds the hash, so identifiers must be
        // non-null.
        return this.identifiers.emailAddress.hashCode();
    }

    @Override
    public final String toString() {
        return "ResetPwOtpCodeRequest(identifiers=" + this.identifiers + ")";
    }
}
