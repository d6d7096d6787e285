/*
 * Holds the body of a token refresh reply as Gson fills it from JSON, with value-style equality.
 * equals, hashCode and toString each read the same four fields, so two instances that are equal
 * always produce the same hash.
 */
package net.sydalor.android.auth2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * Mapped from JSON by SerializedName names. httpStatus and result are private, so outside this class they
 * are read only through equals, hashCode and toString.
 */
public class RefreshTokenResponse {

    @SerializedName("http_status")
    private Integer httpStatus;

    @SerializedName("result")
    private String result;

    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("refresh_token")
    public String refreshToken;

    /**
     * Declared final so a subclass cannot change the comparison, though instanceof still lets a
     * subclass instance equal a base instance that has the same four values.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RefreshTokenResponse)) {
            return false;
        }
        RefreshTokenResponse other = (RefreshTokenResponse) o;
        return Objects.equals(httpStatus, other.httpStatus)
                && Objects.equals(result, other.result)
                && Objects.equals(accessToken, other.accessToken)
                && Objects.equals(refreshToken, other.refreshToken);
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 59 and adds the field's hash, or 43 for null; with every field
        // null the result is ((((1*59+43)*59+43)*59+43)*59+43) = 21100921.
        int hash = 1;
        hash = hash * 59 + (httpStatus == null ? 43 : httpStatus.hashCode());
        hash = hash * 59 + (result == null ? 43 : result.hashCode());
        hash = hash * 59 + (accessToken == null ? 43 : accessToken.hashCode());
        hash = hash * 59 + (refreshToken == null ? 43 : refreshToken.hashCode());
        return hash;
    }

    @Override
    public final String toString() {
        return "RefreshTokenResponse(httpStatus=" + httpStatus + ", result=" + result
                + ", accessToken=" + accessToken + ", refreshToken=" + refreshToken + ")";
    }

}
