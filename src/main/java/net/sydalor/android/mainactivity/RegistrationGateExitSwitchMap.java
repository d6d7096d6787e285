/*
 * Builds a table that maps RegistrationGateExit ordinals to switch case numbers: BACK to 1 and
 * TOP_NEWS to 2. Every other constant stays at 0.
 */
package net.sydalor.android.mainactivity;

import com.torvalix.app.ui.registrationgate.RegistrationGateExit;

public abstract class RegistrationGateExitSwitchMap {
    public static final int[] $SwitchMap$com$torvalix$app$ui$registrationgate$RegistrationGateExit;

    static {
        int[] ordinals = new int[RegistrationGateExit.values().length];
        try {
            ordinals[RegistrationGateExit.BACK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RegistrationGateExit.TOP_NEWS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvalix$app$ui$registrationgate$RegistrationGateExit = ordinals;
    }
}
