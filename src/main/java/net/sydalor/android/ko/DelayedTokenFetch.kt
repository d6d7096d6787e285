/*
 * Fetches the App Check token either directly or bounded by a three-second timeout, passing
 * forceRefresh through to the provider's rate limit.
 */
package net.sydalor.android.ko

import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun DelayedTokenFetch(forceRefresh: Boolean): String? {
        return AppCheckTokenProvider.fetchAppCheckToken(forceRefresh = forceRefresh)
}

internal suspend fun DelayedTokenFetchWithTimeout(forceRefresh: Boolean): String? {
    val TOKEN_FETCH_TIMEOUT_MS = 3000L // 3 seconds timeout for token fetch
    // Null means the fetch timed out or failed, so callers cannot tell these cases apart.
    return withTimeoutOrNull(TOKEN_FETCH_TIMEOUT_MS) {
        AppCheckTokenProvider.fetchAppCheckToken(forceRefresh = forceRefresh)
    }
}
