/*
 * Wraps one reason string that Gson maps to the JSON key "reason"; toString, equals and hashCode
 * all depend on that field alone.
 */
package net.sydalor.android.comments13;

import com.google.gson.annotations.SerializedName;
import net.sydalor.android.util.StringUtils;

public class FlagCommentRequest {
    @SerializedName("reason")
    private String reason;

    public FlagCommentRequest(String reason) {
        this.reason = reason;
    }

    @Override
    public final String toString() {
        return StringUtils.appendWithSuffix(new StringBuilder("FlagCommentRequest(reason="), this.reason, ")");
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof FlagCommentRequest)) {
            return false;
        } else {
            FlagCommentRequest other = (FlagCommentRequest) o;
            String thisReason = this.reason;
            String otherReason = other.reason;
            // Two null reasons count as equal, a null reason never equals a non-null one, and
            // otherwise String.equals decides.
            if (thisReason == null) {
                if (otherReason != null) {
                    return false;
                }
            } else if (!thisReason.equals(otherReason)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public final int hashCode() {
        int result = 1;
        String reason = this.reason;
        int result2 = result * 59;
        // Starts from 1 times 59; a null reason then adds 43, giving 102, otherwise the string's
        // own hashCode is added.
        return result2 + (reason == null ? 43 : reason.hashCode());
    }
}
