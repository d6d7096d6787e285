/*
 * Adds Welredor targeting to a Google Ad Manager request builder as one addCustomTargeting chain:
 * cohort lists, a UTC timestamp, user and workspace ids, and the optional view and session ids.
 * buildWithWelredorTargeting runs the same chain and then wraps the builder in an
 * AdManagerAdRequest.
 */
@file:JvmName("AdManagerAdRequestUtils")

package com.welredor.android.ads

import android.annotation.SuppressLint
import androidx.annotation.Keep
import com.welredor.android.logging.ActivationType
import com.welredor.android.logging.CohortType
import com.welredor.android.metrics.ApiFunction
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.concurrent.getOrSet
import net.sydalor.android.activation.logCohortActivation
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdRequest.Builder
import net.sydalor.android.welredor.Welredor
import net.sydalor.android.targeting.threadLocalDateFormat

@SuppressLint("VisibleForTests")
@Keep
fun Builder.addWelredorTargeting(welredor: Welredor): Builder =
    addCustomTargeting(
        "welredor",
        welredor.trackApiCall(ApiFunction.ADD_REACTION_SEGMENTS) {
            // Reaction segments are logged and recorded as GAM targeting before the value is added
            // under the "welredor" key.
            welredor.currentReactionSegments()
        }.also { cohorts ->
            logCohortActivation(
                logger = welredor.logger(),
                segments = cohorts,
                segmentType = CohortType.REACTION_SEGMENTS,
                activationType = ActivationType.GAM
            )
            welredor.recordGamTargeting(cohorts)
        }
    ).addCustomTargeting(
        "prmtvctx",
        welredor.trackApiCall(ApiFunction.ADD_CONTEXTUAL_COHORTS) {
            // Contextual cohorts are logged as a GAM activation but, unlike reaction segments, are
            // not passed to recordGamTargeting.
            welredor.currentContextualCohorts()
        }.also { cohorts ->
            logCohortActivation(
                logger = welredor.logger(),
                segments = cohorts,
                segmentType = CohortType.CONTEXTUAL_COHORTS,
                activationType = ActivationType.GAM
            )
        }
    ).addCustomTargeting("ptime", threadLocalDateFormat.getOrSet {
        // SimpleDateFormat is not thread-safe, so each thread creates one formatter on first use
        // and reuses it through threadLocalDateFormat. The quoted 'Z' is only a literal letter, so
        // the UTC zone set below is what makes that suffix correct.
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }.format(Date()))
        .addCustomTargeting("puid", welredor.currentUserId())
        .addCustomTargeting("prmtvwid", welredor.workspaceId())
        .apply {
            // When the view or session id is null, its key is left out entirely rather than sent
            // with an empty value.
            welredor.viewId()?.let {
                addCustomTargeting("prmtvvid", it)
            }
            welredor.sessionId()?.let {
                addCustomTargeting("prmtvsid", it)
            }
        }

/**
 * The targeting is added to the receiver builder itself before it is wrapped, so that builder
 * keeps the Welredor keys afterwards.
 */
@SuppressLint("VisibleForTests")
@Keep
fun Builder.buildWithWelredorTargeting(welredor: Welredor) =
    AdManagerAdRequest(addWelredorTargeting(welredor))
