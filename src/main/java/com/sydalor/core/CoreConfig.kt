/*
 * Holds the core settings read into one immutable value through kotlinx.serialization: ad-server
 * parameters and test values, endpoints, test ads, analytics action types and timing, Open
 * Measurement and VAST switches, a script-loader template, image URL bases and cache limits.
 */
package com.sydalor.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The first four properties have no defaults, so decoding fails when any is missing, while every
 * other key may be omitted. Two properties are read from "dfpParams" and "dfpTestMode" instead of
 * their own names. loadJSFormatString's first %s receives the request URL and its second receives
 * extra script statements such as loadJSTrackingAttr. adCacheTimeout works out to 3,600,000 ms.
 */
@Serializable
internal data class CoreConfig(
    // DFP Params
    @SerialName("dfpParams")
    val gamParams: GAMParameters,
    @SerialName("dfpTestMode")
    val gamTestValues: GAMTest,

    // Api endpoints
    val url: UrlConfiguration,

    val testAds: TestAdConfiguration,

    // NTV analytic tracker/event specific data
    val timeOnContentActionType: Int = 34,
    val userEngagementActionType: Int = 38,

    // The amount of time in ms between time on content updates. Defaults to 5 seconds.
    val userEngagementTimeDelayMS: Int = 5000,
    val enableErrorReporting: Boolean = true,

    // Open Measurement
    val enableOMTracking: Boolean = true,
    val enableOMTesting: Boolean = false,
    val omServiceUrl: String = "https://cdn.example/sdk/omsdk-v1.js",
    val omVerificationUrl: String = "https://cdn.example/sdk/omid-validation-verification-script-v1-jad.js",

    // VAST
    val enableVAST: Boolean = true,

    val loadJSFormatString: String = "javascript:(function() { var parent = document.getElementsByTagName('head').item(0); var script = document.createElement('script'); script.type = 'text/javascript'; script.src = 'https://loader.example/serve/load.js'; script.setAttribute('ntv-request-url','%s'); %s script.async = true; parent.appendChild(script) })()",

    val loadJSTrackingAttr: String = "script.setAttribute('data-ntv-sdk','true');",

    val dateFormat: String = "yyyy-MM-dd hh:mm:ss",

    val imageUrlBase: String = "//images.example/image/upload/",

    val rtbImageUrlBase: String = "//images.example/image/fetch/",

    val adCacheLimit: Int = 2,
    val adCacheTimeout: Long = 60 * 60 * 1000, // 60 minutes in milliseconds

    val isiMinWidth: Int = 150,
    val isiHeight: Int = 55
)
