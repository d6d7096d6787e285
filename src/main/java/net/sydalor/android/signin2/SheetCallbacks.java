package net.sydalor.android.signin2;

import android.content.Context;

import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.core.app.NotificationManagerCompat;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import net.sydalor.android.adliteconfig.AdLiteConfig;
import net.sydalor.android.lifecycle.LifecycleOwners;
import net.sydalor.android.otpflow.AccountCheckFlow;
import net.sydalor.android.otpflow.RegistrationViewModel;
import net.sydalor.android.registration4.CarouselItemWithIndex;
import net.sydalor.android.ui.state.AccountDetails;
import net.sydalor.android.ui.state.AccountDetailsUiState;
import net.sydalor.android.ui.state.AuthEvent;
import net.sydalor.android.ui.state.ConfirmEmail;
import net.sydalor.android.ui.state.ConfirmEmailUiState;
import net.sydalor.android.ui.state.SignUpSuccess;
import net.sydalor.android.ui.state.UserNameUiState;

/**
 * The sign-in sheet's cases of dispatch/DispatchLambda (15 to 18), where the obfuscated build had
 * merged them with many others; the case numbers are the original ones. Each case reads receiver
 * and argument as the types it was built with.
 */
public final class SheetCallbacks implements Function1 {
    public final int caseId;
    public final Object receiver;
    public final Object argument;

    public SheetCallbacks(int caseId, Object receiver, Object argument) {
        this.caseId = caseId;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (caseId) {
            case 15:
                State windowSize = (MutableState) this.receiver;
                SheetStateHolder2 sheetController = (SheetStateHolder2) this.argument;
                SheetValue target = (SheetValue) obj;
                Intrinsics.checkNotNullParameter(target, "target");
                // This always returns TRUE, so the sheet is allowed to move to any target. A
                // dismissal is requested (the holder's isVisible set) only when the target is
                // Hidden and the window-size flag is false.
                if (target == SheetValue.Hidden && !((Boolean) windowSize.getValue()).booleanValue()) {
                    sheetController.isVisible.setValue(Boolean.TRUE);
                }
                return Boolean.TRUE;
            case 16:
                SignInHandlers signInHandlers = (SignInHandlers) this.receiver;
                AuthEvent authEvent = (AuthEvent) this.argument;
                Intrinsics.checkNotNullParameter((ConfirmEmailUiState) obj, "it");
                signInHandlers.checkIfAccountState.invoke(((ConfirmEmail) authEvent).data.email);
                return Unit.INSTANCE;
            case 17:
                RegistrationViewModel viewModel = (RegistrationViewModel) this.receiver;
                Context context = (Context) this.argument;
                String email = (String) obj;
                Intrinsics.checkNotNullParameter(email, "email");
                Intrinsics.checkNotNullParameter(context, "context");
                Set enabledPackages = NotificationManagerCompat.getEnabledListenerPackages(context);
                String packageName = context.getPackageName();
                enabledPackages.contains(packageName);
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwners.viewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (kotlin.jvm.functions.Function2) (scope, continuation) -> new AccountCheckFlow(viewModel, email, AccountCheckFlow.CHECK_ACCOUNT).run((kotlin.coroutines.Continuation) continuation));
                return Unit.INSTANCE;
            case 18:
            default:
                RegistrationViewModel registrationViewModel = (RegistrationViewModel) this.receiver;
                Function0 onFinished = (Function0) this.argument;
                UserNameUiState nameState = (UserNameUiState) obj;
                Intrinsics.checkNotNullParameter(nameState, "it");
                MutableStateFlow screenState = registrationViewModel.getStateFlow$app();
                // Completing the name step goes straight to SignUpSuccess, and onFinished
                // is not called. The other path calls onFinished only after the state is updated.
                if (nameState.shouldShowThankYouScreen) {
                    SignUpSuccess complete = new SignUpSuccess();
                    screenState.setValue(complete);
                } else {
                    CarouselItemWithIndex profile = AdLiteConfig.currentItem;
                    AccountDetails details = new AccountDetails(new AccountDetailsUiState(profile != null
                            ? CarouselItemWithIndex.copy(profile, nameState.userName, false, 47) : new CarouselItemWithIndex()));
                    screenState.setValue(details);
                    onFinished.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
