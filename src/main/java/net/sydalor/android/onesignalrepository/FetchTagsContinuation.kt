/*
 * Fetches a OneSignal app's tags with a one-second limit, returning the tag map on success and
 * null on timeout, unsuccessful response, missing tags or thrown error.
 */
package net.sydalor.android.onesignalrepository

import com.torvalix.app.core.firebase.crashlytics.Crashlytics
import com.torvalix.app.core.libs.onesignal.network.api.OneSignalApi
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withTimeoutOrNull
import net.sydalor.android.logging.LogTree

suspend fun fetchTags(appId: String, api: OneSignalApi): Map<String, String>? {
    val log = LogTree.logger
    // Gives up after one second; any failure is logged and reported, and yields null
    return try {
        withTimeoutOrNull(1.seconds) {
            fetchTagsOnce(appId, api)
        }
    } catch (e: Throwable) {
        log.error("fetchTags: exception message: ${e.message}")
        Crashlytics.log("[OneSignal]::fetchTags: exception message: ${e.message}")
        Crashlytics.nonFatal(e)
        null
    }
}

/**
 * Makes one request with no retry; an unsuccessful response is logged as a warning and yields null
 * instead of throwing.
 */
private suspend fun fetchTagsOnce(appId: String, api: OneSignalApi): Map<String, String>? {
    val log = LogTree.logger
    log.debug("fetchTags: $appId")
    val response = api.fetchTags(appId)
    return if (response.isSuccessful) {
        // Any absent link in this chain gives null, which callers cannot tell apart from a failed
        // request.
        val tags = response.body()?.properties?.tags
        tags?.forEach { (key, value) ->
            log.debug("tag: $key = $value")
        }
        tags
    } else {
        log.warn("onFailure: $response")
        null
    }
}
