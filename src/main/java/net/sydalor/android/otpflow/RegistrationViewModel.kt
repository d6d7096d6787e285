package net.sydalor.android.otpflow

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError
import java.util.Stack
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import net.sydalor.android.apiresult.Failure
import net.sydalor.android.registration.RegistrationRepository
import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.continuations.CookieSessionManager
import net.sydalor.android.credentials.CredentialStore
import net.sydalor.android.donation.DonationPromptTracker
import net.sydalor.android.registrationoptions.RegistrationOptions
import net.sydalor.android.fanout.AnalyticsDispatcher
import net.sydalor.android.prompts.PromptTracker
import net.sydalor.android.logging.LogTree
import net.sydalor.android.onboarding.OnboardingStore
import net.sydalor.android.ui.state.AccountDetails
import net.sydalor.android.ui.state.AccountDetailsUiState
import net.sydalor.android.ui.state.AuthEvent
import net.sydalor.android.ui.state.ConfirmEmail
import net.sydalor.android.ui.state.ConfirmEmailUiState
import net.sydalor.android.ui.state.EmailSignInUiState
import net.sydalor.android.ui.state.InitialAuthEvent
import net.sydalor.android.ui.state.SignInWithEmail
import net.sydalor.android.prefs.StoreAccessor
import net.sydalor.android.wrapper.TargetWrapper
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.state.PermissionState
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpEntryReason
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpFlowType
import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.UserNameCheckState
import com.torvalix.app.core.designsystem.components.bottomsheet.signin.ui.screens.ResetPwStep
import java.util.Locale
import kotlinx.coroutines.withContext
import net.sydalor.android.authstate.Loading
import net.sydalor.android.otp.EntryRegistry
import net.sydalor.android.otp.OtpAttemptKey
import net.sydalor.android.otpevents.OtpFlowEvent
import net.sydalor.android.otpevents.OtpPermissionEvent
import net.sydalor.android.authstate.VerifyEmailUiState
import net.sydalor.android.registration2.LoginRequest
import net.sydalor.android.registration2.OtpCheckRequest
import net.sydalor.android.registration2.ResetPasswordRequest
import net.sydalor.android.routing.AppRoutes
import net.sydalor.android.ui.state.CompleteAccountPasswordCreation
import net.sydalor.android.ui.state.CompleteAccountUrl
import net.sydalor.android.ui.state.CreatePasswordUiState
import net.sydalor.android.ui.state.EmailPwSignInUiState
import net.sydalor.android.ui.state.OtpUiState
import net.sydalor.android.ui.state.ResetPassword
import net.sydalor.android.ui.state.ResetPasswordUiState
import net.sydalor.android.ui.state.SignInWithEmailAndPassword
import net.sydalor.android.ui.state.SignUpCreateUsername
import net.sydalor.android.ui.state.SignUpOtp
import net.sydalor.android.ui.state.SignUpPasswordCreation
import net.sydalor.android.ui.state.UserNameUiState
import net.sydalor.android.zephr.Identifiers
import net.sydalor.android.zephr.Validators

/**
 * Holds the sign-in and registration screen state, exposing it as read-only flows; writes go
 * through the private mutable flows.
 */
