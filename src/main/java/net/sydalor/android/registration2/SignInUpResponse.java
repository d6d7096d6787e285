/*
 * Serializable response with three optional strings: message, tracking id and cookie. Its only
 * constructor takes a presence bit mask and sets each field to null when its bit is clear, so no
 * field is required. equals, hashCode and toString cover all three fields and treat null as an
 * ordinary value.
 */
package net.sydalor.android.registration2;

import net.sydalor.android.tagged.StringUtils;

@kotlinx.serialization.Serializable
public final class SignInUpResponse {
    public static final SignInUpResponseCompanion Companion = new SignInUpResponseCompanion();
    public final String message;
    public final String trackingId;
    public final String cookie;

    /**
     * Bits are 1 for message, 2 for trackingId and 4 for cookie. For example, mask 5 keeps message
     * and cookie and sets trackingId to null even if a value was passed.
     */
    public SignInUpResponse(int mask, String message, String trackingId, String cookie) {
        if ((mask & 1) == 0) {
            this.message = null;
        } else {
            this.message = message;
        }
        if ((mask & 2) == 0) {
            this.trackingId = null;
        } else {
            this.trackingId = trackingId;
        }
        if ((mask & 4) == 0) {
            this.cookie = null;
            return;
        }
        this.cookie = cookie;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SignInUpResponse)) {
            return false;
        }
        SignInUpResponse other = (SignInUpResponse) object;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.trackingId, other.trackingId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cookie, other.cookie)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String message = this.message;
        // 31-based hash with null counted as 0. For example, all three fields null gives (0 × 31 +
        // 0) × 31 + 0 = 0.
        int hash = (message == null ? 0 : message.hashCode()) * 31;
        String trackingId = this.trackingId;
        int hash2 = (hash + (trackingId == null ? 0 : trackingId.hashCode())) * 31;
        String cookie = this.cookie;
        return hash2 + (cookie != null ? cookie.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The label reads tracking_id, while the field is trackingId.
        return StringUtils.appendAndClose(new StringBuilder("SignInUpResponse(message=").append(this.message).append(", tracking_id=").append(this.trackingId)
                .append(", cookie="), this.cookie, ')');
    }
}
