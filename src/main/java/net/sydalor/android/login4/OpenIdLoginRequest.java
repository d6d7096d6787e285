/*
 * Carries one token for a JSON login request; equality, hashing and toString all depend on that
 * token alone.
 */
package net.sydalor.android.login4;

import com.google.gson.annotations.SerializedName;
import net.sydalor.android.text.StringUtils;

public class OpenIdLoginRequest {

    /**
     * Nothing in the class assigns this field; Gson reads and writes it under the key "token".
     */
    @SerializedName("token")
    private String token;

    public OpenIdLoginRequest() {
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof OpenIdLoginRequest)) return false;
        final OpenIdLoginRequest other = (OpenIdLoginRequest) o;
        final Object this$token = this.token;
        final Object other$token = other.token;
        if (this$token == null ? other$token != null : !this$token.equals(other$token)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // With a null token the hash is 1*59+43 = 102; otherwise it is 59 plus the token's hash.
        final int PRIME = 59;
        int result = 1;
        final Object $token = this.token;
        result = result * PRIME + ($token == null ? 43 : $token.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return StringUtils.finish(new StringBuilder().append("OpenIdLoginRequest(token="), this.token, ")");
    }
}
