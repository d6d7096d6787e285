/*
 * Sends the ad's tracking pixels as HTTP requests through CoreRequestService, and hands
 * third-party tag strings to requestWithWebViewFor. Video progress tracking reads and updates the
 * tracked-key sets stored on NtvAdData, so the result of a repeated call depends on that per-ad
 * state. The CPM, 70% in-view, viewable and close events read their URLs from the ad's coreAdData
 * and do nothing when it is null. Empty pixel URLs are logged and reported through
 * CoreErrorReporting. The load and plain impression hooks do nothing.
 */
package net.sydalor.sdk.analytics

import android.view.View
import android.webkit.URLUtil
import com.sydalor.core.CoreErrorReporting
import com.sydalor.core.CoreRequestService
import com.sydalor.core.CoreSettings
import com.sydalor.core.Log
import com.sydalor.core.VideoTrackingProperties
import net.sydalor.sdk.NtvAdData

/**
 * Fires the tracking pixels for impressions, CPM / vCPM and video progress.
 */
class TrackableNativoEvents : Trackable {
    /**
     * Prefixes each log line with the ad data's hash code, so lines from different ads can be told
     * apart.
     */
    private fun logAdEvent(adData: NtvAdData, message: String) {
        Log.log("${adData.hashCode()}: $message")
    }

    /**
     * Keys are handled in list order, and a key fires only if it has tracking properties. The once
     * and replay sets are checked, but the multiple set is not, so keys with frequency 2 fire on
     * every call.
     */
    override fun trackVideoProgress(keysToTrack: List<String?>, trackingKeys: Map<String, VideoTrackingProperties>, adData: NtvAdData) {
        for (key in keysToTrack) {
            Log.log("Tracking $key")
            // This is a break rather than a skip, so every key after the first null in the list
            // goes untracked.
            if (key == null) {
                break
            }
            val properties = trackingKeys[key]
            if (properties != null) { // Key has tracking properties
                val macroSubstitutedTrackingURL: String? = properties.queryString
                if (!adData.trackedOnceVideoKeys.contains(key) && !adData.trackedReplayVideoKeys.contains(key)) { // Is the property already tracked.
                    // Frequency 1 keys are recorded so they never fire again. Frequency 0 mute and
                    // unmute keys go into the replay set and are blocked the same way. Any other
                    // frequency 0 key, and any other frequency value, is recorded nowhere and
                    // fires each time.
                    when (properties.frequency) {
                        1 -> adData.trackedOnceVideoKeys.add(key) // Mark as tracked preventing re-tracking
                        2 -> adData.trackedMultipleVideoKeys.add(key) // Can be marked as tracked multiple times.
                        0 -> if (key.equals("mute", ignoreCase = true) || key.equals("unmute", ignoreCase = true)) adData.trackedReplayVideoKeys.add(key) // Replay case is a special event. Only appears for mute / unmute events.
                        else -> {
                        }
                    }

                    //  Fire Tracking
                    val tracking1st_url: String? = adData.videoBaseTrackingUrl
                    if (!tracking1st_url.isNullOrEmpty()) {
                        // The base URL is followed directly by the comma-joined firstParty
                        // entries, then by a comma and the query string when one is present. For
                        // example, base "b?t=", firstParty ["x","y"] and query "q" give
                        // "b?t=x,y,q".
                        val thirdPartyTagUrl: String = properties.firstParty.joinToString(",")
                        val finalUrl: String = if (!macroSubstitutedTrackingURL.isNullOrEmpty() && macroSubstitutedTrackingURL.isNotEmpty()) {
                            "$tracking1st_url$thirdPartyTagUrl,$macroSubstitutedTrackingURL"
                        } else {
                            tracking1st_url + thirdPartyTagUrl
                        }
                        CoreRequestService.request(finalUrl) { coreResponse ->
                            CoreErrorReporting.reportHttpError(
                                coreResponse,
                                "Failed fire video tracking",
                                finalUrl
                            )
                        }
                    } else {
                        // Without a base URL, only the first-party request is skipped and
                        // reported; the third-party tag below still fires.
                        val errorMessage = "Video tracking failed. Could not find base tracking url. AdID: ${adData.adID}"
                        CoreErrorReporting.reportMessage(errorMessage)
                        Log.warn("Video tracking failed. Could not find base tracking url. Please contact sdksupport@adsdk.example.")
                    }
                    val thirdParty: String? = properties.thirdParty
                    if (!thirdParty.isNullOrEmpty()) {
                        CoreRequestService.requestWithWebViewFor(thirdParty)
                    }
                }
            }
        }
    }

