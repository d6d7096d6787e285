/*
 * Holds a lookup table from RegistrationError ordinals to switch case numbers, with INVALID_OTP
 * mapped to 1 and every other entry left at 0.
 */
package net.sydalor.android.registration3;

import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError;

public abstract class RegistrationErrorSwitchMap {
    public static final int[] $SwitchMap$com$torvalix$app$core$network$registration$zephr$enums$RegistrationError;

    static {
        int[] iArr = new int[RegistrationError.values().length];
        try {
            iArr[RegistrationError.INVALID_OTP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvalix$app$core$network$registration$zephr$enums$RegistrationError = iArr;
    }
}
