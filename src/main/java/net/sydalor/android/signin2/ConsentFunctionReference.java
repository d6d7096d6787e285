package net.sydalor.android.signin2;

import kotlinx.coroutines.flow.MutableStateFlow;
import net.sydalor.android.otpflow.RegistrationFlowCoroutine;
import net.sydalor.android.otpflow.RegistrationViewModel;
import net.sydalor.android.ui.state.AuthEvent;
import net.sydalor.android.authstate.Loading;
import net.sydalor.android.lifecycle.LifecycleOwners;

/**
 * Function reference into RegistrationViewModel; switchId chooses which four-argument operation e
 * runs.
 */
public final class ConsentFunctionReference extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function4 {
    public final int switchId;

    public ConsentFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int switchId) {
        super(arity, receiver, owner, name, signature, flags);
        this.switchId = switchId;
    }

    /**
     * Both operations first publish Loading and then start the work in the view model's scope, so
     * observers see the loading state before any result.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.switchId) {
            case 0: {
                String p0 = (String) obj;
                String p1 = (String) obj2;
                String p2 = (String) obj3;
                kotlin.jvm.functions.Function0 p3 = (kotlin.jvm.functions.Function0) obj4;
                // All four arguments are required; a null throws before the state is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p0, "p0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "p1");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p2, "p2");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p3, "p3");
                RegistrationViewModel registrationViewModel = (RegistrationViewModel) this.receiver;
                registrationViewModel.getClass();
                MutableStateFlow flowState = registrationViewModel.getStateFlow$app();
                flowState.getClass();
                flowState.setValue(Loading.INSTANCE);
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwners.getViewModelScope(registrationViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new com.lansano.otpublishers.headless.cmp.api.f(registrationViewModel, p0, p1, p2, p3, null));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                String p0 = (String) obj;
                // Unboxing the Boolean throws if a null is passed, which covers p1 even without an
                // explicit check.
                boolean booleanValue = (Boolean) obj2;
                kotlin.jvm.functions.Function1 p2 = (kotlin.jvm.functions.Function1) obj3;
                kotlin.jvm.functions.Function0 p3 = (kotlin.jvm.functions.Function0) obj4;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p0, "p0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p2, "p2");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p3, "p3");
                RegistrationViewModel registrationViewModel = (RegistrationViewModel) this.receiver;
                registrationViewModel.getClass();
                // The state is read before it is replaced with Loading, so the coroutine receives
                // the screen that was active before this call.
                AuthEvent authEvent = registrationViewModel.getCurrentState$app();
                MutableStateFlow flowState = registrationViewModel.getStateFlow$app();
                flowState.getClass();
                flowState.setValue(Loading.INSTANCE);
                // The context and start arguments are the defaults.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwners.getViewModelScope(registrationViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RegistrationFlowCoroutine(registrationViewModel, p0, p3, booleanValue, p2, authEvent, null));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
