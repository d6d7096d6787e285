/*
 * Pairs optional content and preroll key sets, each null when absent.
 */
package com.sydalor.core

import kotlinx.serialization.Serializable

@Serializable
data class VideoTrackingProgressType(
    val content: VideoTrackingProgressKeys? = null,
    val preroll: VideoTrackingProgressKeys? = null,
)
