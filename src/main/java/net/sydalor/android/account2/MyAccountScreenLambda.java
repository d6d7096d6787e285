/*
 * Keeps the arguments of one showMyAccountScreen call so Compose can run the screen again when its
 * scope restarts. invoke receives the new composer and passes every stored argument back
 * unchanged.
 */
package net.sydalor.android.account2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.registration4.CarouselItemWithIndex;
import net.sydalor.android.state3.ComposerUtils;

/**
 * The restart block of AccountScreenKt.showMyAccountScreen: composes it again with the same
 * arguments.
 */
public final class MyAccountScreenLambda implements Function2 {
    public final Modifier modifier;
    public final CarouselItemWithIndex accountState;
    public final boolean myAccountFeatureEnabled;
    public final Function0 onSignIn;
    public final Function0 onSignUp;
    public final Function0 onBackClick;
    public final Function1 trackEvent;
    /**
     * The changed bitmask of the original call. invoke sets bit 1 before converting it with
     * ComposerUtils.updateChangedFlags, so a stored 0 goes in as 1.
     */
    public final int changed;

    public MyAccountScreenLambda(Modifier modifier, CarouselItemWithIndex accountState, boolean myAccountFeatureEnabled,
            Function0 onSignIn, Function0 onSignUp, Function0 onBackClick, Function1 trackEvent, int changed) {
        this.modifier = modifier;
        this.accountState = accountState;
        this.myAccountFeatureEnabled = myAccountFeatureEnabled;
        this.onSignIn = onSignIn;
        this.onSignUp = onSignUp;
        this.onBackClick = onBackClick;
        this.trackEvent = trackEvent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        ((Integer) force).intValue();
        // The argument order here must match showMyAccountScreen's parameters.
        AccountScreenKt.showMyAccountScreen(this.modifier, this.accountState, this.myAccountFeatureEnabled, this.onSignIn,
                this.onSignUp, this.onBackClick, this.trackEvent, (Composer) composer,
                ComposerUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
