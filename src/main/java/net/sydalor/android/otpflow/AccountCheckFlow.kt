/*
 * Runs one step of the account check flow against the session's repository, choosing the step from
 * the integer kind given at construction. The CHECK_ACCOUNT step drives the screen state: it shows
 * Loading, asks whether the username exists and what state its account is in, and then pushes the
 * previous screen and moves to sign-up, password sign-in or email verification. The other two
 * steps only ask the repository to send a code, for a password reset or for sign-up, and log any
 * failure without touching the screen.
 */
package net.sydalor.android.otpflow

import com.torvalix.app.core.network.registration.zephr.enums.ConfirmType
import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError
import com.torvalix.app.core.network.registration.zephr.model.base.AccountState
import kotlinx.coroutines.withContext
import net.sydalor.android.ui.state.ConfirmEmail
import net.sydalor.android.ui.state.ConfirmEmailUiState
import net.sydalor.android.ui.state.EmailPwSignInUiState
import net.sydalor.android.ui.state.EmailSignInUiState
import net.sydalor.android.authstate.Loading
import net.sydalor.android.ui.state.SignInWithEmail
import net.sydalor.android.ui.state.SignInWithEmailAndPassword
import net.sydalor.android.ui.state.SignUpOtp
import net.sydalor.android.ui.state.OtpUiState
import net.sydalor.android.authstate.VerifyEmail
import net.sydalor.android.authstate.VerifyEmailUiState
import net.sydalor.android.logging.LogTree

internal class AccountCheckFlow(
    private val session: RegistrationViewModel, private val username: String, private val kind: Int,
) {
    suspend fun run() {
        when (kind) {
            CHECK_ACCOUNT ->
                checkAccount()

            FETCH_CONSENT ->
                fetchConsent()

            // every other kind runs the retry
            else ->
                retryConsent()
        }
    }

    private suspend fun checkAccount() {
        with(session) {
            val stack = backStack
            val repo = repository
            val flow = stateFlow

            // currentState is saved before Loading replaces the visible state, so both the
            // back-stack push and the catch branch can return to the screen the user was on.
            currentState = flow.value
            flow.value = Loading

            try {
                val exists = repo.checkUserExists(username)

                // An unknown username goes to the sign-up code screen (which sends the code) with
                // the screen before Loading pushed, so back leaves it.
                if (!exists) {
                    stack.push(currentState)
                    flow.value = SignUpOtp(OtpUiState(username, "", "", null))
                    return
                }

                // Existing accounts also push the prior screen, before any further repository
                // call, so back from the password or verify screen returns to it.
                stack.push(currentState)

                when (repo.getAccountState(username)) {
                    AccountState.COMPLETE -> {
                        flow.value = SignInWithEmailAndPassword(EmailPwSignInUiState(username))
                    }

                    AccountState.PARTIAL -> {
                        // A PARTIAL account gets its verification email sent again before the
                        // verify screen is shown.
                        repo.resendVerificationEmail(username, true)
                        flow.value = VerifyEmail(VerifyEmailUiState(username, false))
                    }
                }

            } catch (t: Throwable) {
                // On any failure the saved screen is restored. Only a SignInWithEmail screen is
                // rebuilt, with UNKNOWN_ERROR and 0, so that it carries the error. Any other
                // screen comes back unchanged.
                currentState.let {
                    if (it is SignInWithEmail)
                        currentState = SignInWithEmail(
                            EmailSignInUiState.copy(it.data, it.data.email, RegistrationError.UNKNOWN_ERROR, 0)
                        )
                }
                flow.value = currentState

                LogTree.error(t.message)
            }
        }
    }

    private suspend fun fetchConsent() {
        with(session) {
            val repo = repository

            try {
                // The reset code is sent in the repository's scope. A failure is only logged, so
                // in either case the caller sees no change of state.
                withContext(repo.scope) {
                    repo.sendOtpToEmailResetPw(username)
                }
            } catch (t: Throwable) {
                LogTree.warn()
            }
        }
    }

    private suspend fun retryConsent() {
        with(session) {
            val repo = repository
            try {
                // Same pattern as fetchConsent, but it sends the sign-up code.
                withContext(repo.scope) {
                    repo.sendOtpToEmailSignUp(username)
                }
            } catch (t: Throwable) {
                LogTree.warn()
            }
        }
    }

    companion object {
        /**
         * run dispatches on these values. RETRY_CONSENT has no branch of its own and reaches
         * retryConsent through else.
         */
        const val CHECK_ACCOUNT = 0
        const val FETCH_CONSENT = 1
        const val RETRY_CONSENT = 2
    }
}
