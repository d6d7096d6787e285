/*
 * Static table mapping registration error ordinals to case numbers: INVALID_EMAIL_OR_PW becomes 1,
 * every other error stays 0, and a missing constant leaves that slot at 0 instead of failing.
 */
package net.sydalor.android.registration;

import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError;

public abstract class RegistrationErrorSwitchMap {
    public static final int[] $SwitchMap$com$torvalix$app$core$network$registration$zephr$enums$RegistrationError;

    static {
        int[] is = new int[RegistrationError.values().length];
        try {
            is[RegistrationError.INVALID_EMAIL_OR_PW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvalix$app$core$network$registration$zephr$enums$RegistrationError = is;
    }
}
