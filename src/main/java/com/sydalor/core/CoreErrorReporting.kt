/*
 * Collects SDK errors in an in-memory stash and sends them to an error logging endpoint. Errors
 * are stashed only while auto prefetch is enabled. A fatal report also saves the whole stash as
 * JSON in the "ntv_error" preference, and postErrorLogs sends that saved list first in a later
 * session. Posting runs on first initialisation and again on each process stop.
 */
package com.sydalor.core

import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import net.sydalor.android.collections.ListWrapper

/**
 * Central class for stashing SDK errors and posting them to the error logging endpoint
 */
object CoreErrorReporting {

    /**
     * Shared stash, emptied only after postErrorLogs posts every entry without throwing.
     */
    private val errorStash = ListWrapper<CoreCompositeError>(null, ArrayList())

    init {
        if (CoreSettings.isAutoPrefetchEnabled()) {
            // Runs once, on first access of this object; the lifecycle observer is added only
            // after this first post returns.
            MainScope().launch {
                // Post errors left from previous sessions right away
                postErrorLogs()
                ProcessLifecycleOwner.get().lifecycle.addObserver(CoreErrorUtil.NativoErrorLifecycleListener())
            }
        }
    }

    fun stashError(e: CoreCompositeError) {
        if (CoreSettings.isAutoPrefetchEnabled()) {
            // An error with neither a context message nor an underlying throwable is dropped.
            if (e.contextMsg != null || e.anyError != null) {
                errorStash.add(e)
            }
        }
    }

    fun reportHttpError(response: CoreResponse, msg: String?, relatedUrl: String) {
        // Statuses outside 200..399 are stashed, so 404 or 500 is reported and 302 is not.
        if (response.statusCode < 200 || response.statusCode >= 400) {
            stashError(
                CoreCompositeError(
                    contextMsg = "$msg : ${response.body} HttpStatus: ${response.statusCode}",
                    relatedUrl = relatedUrl
                )
            )
        }
    }

    fun reportMessage(contextMsg: String) {
        stashError(CoreCompositeError(contextMsg = contextMsg))
    }

    fun reportFatal(e: Throwable) {
        val fatalError = CoreCompositeError(anyError = e, contextMsg = "Uncaught Nativo Exception")
        fatalError.isFatal = true
        stashError(fatalError)

        val serializedErrors = try {
            // encodeDefaults also writes fields that are still at their default values into the
            // saved JSON.
            val json = Json { encodeDefaults = true }
            json.encodeToString(
                ListSerializer(CoreCompositeError.serializer()), errorStash.toList()
            )
        } catch (t: Throwable) {
            Log.error("NativoSDK: Failed to serialize error stash", t)
            null
        }
        CoreUtil.putPreference("ntv_error", serializedErrors)
    }

    fun reportOnce(e: CoreCompositeError) {
        if (!errorStash.contains(e)) stashError(e)
    }

    suspend fun postErrorLogs() {
        try {
            val errorLogUrl = "https://reports.example/clientErrorLogging?ntv_sdk=${CoreUtil.getSdkVersion()}"
            val cachedErrors = CoreUtil.getPreference("ntv_error")

            // Post any error logs from a previous session that failed to post
            if (cachedErrors != null) {
                // Each array element is one error saved by reportFatal and is posted separately.
                val cachedErrorsList = Json.decodeFromString(
                    JsonArray.serializer(), cachedErrors
                )
                cachedErrorsList.forEach {
                    CoreRequestService.postBody(errorLogUrl, it)
                }
            }

            // Then post error logs from this session
            errorStash.forEach {
                CoreRequestService.postBody(errorLogUrl, it)
            }
            // Reached only if every post succeeds; otherwise the stash and the saved errors stay,
            // and saved ones may be sent again next time.
            errorStash.clear()
            CoreUtil.putPreference("ntv_error", null)
        } catch (t: Throwable) {
            Log.error("Failed to post error logs", t)
        }
    }

}
