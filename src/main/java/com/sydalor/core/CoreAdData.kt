package com.sydalor.core

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import net.sydalor.android.i60.j
import kotlinx.serialization.Serializable

/**
 * Concrete subtypes are chosen by adType in CoreAdDataFactory, not by a class discriminator.
 */
@Serializable
sealed class CoreAdData {
    // region Constant Properties
    abstract val adCampaignId: Int
    abstract val adId: Int
    abstract val cpmImpressionPixelUrl: String
    abstract val vcpmImpressionPixelUrl: String
    abstract val omSdkTrackers: List<String>?
    abstract val clickThirdPartyTrackingUrls: List<String>
    abstract val pixelThirdPartyTrackingUrl: String
    abstract val thirdPartyCpmTrackers: String
    abstract val thirdPartyVcpmTrackers: String
    abstract val permanentLink: String
    abstract val ctaUrl: String
    abstract val adChoicesUrl: String
    abstract val trackShareLink: String
    abstract val rateTypeVal: Int
    abstract val filteringLevel: Int
    abstract val advertiserId: Int?
    abstract val dateTime: String
    abstract val customData: Map<String, String?>
    abstract val percent70ImpressionPixelUrl: String
    /**
     * Defaults to NO_FILL; the factory overwrites it after decoding, so it is not taken from the
     * JSON body.
     */
    var adType: CoreAdType = CoreAdType.NO_FILL
    // endregion

    // region State Properties
    var systemConfig: CoreSystemConfig? = null
    var index = 0
    var timestamp = 0L
    /**
     * Mutable state is held in atomic delegates so views and callbacks on different threads can
     * read and write it.
     */
    var locationIdentifier: Any? by AtomicReference(null)
    var container: Any? by AtomicReference(null)
    var sectionUrl: String? by AtomicReference("")

    var shouldNotTrack by j(false)
    var didTrack by j(false)
    var didTrackInView by j(false)
    var didTrackViewability by j(false)
    /**
     * -1 means no slide has been recorded yet.
     */
    var slideNum by AtomicInteger(-1)
    var clickTrackerGAM: String? by AtomicReference(null)
    var trackDidShareCallback: ((Any?) -> Unit)? by AtomicReference(null)
    var isLoading by j(false)

    var isPlaceholderAtomic by j(false)
    var isInvalidAtomic by j(false)
    // endregion

    // region Logic
    internal fun getShouldTrack(): Boolean {
        // Tracking is off only when there are no OM SDK trackers and the config disables tracking;
        // trackers present always allow it.
        return !(omSdkTrackers == null && !CoreConfigService.getConfig2().trackingEnabled)
    }
    // endregion
}
