package com.sydalor.core

/**
 *
 * CoreNativeVideoAdData
 *
 * Video class containing metadata details of retrieved video ad request.
 *
 */
@kotlinx.serialization.Serializable
data class CoreNativeVideoAdData(

    /**
     * Video Data details
     *
     */
    val video: CoreVideoData,

    /**
     * Article date and time
     *
     */
    override val dateTime: String,

    /**
     * Permanent link to the article
     *
     */
    override val permanentLink: String,

    /**
     * Share tracking link
     *
     */
    override val trackShareLink: String,

    /**
     * CTA URL
     *
     */
    override val ctaURL: String,

    /**
     * CPM impression pixel tracker
     */
    override val cpmImpressionPixelUrl: String,

    /**
     * Viewable CPM impression pixel tracker
     */
    override val vCPMImpressionPixelUrl: String,

    /**
     * CPM pixel tracker to be fired on play 70 % of video
     */
    @kotlinx.serialization.SerialName("pixelTrackingUrl")
    override val percent70ImpressionPixelUrl: String,

    /**
     * Advertiser ID of ad delivered in cell
     *
     */
    override val advertiserID: Int? = 0,

    /**
     * Ad ID of ad delivered in cell
     *
     */
    override val adID: Int,

    /**
     * Campaign ID of ad delivered in cell
     *
     */
    override val adCampaignID: Int,

    /**
     * Filtering level
     *
     */
    override val filteringLevel: Int,

    /**
     * Rate type
     *
     */
    @kotlinx.serialization.SerialName("rateType")
    override val rateTypeVal: Int = 0,

    /**
     * Dictionary from AD ServerKey Values
     */
    override val customData: Map<String, String>? = null,

    /**
     * OMSDK tracking data
     *
     */
    override val omSDKTrackers: List<OMSDKTrackingData>? = null,

    override val adChoicesUrl: String? = null,

    override val thirdPartyCpmTrackers: String? = null,

    override val thirdPartyVcpmTrackers: String? = null,

    val title: String,

    override val articleUrl: String,

    val previewText: String,

    val author: String,

    val authorUrl: String,

    @kotlinx.serialization.SerialName("authorImg")
    val authorImageURL: String,

    @kotlinx.serialization.SerialName("previewImage")
    val previewImageURL: String,

    override val clickThirdPartyTrackingUrls:List<String>?=null,

    override val pixelThirdPartyTrackingUrl:String?=null,

    val isi: ISIContent? = null

):CoreNativeVideoAdAbstract(){
    /**
     * Exposes the optional isi field under the shared abstract name, so this is null whenever the
     * payload carries no isi entry.
     */
    override val isiContent:ISIContent?
        get() = isi

    /**
     * Returns the value deserialized from the previewImage key, so it is never null here even
     * though the type allows it.
     */
    override val iconUrl: String?
        get() = previewImageURL

    /**
     * Reads previewText; the nullable type comes from the abstract class, and this value is always
     * present.
     */
    override val imageUrl: String?
        get() = previewText

    /**
     * Backed by the author field, which is required, so a payload missing author fails to
     * deserialize.
     */
    override val body: String
        get() = author

    /**
     * Served from authorImageURL, which is read from the authorImg key.
     */
    override val callToAction: String
        get() = authorImageURL

    /**
     * Mirrors authorUrl and stays non-null for every decoded instance.
     */
    override val advertiser: String
        get() = authorUrl

    /**
     * Takes its value from title.
     */
    override val clickUrl: String
        get() = title

    /**
     * Stays null whenever the payload omits thirdPartyCpmTrackers.
     */
    val thirdPartyCpmTrackersUrl: String?
        get() = thirdPartyCpmTrackers

    /**
     * Passes the viewable CPM pixel through unchanged.
     */
    val vCPMImpressionPixelUrlValue: String
        get() = vCPMImpressionPixelUrl

}
