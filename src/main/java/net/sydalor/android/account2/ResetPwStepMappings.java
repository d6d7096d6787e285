/*
 * Builds a lookup from ResetPwStep ordinals to one-based case numbers for switch statements:
 * ENTER_EMAIL maps to 1, RESET_PW to 2, and any other constant stays at 0.
 */
package net.sydalor.android.account2;

import com.torvalix.app.core.designsystem.components.bottomsheet.signin.ui.screens.ResetPwStep;

public abstract class ResetPwStepMappings {
    // ordinal-to-case table for switches over ResetPwStep
    public static final int[] $SwitchMap$com$torvalix$app$core$designsystem$components$bottomsheet$signin$ui$screens$ResetPwStep;

    static {
        int[] iArr = new int[ResetPwStep.values().length];
        // Each store sits in its own try, so a constant absent from the enum at run time leaves
        // its entry at 0 instead of failing class initialisation with NoSuchFieldError.
        try {
            iArr[ResetPwStep.ENTER_EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ResetPwStep.RESET_PW.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$torvalix$app$core$designsystem$components$bottomsheet$signin$ui$screens$ResetPwStep = iArr;
    }
}
