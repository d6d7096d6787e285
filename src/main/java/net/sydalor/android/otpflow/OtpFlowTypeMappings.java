/*
 * Builds a table from OtpFlowType ordinals to switch case numbers, SIGN_UP to 1 and RESET_PASSWORD
 * to 2; any other ordinal reads 0.
 */
package net.sydalor.android.otpflow;

import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpFlowType;

public abstract class OtpFlowTypeMappings {
  public static final int[] $SwitchMap$com$torvalix$app$core$designsystem$components$bottomsheet$autootp$type$OtpFlowType;

  static {
    int[] mapping = new int[OtpFlowType.values().length];
    // A constant missing at run time throws NoSuchFieldError, which is ignored and leaves that
    // slot at 0.
    try {
      mapping[OtpFlowType.SIGN_UP.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      mapping[OtpFlowType.RESET_PASSWORD.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$com$torvalix$app$core$designsystem$components$bottomsheet$autootp$type$OtpFlowType = mapping;
  }
}
