/*
 * Maps each UserNameCheckState ordinal to a case number from 1 to 5, so switch code can index the
 * array by ordinal. Ordinals that are not listed stay 0.
 */
package net.sydalor.android.account2;

import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.UserNameCheckState;

public abstract class UserNameCheckStateMapping {
    public static final int[] $SwitchMap$com$torvalix$app$core$designsystem$components$bottomsheet$signin$state$UserNameCheckState;

    static {
        // The array is sized by the enum's constant count at run time, so every ordinal is a valid
        // index.
        int[] is = new int[UserNameCheckState.values().length];
        // Each assignment is guarded separately. If a constant is missing at run time,
        // NoSuchFieldError is swallowed and the remaining entries are still filled.
        try {
            is[UserNameCheckState.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[UserNameCheckState.AVAILABLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[UserNameCheckState.NOT_AVAILABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[UserNameCheckState.LOADING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[UserNameCheckState.ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvalix$app$core$designsystem$components$bottomsheet$signin$state$UserNameCheckState = is;
    }
}
