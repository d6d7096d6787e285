package net.sydalor.android.signin2

import com.torvalix.app.core.network.registration.zephr.model.UserNameRequest
import kotlinx.coroutines.withContext
import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.authstate.Loading
import net.sydalor.android.otpflow.RegistrationViewModel
import net.sydalor.android.registration4.CarouselItemWithIndex
import net.sydalor.android.ui.state.AccountDetails
import net.sydalor.android.ui.state.AccountDetailsUiState
import net.sydalor.android.ui.state.SignUpSuccess
import net.sydalor.android.ui.state.UserNameUiState

/**
 * The user-name step's create action, which CreateUserNameCallback launches in the view model's
 * scope (the obfuscated build had it as a merged suspend block that nothing declares). It saves
 * the chosen name on the account's profile, then goes on as the step's skip action does
 * (SheetCallbacks case 18): the thank-you screen, or the account details and onDone; onCreated
 * runs on success only. A failure restores the screen before Loading and reports the error.
 */
internal class CreateUserNameFlow(
    private val viewModel: RegistrationViewModel,
    private val state: UserNameUiState,
    private val onCreated: () -> Unit,
    private val onDone: () -> Unit,
) {
    suspend fun run() {
        with(viewModel) {
            currentState = stateFlow.value
            stateFlow.value = Loading
            try {
                val api = checkNotNull(repository.api) { "RegistrationRepository used before its api was set" }
                withContext(repository.scope) {
                    api.createOrUpdateUserName(AdLiteConfig.sessionToken.orEmpty(), UserNameRequest(state.userName))
                }
            } catch (error: Throwable) {
                emitUnknownError()
                return
            }
            val profile = AdLiteConfig.currentItem
                ?.let { CarouselItemWithIndex.copy(it, state.userName, false, 47) }
            if (profile != null) {
                AdLiteConfig.currentItem = profile
            }
            // The session goes to the comments service again, which takes the account's new name.
            sessionStore.saveCookies(AdLiteConfig.sessionToken)
            onCreated()
            if (state.shouldShowThankYouScreen) {
                stateFlow.value = SignUpSuccess()
            } else {
                stateFlow.value = AccountDetails(AccountDetailsUiState(profile ?: CarouselItemWithIndex()))
                onDone()
            }
        }
    }
}
