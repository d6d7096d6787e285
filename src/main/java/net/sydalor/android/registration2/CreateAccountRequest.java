/*
 * Immutable account-creation request holding identifiers, an optional tracking id, validators and
 * attributes, encoded by CreateAccountRequestSerializer. Deserialization builds it through the
 * seen-mask constructor, which enforces the three required fields and defaults the tracking id to
 * null. Application code uses the four-argument constructor, which null-checks only identifiers.
 */
package net.sydalor.android.registration2;

import net.sydalor.android.zephr.Attributes;
import net.sydalor.android.zephr.CreateAccountValidators;
import net.sydalor.android.zephr.Identifiers;

@kotlinx.serialization.Serializable
public final class CreateAccountRequest {

    public static final CreateAccountRequestCompanion Companion = new CreateAccountRequestCompanion();
    public final Identifiers identifiers;
    public final String trackingId;
    public final CreateAccountValidators validators;
    public final Attributes attributes;

    /**
     * seenMask bits follow descriptor order: 1 identifiers, 2 trackingId, 4 validators, 8
     * attributes. The required mask 13 is 1+4+8. For example, a mask of 7 (no attributes) gives 7
     * & 13 = 5, so a MissingFieldException is thrown.
     */
    public CreateAccountRequest(int seenMask, Identifiers identifiers, String trackingId, CreateAccountValidators createAccountValidators, Attributes attributes) {
        // every field except the tracking id is required
        if (13 != (seenMask & 13)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenMask, 13, CreateAccountRequestSerializer.INSTANCE.getDescriptor());
            // Never reached, because the call above throws; it only closes the path for the
            // final-field assignment rules.
            throw null;
        }
        this.identifiers = identifiers;
        // A clear bit 2 means tracking_id was absent from the input, so the field gets null, the
        // value serialize normally leaves out.
        if ((seenMask & 2) == 0) {
            this.trackingId = null;
        } else {
            this.trackingId = trackingId;
        }
        this.validators = createAccountValidators;
        this.attributes = attributes;
    }

    public CreateAccountRequest(Identifiers identifiers, String trackingId, CreateAccountValidators validators, Attributes attributes) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(identifiers, "identifiers");
        this.identifiers = identifiers;
        this.trackingId = trackingId;
        this.validators = validators;
        this.attributes = attributes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateAccountRequest)) {
            return false;
        }
        CreateAccountRequest createAccountRequest = (CreateAccountRequest) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.identifiers, createAccountRequest.identifiers) && kotlin.jvm.internal.Intrinsics.areEqual(this.trackingId, createAccountRequest.trackingId) && kotlin.jvm.internal.Intrinsics.areEqual(this.validators, createAccountRequest.validators) && kotlin.jvm.internal.Intrinsics.areEqual(this.attributes, createAccountRequest.attributes);
    }

    @Override
    public final int hashCode() {
        // Only the identifiers' emailAddress feeds the hash, while equals compares whole
        // Identifiers objects. validators and attributes are dereferenced, so they must be
        // non-null; a null trackingId adds 0.
        int hashCode = this.identifiers.emailAddress.hashCode() * 31;
        String trackingId = this.trackingId;
        return this.attributes.hashCode() + ((this.validators.hashCode() + ((hashCode + (trackingId == null ? 0 : trackingId.hashCode())) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "CreateAccountRequest(identifiers=" + this.identifiers + ", trackingId=" + this.trackingId + ", validators=" + this.validators + ", attributes=" + this.attributes + ')';
    }
}
