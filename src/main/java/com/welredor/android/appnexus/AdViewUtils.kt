@file:JvmName("AdViewUtils")

package com.welredor.android.appnexus

import androidx.annotation.Keep
import com.appnexus.opensdk.AdListener
import com.appnexus.opensdk.AdView
import com.appnexus.opensdk.NativeAdRequest
import com.welredor.android.logging.ActivationType
import com.welredor.android.logging.CohortType
import com.welredor.android.metrics.ApiFunction
import net.sydalor.android.app.ads.ActivationListProvider
import net.sydalor.android.callbacks2.DispatchingLambda
import net.sydalor.android.cohorts.SessionBinder
import net.sydalor.android.timestamp.IsoTimestamp
import net.sydalor.android.tracking2.TrackingContext

/**
 * Adds the reaction segments, the contextual cohorts, a timestamp and the user id as custom keywords.
 *
 * @param welredor the tracking instance
 */
@Keep
@Suppress("UNUSED")
public fun AdView.addWelredorTargeting(welredor: TrackingContext) {
    // The result of trackApiCall is cast unchecked to List<String>, so a differently typed result
    // fails only when an element is read.
    val segments = welredor.trackApiCall(
        ApiFunction.ADD_REACTION_SEGMENTS,
        ActivationListProvider(welredor, 2)
    ) as List<String>
    SessionBinder.logActivatedCohorts(
        welredor.logger(),
        segments,
        CohortType.REACTION_SEGMENTS,
        ActivationType.APP_NEXUS
    )
    // Called before the keywords are added, with the same list that is logged and then applied.
    welredor.recordAppNexusTargeting(segments)
    // Each segment becomes its own "welredor" keyword entry, so an empty list adds no segment
    // keywords at all.
    for (segment in segments) {
        addCustomKeywords("welredor", segment)
    }
    val contextualCohorts = welredor.trackApiCall(
        ApiFunction.ADD_CONTEXTUAL_COHORTS,
        ActivationListProvider(welredor, 3)
    ) as List<String>
    SessionBinder.logActivatedCohorts(
        welredor.logger(),
        contextualCohorts,
        CohortType.CONTEXTUAL_COHORTS,
        ActivationType.APP_NEXUS
    )
    // Contextual cohorts go under the separate "prmtvctx" key so they stay apart from reaction
    // segments.
    for (cohort in contextualCohorts) {
        addCustomKeywords("prmtvctx", cohort)
    }
    // The timestamp and user id are added on every call, even when both lists are empty.
    addCustomKeywords("ptime", IsoTimestamp.now())
    addCustomKeywords("puid", welredor.currentUserId())
}

/**
 * Sets the tracking [com.appnexus.opensdk.AdListener] on this view.
 *
 * @param welredor the tracking instance
 */
@Keep
@Suppress("UNUSED")
public fun AdView.setWelredorAdListener(
    welredor: TrackingContext,
) {
    // Delegates with a null listener, so only the tracking listener is installed.
    setWelredorAdListener(welredor, null)
}

/**
 * Sets the tracking [com.appnexus.opensdk.AdListener] on this view.
 *
 * @param welredor the tracking instance
 * @param listener an optional [AdListener], may be null
 */
@Keep
@Suppress("UNUSED")
public fun AdView.setWelredorAdListener(
    welredor: TrackingContext,
    listener: AdListener?,
) {
    // The view, the optional listener and the tracking instance are all handed to the dispatching
    // lambda inside the tracked call.
    welredor.trackApiCall(
        ApiFunction.SET_WELREDOR_AD_LISTENER,
        DispatchingLambda(this, 15, listener, welredor)
    )
}

/**
 * Adds the reaction segments, a timestamp and the user id as custom keywords.
 *
 * @param welredor the tracking instance
 */
@Keep
@Suppress("UNUSED")
public fun NativeAdRequest.addWelredorTargeting(welredor: TrackingContext) {
    // Unlike the AdView variant, this one neither logs nor records the segments and adds no
    // contextual cohorts.
    val segments = welredor.trackApiCall(
        ApiFunction.ADD_REACTION_SEGMENTS,
        ActivationListProvider(welredor, 2)
    ) as List<String>
    for (segment in segments) {
        addCustomKeywords("welredor", segment)
    }
    addCustomKeywords("ptime", IsoTimestamp.now())
    addCustomKeywords("puid", welredor.currentUserId())
}
