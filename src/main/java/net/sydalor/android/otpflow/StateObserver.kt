/*
 * Decides which account screen the session should show and writes it to the state flow. The state
 * comes either from AdLiteConfig's current item or from loadRegistrationData. Any error is logged,
 * and the saved screen is restored.
 */
package net.sydalor.android.otpflow

import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.ui.state.AccountDetails
import net.sydalor.android.ui.state.AccountDetailsUiState
import net.sydalor.android.ui.state.SignInWithEmail
import net.sydalor.android.logging.LogTree

internal class StateObserver(
    private val strict: Boolean,
    private val session: RegistrationViewModel,
    private val awaitResult: Boolean,
    private val onFailure: (() -> Unit)?
) {
    suspend fun observe() {
        with(session) {
            val flow = stateFlow
            try {
                // In strict mode the observer does nothing unless the visible state is
                // SignInWithEmail or AccountDetails.
                if (strict && flow.value !is SignInWithEmail && flow.value !is AccountDetails)
                    return

                val result =
                    if (awaitResult) {
                        val state = loadRegistrationData()

                        // With awaitResult the loaded state is always used, and onFailure runs
                        // only when that state is AccountDetails.
                        if (state is AccountDetails) {
                            onFailure?.invoke()
                        }
                        state
                    } else {
                        // Without awaitResult, a user already held by AdLiteConfig is shown
                        // directly, and loadRegistrationData runs only when currentItem is null.
                        AdLiteConfig.currentItem?.let {
                            AccountDetails(AccountDetailsUiState(it))
                        } ?: loadRegistrationData()

                    }
                flow.value = result

            } catch (t: Throwable) {
                LogTree.error(t.message)
                flow.value = currentState
            }
        }
    }
}
