package net.sydalor.android.signin2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.RegistrationGateVariant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.sydalor.android.otpflow.RegistrationViewModel
import net.sydalor.android.ui.state.AccountDetails
import net.sydalor.android.ui.state.AuthEvent
import net.sydalor.android.ui.state.CompleteAccountUrl
import net.sydalor.android.ui.state.SignUpSuccess

/**
 * The sign-in sheet's launched effects. The obfuscated build merged them into suspend lambdas of
 * many kinds (CmpSuspendLambda's kinds 7 and 8, cmp.api.g's kind 2) that cannot compile here; the
 * sheet's kinds stand here on their own.
 */
internal object SignInSheetEffects {

    /** Kind 7: once per composition, shows the view model's errors as toasts. */
    @JvmStatic
    fun collectErrors(
        scope: CoroutineScope,
        viewModel: RegistrationViewModel,
        context: Context,
    ): suspend CoroutineScope.() -> Unit = {
        scope.launch { AppleSignInLauncher(context, viewModel).collectErrors() }
    }

    /**
     * Kind 8: moves the view model to the event the caller asked for. Once the state is
     * SignUpSuccess, events are ignored; a null event only restarts the flow from AccountDetails.
     */
    @JvmStatic
    fun showRequestedEvent(
        viewModel: RegistrationViewModel,
        requestedEvent: AuthEvent?,
    ): suspend CoroutineScope.() -> Unit = {
        val stateFlow = viewModel.stateFlow
        if (stateFlow.value !is SignUpSuccess) {
            if (requestedEvent != null) {
                // True only for a CompleteAccountUrl event, for both flags.
                val completeAccount = requestedEvent is CompleteAccountUrl
                viewModel.updateState(requestedEvent, completeAccount, completeAccount)
            } else if (stateFlow.value is AccountDetails) {
                viewModel.launchFlow(true, false, null)
            }
        }
    }

    /**
     * cmp.api.g's kind 2: with a gate variant set, the user signed in (exactly TRUE) and the sheet
     * on the signed-in account state, calls the latest onGateShown.
     */
    @JvmStatic
    fun gateShown(
        variant: RegistrationGateVariant?,
        signedIn: Boolean?,
        onGateShown: MutableState<*>,
        uiState: State<*>,
    ): suspend CoroutineScope.() -> Unit = {
        val state = uiState.value as AuthEvent
        if (variant != null && signedIn == true && state is AccountDetails) {
            (onGateShown.value as () -> Unit).invoke()
        }
    }
}
