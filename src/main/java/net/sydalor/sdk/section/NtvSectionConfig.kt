/*
 * Keeps the state for one section id: an optional adapter, the trackers keyed by their container
 * views, and a lateinit core section cache that must be set before it is read. triggerNextPrefetch
 * requests an ad and stores it in the shared cache when the wrapped NtvAdData is valid, or records
 * the failure. The core reaches assignAd and removeTrackers through CoreSectionWrapper.
 */
package net.sydalor.sdk.section

import android.view.ViewGroup
import com.sydalor.core.CoreAdData
import com.sydalor.core.CoreAdDataWrapper
import com.sydalor.core.CoreCache
import com.sydalor.core.CoreRequestService
import com.sydalor.core.CoreSectionCache
import com.sydalor.core.CoreSectionWrapper
import com.sydalor.core.Log
import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.NtvSectionAdapter
import net.sydalor.sdk.analytics.NtvTracker

internal class NtvSectionConfig(val sectionId: String): CoreSectionWrapper
{
    var adapter: NtvSectionAdapter? = null
    val trackers = mutableMapOf<ViewGroup, NtvTracker>()
    lateinit var coreSection: CoreSectionCache

    //======================================================================================
    // Internal Stuff
    //======================================================================================
    fun triggerNextPrefetch() {
        CoreRequestService.prefetchAdWith(sectionId, null, null, null,
            onLoad = { adData: CoreAdData ->
                val ntvAdData = NtvAdData(adData)
                if (!ntvAdData.isInvalid)
                    CoreCache.setAdFor(ntvAdData, sectionId, null, null)
            },
            onError = { error: Throwable ->
                Log.error("Failed to prefetch ad", error)
                CoreCache.failAdIn(sectionId, null, null, null, error)
            });
    }

    //======================================================================================
    // SectionWrapper
    //======================================================================================
    override fun assignAd(adDataWrapper: CoreAdDataWrapper?, location: Any, container: Any)
    {
        when {
            // The call reaches the adapter only for an Int location, an NtvAdData and a ViewGroup
            // container; any other mix, or a null adapter, does nothing.
            location is Int &&
            adDataWrapper is NtvAdData &&
            container is ViewGroup ->
                adapter?.didAssignAdToLocation(location, adDataWrapper, sectionId, container)
        }
    }

    //======================================================================================
    // Trackers
    //======================================================================================
    override fun removeTrackers(view: ViewGroup?) {
        when {
            // Given a view, its tracker is detached and its entry removed, even when it had no
            // tracker; given null, every tracker is detached and the map is emptied.
            view != null -> trackers[view]?.detach().also { trackers.remove(view) }
            else -> trackers.apply {
                this.forEach { it.value.detach() }
                clear()
            }
        }
    }
}
