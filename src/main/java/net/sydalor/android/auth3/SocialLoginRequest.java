/*
 * Holds a single token that Gson maps to the JSON key "token". Equality and hashing depend on that
 * token alone.
 */
package net.sydalor.android.auth3;

import com.google.gson.annotations.SerializedName;
import net.sydalor.android.text.StringUtils;

public class SocialLoginRequest {

    @SerializedName("token")
    private String token;

    /**
     * Two requests are equal when both tokens are null or the tokens match by String.equals. The
     * identity check returns early for the same object.
     */
    @Override
    public final boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SocialLoginRequest)) return false;
        final SocialLoginRequest other = (SocialLoginRequest) o;
        final Object this$token = this.token;
        final Object other$token = other.token;
        if (this$token == null) {
            if (other$token == null) return true;
        } else if (this$token.equals(other$token)) return true;
        return false;
    }

    /**
     * A null token hashes to 1 * 59 + 43 = 102. This hash agrees with equals, so equal requests
     * share a hash.
     */
    @Override
    public final int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $token = this.token;
        result = result * PRIME + (($token == null) ? 43 : $token.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return StringUtils.appendField(new StringBuilder("SocialLoginRequest(token="), this.token, ")");
    }
}
