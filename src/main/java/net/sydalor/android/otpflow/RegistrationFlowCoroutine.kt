package net.sydalor.android.otpflow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.apiresult.ApiResult
import net.sydalor.android.apiresult.Failure
import net.sydalor.android.apiresult.Success
import net.sydalor.android.auth.CreatePasswordData
import net.sydalor.android.coroutine3.AdLiteChecker
import net.sydalor.android.registration2.CreateAccountRequest
import net.sydalor.android.registration4.CarouselItemWithIndex
import net.sydalor.android.ui.state.CreatePasswordUiState
import net.sydalor.android.zephr.Attributes
import net.sydalor.android.zephr.CreateAccountValidators
import net.sydalor.android.zephr.Identifiers

/**
 * The sign-up password step's coroutine (signin2.SignInDataHandler kind 0, the sheet's
 * setupPassword), launched in the view model's scope: it runs the same registration body as the
 * complete-account step, [RegisterFlow.register]. [isRegister] and the callback are passed on as
 * given; the trailing continuation of the compiled lambda's constructor is not used.
 */
internal class RegistrationFlowCoroutine(
    private val target: RegistrationViewModel,
    private val input: CreatePasswordUiState,
    private val username: String?,
    private val callback: () -> Unit,
    private val isRegister: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    private val body: suspend CoroutineScope.() -> Unit = {
        RegisterFlow(target, input, username, callback, isRegister).register(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (body as (CoroutineScope, Continuation<Unit>) -> Any?).invoke(scope, continuation)
}

/** A new account as the account service made it: [user] is its profile, loaded with the new session. */
internal class RegisteredAccount(val user: CarouselItemWithIndex)

/**
 * Makes the account of [data] on the account service (its one-time code validates the email),
 * keeps the session cookie the service answers and loads the new account's profile. A failed call
 * or a missing profile answers [Failure].
 */
internal suspend fun RegistrationViewModel.registerAccount(data: CreatePasswordData): ApiResult<RegisteredAccount> =
    try {
        val response = repository.api!!.createAccount(
            sessionStore.fetchCookies() ?: "",
            CreateAccountRequest(
                Identifiers(data.email),
                AdLiteConfig.trackingId,
                CreateAccountValidators(data.password, data.code),
                Attributes(data.platformSource, data.source, data.acceptMarketingEmails, data.agreeToTerms),
            ),
        )
        sessionStore.saveCookies(response.cookie)
        val user = repository.loadConsentData()
        if (user != null) Success(RegisteredAccount(user)) else Failure()
    } catch (error: Throwable) {
        Failure(error)
    }

/** Whether the signed-in account holds AdLite, as the entitlement check answers now. */
internal suspend fun RegistrationViewModel.loadAdLiteEnabled(): Boolean = AdLiteChecker.isAdLiteEnabled()

/** Keeps [account] as the signed-in account. */
internal fun AdLiteConfig.updateUser(account: CarouselItemWithIndex) = AdLiteConfig.saveAccount(account)
