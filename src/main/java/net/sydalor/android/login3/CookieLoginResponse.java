/*
 * Models the JSON reply to a cookie login as Gson maps it: an HTTP status, a message, access and
 * refresh tokens, and a user object. The fields are public and mutable and there is only the
 * default constructor, so values come from deserialization or direct assignment. equals and
 * hashCode visit all five fields in the same order, and a null field matches only null.
 */
package net.sydalor.android.login3;

import com.google.gson.annotations.SerializedName;
import net.sydalor.android.user.UserResponse;

public class CookieLoginResponse {

    /**
     * An Integer rather than int, so a reply without "http_status" leaves it null instead of 0.
     */
    @SerializedName("http_status")
    public Integer httpStatus;

    @SerializedName("message")
    public String message;

    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("refresh_token")
    public String refreshToken;

    /**
     * Equality and hashing of the whole response depend on UserResponse's own equals and hashCode.
     */
    @SerializedName("result")
    public UserResponse result;

    @Override
    public final boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CookieLoginResponse)) return false;
        final CookieLoginResponse other = (CookieLoginResponse) o;
        final Object this$httpStatus = this.httpStatus;
        final Object other$httpStatus = other.httpStatus;
        if (this$httpStatus == null ? other$httpStatus != null : !this$httpStatus.equals(other$httpStatus)) return false;
        final Object this$message = this.message;
        final Object other$message = other.message;
        if (this$message == null ? other$message != null : !this$message.equals(other$message)) return false;
        final Object this$accessToken = this.accessToken;
        final Object other$accessToken = other.accessToken;
        if (this$accessToken == null ? other$accessToken != null : !this$accessToken.equals(other$accessToken)) return false;
        final Object this$refreshToken = this.refreshToken;
        final Object other$refreshToken = other.refreshToken;
        if (this$refreshToken == null ? other$refreshToken != null : !this$refreshToken.equals(other$refreshToken)) return false;
        final Object this$result = this.result;
        final Object other$result = other.result;
        if (this$result == null ? other$result != null : !this$result.equals(other$result)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // With all five fields null the hash is built as 1*59+43=102, then 6061, 357642, 21100921
        // and finally 1244954382. This stays within int range, but non-null field hashes can make
        // the multiplication wrap around, which is harmless for hashing.
        final int PRIME = 59;
        int result = 1;
        final Object $httpStatus = this.httpStatus;
        result = result * PRIME + ($httpStatus == null ? 43 : $httpStatus.hashCode());
        final Object $message = this.message;
        result = result * PRIME + ($message == null ? 43 : $message.hashCode());
        final Object $accessToken = this.accessToken;
        result = result * PRIME + ($accessToken == null ? 43 : $accessToken.hashCode());
        final Object $refreshToken = this.refreshToken;
        result = result * PRIME + ($refreshToken == null ? 43 : $refreshToken.hashCode());
        final Object $result = this.result;
        result = result * PRIME + ($result == null ? 43 : $result.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Lists the fields in declaration order, and the user object is rendered through its own
        // toString.
        return "CookieLoginResponse(httpStatus=" + this.httpStatus + ", message=" + this.message + ", accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken + ", result=" + this.result + ")";
    }
}
