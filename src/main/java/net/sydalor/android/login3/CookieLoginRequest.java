/*
 * Holds the body of a cookie-based login request, which Gson writes as a JSON object with "token"
 * and "type" keys. The cookie passed in becomes the token, and the type is always the same fixed
 * string. equals, hashCode and toString work on the values of both fields.
 */
package net.sydalor.android.login3;

import com.google.gson.annotations.SerializedName;

public class CookieLoginRequest {

    @SerializedName("token")
    private String token;

    @SerializedName("type")
    private String type;

    /**
     * Only the token varies between requests; every instance built here carries the identical type
     * string.
     */
    public CookieLoginRequest(String cookie) {
        this.token = cookie;
        this.type = "viafouraDefinedCookie";
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CookieLoginRequest)) return false;
        final CookieLoginRequest other = (CookieLoginRequest) o;
        final Object this$token = this.token;
        final Object other$token = other.token;
        if (this$token == null ? other$token != null : !this$token.equals(other$token)) return false;
        final Object this$type = this.type;
        final Object other$type = other.type;
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts at 1 and, for each field in turn, multiplies by 59 and adds that field's hash, or
        // 43 when it is null, so requests equal under equals hash alike.
        final int PRIME = 59;
        int result = 1;
        final Object $token = this.token;
        result = result * PRIME + ($token == null ? 43 : $token.hashCode());
        final Object $type = this.type;
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "CookieLoginRequest(token=" + this.token + ", type=" + this.type + ")";
    }

    /**
     * Leaves both fields null, so Gson can build an instance before filling it from JSON.
     */
    public CookieLoginRequest() {
    }
}
