/*
 * Starts a prefetch ad request for a section, recording it in the section's pendingRequests before
 * counting it with cached ads against the prefetch limit. Within the limit, wrapper callbacks drop
 * the request from pendingRequests before forwarding the ad or failure. Thrown errors are stashed
 * and passed to the Throwable callback.
 */
package com.sydalor.core

import net.sydalor.sdk.section.NtvSectionConfig

/** Body of the prefetch coroutine: registers the request with its section and starts it unless the prefetch limit is hit. */
internal suspend fun prefetchAdWithBody(sectionId: String, extraItems: Map<String, Any?>?, request: AdRequest, adMediaInfo: Any?, callback: (Throwable) -> Unit, error: (CoreAdData) -> Unit) {
    try {
        CoreConfigService.configReady.t()
        val section = CoreCache.sections[sectionId]
        if (section != null) {
            val updatedExtraItems = extraItems?.toMutableMap() ?: mutableMapOf()
            updatedExtraItems["ntv_api"] = "pre"

            val wrapper = section
            (wrapper as NtvSectionConfig).coreSection.pendingRequests.add(request)

            val cache = wrapper.coreSection
            val limit = CoreConfigService.config.prefetchLimit
            // Includes the request just added: limit 2, one cached ad and one earlier pending
            // request give 3, so this request is held back.
            val current = cache.cachedAds.size + cache.pendingRequests.size

            // A limit of 0 disables the check; a held-back request stays in pendingRequests
            // unstarted.
            if (limit != 0 && current > limit) {
                Log.debug("Prefetch limit hit. Queuing prefetch request for section: $sectionId, location: $adMediaInfo")
            } else {
                val adCallback = PrefetchAdCallback(wrapper, request, error)
                val adErrorCallback = PrefetchErrorCallback(wrapper, request, callback)

                CoreRequestService.requestAdInternal(request, adErrorCallback, adCallback)
            }
        } else {
            // An unknown section id only logs; no callback runs.
            Log.error("Failed to prefetch ad for section $sectionId. Section hasn't been initialized, or Application Context was not given.")
        }
    } catch (e: Throwable) {
        CoreErrorReporting.stashError(CoreCompositeError(e, "Failed to prefetch ad", sectionId))
        callback(e)
    }
}