    override fun trackImpression(view: View, data: NtvAdData) {}

    override fun trackAdLoad(data: NtvAdData) {
    }

    override fun trackCPMImpression(data: NtvAdData) {
        // The CPM pixel is not sent while the debug flag is enabled.
        if (!CoreSettings.debugFlagState.isEnabled) {
            data.coreAdData?.run {
                if (cpmImpressionPixelUrl.isNotEmpty()) {
                    CoreRequestService.request(cpmImpressionPixelUrl) { coreResponse ->
                        logAdEvent(data, "Impression tracking fired.")
                        CoreErrorReporting.reportHttpError(coreResponse, "Failed to track CPM", cpmImpressionPixelUrl)
                    }
                } else {
                    logAdEvent(data, "Could not find URL to perform CPM/ inventory tracking.")
                    CoreErrorReporting.reportMessage("cpmImpressionPixelUrl is empty. -AdID:${adID}")
                }
            }
        }
    }

    override fun trackPixelInView(data: NtvAdData) {
        data.coreAdData?.run {
            if (percent70ImpressionPixelUrl.isNotEmpty()) {
                CoreRequestService.request(percent70ImpressionPixelUrl) { coreResponse ->
                    CoreErrorReporting.reportHttpError(coreResponse, "Failed tracking percent70ImpressionPixelUrl", percent70ImpressionPixelUrl)
                    logAdEvent(data, "Pixel tracking fired")
                }
            } else {
                logAdEvent(data, "Could not fire 70% impression. Tracking URL is null.")
                CoreErrorReporting.reportMessage("percent70ImpressionPixelUrl is empty. -AdID:$adID")
            }
            // The plain impression pixel fires in addition to the 70% pixel. A valid URL gets a
            // request whose response is ignored. Any other non-empty string goes to
            // requestWithWebViewFor, like the other tag strings.
            val impressionPixelUrl: String? = this.impressionPixelUrl
            if (!impressionPixelUrl.isNullOrEmpty() && impressionPixelUrl.isNotEmpty()) {
                if (URLUtil.isValidUrl(impressionPixelUrl)) {
                    CoreRequestService.request(url = impressionPixelUrl) {}
                } else {
                    if (impressionPixelUrl.isNotEmpty()) {
                        CoreRequestService.requestWithWebViewFor(impressionPixelUrl)
                    }
                }
            }
        }
    }

    /**
     * Closing the ad fires only the CPM impression's third-party tags, and only when they are
     * non-empty.
     */
    override fun trackAdClose(data: NtvAdData) {
        // Fire the third party tags of the CPM impression
        data.coreAdData?.run {
            val cpmThirdPartyTags: String? = this.cpmThirdPartyTags
            if (!cpmThirdPartyTags.isNullOrEmpty()) {
                logAdEvent(data, "Third party tags for CPM impression will be fired.")
                CoreRequestService.requestWithWebViewFor(cpmThirdPartyTags)
            }
        }
    }

    override fun trackViewableImpression(view: View, data: NtvAdData) {
        data.coreAdData?.run {
            val thirdPartyTags: String? = this.thirdPartyTags
            // Third-party tags fire before the vCPM pixel and whether or not its URL exists.
            if (!thirdPartyTags.isNullOrEmpty()) {
                CoreRequestService.requestWithWebViewFor(thirdPartyTags)
            }
            //tracks vCPM
            if (vCPMImpressionPixelUrl.isNotEmpty()) {
                CoreRequestService.request(vCPMImpressionPixelUrl) { coreResponse ->
                    CoreErrorReporting.reportHttpError(coreResponse, "Failed track vCPM", vCPMImpressionPixelUrl)
                    // The log message is built inside the callback, and it mentions third-party
                    // tags only when that string was non-empty.
                    val message = buildString {
                        append("Viewable Impression tracking fired.")
                        if (thirdPartyTags.isNullOrEmpty().not()) {
                            append(" and third party tags")
                        }
                        append(" fired.")
                    }
                    logAdEvent(data, message)
                }
            } else {
                logAdEvent(data, "Could not fire primary impression. Tracking URL is empty.")
                CoreErrorReporting.reportMessage("vCPMImpressionPixelUrl is empty. -AdID:$adID")
            }
        }
    }
}
