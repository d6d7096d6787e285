/*
 * Wraps a core ad record for the public API: the secondary constructor copies its fields into
 * read-only properties, and any failure while copying marks the whole ad invalid. Validity is not
 * stored here but read from the wrapped record's isInvalidAtomic flag, and a missing record counts
 * as invalid. That flag drives isAdContentAvailable, isInvalid and the adType getter, which
 * reports NO_FILL once the ad is invalid. setInvalid reports the failure to CoreCache under the
 * section URL, sets the flag and then calls cleanup, which releases the video player and detaches
 * the injectable on the main thread.
 */
package net.sydalor.sdk

import android.view.ViewGroup

import com.sydalor.core.AutoplaySettings
import com.sydalor.core.CoreAdData
import com.sydalor.core.CoreAdDataWrapper
import com.sydalor.core.CoreCache
import com.sydalor.core.CoreNativeAdAbstract
import com.sydalor.core.CoreNativeVideoAdAbstract
import com.sydalor.core.CoreNativeVideoAdData
import com.sydalor.core.CoreStandardDisplayAdData
import com.sydalor.core.CoreStoryAdData
import com.sydalor.core.ISIContent
import com.sydalor.core.Log
import com.sydalor.core.VideoTracking

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import net.sydalor.android.om.OmEvents
import net.sydalor.android.om.OmSession
import net.sydalor.android.omvideo.OmVideoEvents
import net.sydalor.sdk.injectable.NtvInjectable
import net.sydalor.sdk.video.VideoPlayer
import net.sydalor.sdk.video.VideoState

/**
 * NtvAdData
 *
 * This describes a native ad. It contains all the properties about the ad
 * Some of these properties are quit technical and probably could just be ignored
 */
class NtvAdData : CoreAdDataWrapper {
    /**
     * These three lazily create mutable lists but expose them only through the read-only List
     * type.
     */
    internal val trackedReplayVideoKeys: List<String> by lazy { mutableListOf() }
    internal val trackedOnceVideoKeys: List<String> by lazy { mutableListOf() }
    internal val trackedMultipleVideoKeys: List<String> by lazy { mutableListOf() }
    private var placeholder = false

    internal var adChoicesUrl: String? = null

    internal var omSession: OmSession? = null
    internal var omEvents: OmEvents? = null
    internal var omVideoEvents: OmVideoEvents? = null
    internal var videoComplete: Boolean = false

    internal var clickTrackerDFP: String? = null

    internal var associatedInjectable: NtvInjectable? = null

    /**
     * Crop mode
     */
    enum class NtvCropMode {
        ASPECT_FIT,
        ASPECT_FILL,
        PADDING
    }

    /**
     * This player is released in cleanup, and setInvalid moves it to VideoState.Invalid.
     */
    internal var videoPlayer: VideoPlayer? = null
    internal var vastCTAUrl: String? = null
    /**
     * When this is null, isInvalid returns true, isAdContentAvailable returns false and
     * locationIdentifier reads as null.
     */
    override var coreAdData: CoreAdData? = null

