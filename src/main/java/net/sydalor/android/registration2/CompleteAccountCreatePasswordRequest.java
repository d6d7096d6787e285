/*
 * Immutable request body holding a password, marketing and terms consent flags, a platform source
 * and a nullable source, converted by CompleteAccountCreatePasswordRequestSerializer.
 * Deserialization goes through the seen-mask constructor, which checks the required fields and
 * fills in the platform source default. Application code uses the four-argument constructor, which
 * always sets the platform source to "app". Equality, hashing and the text form cover all five
 * fields.
 */
package net.sydalor.android.registration2;

import net.sydalor.android.lambdas2.DataClassHelpers;

@kotlinx.serialization.Serializable
public final class CompleteAccountCreatePasswordRequest {

    public static final CompleteAccountCreatePasswordRequestCompanion Companion = new CompleteAccountCreatePasswordRequestCompanion();
    public final String password;
    public final boolean marketingOptIn;
    public final String platformSource;
    public final String source;
    public final boolean termAccepted;

    /**
     * Each seenMask bit marks one decoded element in descriptor order: 1 password, 2
     * marketingOptIn, 4 platformSource, 8 source, 16 termAccepted. The required mask 27 is
     * 1+2+8+16. For example, a mask of 11 gives 11 & 27 = 11, which is not 27, so construction
     * fails because termAccepted was never read.
     */
    public CompleteAccountCreatePasswordRequest(int seenMask, String password, boolean marketingOptIn, String platformSource, String source, boolean termAccepted) {
        // every field except the platform source is required
        if (27 != (seenMask & 27)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenMask, 27, CompleteAccountCreatePasswordRequestSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException throws, so this line is never reached. It only ends the
            // path so Java's definite-assignment rule for the final fields holds.
            throw null;
        }
        this.password = password;
        this.marketingOptIn = marketingOptIn;
        // A clear bit 4 means the input had no platform_source key, so the same "app" default as
        // the other constructor applies.
        if ((seenMask & 4) == 0) {
            this.platformSource = "app";
        } else {
            this.platformSource = platformSource;
        }
        this.source = source;
        this.termAccepted = termAccepted;
    }

    /**
     * Only password is null-checked; source may be null.
     */
    public CompleteAccountCreatePasswordRequest(String password, String source, boolean marketingOptIn, boolean termAccepted) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(password, "password");
        this.password = password;
        this.marketingOptIn = marketingOptIn;
        this.platformSource = "app";
        this.source = source;
        this.termAccepted = termAccepted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompleteAccountCreatePasswordRequest)) {
            return false;
        }
        CompleteAccountCreatePasswordRequest completeAccountCreatePasswordRequest = (CompleteAccountCreatePasswordRequest) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.password, completeAccountCreatePasswordRequest.password) && this.marketingOptIn == completeAccountCreatePasswordRequest.marketingOptIn && kotlin.jvm.internal.Intrinsics.areEqual(this.platformSource, completeAccountCreatePasswordRequest.platformSource) && kotlin.jvm.internal.Intrinsics.areEqual(this.source, completeAccountCreatePasswordRequest.source) && this.termAccepted == completeAccountCreatePasswordRequest.termAccepted;
    }

    @Override
    public final int hashCode() {
        // password is dereferenced directly, so it must be non-null. A null source contributes 0
        // instead of its hash.
        int hash = DataClassHelpers.combineHash(net.sydalor.android.y1.f0.combineHash(this.password.hashCode() * 31, 31, this.marketingOptIn), 31, this.platformSource);
        String source = this.source;
        return Boolean.hashCode(this.termAccepted) + ((hash + (source == null ? 0 : source.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CompleteAccountCreatePasswordRequest(password=");
        builder.append(this.password);
        builder.append(", marketingOptIn=");
        builder.append(this.marketingOptIn);
        builder.append(", platformSource=");
        builder.append(this.platformSource);
        builder.append(", source=");
        builder.append(this.source);
        builder.append(", termAccepted=");
        return DataClassHelpers.appendAndClose(builder, this.termAccepted, ')');
    }
}
