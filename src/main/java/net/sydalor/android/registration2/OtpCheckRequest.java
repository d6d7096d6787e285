/*
 * Immutable request pairing an email with a code, built by application code through the
 * two-argument constructor or by deserialization through the seen-mask constructor. Equality,
 * hashing and the text form use both fields.
 */
package net.sydalor.android.registration2;

import net.sydalor.android.tagged.StringUtils;

@kotlinx.serialization.Serializable
public final class OtpCheckRequest {

    public static final OtpCheckRequestCompanion Companion = new OtpCheckRequestCompanion();
    public final String email;
    public final String code;

    /**
     * Bit 1 is email and bit 2 is code, so both must be set. For example, mask 1 gives 1 & 3 = 1,
     * not 3, and the missing-field exception is thrown.
     */
    public OtpCheckRequest(int seenMask, String email, String code) {
        // both fields are required
        if (3 != (seenMask & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenMask, 3, OtpCheckRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.email = email;
        this.code = code;
    }

    /**
     * Only email is null-checked here.
     */
    public OtpCheckRequest(String email, String code) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtpCheckRequest)) {
            return false;
        }
        OtpCheckRequest otpCheckRequest = (OtpCheckRequest) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.email, otpCheckRequest.email) && kotlin.jvm.internal.Intrinsics.areEqual(this.code, otpCheckRequest.code);
    }

    @Override
    public final int hashCode() {
        // code is dereferenced without a check, so hashing requires both fields to be non-null.
        return this.code.hashCode() + (this.email.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("OtpCheckRequest(email=");
        builder.append(this.email);
        builder.append(", code=");
        return StringUtils.appendAndClose(builder, this.code, ')');
    }
}