    /**
     * Each copy runs in order inside one try, so a failure at any step leaves the later properties
     * at their defaults. sectionUrl is copied first, so setInvalid can still report to CoreCache
     * when a later step throws.
     */
    constructor(coreAdData: CoreAdData) : this() {
        this.coreAdData = coreAdData
        try {
            sectionUrl = coreAdData.sectionUrl
            customData = coreAdData.customData
            placementID = coreAdData.placementID
            adID = coreAdData.adID
            campaignID = coreAdData.adCampaignID
            advertiserID = coreAdData.advertiserID
            trackShareLink = coreAdData.trackShareLink
            shareUrl = coreAdData.permanentLink
            adChoicesUrl = coreAdData.adChoicesUrl
            ctaURL = coreAdData.ctaURL
            rateType = coreAdData.rateTypeVal
            // A string that does not match this pattern throws ParseException, and the catch below
            // turns that into an invalid ad.
            date = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US).parse(coreAdData.dateTime)

            // Maps the numeric core ad type onto AdType
            adType = when (coreAdData.adType.value) {
                // These codes equal the AdType values. A code with no branch, such as 4, throws
                // and invalidates the ad.
                0 -> AdType.NATIVE
                2 -> AdType.DISPLAY
                3 -> AdType.VIDEO_CLICK_TO_PLAY
                5 -> AdType.VIDEO_SCROLL_TO_PLAY
                6 -> AdType.STANDARD_DISPLAY
                7 -> AdType.STORY
                else -> throw IllegalStateException("Invalid ad type")
            }

            // These type checks are independent, so an object that matches several runs every
            // matching block. The last matching block decides isiData.
            if (coreAdData is CoreNativeAdAbstract){
                title = coreAdData.clickUrl
                sponsoredArticleURL = coreAdData.articleUrl
                authorName = coreAdData.body
                authorURL = coreAdData.advertiser
                authorImageURL = coreAdData.callToAction
                previewText = coreAdData.imageUrl
                previewImageURL = coreAdData.iconUrl
                isiData = coreAdData.isiContent
            }

            if (coreAdData is CoreNativeVideoAdAbstract){
                // This casts to the concrete CoreNativeVideoAdData. Any other
                // CoreNativeVideoAdAbstract subtype throws ClassCastException, which is caught
                // below.
                val properties = (coreAdData as CoreNativeVideoAdData).video
                videoSources = properties.src
                videoTracking = properties.videoTracking
                videoBaseTrackingUrl = properties.baseTrackingUrl
                videoAutoPlaySettings = properties.autoplaySettings
                vastUrl = properties.vastUrl
                vastTag = properties.vastTag
                isiData = coreAdData.isiContent
            }

            if (coreAdData is CoreStoryAdData){
                this@NtvAdData.genericHtmlContent = coreAdData.htmlContent
                isiData = coreAdData.isi
            }

            if (coreAdData is CoreStandardDisplayAdData){
                standardDisplayHeight = coreAdData.standardDisplayHeight
                standardDisplayWidth = coreAdData.standardDisplayWidth
                standardDisplayHtml = coreAdData.standardDisplayHtml
            }
        } catch (exception: Exception) {
            // This writes through to the core record, so setInvalid passes a null location to
            // CoreCache.failAdIn.
            locationIdentifier = null
            setInvalid(exception)
        }
    }

    /**
     * Returns true only when a core record exists and its invalid flag is false.
     */
    override fun isAdContentAvailable(): Boolean {
        return coreAdData?.isInvalidAtomic?.not() ?: false
    }

    /**
     * Whether this ad is invalid.
     */
    override fun isInvalid(): Boolean {
        // Returns true when the core record is missing or flagged invalid.
        return coreAdData?.isInvalidAtomic ?: true
    }

    override fun isPlaceholder(): Boolean {
        return placeholder
    }

    override fun setPlaceholder(placeholder: Boolean) {
        this.placeholder = placeholder
    }

    override fun cleanup() {
        // Releases the player and detaches the injectable on the main scope
        MainScope().launch {
            // launch returns at once and the block runs later on the main dispatcher, so callers
            // may still see the player and injectable set right after cleanup returns. Each call
            // creates a new MainScope.
            videoPlayer?.releasePlayer()
            coreAdData?.injectable = null
            associatedInjectable = null
        }
    }

    /**
     * The location identifier stored on the core ad data.
     */
    var locationIdentifier: Int?
        get() = coreAdData?.locationIdentifier as? Int
        set(value) {coreAdData?.locationIdentifier = value}

    /**
     * The getter hides the stored type while the ad is invalid. For example, a STORY ad reads as
     * NO_FILL after setInvalid. The NO_FILL default remains when the no-argument constructor is
     * used.
     */
    var adType: AdType = AdType.NO_FILL
        private set
        get() {
            return if (isInvalid()) {
                AdType.NO_FILL
            } else {
                field
            }
        }



    //================== Creative ======================
    // Creative structure
    var genericHtmlContent: String? = null
        private set
    internal var standardDisplayHtml: String? = null
        private set
    internal var standardDisplayWidth: Int? = null
        private set
    internal var standardDisplayHeight: Int? = null
        private set

    internal var rateType: Int = 0
    internal var trackShareLink: String? = null

    /**
     * The section URL of this ad.
     */
    var sectionUrl: String? = null
        private set

    //================== Metadata Common ======================
    /**
     * This is the title of this post
     */
    var title: String? = null
        private set

    /**
     * This is the URL to the post
     */
    var sponsoredArticleURL: String? = null
        private set

    /**
     * This describes the click url.
     */
    var ctaURL: String? = null
        private set

    /**
     * This is the date as in post date.
     */
    var date: Date? = null
        private set

    /**
     * Describes the body text of an article or social post
     */
    var previewText: String? = null
        private set

    /**
     * Describes the preview image URL
     */
    var previewImageURL: String? = null
        private set

    /**
     * The complete name of the author of the post
     */
    var authorName: String? = null
        private set

    /**
     * The link of the author
     */
    var authorURL: String? = null

    /**
     * The image URL of the author
     */
    var authorImageURL: String? = null
        private set

    var shareUrl: String? = null
        private set

    var customData: Map<String, String>? = null
        private set

    var placementID: Int = 0
        private set

    var adID: Int? = null
        private set

    var campaignID: Int? = null
        private set

    var advertiserID: Int? = null
        private set

    internal var isiData: ISIContent? = null
        private set


    //================== Metadata Video ======================
    internal var videoSources: List<String>? = null
        private set
    internal var videoTracking: VideoTracking? = null
        private set
    internal var videoBaseTrackingUrl: String? = null
        private set

    //================== Metadata Autoplay ======================
    internal var videoAutoPlaySettings: AutoplaySettings? = null
        private set

    var vastUrl: String? = null
        private set
    var vastTag: String? = null
        private set

    /**
     * NtvAdDataAdType
     */
    enum class AdType(val value: Int) {
        /**
         * The numeric values are the codes the constructor maps from coreAdData.adType.value, and
         * NO_FILL uses -1, which no code maps to.
         */
        NATIVE(0),
        DISPLAY(2),
        VIDEO_CLICK_TO_PLAY(3),
        VIDEO_SCROLL_TO_PLAY(5),
        STANDARD_DISPLAY(6),
        STORY(7),
        NO_FILL(-1);

        /**
         * Returns fixed labels for logging. NO_FILL falls to the else branch.
         */
        override fun toString(): String {
            return when (this) {
                NATIVE -> "NtvAdTypeNative"
                DISPLAY -> "NtvAdtypeDisplay"
                VIDEO_CLICK_TO_PLAY -> "NtvAdTypeVideoClickToPlay"
                VIDEO_SCROLL_TO_PLAY -> "NtvAdTypeVideoScrollToPlay"
                STANDARD_DISPLAY -> "NtvStandardDisplayInjectable"
                STORY -> "NtvAdTypeStory"
                else -> "Empty or Invalid"
            }
        }
    }

    /**
     * Leaves coreAdData null, so the instance counts as invalid until a core record is assigned.
     */
    constructor()

    @JvmOverloads
    fun setInvalid(error: Exception? = null) {
        // Returns at once when the ad is already invalid, so repeated calls do nothing. This
        // includes a wrapper with no core record.
        if(!isInvalid()) {
            sectionUrl?.let { url ->
                videoPlayer?.videoState = VideoState.Invalid
                val view = associatedInjectable?.view
                // A container that is not a ViewGroup is passed to CoreCache as null.
                val container : ViewGroup? = coreAdData?.container as? ViewGroup
                CoreCache.failAdIn(url, locationIdentifier, view, container, error)
            } ?: run {
                Log.error("Failed to create ad but sectionUrl was not set...")
            }

            // The flag is set after reporting to CoreCache, then cleanup runs. From here on,
            // adType reads NO_FILL.
            coreAdData?.isInvalidAtomic = true
            cleanup()
        }
    }

    override fun toString(): String {
        // Extends the default object description with content availability, type, title and ad ID.
        return super.toString() + ", hasAdContent: ${isAdContentAvailable()}, adType: $adType, title: $title, adID: $adID"
    }
}
