package net.sydalor.android.otpflow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
}
