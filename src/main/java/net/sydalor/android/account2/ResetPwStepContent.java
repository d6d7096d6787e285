/*
 * Composable content that draws one step of the reset-password flow. Compose calls it with a
 * ResetPwStep, a Composer and change flags; it records whether the step changed, lets the composer
 * skip when nothing changed, and otherwise picks by step ordinal between the enter-email screen
 * and the password-reset form. The callbacks handed to those screens are cached in the composition
 * with rememberedValue and rebuilt only when one of their captured inputs changed, so
 * recomposition reuses the same instances.
 */
package net.sydalor.android.account2;

import com.torvalix.app.core.designsystem.components.bottomsheet.signin.ui.screens.ResetPwStep;

import kotlin.NoWhenBranchMatchedException;

import net.sydalor.android.references.UnaryReference;
import net.sydalor.android.ui.state.ResetPasswordUiState;

public final class ResetPwStepContent implements kotlin.jvm.functions.Function3 {
    /**
     * Captured by a remembered SignInThunk that the reset form receives as its no-argument
     * callback.
     */
    public final kotlin.jvm.functions.Function3 content;

    /**
     * These three references are handed unchanged to passwordResetForm in the reset-form branch.
     */
    public final UnaryReference emailState;
    public final UnaryReference errorState;
    public final UnaryReference granted;

    public final ResetPasswordUiState state;
    public final kotlin.jvm.functions.Function1 onNavigate;
    public final kotlin.jvm.functions.Function1 onResult;
    public final kotlin.jvm.functions.Function1 onEnterEmail;

    public ResetPwStepContent(ResetPasswordUiState state, kotlin.jvm.functions.Function1 onNavigate, kotlin.jvm.functions.Function1 onResult, kotlin.jvm.functions.Function1 onEnterEmail, kotlin.jvm.functions.Function3 content, UnaryReference emailState, UnaryReference errorState, UnaryReference granted) {
        this.state = state;
        this.onNavigate = onNavigate;
        this.onResult = onResult;
        this.onEnterEmail = onEnterEmail;
        this.content = content;
        this.emailState = emailState;
        this.errorState = errorState;
        this.granted = granted;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ResetPwStep step = (ResetPwStep) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int flags = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(step, "step");
        // If the caller left the step's change bits (mask 6) at 0, the composer is asked and 4 is
        // stored for changed or 2 for unchanged; for example flags 0 with an unchanged step
        // becomes 2.
        if ((flags & 6) == 0) {
            flags |= composer.changed(step.ordinal()) ? 4 : 2;
        }
        // The first argument is false only when flags & 19 equals 18, for example flags 18 or 26
        // (26 & 19 = 18); only then may the composer skip this content.
        if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
            // Ordinal 0 draws the enter-email screen, ordinal 1 the reset form, and any other
            // ordinal opens an empty group and throws NoWhenBranchMatchedException.
            switch (step.ordinal()) {
                case 0:
                    composer.startReplaceGroup(-1653646729);
                    // getClass() on state throws NullPointerException for a null state before it
                    // is used as a remember key.
                    this.state.getClass();
                    // The keys are combined with | rather than || so both changed() calls always
                    // run; each call reads a composer slot, and short-circuiting would shift the
                    // slots read afterwards.
                    boolean primaryState = composer.changed(this.onResult) | composer.changed(this.state);
                    Object stateCallback = composer.rememberedValue();
                    // The thunk is rebuilt when onResult or state changed, or on first composition
                    // when the slot still holds Composer.Companion.getEmpty().
                    if (primaryState || stateCallback == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // SignInThunk with selector 18 captures onResult and state and becomes the
                        // last callback argument of showEnterEmail.
                        stateCallback = new SignInThunk(18, this.onResult, this.state);
                        composer.updateRememberedValue(stateCallback);
                    }
                    kotlin.jvm.functions.Function0 stateUpdater = (kotlin.jvm.functions.Function0) stateCallback;
                    // onNavigate fills the result-callback slot, 0L the packed value, and the
                    // trailing 0 passes no precomputed change flags.
                    AccountScreenKt.showEnterEmail(this.state, this.onNavigate, 0L, stateUpdater, composer, 0);
                    composer.endReplaceGroup();
                    break;
                case 1:
                    composer.startReplaceGroup(-1653635831);
                    // Only onEnterEmail keys this callback, so a new state alone keeps the same
                    // EmailEnteredCallback.
                    boolean navigationState = composer.changed(this.onEnterEmail);
                    Object navCallback = composer.rememberedValue();
                    if (navigationState || navCallback == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        navCallback = new EmailEnteredCallback(4, this.onEnterEmail);
                        composer.updateRememberedValue(navCallback);
                    }
                    kotlin.jvm.functions.Function1 navCallbackLambda = (kotlin.jvm.functions.Function1) navCallback;
                    kotlin.jvm.functions.Function3 providerValue = this.content;
                    boolean providerState = composer.changed(providerValue) | composer.changed(this.state);
                    Object providerFactory = composer.rememberedValue();
                    if (providerState || providerFactory == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // The selector 19 thunk captures content and state and is rebuilt when
                        // either of them changes.
                        providerFactory = new SignInThunk(19, providerValue, this.state);
                        composer.updateRememberedValue(providerFactory);
                    }
                    kotlin.jvm.functions.Function0 providerFactoryThunk = (kotlin.jvm.functions.Function0) providerFactory;

                    // The reset form receives state, packed value 0L, onNavigate, both cached
                    // callbacks and the three references from the constructor.
                    AccountScreenKt.passwordResetForm(this.state, 0L, this.onNavigate, navCallbackLambda, providerFactoryThunk, this.emailState, this.errorState, this.granted, composer, 0);
                    composer.endReplaceGroup();
                    break;
                default:
                    composer.startReplaceGroup(-1653647898);
                    composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            // Reached when the composer allows skipping; the output from the previous composition
            // stays in place.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
