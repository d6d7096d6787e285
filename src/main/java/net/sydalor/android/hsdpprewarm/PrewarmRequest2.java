/*
 * Holds final fields for a prewarm request: target package, referrer, extra query parameters and
 * an optional window token. These fields are compared, hashed and printed one by one.
 */
package net.sydalor.android.hsdpprewarm;

import android.os.IBinder;

import java.util.HashMap;

import net.sydalor.android.text.StringConcat;

public final class PrewarmRequest2 {
    public final HashMap extraQueryParams;
    public final String referrer;
    public final String targetAppPackageName;
    public final IBinder windowToken;

    public PrewarmRequest2(String targetAppPackageName, String referrer, HashMap extraQueryParams, IBinder windowToken) {
        this.targetAppPackageName = targetAppPackageName;
        this.referrer = referrer;
        this.extraQueryParams = extraQueryParams;
        this.windowToken = windowToken;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PrewarmRequest2) {
            PrewarmRequest2 prewarmRequest = (PrewarmRequest2) obj;
            IBinder iBinder = this.windowToken;
            IBinder otherToken = prewarmRequest.windowToken;
            // The first three fields are compared with equals and must be non-null, or a
            // NullPointerException is thrown; only the window token may be null, and two null
            // tokens match.
            if (this.targetAppPackageName.equals(prewarmRequest.targetAppPackageName) && this.referrer.equals(prewarmRequest.referrer) && this.extraQueryParams.equals(prewarmRequest.extraQueryParams) && (iBinder != null ? iBinder.equals(otherToken) : otherToken == null)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        int i;
        int hashCode = this.targetAppPackageName.hashCode();
        int referrerHash = this.referrer.hashCode();
        int paramsHash = this.extraQueryParams.hashCode();
        IBinder iBinder = this.windowToken;
        if (iBinder == null) {
            i = 0;
        } else {
            i = iBinder.hashCode();
        }
        // Each field hash is XORed in and multiplied by 1000003, with int overflow wrapping; a
        // null token adds 0, and since it uses the same four fields as equals, equal requests hash
        // alike.
        return ((((((hashCode ^ 1000003) * 1000003) ^ referrerHash) * 1000003) ^ paramsHash) * 1000003) ^ i;
    }

    public final String toString() {
        String hashMap = this.extraQueryParams.toString();
        // String.valueOf prints a null token as "null" instead of throwing.
        String valueOf = String.valueOf(this.windowToken);
        StringBuilder sb = new StringBuilder("HsdpPrewarmRequest{targetAppPackageName=");
        sb.append(this.targetAppPackageName);
        sb.append(", referrer=");
        StringConcat.appendFour(sb, this.referrer, ", extraQueryParams=", hashMap, ", windowToken=");
        return StringConcat.appendTwo(sb, valueOf, "}");
    }
}
