/*
 * Holds one native ad decoded with kotlinx.serialization and supplies every abstract property of
 * CoreNativeAdAbstract from a matching JSON key, or from the key named in SerialName where the two
 * differ.
 */
package com.sydalor.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A field with no default must be present in the input, or decoding fails. Defaulted fields become
 * null when they are missing. The isi property is the only one declared here rather than
 * overridden.
 */
@Serializable
data class CoreNativeAdData(
    override val title: String,
    override val articleUrl: String,
    override val previewText: String,
    override val author: String,
    override val authorUrl: String,
    @SerialName("authorImg")
    override val authorImageURL: String,
    @SerialName("previewImage")
    override val previewImageURL: String,
    override val dateTime: String,
    override val permanentLink: String,
    override val trackShareLink: String,
    override val ctaURL: String,
    override val cpmImpressionPixelUrl: String,
    override val vCPMImpressionPixelUrl: String,
    @SerialName("pixelTrackingUrl")
    override val percent70ImpressionPixelUrl: String,
    override val advertiserID: Int? = null,
    override val adID: Int,
    override val adCampaignID: Int,
    override val filteringLevel: Int,
    @SerialName("rateType")
    override val rateTypeVal: Int,
    override val customData: Map<String, String>? = null,
    override val omSDKTrackers: List<OMSDKTrackingData>? = null,
    override val adChoicesUrl: String? = null,
    override val thirdPartyCpmTrackers: String? = null,
    override val thirdPartyVcpmTrackers: String? = null,
    override val clickThirdPartyTrackingUrls: List<String>? = null,
    override val pixelThirdPartyTrackingUrl: String? = null,
    val isi: ISIContent? = null,
) : CoreNativeAdAbstract()
