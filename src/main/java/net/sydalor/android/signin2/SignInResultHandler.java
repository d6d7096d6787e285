/*
 * Turns one argument from the sign-in UI into a RegistrationViewModel call, with the mode choosing
 * the path. Mode 0 reports a screen view to analytics, 1 resends the verification email, and any
 * other value signs in with email and password. Both request paths follow one order: record the
 * view model's current state, publish Loading on its state flow, then start the request.
 */
package net.sydalor.android.signin2;

import com.torvalix.app.core.analytics.interfaces.AuthEntryPoint;

import net.sydalor.android.analytics3.AnalyticsData;
import net.sydalor.android.ui.state.AuthEvent;
import net.sydalor.android.authstate.Loading;
import net.sydalor.android.authstate.VerifyEmailUiState;
import net.sydalor.android.ui.state.EmailPwSignInUiState;
import net.sydalor.android.adliteconfig.AdLiteConfig;
import kotlinx.coroutines.flow.MutableStateFlow;
import net.sydalor.android.fanout.AnalyticsDispatcher;
import net.sydalor.android.otpflow.RegistrationViewModel;
import androidx.compose.runtime.MutableState;

public final class SignInResultHandler implements kotlin.jvm.functions.Function1 {
    // 0: screen view event, 1: resend email, otherwise: sign in.
    public final int mode;
    public final RegistrationViewModel viewModel;
    /**
     * Holds a different kind of value per mode. In mode 0 it is a Boolean registration-gate flag,
     * in mode 1 a Function0 run after the resend, and otherwise the state wrapped by a
     * StateSetterCallback.
     */
    public final MutableState $regGateState;

    public SignInResultHandler(RegistrationViewModel registrationViewModel, MutableState booleanState, int mode) {
        this.mode = mode;
        viewModel = registrationViewModel;
        $regGateState = booleanState;
    }

    @Override
    public final Object invoke(Object p0) {
        Loading idleState = Loading.INSTANCE;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MutableState state = $regGateState;
        final RegistrationViewModel it = viewModel;
        switch (mode) {
            case 0:
                {
                    AnalyticsData data = (AnalyticsData) p0;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "it");
                    boolean regGate = (Boolean) state.getValue();
                    // An exact, case-sensitive match on the screen name.
                    boolean isMyAccount = kotlin.jvm.internal.Intrinsics.areEqual(data.screenName, "My Account");
                    AnalyticsDispatcher analytics = it.getAnalyticsManager$app();
                    String screenName = data.screenName;
                    String pageLocation = data.pageLocation;
                    String pageType = data.pageType;
                    // A null AdLiteConfig.enabled counts as false.
                    Boolean loggedIn = AdLiteConfig.enabled;
                    // The entry point is null on "My Account"; otherwise it is REG_GATE when the
                    // gate flag is true and SIGN_IN when it is false. The last flag is true only
                    // for a screen other than "My Account" with the gate set. For example, screen
                    // "Login" with the gate true gives REG_GATE and true.
                    analytics.launchAuth(screenName, pageType, pageLocation, loggedIn != null ? loggedIn.booleanValue() : false, AdLiteConfig.current(),
                            !isMyAccount ? regGate ? AuthEntryPoint.REG_GATE : AuthEntryPoint.SIGN_IN : null,
                            !isMyAccount && regGate);
                    return unit;
                }
            case 1:
                {
                    VerifyEmailUiState request = (VerifyEmailUiState) p0;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "it");
                    MutableStateFlow currentState = it.getStateFlow$app();
                    // The current state must be saved before Loading overwrites it; in the reverse
                    // order the saved value would be Loading.
                    it.setCurrentState$app((AuthEvent) currentState.getValue());
                    currentState.setValue(idleState);
                    it.resendEmail(request);
                    ((kotlin.jvm.functions.Function0) state.getValue()).invoke();
                    return unit;
                }
            default:
                {
                    EmailPwSignInUiState data = (EmailPwSignInUiState) p0;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
                    // Wraps the shared state in a mode-1 StateSetterCallback, which becomes the
                    // callback for the view model's signIn.
                    final StateSetterCallback stateSetterCallback = new StateSetterCallback(state, 1);
                    MutableStateFlow currentState = it.getStateFlow$app();
                    it.setCurrentState$app((AuthEvent) currentState.getValue());
                    currentState.setValue(idleState);
                    it.signIn(data, stateSetterCallback);
                    return unit;
                }
        }
    }
}
