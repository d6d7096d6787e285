/*
 * Builds a table from AccountState ordinals to switch case numbers, PARTIAL to 1 and COMPLETE to
 * 2, so a switch can branch on a small int.
 */
package net.sydalor.android.otpflow;

import com.torvalix.app.core.network.registration.zephr.model.base.AccountState;

public abstract class AccountStateMappings {
  public static final int[] $SwitchMap$com$torvalix$app$core$network$registration$zephr$model$base$AccountState;

  static {
    int[] mapping = new int[AccountState.values().length];
    // A constant missing at run time raises NoSuchFieldError, which is swallowed and leaves that
    // slot at 0, the no-case value.
    try {
      mapping[AccountState.PARTIAL.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      mapping[AccountState.COMPLETE.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    $SwitchMap$com$torvalix$app$core$network$registration$zephr$model$base$AccountState = mapping;
  }
}
