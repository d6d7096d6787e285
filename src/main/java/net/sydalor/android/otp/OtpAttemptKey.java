/*
 * Value key for an OTP attempt, made of a flow type, an optional email and an attempt id. Equality
 * and the hash both cover all three fields, so keys built from the same values match in sets and
 * maps.
 */
package net.sydalor.android.otp;

import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpFlowType;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;
import net.sydalor.android.tagged.StringUtils;

/**
 * Identity key for an OTP attempt within a flow.
 */
public final class OtpAttemptKey {
    public final OtpFlowType flow;
    public final String email;
    public final String attemptId;

    public OtpAttemptKey(OtpFlowType flow, String email, String attemptId) {
        // flow and attemptId must be non-null, while email may be null.
        Intrinsics.checkNotNullParameter(flow, "flow");
        Intrinsics.checkNotNullParameter(attemptId, "attemptId");
        this.flow = flow;
        this.email = email;
        this.attemptId = attemptId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtpAttemptKey)) {
            return false;
        }
        OtpAttemptKey otpAttemptKey = (OtpAttemptKey) obj;
        // flow is compared with !=, and email and attemptId are compared with null-safe equality.
        if (this.flow != otpAttemptKey.flow) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, otpAttemptKey.email)) {
            return false;
        }
        return Intrinsics.areEqual(this.attemptId, otpAttemptKey.attemptId);
    }

    public int hashCode() {
        // flow.hashCode()*31 and the email go into ToStringHelper.hashNullable together with 31,
        // and attemptId's hash is added to the result.
        return ToStringHelper.hashNullable(this.flow.hashCode() * 31, 31, this.email) + this.attemptId.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The text is labelled "Key" rather than with the class name, for example Key(flow=...,
        // email=null, attemptId=...).
        sb.append("Key(flow=");
        sb.append(this.flow);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", attemptId=");
        return StringUtils.appendClosing(sb, this.attemptId, ')');
    }
}
