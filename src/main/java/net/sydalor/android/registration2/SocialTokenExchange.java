/*
 * Carries the social-login token sent for exchange: required type, token and email, plus an
 * optional tracking id. The four-argument constructor is for callers and null-checks the three
 * required strings. The mask constructor is for SocialTokenExchangeSerializer and fails when any
 * required element was absent. Equality, hash and text form cover all four fields.
 */
package net.sydalor.android.registration2;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;
import net.sydalor.android.tagged.StringUtils;

@kotlinx.serialization.Serializable
public final class SocialTokenExchange {
    public static final SocialTokenExchangeCompanion Companion = new SocialTokenExchangeCompanion();
    public final String email;
    public final String token;
    public final String trackingId;
    public final String type;

    /**
     * trackingId is not null-checked and may be null.
     */
    public SocialTokenExchange(String type, String token, String email, String trackingId) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(email, "email");
        this.type = type;
        this.token = token;
        this.email = email;
        this.trackingId = trackingId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SocialTokenExchange)) {
            return false;
        }
        SocialTokenExchange otherExchange = (SocialTokenExchange) other;
        if (!Intrinsics.areEqual(this.type, otherExchange.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, otherExchange.token)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, otherExchange.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trackingId, otherExchange.trackingId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Starts from type's hash times 31 and folds in token and email through
        // ToStringHelper.combineHash. It then adds trackingId's hash, or 0 when trackingId is
        // null.
        int result = ToStringHelper.combineHash(ToStringHelper.combineHash(this.type.hashCode() * 31, 31, this.token), 31, this.email);
        String str = this.trackingId;
        return result + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("SocialTokenExchange(type=");
        sb.append(this.type);
        sb.append(", token=");
        sb.append(this.token);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", trackingId=");
        return StringUtils.appendAndClose(sb, this.trackingId, ')');
    }

    /**
     * Mask 7 covers type (1), token (2) and email (4), and bit 8 is trackingId. For example, seen
     * 15 keeps all four, seen 7 leaves trackingId null, and seen 5 (token absent) throws.
     */
    public SocialTokenExchange(String type, int seen, String token, String email, String trackingId) {
        if (7 == (seen & 7)) {
            this.type = type;
            this.token = token;
            this.email = email;
            if ((seen & 8) == 0) {
                this.trackingId = null;
            } else {
                this.trackingId = trackingId;
            }
        } else {
            // Throws MissingFieldException for the bits of 7 that are missing from seen. The throw
            // after it only ends the path.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 7, SocialTokenExchangeSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
