/*
 * Runs one of several coroutine bodies for the registration view model, chosen by the integer kind
 * given at construction, with this instance itself serving as the launched suspend lambda. Kind 0
 * combines the email, password and consent inputs and collects each distinct combination. The
 * other kinds emit to shared flows, refresh the user, close the screen or complete registration.
 */
package net.sydalor.android.otpflow

import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError
import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.CoroutineScope
import net.sydalor.android.coroutines.CombinedFlowCollector
import net.sydalor.android.debounce.CollectionRunner
import net.sydalor.android.debounce.DataSource
import net.sydalor.android.events.ScreenAction
import net.sydalor.android.logging.LogTree

/**
 * Coroutine bodies launched by [RegistrationViewModel]; [kind] selects the one to run.
 */
internal class FlowStep(
    private val viewModel: RegistrationViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * A negative kind or any kind above 6 falls through to the final branch, which completes
     * registration.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // Re-collect whenever one of the three inputs changes.
                val inputs = CollectionRunner.distinct(
                    CombinedFlowCollector(
                        arrayOf<DataSource>(viewModel.emailInput, viewModel.passwordInput, viewModel.consentInput),
                        CombineTransform(4, null),
                    )
                )
                CollectionRunner.collectLatest(
                    inputs,
                    com.lansano.otpublishers.headless.cmp.api.n(viewModel, null, 11)
                )
            }
            // Kinds 1 and 4 run the same body.
            1 -> viewModel.sessionStore.token.emit("")
            2 -> {
                // Each call suspends in turn, so the analytics tracker is reset only after the
                // user refresh returns.
                viewModel.accountRepository.refreshUser()
                val analytics = viewModel.analytics
                LogTree.logger.error()
                analytics.tracker.reset()
            }
            3 -> {
                // Suspends once before navigation, so the close action is issued after this
                // coroutine resumes.
                BuildersKt.yieldNow()
                viewModel.navigator.navigate(ScreenAction.CLOSE)
            }
            4 -> viewModel.sessionStore.token.emit("")
            5 -> viewModel.refreshRequests.emit(Unit)
            6 -> viewModel.registrationErrors.emit(RegistrationError.FACEBOOK_NOT_ABLE_TO_FETCH_EMAIL)
            else -> {
                LogTree.logger.info()
                viewModel.completeRegistration()
            }
        }
    }
}
