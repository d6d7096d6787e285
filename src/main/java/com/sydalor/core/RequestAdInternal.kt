/*
 * Runs one ad request for a slot and reports the result through the onSuccess or onFailure
 * callbacks. run works under a shared mutex and takes these steps in order: it checks that the
 * section exists in the cache, tries to use a prefetched ad, checks connectivity, fetches
 * placements, decodes the JSON, and builds and caches ad data from the first placement. Every
 * failure branch after the prefetch check calls releaseRequest before it reports. Unexpected
 * errors are stashed for error reporting, and an equal error is never stashed twice.
 */
package com.sydalor.core

import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class RequestAdInternal(
    private val request: AdRequest,
    private val onSuccess: (data: CoreAdData) -> Unit,
    private val onFailure: (error: Throwable) -> Unit
) {
    suspend fun run() {
        // The whole body holds the shared mutex, so cache lookups, the lastRequestUrl reset and
        // result caching don't interleave with other run calls.
        CoreRequestService.mutex.withLock {
            val sectionUrl = request.slotId
            val sectionWrapper = CoreCache.getSection(slotId = sectionUrl)
            if (sectionWrapper == null) {
                onFailure(SectionNotFoundError(sectionUrl))
                return@withLock
            }

            val payload = request.payload
            val extras = request.extras

            // Check if we have an interceptable prefetched ad
            if (payload != null && extras != null) {
                // This lookup runs only when payload and extras are both set. If the dequeued
                // entry has ad data, the request ends here and neither callback is called.
                val coreWrapper = CoreCache.getAndDequeueAdDataFor(payload, sectionUrl, extras)
                if (coreWrapper?.coreAdData != null) {
                    Log.i("Intercepted request in ${request.slotId} with prefetched ad at location: ${request.payload}")
                    return@withLock
                }
            }

            // first() takes the current connectivity value and suspends until the flow emits one.
            val isOnline = ConnectivityStatus.isConnected.first()
            if (!isOnline) {
                releaseRequest()
                onFailure(NetworkConnectionError(sectionUrl))
                return@withLock
            }

            Log.i("Requesting ad in section: ${request.slotId}" + if (request.payload != null) " at ${request.payload}" else "")
            // The URL is cleared before the call, so reportError never records a URL left over
            // from an earlier request.
            CoreRequestService.lastRequestUrl = ""

            val response = try {
                CoreRequestService.requestPlacements(request.slotId, request.params)
            } catch (e: Exception) {
                releaseRequest()
                onFailure(e)
                // Connectivity failures are not reported as errors
                if (e !is HttpRequestTimeoutException && e !is UnknownHostException && e !is ConnectException) {
                    reportError(e, "Failed to make ad request")
                }
                CoreSessionManager.requestFailed = true
                return@withLock
            }

            val placementsResponse = try {
                response.body<CorePlacementsResponse>()
            } catch (e: Exception) {
                Log.e("Failed to transform JSON", e)
                releaseRequest()
                onFailure(e)
                reportError(e, "Failed to transform JSON")
                return@withLock
            }

            // Only the first placement is used, and an empty list is reported as an invalid
            // section.
            val placement = placementsResponse.placements.firstOrNull()
            if (placement == null) {
                releaseRequest()
                onFailure(InvalidSectionError(sectionUrl))
                return@withLock
            }

            val json = placement.json
            // A placement without json counts as no fill. The section is looked up again and
            // onNoFill runs on the main thread.
            if (json == null) {
                releaseRequest()
                val wrapper = CoreCache.getSection(slotId = sectionUrl)
                withContext(Dispatchers.Main) {
                    CoreRequestService.onNoFill(wrapper)
                }
                val location = request.payload
                // A no-fill reaches onFailure only when reportNoFill is on and the request had a
                // payload. Otherwise neither callback runs.
                if (CoreSettings.reportNoFill && location != null) {
                    onFailure(NoFillError(sectionUrl, location))
                }
                return@withLock
            }

            try {
                val data = CoreAdDataFactory().createAdData(json)
                data.sectionUrl = request.slotId
                data.payload = request.payload
                data.extras = request.extras
                data.placementId = placement.id
                data.systemConfig = placementsResponse.systemConfig
                // The timestamp is taken after creation, in milliseconds since the epoch.
                data.timestamp = System.currentTimeMillis()
                // cacheAdData runs before onSuccess. A throw from either one is reported through
                // onFailure.
                CoreCache.cacheAdData(data, request.slotId)
                onSuccess(data)
            } catch (e: Exception) {
                Log.e("Failed to create ad", e)
                releaseRequest()
                onFailure(e)
                reportError(e, "Failed to create ad")
            }
        }
    }

    // Releases the cached entry held for this request's location
    private fun releaseRequest() {
        // This does nothing unless both payload and extras are non-null, the same condition the
        // prefetch lookup uses.
        val payload = request.payload
        if (payload != null) {
            val extras = request.extras
            if (extras != null) {
                CoreCache.releaseAdDataFor(payload, request.slotId, extras)
            }
        }
    }

    /**
     * Wraps the error with the last request URL and stashes it only if the stash holds no equal
     * error. Duplicate detection depends on CoreCompositeError equality.
     */
    private fun reportError(error: Exception, desc: String) {
        val compositeError = CoreCompositeError(
            cause = error,
            desc = desc,
            info = CoreRequestService.lastRequestUrl
        )
        if (!CoreErrorReporting.stash.contains(compositeError)) {
            CoreErrorReporting.stashError(compositeError)
        }
    }
}
