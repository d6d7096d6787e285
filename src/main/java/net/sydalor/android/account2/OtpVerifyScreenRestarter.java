/*
 * Keeps the state, modifier and callbacks of one OtpVerifyScreen call so Compose can compose the
 * screen again when its scope restarts. invoke returns to the screen with the composer it is
 * given, so the screen reads the same data and callbacks as in the previous pass.
 */
package net.sydalor.android.account2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.ui.state.OtpUiState;

/**
 * The restart lambda of OtpVerifyScreenKt.OtpVerifyScreen: it calls the screen again with the same
 * arguments and the caller's changed mask, its force bit kept.
 */
public final class OtpVerifyScreenRestarter implements Function2 {
    /**
     * The UI state is handed back as stored. A later state only reaches the screen through a new
     * call from its parent, not through this object.
     */
    public final OtpUiState data;
    public final Modifier modifier;
    public final Function0 onNavigationClick;
    public final Function0 onActionClick;
    public final Function0 onSecondaryActionClick;
    public final Function1 onResendClick;
    public final Function1 onCodeChange;
    public final Function1 onNavigate;
    public final Function1 onVerifyClick;
    public final Function1 onAutoOtpComplete;
    public final Function1 onEmailChange;
    public final Function1 onRetry;
    /**
     * The changed mask of the original call. For example, a stored 4 becomes 5 once bit 1 is set
     * in invoke.
     */
    public final int changed;

    /**
     * The parameter order matches the order invoke passes to OtpVerifyScreen. Swapping two
     * callbacks of the same function type would still compile but would wire the wrong handlers.
     */
    public OtpVerifyScreenRestarter(OtpUiState data, Modifier modifier, Function0 onNavigationClick, Function0 onActionClick,
            Function0 onSecondaryActionClick, Function1 onResendClick, Function1 onCodeChange, Function1 onNavigate,
            Function1 onVerifyClick, Function1 onAutoOtpComplete, Function1 onEmailChange, Function1 onRetry, int changed) {
        this.data = data;
        this.modifier = modifier;
        this.onNavigationClick = onNavigationClick;
        this.onActionClick = onActionClick;
        this.onSecondaryActionClick = onSecondaryActionClick;
        this.onResendClick = onResendClick;
        this.onCodeChange = onCodeChange;
        this.onNavigate = onNavigate;
        this.onVerifyClick = onVerifyClick;
        this.onAutoOtpComplete = onAutoOtpComplete;
        this.onEmailChange = onEmailChange;
        this.onRetry = onRetry;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // The second argument is never read, not even cast. Only the stored mask with bit 1 set,
        // converted by updateChangedFlags, reaches the screen.
        OtpVerifyScreenKt.OtpVerifyScreen(data, modifier, onNavigationClick, onActionClick, onSecondaryActionClick, onResendClick,
                onCodeChange, onNavigate, onVerifyClick, onAutoOtpComplete, onEmailChange, onRetry, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
