package com.sydalor.core

import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.section.NtvSectionConfig

/**
 * In-memory ad cache for all sections, keyed by section URL. Each section's ads are stored
 * by placement identity so the same section can serve many different slots.
 */
object CoreCache {

    // a map of all sections and their cache
    val cacheForSectionByUrl: LinkedHashMap<String, CoreSectionWrapper> = LinkedHashMap()

    /**
     * @param identifier + container used to match ad to the correct placement and to avoid conflicting placements with the same identifier.
     */
    operator fun get(identifier: Any, sectionUrl: String, container: Any): CoreAdDataWrapper? {
        val adKey = PlacementKey(identifier, container)
        // Lookup matches on both identifier and container, so the same position in two different
        // containers maps to two separate cache entries.
        return (getCoreSection(sectionUrl) as NtvSectionConfig?)?.sectionCache?.adsByPlacement?.get(adKey)
    }

    fun getCoreSection(sectionUrl: String): CoreSectionWrapper? {
        return cacheForSectionByUrl[sectionUrl]
    }

    fun recordAdInCache(adData : CoreAdData, sectionUrl:String) {
        val section = (getCoreSection(sectionUrl) as NtvSectionConfig?)?.sectionCache ?: return
        val campaignIds = section.campaignIds
        val recentIds = section.recentIds
        val advertiserIds = section.advertiserIds

        // An ordinal outside the enum's range falls back to AD filtering instead of failing.
        val coreAdFilterType: CoreAdFilterType =
            CoreAdFilterType.values().firstOrNull { it.ordinal == adData.filterTypeOrdinal }
                ?: CoreAdFilterType.AD
        when (coreAdFilterType) {
            CoreAdFilterType.ADVERTISER -> {
                // An ad without an advertiser id records nothing under ADVERTISER filtering and
                // leaves recentIds unchanged.
                adData.advertiserId?.let {
                    advertiserIds.add(it.toInt())
                    recentIds.add(it.toInt())
                }

            }

            CoreAdFilterType.CAMPAIGN -> {
                campaignIds.add(adData.campaignId)
                recentIds.add(adData.campaignId)
            }

            CoreAdFilterType.AD -> {
                section.adIds.add(adData.adId)
                recentIds.add(adData.adId)
            }

            else -> {}
        }

        // if we have recorded more than 5 ads, remove oldest
        if (recentIds.size > 5) {
            // recentIds is shared by all three filter types, so the oldest entry is removed from
            // every set; an id that appears in more than one set is evicted from all of them at
            // once.
            val oldestAdId = recentIds.removeAt(0)
            advertiserIds.remove(oldestAdId)
            campaignIds.remove(oldestAdId)
            section.adIds.remove(oldestAdId)
        }

    }

    /**
     * If the section has an ad at the given position, mark the ad as failed
     * and notify the section's adapter.
     */
    fun failAdIn(
        sectionUrl: String,
        position: Int?,
        adView: View?,
        container: ViewGroup?,
        error: Throwable?,
    ) {
        val thisSection = sectionUrl?.let { getCoreSection(it) }
        if (thisSection != null) {
            val config = thisSection as NtvSectionConfig
            // A cached ad is looked up only when both position and container are given; otherwise
            // adWrapper stays null and the failure is reported with the raw arguments.
            val adWrapper = position?.let { pos -> container?.let { PlacementKey(pos, container) } }
                ?.let { config.sectionCache.adsByPlacement[it] }
            // in test or logging mode, notify with the given position and container
            // instead of those of the cached ad
            val isTestOrLoggingModeActive: Boolean =
                (CoreSettings.placeholderModeOverrideState || CoreSettings.debugFlagState.isActive())
            // Outside test or logging mode the callback reports the cached ad's own location and
            // container, which are null when no ad is cached.
            val notifyCallbacksWith = if (isTestOrLoggingModeActive) { position } else { adWrapper?.coreAdData?.location }
            val notifyCallbacksOf = if (isTestOrLoggingModeActive) { container } else { adWrapper?.coreAdData?.container }

            // The failure is reported on the main thread, and the flags and callback read the
            // cache state as it is once the delay ends.
            MainScope().launch {
                // wait 100ms before calling didFailAd
                delay(100)
                if (adWrapper == null) {
                    config.adapter?.didFailAd(config.sectionUrl, notifyCallbacksWith as Int?, adView, notifyCallbacksOf as ViewGroup?, error)
                } else {
                    val adData = adWrapper.coreAdData
                    // Expired ads are left unchanged and no callback is sent for them; only a live
                    // ad is reset to ready and finished before the adapter is told.
                    if (adData != null && !adData.isExpired) {
                        adData.isLoaded = false
                        adData.isShown = false
                        adData.isReady = true
                        adData.isFinished = true
                        config.adapter?.didFailAd(config.sectionUrl, notifyCallbacksWith as Int?, adView, notifyCallbacksOf as ViewGroup?, error)
                    }
                }
            }
        }
    }

