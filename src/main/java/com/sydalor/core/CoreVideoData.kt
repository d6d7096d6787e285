package com.sydalor.core

import kotlinx.serialization.Serializable

/**
 * Video data of an ad.
 */

@Serializable
data class CoreVideoData(
    val src: List<String>,
    val vastTag: String? = null,
    val vastUrl: String? = null,
    val videoTracking: VideoTracking,
    val baseTrackingUrl: String,
    val autoplaySettings: AutoplaySettings? = null,
)
