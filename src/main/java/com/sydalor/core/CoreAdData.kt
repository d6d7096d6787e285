/*
 * Serializable sealed base for ad payloads: subclasses supply the decoded campaign, tracking and
 * link fields, while this class adds mutable state that callers set after decoding. adType is not
 * abstract and is assigned by the factory once the concrete subclass is chosen.
 */
package com.sydalor.core

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.serialization.Serializable

@Serializable
sealed class CoreAdData {
    // region Constant Properties
    abstract val adCampaignID: Int
    abstract val adID: Int
    abstract val cpmImpressionPixelUrl: String
    abstract val vCPMImpressionPixelUrl: String
    abstract val omSDKTrackers: List<OMSDKTrackingData>?
    abstract val clickThirdPartyTrackingUrls: List<String>?
    abstract val pixelThirdPartyTrackingUrl: String?
    abstract val thirdPartyCpmTrackers: String?
    abstract val thirdPartyVcpmTrackers: String?
    abstract val permanentLink: String
    abstract val ctaURL: String
    abstract val adChoicesUrl: String?
    abstract val trackShareLink: String
    abstract val rateTypeVal: Int
    abstract val filteringLevel: Int
    abstract val advertiserID: Int?
    abstract val dateTime: String
    abstract val customData: Map<String, String>?
    abstract val percent70ImpressionPixelUrl: String
    /**
     * Holds NO_FILL until CoreAdDataFactory assigns the resolved type after decoding.
     */
    var adType: CoreAdType = CoreAdType.NO_FILL
    // endregion

    // region State Properties
    var systemConfig: CoreSystemConfig? = null
    var index = 0
    var timestamp = 0L
    /**
     * This and the properties below are delegated to AtomicReference, AtomicBoolean or
     * AtomicInteger holders, so every read and write goes through those instances.
     */
    var locationIdentifier: Any? by AtomicReference(null)
    var container: Any? by AtomicReference(null)
    var sectionUrl: String? by AtomicReference("")
    var placementID = 0
    var injectable: Any? by AtomicReference(null)

    var shouldNotTrack by AtomicBoolean(false)
    var didTrack by AtomicBoolean(false)
    var didTrackInView by AtomicBoolean(false)
    var didTrackViewability by AtomicBoolean(false)
    var slideNum by AtomicInteger(-1)
    var clickTrackerGAM: String? by AtomicReference(null)
    var trackDidShareCallback: ((Any?) -> Unit)? by AtomicReference(null)
    var isLoading by AtomicBoolean(false)

    var isPlaceholderAtomic by AtomicBoolean(false)
    var isInvalidAtomic by AtomicBoolean(false)
    // endregion

    // region Logic
    internal fun getShouldTrack(): Boolean {
        // False only when there are no OM SDK trackers and OM tracking is disabled in config; null
        // trackers with enableOMTracking true still yield true.
        return !(omSDKTrackers == null && !CoreConfigService.config.enableOMTracking)
    }
    // endregion
}
