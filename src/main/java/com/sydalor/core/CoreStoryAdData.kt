package com.sydalor.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable story ad whose JSON keys differ from some property names: htmlContent reads
 * "genericHTMLContent", previewImageURL reads "previewImage", authorImageURL reads "authorImg",
 * percent70ImpressionPixelUrl reads "pixelTrackingUrl" and rateTypeVal reads "rateType". Renaming
 * a property without its SerialName changes the expected key. Fields with defaults may be absent
 * from the payload; every other field must be present or decoding fails.
 */
@Serializable
data class CoreStoryAdData(
    @SerialName("genericHTMLContent")
    val htmlContent: String,
    override val title: String,
    override val articleUrl: String,
    override val ctaURL: String,
    override val dateTime: String,
    override val previewText: String,
    @SerialName("previewImage")
    override val previewImageURL: String,
    override val author: String,
    override val authorUrl: String,
    @SerialName("authorImg")
    override val authorImageURL: String,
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
    override val isi: ISIContent? = null

): CoreNativeAdAbstract()
