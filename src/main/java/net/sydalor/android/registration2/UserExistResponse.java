/*
 * Holds the reply to a user-exists lookup: the account identifiers and a contact flag, both
 * required on decode. Instances come from the seen-mask constructor, and equality compares both
 * fields.
 */
package net.sydalor.android.registration2;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;
import net.sydalor.android.zephr.Identifiers;

@kotlinx.serialization.Serializable
public final class UserExistResponse {
    public static final UserExistResponseCompanion Companion = new UserExistResponseCompanion();
    public final boolean contact;
    public final Identifiers identifiers;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserExistResponse)) {
            return false;
        }
        UserExistResponse otherResponse = (UserExistResponse) other;
        if (!Intrinsics.areEqual(this.identifiers, otherResponse.identifiers)) {
            return false;
        }
        if (this.contact != otherResponse.contact) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = this.identifiers.emailAddress.hashCode() * 31;
        // Computes the emailAddress hash times 31 plus contact's Boolean hash, so identifiers and
        // its emailAddress must be non-null here.
        return Boolean.hashCode(this.contact) + result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("UserExistResponse(identifiers=");
        sb.append(this.identifiers);
        sb.append(", contact=");
        return ToStringHelper.appendAndClose(sb, this.contact, ')');
    }

    public UserExistResponse(int seen, Identifiers identifiers, boolean contact) {
        // Mask 3 needs identifiers (bit 1) and contact (bit 2). Seen 3 builds the object, while
        // seen 1, from input that lacks contact, throws MissingFieldException; the throw after
        // that call only ends the path.
        if (3 == (seen & 3)) {
            this.identifiers = identifiers;
            this.contact = contact;
        } else {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, UserExistResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
