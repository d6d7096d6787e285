/*
 * Holds an anonymous-session reply with a required tracking id and an optional message. Instances
 * are built from a bit mask of the fields the decoder saw. The companion supplies the serializer
 * that does the decoding.
 */
package net.sydalor.android.registration2;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tagged.StringUtils;

@kotlinx.serialization.Serializable
public final class AnonymousSessionResponse {
    public static final AnonymousSessionResponseCompanion Companion = new AnonymousSessionResponseCompanion();
    public final String message;
    public final String trackingId;

    /**
     * Bit 1 of seen marks trackingId as decoded and bit 2 marks message. For example, seen 1
     * leaves message null, seen 3 keeps it, and seen 2 (no tracking id) fails.
     */
    public AnonymousSessionResponse(int seen, String trackingId, String message) {
        if (1 == (seen & 1)) {
            this.trackingId = trackingId;
            if ((seen & 2) == 0) {
                this.message = null;
                return;
            } else {
                this.message = message;
                return;
            }
        }
        // Throws MissingFieldException naming the fields missing from the required mask 1. The
        // throw after it only ends the path, so the final fields need no assignment.
        kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, AnonymousSessionResponseSerializer.INSTANCE.getDescriptor());
        throw null;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnonymousSessionResponse)) {
            return false;
        }
        AnonymousSessionResponse otherResponse = (AnonymousSessionResponse) other;
        if (!Intrinsics.areEqual(this.trackingId, otherResponse.trackingId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, otherResponse.message)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = this.trackingId.hashCode() * 31;
        String str = this.message;
        return result + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        return StringUtils.appendAndClose(new StringBuilder("AnonymousSessionResponse(trackingId=").append(this.trackingId).append(", message="), this.message, ')');
    }
}
