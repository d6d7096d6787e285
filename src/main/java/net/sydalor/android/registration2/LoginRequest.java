/*
 * Serializable login request body with identifiers, validators and an optional tracking id. It has
 * two construction paths. LoginRequestSerializer decodes through the mask constructor, which
 * requires the first two fields and sets the tracking id to null when it is absent. Callers use
 * the public constructor, which null-checks identifiers and validators. equals, hashCode and
 * toString cover all three fields.
 */
package net.sydalor.android.registration2;

import net.sydalor.android.lambdas2.DataClassHelpers;
import net.sydalor.android.tagged.StringUtils;
import net.sydalor.android.zephr.Identifiers;
import net.sydalor.android.zephr.Validators;

@kotlinx.serialization.Serializable
public final class LoginRequest {
    public static final LoginRequestCompanion Companion = new LoginRequestCompanion();
    public final Identifiers identifiers;
    public final Validators validators;
    public final String trackingId;

    public LoginRequest(int mask, Identifiers identifiers, Validators validators, String trackingId) {
        // Bits 0 and 1 are identifiers and validators. For example, mask 5 (validators missing)
        // gives 5 & 3 = 1 and throws, while masks 3 and 7 pass.
        if (3 != (mask & 3)) {
            // Reports the missing required fields; never returns normally.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 3, LoginRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.identifiers = identifiers;
        this.validators = validators;
        // A clear bit 2 means tracking_id was absent, so null is stored whatever value was passed.
        if ((mask & 4) == 0) {
            this.trackingId = null;
            return;
        }
        this.trackingId = trackingId;
    }

    /**
     * Path for callers building a request directly. trackingId may be null.
     */
    public LoginRequest(Identifiers identifiers, Validators validators, String trackingId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(identifiers, "identifiers");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(validators, "validators");
        this.identifiers = identifiers;
        this.validators = validators;
        this.trackingId = trackingId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LoginRequest)) {
            return false;
        }
        LoginRequest other = (LoginRequest) object;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.identifiers, other.identifiers)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.validators, other.validators)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.trackingId, other.trackingId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is built from identifiers.emailAddress and validators.password rather than from
        // the two objects' own hashCode. The tracking id's hash is then added, or 0 when it is
        // null.
        int hash = DataClassHelpers.combineHash(this.identifiers.emailAddress.hashCode() * 31, 31, this.validators.password);
        final String trackingId = this.trackingId;
        return hash + (trackingId == null ? 0 : trackingId.hashCode());
    }

    @Override
    public final String toString() {
        // The tracking id is appended last and the text is closed with ')'.
        return StringUtils.appendAndClose(new StringBuilder("LoginRequest(identifiers=").append(this.identifiers).append(", validators=").append(this.validators)
                .append(", trackingId="), this.trackingId, ')');
    }
}
