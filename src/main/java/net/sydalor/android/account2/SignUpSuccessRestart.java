/*
 * Recomposes the sign-up success screen: when Compose calls this restart lambda with a composer
 * and a changed mask, it calls AccountScreenKt.signUpSuccessScreen again with the five captured
 * arguments. The constructor always sets kind to 2, so instances made by it never reach the
 * switch's default branch.
 */
package net.sydalor.android.account2;

import kotlin.Unit;

import net.sydalor.android.ui.state.AccountDetailsUiState;

/**
 * Kind 2 of signin/ArticleShareLambda, split out of the merged class: the restart of the sign-up
 * success screen (AccountScreenKt.signUpSuccessScreen) with the same arguments.
 */
public final class SignUpSuccessRestart implements kotlin.jvm.functions.Function2 {
    // Selects which composable body invoke() runs
    public final int kind;
    /**
     * The field names don't match what the fields hold. primary holds the account state, image the
     * modifier, onClick onAction, secondary onClose and ids onDone, and invoke reads them back in
     * that mapping.
     */
    public final Object primary;
    public final Object onClick;
    public final Object image;
    public final Object ids;
    public final Object secondary;

    /**
     * Here the second callback goes into ids, so case 2 must read onDone from obj5.
     */
    public SignUpSuccessRestart(AccountDetailsUiState accountDetailsUiState, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 onAction, kotlin.jvm.functions.Function0 onClose, kotlin.jvm.functions.Function0 onDone, int i) {
        // The trailing int argument is not stored, and kind is 2 whatever that argument is.
        this.kind = 2;
        this.primary = accountDetailsUiState;
        this.image = modifier;
        this.onClick = onAction;
        this.secondary = onClose;
        this.ids = onDone;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        java.lang.Object composerEmptyKey = androidx.compose.runtime.Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.secondary;
        Object obj4 = this.image;
        Object obj5 = this.ids;
        Object obj6 = this.primary;
        Object obj7 = this.onClick;
        switch (i) {
            case 2:
                AccountDetailsUiState accountDetailsUiState = (AccountDetailsUiState) obj6;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) obj4;
                kotlin.jvm.functions.Function1 onAction = (kotlin.jvm.functions.Function1) obj7;
                kotlin.jvm.functions.Function0 onClose = (kotlin.jvm.functions.Function0) obj3;
                kotlin.jvm.functions.Function0 onDone = (kotlin.jvm.functions.Function0) obj5;
                // obj is the composer Compose passes to the restart. obj2, the boxed changed mask,
                // is only cast and null-checked; its value is not used.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // The mask passed on comes from ComposerUtils.updateChangedFlags(1), not from the
                // incoming obj2.
                AccountScreenKt.signUpSuccessScreen(accountDetailsUiState, modifier, onAction, onClose, onDone, composer, net.sydalor.android.state3.ComposerUtils.updateChangedFlags(1));
                break;
            default:
                throw new IllegalStateException("kind " + i);
        }
        return unit;
    }
}