    /**
     * Add ad to the position cache for the given section, or to its prefetch queue
     * if the placement is already filled.
     * @param wrapper ad data with the given request's response
     * @param sectionUrl URL of the section that is adding an element to its cache
     * @param location integer position of the row where the ad should be placed and dequeued
     * @param container recycler view or recycler view adapter where the ad should be placed and dequeued
     */
    fun setAdFor(wrapper: NtvAdData, sectionUrl: String, location: Any?, container: Any?) {
        // Any failure, including a cast of an unexpected section type, is logged and swallowed, so
        // callers never see an exception from here.
        try {
            val section = getCoreSection(sectionUrl) as NtvSectionConfig?
            if(section == null) {
                Log.error("Could not find section: $sectionUrl. Failed to set ad.")
                return
            }
            val adsForTheSection = section.sectionCache.adsByPlacement

            // try to bind to the current placement if it's empty or a placeholder
            if(location != null && container != null) {
                val key = PlacementKey(location, container)
                val currentItem: CoreAdDataWrapper? = adsForTheSection[key]
                // A real ad already bound here is never overwritten; the new one goes to the
                // prefetch queue instead.
                if(currentItem == null || currentItem.isPlaceholder()) {
                    adsForTheSection[key] = wrapper
                    Log.debug("assigned ad to: $location in section: $sectionUrl")
                    // The adapter is notified on the main thread even for placeholder or invalid
                    // wrappers, but only a valid real ad is passed on to assignAd.
                    MainScope().launch {
                        section.adapter?.didReceiveAd(true, section.sectionUrl)
                        if(!wrapper.isPlaceholder() && !wrapper.isInvalid()) {
                            // assign ad data only if it's a real, valid ad
                            section.assignAd(wrapper, location, container)
                        }
                    }
                    return
                }
            }

            // otherwise add to prefetch queue
            section.sectionCache.prefetchQueue.add(wrapper)
            Log.debug("Set ad in prefetch queue (" + sectionUrl +  ")")
            MainScope().launch {
                section.adapter?.didReceiveAd(true, section.sectionUrl)
            }
        } catch (ex: Throwable) {
            Log.error("Failed to set ad. $ex")
        }
    }


    /**
     * Return the ad at the given placement if it holds a real ad. Otherwise take the next
     * unexpired ad from the section's prefetch queue, or return null if there is none.
     * @param location integer position of the row where the ad should be placed and dequeued
     * @param sectionUrl URL of the section that is removing an element from its cache
     * @param container recycler view or recycler view adapter where the ad should be placed and dequeued
     */
    fun getAndDequeueAdDataFor(location: Any, sectionUrl: String, container: Any
    ): CoreAdDataWrapper? {
        val section = getCoreSection(sectionUrl) as NtvSectionConfig?
            ?: return null

        val adKey = PlacementKey(location, container)
        var currentAd: CoreAdDataWrapper? = section.sectionCache.adsByPlacement.get(adKey)

        // A real ad already at this placement is returned as-is, and no queue or pending request
        // is touched.
        if(currentAd == null || currentAd.isPlaceholder()) {
            // grab an ad from the prefetch queue
            currentAd = null

            while (section.sectionCache.prefetchQueue.isNotEmpty()) {
                // Ads are taken in arrival order; expired ones are cleaned up and skipped, so one
                // call can drain several stale entries.
                val nextPrefetch = section.sectionCache.prefetchQueue.removeAt(0)
                // queued ads without ad data are dropped
                val nextPrefetchAge = nextPrefetch.coreAdData?.loadedAt?.let { loadDate ->
                    System.currentTimeMillis() - loadDate
                } ?: continue
                // ensure not expired
                if(nextPrefetchAge <= CoreConfigService.getConfig().cacheTimeout) {
                    currentAd = nextPrefetch
                    break
                } else {
                    Log.warn("Ad cache timeout. Removing ad from cache.")
                    nextPrefetch.cleanup()
                }
            }

            if(currentAd != null) {
                // The dequeued ad is pinned to this placement and its location and container are
                // rewritten, so later lookups for this key return it directly.
                section.sectionCache.adsByPlacement[adKey] = currentAd
                currentAd.coreAdData?.container = container
                currentAd.coreAdData?.location = location
                Log.debug("dequeued ad to: $location in section: $sectionUrl")
                val toCycle = currentAd
                MainScope().launch {
                    section.assignAd(toCycle, location, container)
                }
            }

            // send the next pending request, if any
            val queuedRequest = section.sectionCache.pendingRequests.removeFirstOrNull()
            if (queuedRequest != null) {
                CoreRequestService.requestAd(queuedRequest)
            } else if (CoreSettings.placeholderModeState && section.sectionCache.prefetchQueue.size == 0) {
                // in placeholder mode, prefetch again once the queue is empty
                section.triggerNextPrefetch()
            }

        }
        return currentAd
    }

    fun setSectionUnfilled(location: Any, sectionUrl: String, container: Any) {
        // An unfilled marker replaces anything stored at this placement; if the section is
        // unknown, nothing is stored and only the log line is written.
        val unfilledAd = CoreUnfilledAdWrapper()
        val section = getCoreSection(sectionUrl) as NtvSectionConfig?
        val adKey = PlacementKey(location, container)
        section?.sectionCache?.adsByPlacement?.put(adKey, unfilledAd)

        Log.debug("Section($sectionUrl) set unfilled at: $location")
    }
}
