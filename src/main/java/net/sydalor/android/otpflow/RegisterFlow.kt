/*
 * Completes account registration from the create-password screen's input and moves the session to
 * the next screen. register packs the input and the optional username into CreatePasswordData and
 * sends it through registerAccount in the repository's scope. On success it refreshes
 * AdLiteConfig, runs the callback and clears the back stack before showing either the username
 * step or the success screen. On a Failure result or a thrown error it restores the session's
 * saved screen.
 */
package net.sydalor.android.otpflow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.analytics3.AnalyticsData
import net.sydalor.android.apiresult.Failure
import net.sydalor.android.apiresult.Success
import net.sydalor.android.ui.state.AccountDetailsUiState
import net.sydalor.android.ui.state.CreatePasswordUiState
import net.sydalor.android.ui.state.SignUpCreateUsername
import net.sydalor.android.ui.state.SignUpSuccess
import net.sydalor.android.ui.state.UserNameUiState
import net.sydalor.android.logging.LogTree
import net.sydalor.android.auth.CreatePasswordData
import net.sydalor.android.routing.AppRoutes

internal class RegisterFlow(
    private val target: RegistrationViewModel,
    private val input: CreatePasswordUiState,
    private val username: String?,
    private val callback: () -> Unit,
    private val isRegister: Boolean,
) {
    /**
     * scope is used only to launch the error emission on Failure. The registration call itself
     * runs in the repository's scope, and this method suspends until that call returns.
     */
    suspend fun register(scope: CoroutineScope) {
        with(target) {
            val flow = stateFlow

            try {
                val repo = repository

                val data = CreatePasswordData(
                    input.email,
                    input.code,
                    input.pw,
                    input.platformSource,
                    username,
                    input.acceptMarketingEmails,
                    input.agreeToTerms
                )

                // This method does not update currentState, so a Failure or an exception puts back
                // whatever screen the session last saved.
                when (val response = withContext(repo.scope) { registerAccount(data) }) {

                    is Success -> {
                        val user = response.data.user
                        AdLiteConfig.setEnabled(loadAdLiteEnabled())

                        // The callback runs and the back stack is emptied before the new screen is
                        // set, so no earlier registration screen remains to return to.
                        callback()
                        backStack.clear()
                        val account = user

                        AdLiteConfig.updateUser(account)

                        LogTree.info()

                        // isRegister picks the next screen: either the username step, with the
                        // email carried over, or the success screen holding the returned user.
                        if (isRegister) {
                            flow.value =
                                SignUpCreateUsername(UserNameUiState(
                                    input.email, AnalyticsData(
                                    "4-Username",
                                    AppRoutes.registerUrl,
                                    "Register"
                                ), 94)
                            )
                        } else {
                            flow.value = SignUpSuccess(AccountDetailsUiState(account))
                        }
                    }

                    is Failure -> {
                        flow.value = currentState
                        scope.launch {
                            target.emitUnknownError(response)
                        }
                    }
                }

            } catch (t: Throwable) {
                flow.value = currentState

                LogTree.error(t.message)
            }
        }
    }

}
