/*
 * Groups keyed tracking properties with the event and progress tracking settings.
 */
package com.sydalor.core

import kotlinx.serialization.Serializable

@Serializable
data class VideoTracking(
    val map: Map<String, VideoTrackingProperties>, // map is never nil
    val events: VideoTrackingEventType,
    val progress: VideoTrackingProgressType
)
