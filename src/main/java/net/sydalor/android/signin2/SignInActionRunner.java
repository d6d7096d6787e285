/*
 * Runs one registration action on the view model, then calls the Function0 currently held in
 * onComplete. Every kind starts with retry. Kind 1 may also relaunch the flow, and the other kinds
 * reset the analytics manager. The callback is read from the state at each call, so the latest
 * stored function is the one that runs.
 */
package net.sydalor.android.signin2;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import net.sydalor.android.lifecycle.LifecycleOwners;
import net.sydalor.android.otpflow.RegistrationViewModel;
import androidx.compose.runtime.MutableState;
import net.sydalor.android.authstate.Loading;
import net.sydalor.android.ui.state.SignUpCreateUsername;

public final class SignInActionRunner implements Function0 {
    public final int kind;
    public final RegistrationViewModel viewModel;
    /**
     * Holds a Function0 despite its type; it is read through getValue at each invocation.
     */
    public final MutableState onComplete;

    public SignInActionRunner(RegistrationViewModel registrationViewModel, MutableState booleanState, int i) {
        this.kind = i;
        this.viewModel = registrationViewModel;
        this.onComplete = booleanState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MutableState booleanState = this.onComplete;
        RegistrationViewModel registrationViewModel = this.viewModel;
        switch (i) {
            case 0:
                registrationViewModel.retry();
                ((Function0) booleanState.getValue()).invoke();
                break;
            case 1:
                registrationViewModel.retry();
                MutableStateFlow stateFlow = registrationViewModel.getStateFlow$app();
                // The flow is relaunched only when the state is SignUpCreateUsername; in any other
                // state kind 1 acts like kind 0.
                if (stateFlow.getValue() instanceof SignUpCreateUsername) {
                    // Leaving the username step: show Loading before relaunching the flow.
                    stateFlow.setValue(Loading.INSTANCE);
                    registrationViewModel.launchFlow(false, false, null);
                }
                ((Function0) booleanState.getValue()).invoke();
                break;
            // Any kind other than 0 or 1 lands here.
            default:
                // The user is refreshed (the view model reloads its registration data in its own
                // scope) and the analytics trackers are reset.
                registrationViewModel.retry();
                registrationViewModel.getAnalyticsManager$app().reset();
                ((Function0) booleanState.getValue()).invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
