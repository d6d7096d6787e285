/*
 * Separate content and preroll event sets; each is null when missing from input.
 */
package com.sydalor.core

import kotlinx.serialization.Serializable

@Serializable
data class VideoTrackingEventType(
    val content: VideoTrackingEvents? = null,
    val preroll: VideoTrackingEvents? = null
)
