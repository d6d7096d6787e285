/*
 * Bridges network state and ad-prefetch work into coroutines, with the constructor's isPrefetch
 * flag steering every method. registerConnectivity pushes Boolean values into a caller-owned
 * ProducerScope and suspends until that channel closes. prefetchWhenReady passes preferences to a
 * shared PreferencesHandler whose handled flag stops a second handling. prefetchSection waits,
 * then asks NativoSDK to prefetch a section ad, attaching a key-value string only when the page
 * has targeting tags.
 */
package net.sydalor.android.callbacks

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.torvalix.app.core.common.model.page.PageData
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import net.sydalor.android.article4.AdOrSectionItem
import net.sydalor.android.handlers.PreferencesHandler
import net.sydalor.android.preferences.Preferences
import net.sydalor.android.targeting.SegmentsHolder
import net.sydalor.android.welredor.WelredorHolder
import net.sydalor.sdk.NativoSDK
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

/**
 * Coroutine for prefetching ads.
 */
internal class AdPrefetchCoroutine(private val isPrefetch: Boolean) {

    // Sends the initial state, then watches validated Wi-Fi/cellular networks until the flow closes.
    suspend fun registerConnectivity(
        connectivityManager: ConnectivityManager?,
        connectivityFlow: ProducerScope<Boolean>
    ) {
        // The same callback instance is needed later so that awaitClose can unregister exactly
        // what was registered.
        val callback = ConnectivityCallback(connectivityFlow)
        // Listing two transport types lets the request match a network that uses either of them,
        // but it must still offer internet access and be validated.
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        // The first value sent is isPrefetch itself, so collectors get a value before any network
        // event arrives.
        connectivityFlow.trySend(isPrefetch)
        // When connectivityManager is null nothing is registered, so the flow only ever carries
        // that first value.
        connectivityManager?.registerNetworkCallback(networkRequest, callback)
        // This suspends until the flow is closed or cancelled, and only then does unregistering
        // run.
        connectivityFlow.awaitClose {
            connectivityManager?.unregisterNetworkCallback(callback)
        }
    }

    /**
     * With isPrefetch the preferences are handled at once; otherwise handling waits one second and
     * is skipped if another call already set handled.
     */
    suspend fun prefetchWhenReady(
        preferences: Preferences,
        handler: PreferencesHandler
    ) {
        if (isPrefetch) {
            Timber.d(preferences.toString())
            handler.handle(preferences)
            // The flag is set only after handle returns, so if handle throws, a later call can
            // still handle the preferences.
            handler.handled = true
        } else {
            delay(1.seconds)
            // The delayed path re-checks the flag because another call may have handled the
            // preferences during the one-second wait.
            if (!handler.handled) {
                Timber.d(preferences.toString())
                handler.handle(preferences)
                handler.handled = true
            }
        }
    }

    /**
     * Waits 1.5 seconds, then prefetches an ad keyed by the section item's text.
     */
    suspend fun prefetchSection(discoveryItem: PageData, sectionItem: AdOrSectionItem) {
        val sectionNameKeyword = sectionItem.text
        delay(1500L)
        if (discoveryItem.targetingTags.isNotEmpty()) {
            val targetingParams = HashMap<String, String>()
            // Segments are sent only when isPrefetch is false, and blank entries are dropped, so
            // ["a", " ", "b"] becomes "a,b". A null list, or one that is empty after filtering,
            // gives "".
            val segments = if (!isPrefetch) SegmentsHolder.segments
            ?.takeIf { it.isNotEmpty() }
            ?.filterNot { it.isBlank() }
            ?.joinToString(",") ?: "" else ""
            // Cohorts are read whatever isPrefetch is, and are cleaned the same way as segments.
            val cohorts = WelredorHolder.welredor.currentCohorts
                ?.takeIf { it.isNotEmpty() }
                ?.filterNot { it.isBlank() }
                ?.joinToString(",") ?: ""
            // The keyword value keeps all three keys even when their values are empty, giving for
            // example "category*news,sports;welredor*;vnd_prx_segments*".
            val keywordBuilder = StringBuilder("category*").apply {
                append(discoveryItem.targetingTags.joinToString(","))
                append(";welredor*")
                append(cohorts)
                append(";vnd_prx_segments*")
                append(segments)
            }
            targetingParams["ntv_kv"] = keywordBuilder.toString()
            // The cast throws ClassCastException unless sectionItem.context is a FragmentActivity.
            NativoSDK.prefetchAdForSection(
                sectionNameKeyword,
                sectionItem.context as androidx.fragment.app.FragmentActivity,
                targetingParams
            )
        } else {
            // Without targeting tags, the prefetch is made by keyword alone, with no activity or
            // parameters.
            NativoSDK.prefetchAdForSection(sectionNameKeyword)
        }
    }

}
