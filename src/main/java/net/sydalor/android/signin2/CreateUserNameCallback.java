/*
 * Turns a user-name state into a launch of the create-name flow. invoke casts its three captures
 * to a view model, a state holding a callback and a done callback, then starts CreateUserNameFlow
 * in the view model's scope. It returns Unit at once, without waiting for the flow.
 */
package net.sydalor.android.signin2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import net.sydalor.android.lifecycle.LifecycleOwners;
import net.sydalor.android.otpflow.RegistrationViewModel;
import net.sydalor.android.ui.state.UserNameUiState;

/**
 * The sign-in sheet's branch of coroutines/SwitchLambda (13: the user-name step's create action),
 * where the obfuscated build had merged it with many others; the branch number is the original
 * one.
 */
public final class CreateUserNameCallback implements Function1 {
    /**
     * Every branch value, 13 or not, runs the same code.
     */
    public final int branch;
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;

    /**
     * Captures are untyped, so a wrong type throws ClassCastException only when invoke runs.
     */
    public CreateUserNameCallback(Object firstCapture, int branch, Object secondCapture, Object thirdCapture) {
        this.branch = branch;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 13:
            default:
                RegistrationViewModel viewModel = (RegistrationViewModel) this.firstCapture;
                MutableState contentState = (MutableState) this.secondCapture;
                Function0 onDone = (Function0) this.thirdCapture;
                UserNameUiState contentItem = (UserNameUiState) obj;
                // A null argument throws here, before any coroutine starts.
                Intrinsics.checkNotNullParameter(contentItem, "it");
                // Kind 1 reads the state's function when the flow calls it, so the latest stored
                // callback runs.
                SheetStateActions stateSetter = new SheetStateActions(contentState, 1);
                Function0 doneCallback = onDone;
                // With default start the coroutine is only scheduled, so success or failure never
                // reaches this caller.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwners.viewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (kotlin.jvm.functions.Function2) (scope, continuation) -> new CreateUserNameFlow(viewModel, contentItem, stateSetter, doneCallback).run((kotlin.coroutines.Continuation) continuation));
                return Unit.INSTANCE;
        }
    }
}