internal class RegistrationViewModel(
    internal val repository: RegistrationRepository,
    private val credentialManager: CredentialStore,
    internal val sessionStore: CookieSessionManager,
    internal val analyticsManager: AnalyticsDispatcher,
    private val otpCoordinator: OnboardingStore,
    private val gcp: PromptTracker,
    private val dataStore: TargetWrapper,
    private val preferences: StoreAccessor,
    private val facebook: RegistrationOptions,
) : ViewModel() {

    /**
     * Starts on the email sign-in screen until the init load replaces it, so collectors never see
     * an empty value.
     */
    internal val stateFlow = MutableStateFlow<AuthEvent>(SignInWithEmail(EmailSignInUiState("", null, 7)))
    val uiState: StateFlow<AuthEvent> = stateFlow.asStateFlow()

    /**
     * No replay, so an error emitted while nothing collects is lost; each collector sees only
     * errors raised after it subscribes.
     */
    private val errorChannel = MutableSharedFlow<RegistrationError>()
    val errorFlow: SharedFlow<RegistrationError> = errorChannel.asSharedFlow()

    /**
     * Snapshot restored by emitUnknownError; it changes only when updateState is called with
     * updateCurrent set.
     */
    internal var currentState: AuthEvent = SignInWithEmail(EmailSignInUiState("", null, 7))
    private var job: Job? = null
    internal val backStack = Stack<Any>()

    val isLoggedInFlow = repository.stateFlow

    val events = MutableSharedFlow<Any?>()

    val sessionFlow = MutableStateFlow<Any?>(null)
    val sessionState: StateFlow<Any?> = sessionFlow.asStateFlow()

    /**
     * Loads consent data once on creation; the result replaces the initial state without touching
     * currentState or forcing a reset.
     */
    init {
        viewModelScope.launch {
            updateState(loadRegistrationData(), clearFirst = false, updateCurrent = false)
        }
    }

    /**
     * A confirm-email screen keeps its email and confirm type and shows the error inline; any
     * other screen gets the error on errorFlow and falls back to email sign-in.
     */
    private suspend fun processEmailState(state: AuthEvent) {
        if (state is ConfirmEmail) {
            stateFlow.value = ConfirmEmail(
                ConfirmEmailUiState(
                    state.data.email,
                    state.data.userClaimedEmailValidated,
                    state.data.confirmType,
                    RegistrationError.INVALID_EMAIL_COMPLETE_ACCOUNT,
                )
            )
        } else {
            errorChannel.emit(RegistrationError.INVALID_EMAIL_COMPLETE_ACCOUNT)
            stateFlow.value = SignInWithEmail(EmailSignInUiState("", null, 7))
        }
    }

    fun retry() {
        viewModelScope.launch {
            updateState(loadRegistrationData(), clearFirst = false, updateCurrent = false)
        }
    }

    /**
     * Google's sign-in screen answered [data]: a signed-in account reloads the account state, as
     * Facebook's login does; a failed or cancelled sign-in shows the sheet's error.
     */
    fun onGoogleSignInResult(data: Intent?) {
        val answer = GoogleSignIn.getSignedInAccountFromIntent(data)
        if (answer.isSuccessful) retry() else viewModelScope.launch { emitUnknownError(Failure(answer.exception)) }
    }

    /**
     * Returns false both when registration reports no refresh and when it throws; only a thrown
     * error sets the refreshFailed flag.
     */
    private suspend fun refreshSession(): Boolean {
        return try {
            val refreshed = repository.registerUser()
            if (!refreshed) {
                DonationPromptTracker.checkEntitlement()
            }
            refreshed
        } catch (error: Throwable) {
            LogTree.logger.error(error.message)
            AdLiteConfig.refreshFailed.value = true
            false
        }
    }

    /**
     * Emits before restoring state, so the error reaches collectors while the failing screen is
     * still showing. A failed account call passes its [failure], whose error is logged.
     */
    internal suspend fun emitUnknownError(failure: Failure? = null) {
        failure?.error?.let { LogTree.logger.error(it.message) }
        errorChannel.emit(RegistrationError.UNKNOWN_ERROR)
        stateFlow.value = currentState
    }

    /**
     * Any exception from loading is logged and treated like no data, so the result is always one
     * of the two screens and never throws.
     */
    suspend fun loadRegistrationData(): AuthEvent {
        val loadData = try {
            repository.loadConsentData()
        } catch (error: Throwable) {
            LogTree.logger.error(error.message)
            null
        }
        return if (loadData != null) {
            AccountDetails(AccountDetailsUiState(loadData))
        } else {
            SignInWithEmail(EmailSignInUiState("", null, 7))
        }
    }

    fun updateState(
        state: AuthEvent,
        clearFirst: Boolean,
        updateCurrent: Boolean,
    ) {
        LogTree.logger.log("[Registration]", state, stateFlow.value, updateCurrent, clearFirst)
        // Must run before the new value is written, so currentState holds the screen being left.
        if (updateCurrent) {
            currentState = stateFlow.value
        }
        // Emit an intermediate reset state so collectors see the change even for equal states
        if (clearFirst) {
            stateFlow.value = InitialAuthEvent
        }
        stateFlow.value = state
    }

    /**
     * The action runs only after the new state is set, inside the same coroutine.
     */
    fun launchFlow(
        clearFirst: Boolean,
        updateCurrent: Boolean,
        action: (() -> Unit)?,
    ) {
        viewModelScope.launch {
            updateState(loadRegistrationData(), clearFirst, updateCurrent)
            action?.invoke()
        }
    }

    /** The sheet's name for [updateState]; both flags default to false. */
    fun moveToState(state: AuthEvent, clearFirst: Boolean = false, updateCurrent: Boolean = false) =
        updateState(state, clearFirst, updateCurrent)

    /** Returns to the screen pushed last; with nothing pushed the screen stays. */
    fun backToPreviousScreen() {
        if (backStack.isNotEmpty()) stateFlow.value = backStack.pop() as AuthEvent
    }

    /** Drops the screens kept for back and restore, which hold typed codes and passwords. */
    fun clearSensitiveData() {
        backStack.clear()
        currentState = SignInWithEmail(EmailSignInUiState("", null, 7))
        sessionFlow.value = null
    }

    /** Back to the screen the view model starts on (account details when signed in). */
    fun moveToInitialState() {
        backStack.clear()
        launchFlow(clearFirst = false, updateCurrent = false, action = null)
    }

    /** Reloads the account and shows its details, as after a sign-up. */
    fun moveToAccountDetailsState() {
        backStack.clear()
        launchFlow(clearFirst = true, updateCurrent = false, action = null)
    }

    /** Forgets the signed-in session kept on the device. */
    fun clearSession() {
        AdLiteConfig.clearSession()
        repository.stateFlow.value = false
    }

    fun moveToWebAccountDetail() {
        backStack.push(stateFlow.value)
        stateFlow.value = CompleteAccountUrl(AppRoutes.myAccountUrl)
    }

    /** Email entry for a new account; the screen left is pushed so back returns to it. */
    fun moveToCreateAccountState(email: String) {
        backStack.push(stateFlow.value)
        stateFlow.value = SignInWithEmail(EmailSignInUiState(email, null, 12))
    }

    fun sendOtpToEmailSignUp(email: String) {
        viewModelScope.launch { AccountCheckFlow(this@RegistrationViewModel, email, AccountCheckFlow.RETRY_CONSENT).run() }
    }

    fun sendOtpToEmailResetPW(email: String) {
        viewModelScope.launch { AccountCheckFlow(this@RegistrationViewModel, email, AccountCheckFlow.FETCH_CONSENT).run() }
    }

    fun moveToSignUpOtpState(state: OtpUiState) {
        stateFlow.value = SignUpOtp(state)
    }

    /**
     * Checks the sign-up code; a valid code goes on to password creation, an invalid one stays on
     * the code screen with INVALID_OTP, a failed call restores the screen with UNKNOWN_ERROR.
     */
    fun isValidOtp(state: OtpUiState) {
        currentState = stateFlow.value
        stateFlow.value = Loading
        viewModelScope.launch {
            try {
                val code = state.code ?: ""
                withContext(repository.scope) { repository.api!!.validateOtp(OtpCheckRequest(state.email, code)) }
                stateFlow.value = SignUpPasswordCreation(CreatePasswordUiState(state.email, code, 0))
            } catch (error: retrofit2.HttpException) {
                LogTree.logger.error(error.message)
                stateFlow.value = SignUpOtp(OtpUiState(state.email, state.code, state.autoOtpCode, RegistrationError.INVALID_OTP))
            } catch (error: Throwable) {
                emitUnknownError(Failure(error))
            }
        }
    }

    fun moveToSignUpPasswordCreation(state: CreatePasswordUiState) {
        stateFlow.value = SignUpPasswordCreation(state)
    }

    fun moveToCompleteAccountPasswordCreation(state: CreatePasswordUiState) {
        stateFlow.value = CompleteAccountPasswordCreation(state)
    }

    fun goToResetPwStep(email: String) {
        stateFlow.value = ResetPassword(ResetPasswordUiState(ResetPwStep.RESET_PW, email))
    }

    /**
     * Sets the new password with the emailed code; on success the user signs in with it. A 404
     * means a wrong code (INVALID_OTP), any other failure UNKNOWN_ERROR, shown on the reset screen.
     */
    fun resetPassword(email: String, code: String, password: String) {
        currentState = stateFlow.value
        stateFlow.value = Loading
        viewModelScope.launch {
            val error = try {
                val response = withContext(repository.scope) {
                    repository.api!!.resetPasswordWithOtpCode(ResetPasswordRequest(Identifiers(email), Validators(password)), code)
                }
                if (response.isSuccessful) null else if (response.code() == 404) RegistrationError.INVALID_OTP else RegistrationError.UNKNOWN_ERROR
            } catch (error: Throwable) {
                LogTree.logger.error(error.message)
                RegistrationError.UNKNOWN_ERROR
            }
            val previous = currentState
            stateFlow.value = when {
                error == null -> SignInWithEmailAndPassword(EmailPwSignInUiState(email))
                previous is ResetPassword -> ResetPassword(ResetPasswordUiState.copy(previous.data, null, null, null, null, error, 30))
                else -> previous
            }
        }
    }

    fun moveToResetPassword(state: ResetPasswordUiState) {
        backStack.push(stateFlow.value)
        stateFlow.value = ResetPassword(state)
    }

    fun moveToSignInWithEmailState(state: EmailSignInUiState) {
        stateFlow.value = SignInWithEmail(state)
    }

    fun moveToSignInWithEmailAndPwState(state: EmailPwSignInUiState) {
        stateFlow.value = SignInWithEmailAndPassword(state)
    }

    /** Signs out on the account service, forgets the session and calls [onDone]. */
    fun logout(onDone: () -> Unit) {
        currentState = stateFlow.value
        stateFlow.value = Loading
        viewModelScope.launch {
            try {
                withContext(repository.scope) { repository.api!!.logout(AdLiteConfig.sessionToken ?: "") }
                sessionStore.clearCookies()
                clearSession()
                backStack.clear()
                stateFlow.value = SignInWithEmail(EmailSignInUiState("", null, 7))
                onDone()
            } catch (error: Throwable) {
                emitUnknownError(Failure(error))
            }
        }
    }

    /**
     * Deletes the signed-in account ([email], [id] and [name] name it for the log), forgets the
     * session and calls [onDone].
     */
    fun deleteAccount(email: String, id: String, name: String, onDone: () -> Unit) {
        currentState = stateFlow.value
        stateFlow.value = Loading
        viewModelScope.launch {
            try {
                LogTree.debug(email, id, name)
                withContext(repository.scope) { repository.api!!.deleteAccount(AdLiteConfig.sessionToken ?: "") }
                sessionStore.clearCookies()
                clearSession()
                backStack.clear()
                stateFlow.value = SignInWithEmail(EmailSignInUiState("", null, 7))
                onDone()
            } catch (error: Throwable) {
                emitUnknownError(Failure(error))
            }
        }
    }

    /**
     * Completes a partly made account: the verification email goes out again ([emailVerified]
     * picks its kind) and the screen kept in currentState comes back (not the one before Loading,
     * CompleteAccountUrl, whose screen calls this again); [onError] gets the failure.
     */
    fun completeAccount(
        email: String,
        emailVerified: Boolean,
        onError: (RegistrationError) -> Unit,
        onSuccess: () -> Unit,
    ) {
        val previous = currentState
        stateFlow.value = Loading
        viewModelScope.launch {
            try {
                withContext(repository.scope) { repository.resendVerificationEmail(email, emailVerified) }
                stateFlow.value = previous
                onSuccess()
            } catch (error: Throwable) {
                LogTree.logger.error(error.message)
                stateFlow.value = previous
                onError(RegistrationError.UNKNOWN_ERROR)
            }
        }
    }

    /**
     * Signs in with email and password (the caller has shown Loading): the session cookies are
     * kept, the account loaded and [onSignedIn] told. A refused sign-in returns to the form with
     * INVALID_EMAIL_OR_PW; any other failure restores the screen with UNKNOWN_ERROR.
     */
    fun signIn(data: EmailPwSignInUiState, onSignedIn: (Boolean) -> Unit) {
        viewModelScope.launch {
            try {
                val response = withContext(repository.scope) {
                    repository.api!!.login(LoginRequest(Identifiers(data.email), Validators(data.pw ?: ""), AdLiteConfig.trackingId))
                }
                if (!response.isSuccessful) {
                    stateFlow.value = SignInWithEmailAndPassword(EmailPwSignInUiState(data.email, data.pw, RegistrationError.INVALID_EMAIL_OR_PW))
                    return@launch
                }
                sessionStore.saveCookies(response.headers().values("Set-Cookie").joinToString("; "))
                updateState(loadRegistrationData(), clearFirst = false, updateCurrent = false)
                onSignedIn(true)
            } catch (error: Throwable) {
                emitUnknownError(Failure(error))
            }
        }
    }

    /** Sends the verification email again (the caller has shown Loading), then restores the screen. */
    fun resendEmail(data: VerifyEmailUiState) {
        viewModelScope.launch {
            try {
                withContext(repository.scope) { repository.resendVerificationEmail(data.email, data.emailVerified) }
                stateFlow.value = currentState
            } catch (error: Throwable) {
                emitUnknownError(Failure(error))
            }
        }
    }

    /** Keys of the OTP screens whose code was already sent on their own. */
    private val otpKeys = EntryRegistry()

    /**
     * An OTP screen was shown: a resend always sends the code; a first entry sends it when the
     * permission is granted and it was not sent for this key; a return from the permission screen
     * or a dismissed dialog sends it when not yet sent. The attempt is published either way.
     */
    fun onOtpScreenShown(event: OtpFlowEvent) {
        val email = event.otpInput.trim().lowercase(Locale.ROOT)
        @Suppress("UNCHECKED_CAST")
        val keys = otpKeys.entries as MutableSet<Any>
        val key = OtpAttemptKey(event.otpFlowType, email, event.otpFlowId)
        val seen = keys.contains(key)
        val autoStart = when (event.reason) {
            OtpEntryReason.RESEND_BUTTON -> true
            OtpEntryReason.FIRST_ENTER -> event.permissionState == PermissionState.GRANTED && !seen
            OtpEntryReason.RETURNED_FROM_PERMISSION_SCREEN, OtpEntryReason.DIALOG_DISMISSED -> !seen
        }
        if (autoStart) keys.add(key)
        LogTree.tag("AutoOtpVM").debug(event, autoStart, keys.size)
        sessionFlow.value = OtpAttempt(event.otpFlowId, email, event.otpFlowType, event.permissionState == PermissionState.GRANTED)
        if (autoStart) {
            viewModelScope.launch {
                try {
                    withContext(repository.scope) {
                        when (event.otpFlowType) {
                            OtpFlowType.SIGN_UP -> repository.sendOtpToEmailSignUp(email)
                            OtpFlowType.RESET_PASSWORD -> repository.sendOtpToEmailResetPw(email)
                        }
                    }
                } catch (error: Throwable) {
                    LogTree.tag("AutoOtpVM").error(error.message, event.otpFlowType)
                }
            }
        }
    }

    /** The OTP screen of flow [otpFlowId] closed: its keys and its published attempt go. */
    fun onOtpScreenExited(otpFlowId: String) {
        @Suppress("UNCHECKED_CAST")
        (otpKeys.entries as MutableSet<OtpAttemptKey>).removeAll { it.attemptId == otpFlowId }
        if ((sessionFlow.value as? OtpAttempt)?.id == otpFlowId) sessionFlow.value = null
    }

    /** The code may fill the screen on its own only with the permission granted. */
    fun canAutoFillOtp(request: OtpPermissionEvent): Boolean {
        val granted = request.permission == PermissionState.GRANTED
        LogTree.tag("AutoOtpCoordinator").debug(request.type, request.reason, granted)
        return granted
    }

    /**
     * A typed user name: a blank one resets the check to IDLE; any other can be set (the view
     * model holds no user-name service to check it, so the account service takes it when it is
     * set). A running check is cancelled first.
     */
    fun moveToUserName(state: UserNameUiState) {
        job?.cancel()
        val check = if (state.userName.isNullOrBlank()) UserNameCheckState.IDLE else UserNameCheckState.AVAILABLE
        stateFlow.value = SignUpCreateUsername(UserNameUiState.copy(state, null, null, null, check, null, 55))
    }
}
