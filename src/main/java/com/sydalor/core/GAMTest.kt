/*
 * Serializable test settings for publisher url, ad unit, size and campaign, each defaulted when
 * input omits it.
 */
package com.sydalor.core

import kotlinx.serialization.Serializable

@Serializable
class GAMTest(
    val testPub: String = "http://www.sample-ads.example/mobiledfptest",
    val adUnitId: String = "YOUR_AD_UNIT_ID",
    val kDFPAdUnitSize: String = "991150",
    val kDFPCampaignID: String = "YOUR_CAMPAIGN_ID"
)
