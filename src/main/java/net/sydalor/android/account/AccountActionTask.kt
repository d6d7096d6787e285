/*
 * Runs account operations for ConsentController against zephrApi, passing the stored AdLiteConfig
 * session token on each call. Delete and logout clear the stored session and notify
 * sessionListener only after the API call returns, and turn any thrown error into a failure
 * result. Refresh loads consent data inside scope, saves it on success, and reports a 401 as
 * false.
 */
package net.sydalor.android.account

import kotlinx.coroutines.withContext
import net.sydalor.android.registration4.CarouselItemWithIndex
import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.registration2.DecisionEngineRequest
import net.sydalor.android.result.AccountFailure
import net.sydalor.android.result.AccountResult
import net.sydalor.android.result.AccountSuccess

/**
 * If deleteAccount throws, the session stays stored and the listener is not called, because the
 * catch is reached before those steps run.
 */
internal suspend fun ConsentController.deleteAccountTask(): AccountResult<Unit> = try {
    zephrApi.deleteAccount(AdLiteConfig.sessionToken)
    AdLiteConfig.clearSession()
    sessionListener.onSessionCleared()
    AccountSuccess(Unit, 200)
} catch (error: Throwable) {
    toAccountFailure(error)
}

internal suspend fun ConsentController.fetchAccountValue() =
    zephrApi.fetchAccount(AdLiteConfig.sessionToken).data.value

internal suspend fun ConsentController.checkAdLite(): Boolean {
    net.sydalor.android.logging.LogTree.a.m()
    val request = DecisionEngineRequest(AdLiteConfig.decisionEngineInput)
    val response = zephrApi.decisionEngine(request).outputValue
    net.sydalor.android.logging.LogTree.a.e()
    // The match is case-sensitive, so a response containing only "adlite" returns false.
    return response.contains("AdLite", false)
}

private suspend fun ConsentController.loadConsentOrFailure(): AccountResult<CarouselItemWithIndex> = try {
    AccountSuccess(loadConsentData(), 200)
} catch (error: Throwable) {
    toAccountFailure(error)
}

internal suspend fun ConsentController.fetchAccountResponse() =
    zephrApi.fetchAccount(AdLiteConfig.sessionToken)

internal suspend fun ConsentController.registerUserTask() = registerUser()

internal suspend fun ConsentController.fetchProfileTask() =
    zephrApi.fetchProfile(AdLiteConfig.sessionToken)

/**
 * Uses the same order as deleteAccountTask, so a failed logout keeps the session.
 */
internal suspend fun ConsentController.logoutTask(): AccountResult<Unit> = try {
    zephrApi.logout(AdLiteConfig.sessionToken)
    AdLiteConfig.clearSession()
    sessionListener.onSessionCleared()
    AccountSuccess(Unit, 200)
} catch (error: Throwable) {
    toAccountFailure(error)
}

/**
 * For example, a failure with code 500 is rethrown and a 401 returns false.
 */
internal suspend fun ConsentController.refreshAccountTask(): Boolean =
    when (val result = withContext(scope) { loadConsentOrFailure() }) {
        is AccountSuccess -> {
            AdLiteConfig.saveAccount(result.value)
            true
        }
        is AccountFailure -> {
            // A 401 is reported as "no account" instead of an error.
            if (result.code != 401) throw result.error
            false
        }
    }
