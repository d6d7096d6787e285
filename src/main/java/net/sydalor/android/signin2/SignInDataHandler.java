/*
 * Starts a registration coroutine from password data and a flag. Each call reads a string from
 * onQuery, creates a SheetStateActions over resultState, saves the current AuthEvent, shows
 * Loading and launches the flow in the view model's scope. Kind 0 runs RegistrationFlowCoroutine,
 * and every other kind runs RegisterFlow.register. The Job that launch returns is not kept, so
 * nothing here can cancel the flow apart from the scope.
 */
package net.sydalor.android.signin2;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lifecycle.LifecycleOwners;
import net.sydalor.android.otpflow.RegisterFlow;
import net.sydalor.android.otpflow.RegistrationFlowCoroutine;
import net.sydalor.android.otpflow.RegistrationViewModel;
import androidx.compose.runtime.MutableState;
import net.sydalor.android.ui.state.AuthEvent;
import net.sydalor.android.ui.state.CreatePasswordUiState;
import net.sydalor.android.authstate.Loading;

public final class SignInDataHandler implements Function2 {
    public final int kind;
    public final RegistrationViewModel viewModel;
    public final Function0 onQuery;
    /**
     * Not read here; it is only passed to SheetStateActions, with kind 4 or 5 depending on the
     * branch.
     */
    public final MutableState resultState;

    public SignInDataHandler(RegistrationViewModel registrationViewModel, Function0 onQuery, MutableState booleanState, int kind) {
        this.kind = kind;
        this.viewModel = registrationViewModel;
        this.onQuery = onQuery;
        this.resultState = booleanState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Function0 function0 = this.onQuery;
        RegistrationViewModel registrationViewModel = this.viewModel;
        switch (i) {
            case 0:
                CreatePasswordUiState data = (CreatePasswordUiState) obj;
                boolean flag = ((Boolean) obj2).booleanValue();
                Intrinsics.checkNotNullParameter(data, "data");
                // The string is read once, before launch, so later changes behind onQuery do not
                // reach a flow that is already running.
                String str2 = (String) function0.invoke();
                SheetStateActions switchLambda0 = new SheetStateActions(this.resultState, 4);
                MutableStateFlow launcher = registrationViewModel.getStateFlow$app();
                // Must come before the Loading assignment; in the reverse order the saved state
                // would be Loading instead of the step the user was on.
                registrationViewModel.setCurrentState$app((AuthEvent) launcher.getValue());
                // Loading shows while the flow runs.
                launcher.setValue(Loading.INSTANCE);
                // EmptyCoroutineContext and DEFAULT start mean the coroutine uses the view model
                // scope's context and is scheduled at once; clearing that scope cancels it.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwners.viewModelScope(registrationViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RegistrationFlowCoroutine(registrationViewModel, data, str2, switchLambda0, flag, null));
                break;
            // Every kind except 0; it differs from kind 0 only in the SheetStateActions kind and
            // the flow that runs.
            default:
                CreatePasswordUiState data2 = (CreatePasswordUiState) obj;
                boolean flag2 = ((Boolean) obj2).booleanValue();
                Intrinsics.checkNotNullParameter(data2, "data");
                String str3 = (String) function0.invoke();
                SheetStateActions switchLambda02 = new SheetStateActions(this.resultState, 5);
                MutableStateFlow launcher2 = registrationViewModel.getStateFlow$app();
                registrationViewModel.setCurrentState$app((AuthEvent) launcher2.getValue());
                launcher2.setValue(Loading.INSTANCE);
                // A new RegisterFlow is built for each coroutine start and given the scope and
                // continuation that the coroutine supplies.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwners.viewModelScope(registrationViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> new RegisterFlow(registrationViewModel, data2, str3, switchLambda02, flag2).register((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation));
                break;
        }
        return Unit.INSTANCE;
    }
}
