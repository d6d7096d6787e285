/*
 * Immutable value for one OTP attempt: its id, the e-mail the code went to, its flow and whether
 * its code may be auto-filled. equals and hashCode cover all four fields, so attempts with equal
 * fields compare equal and hash alike.
 */
package net.sydalor.android.otpflow;

import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpFlowType;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.DataClassHelpers;

public final class OtpAttempt {

  public final String id;
  public final String email;
  public final OtpFlowType flow;
  public final boolean allowAutoFill;

  /**
   * id and flow are checked as non-null here; email may be null.
   */
  public OtpAttempt(String id, String email, OtpFlowType flow, boolean allowAutoFill) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(flow, "flow");
    this.id = id;
    this.email = email;
    this.flow = flow;
    this.allowAutoFill = allowAutoFill;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof OtpAttempt)) {
      return false;
    }
    OtpAttempt otpAttempt = (OtpAttempt) obj;
    // Fields are compared in the order id, email, flow and allowAutoFill. flow is compared by
    // reference, which works for enum constants. The first difference returns false.
    if (!Intrinsics.areEqual(id, otpAttempt.id)) {
      return false;
    }
    if (!Intrinsics.areEqual(email, otpAttempt.email)) {
      return false;
    }
    if (flow != otpAttempt.flow) {
      return false;
    }
    return allowAutoFill == otpAttempt.allowAutoFill;
  }

  @Override
  public int hashCode() {
    int hashCode = id.hashCode() * 31;
    String str = email;
    // Folds id, email, flow and allowAutoFill in that order with multiplier 31, combining email
    // through DataClassHelpers.combineHash.
    int hashCode2 = (flow.hashCode() + DataClassHelpers.combineHash(hashCode, 31, str)) * 31;
    return Boolean.hashCode(allowAutoFill) + hashCode2;
  }

  @Override
  public String toString() {
    return "OtpAttempt(id=" + id + ", email=" + email + ", flow=" + flow + ", allowAutoFill=" + allowAutoFill + ')';
  }
}
