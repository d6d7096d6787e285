/*
 * Models a story-style native ad decoded from JSON with kotlinx.serialization, where @SerialName
 * maps keys such as "genericHTMLContent", "previewImage" and "authorImg" to these property names.
 * Properties with a null default may be missing from the JSON, but every other property is
 * required and decoding fails if one is absent. It extends CoreNativeAdAbstract: some overrides
 * come straight from the constructor, and others are getters in the body that read the story
 * fields.
 */
package com.sydalor.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The getter overrides in the body have no backing fields, so the serializer neither reads nor
 * writes them; only constructor properties appear in JSON, for example "pixelTrackingUrl" fills
 * percent70ImpressionPixelUrl.
 */
@Serializable
data class CoreStoryAdData(
    @SerialName("genericHTMLContent")
    val htmlContent: String,
    val title: String,
    override val articleUrl: String,
    override val ctaURL: String,
    override val dateTime: String,
    val previewText: String,
    @SerialName("previewImage")
    val previewImageURL: String,
    val author: String,
    val authorUrl: String,
    @SerialName("authorImg")
    val authorImageURL: String,
    override val adChoicesUrl: String? = null,
    override val permanentLink: String,
    override val customData: Map<String, String>? = null,
    override val trackShareLink: String,
    override val cpmImpressionPixelUrl: String,
    override val vCPMImpressionPixelUrl: String,
    @SerialName("pixelTrackingUrl")
    override val percent70ImpressionPixelUrl: String,
    override val thirdPartyCpmTrackers: String? = null,
    override val thirdPartyVcpmTrackers: String? = null,
    override val advertiserID: Int? = null,
    override val adID: Int,
    override val adCampaignID: Int,
    override val filteringLevel: Int,
    @SerialName("rateType")
    override val rateTypeVal: Int,
    override val omSDKTrackers: List<OMSDKTrackingData>? = null,
    override val clickThirdPartyTrackingUrls: List<String>? = null,
    override val pixelThirdPartyTrackingUrl: String? = null,
    val isi: ISIContent? = null

): CoreNativeAdAbstract()
{
    // The native ad's fields under the shared abstract names, as CoreNativeVideoAdData gives them.
    override val isiContent: ISIContent?
        get() = isi

    /**
     * The declared type is nullable, but this getter is never null because previewImageURL is a
     * required non-null String.
     */
    override val iconUrl: String?
        get() = previewImageURL

    override val imageUrl: String?
        get() = previewText

    override val body: String
        get() = author

    override val callToAction: String
        get() = authorImageURL

    override val advertiser: String
        get() = authorUrl

    override val clickUrl: String
        get() = title
}
