/*
 * Builds a table from ConfirmType ordinals to switch case numbers, SET_PASSWORD to 1 and REGISTER
 * to 2; other ordinals stay 0.
 */
package net.sydalor.android.otpflow;

import com.torvalix.app.core.network.registration.zephr.enums.ConfirmType;

public abstract class ConfirmTypeMappings {
  public static final int[] $SwitchMap$com$torvalix$app$core$network$registration$zephr$enums$ConfirmType;

  static {
    int[] mapping = new int[ConfirmType.values().length];
    // If a constant is absent at run time, the NoSuchFieldError is ignored and its slot keeps 0.
    try {
      mapping[ConfirmType.SET_PASSWORD.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      mapping[ConfirmType.REGISTER.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$com$torvalix$app$core$network$registration$zephr$enums$ConfirmType = mapping;
  }
}
