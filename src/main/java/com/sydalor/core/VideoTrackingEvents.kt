/*
 * Maps each video player event to a list of strings; any event absent from serialized input
 * decodes as null rather than an empty list.
 */
package com.sydalor.core

import kotlinx.serialization.Serializable

@Serializable
data class VideoTrackingEvents(
    val videoStart: List<String>? = null,
    val videoEnd: List<String>? = null,
    val click: List<String>? = null,
    val pause: List<String>? = null,
    val resume: List<String>? = null,
    val fullscreen: List<String>? = null,
    val exitFullscreen: List<String>? = null,
    val mute: List<String>? = null,
    val unmute: List<String>? = null,
    val adHeadlineCick: List<String>? = null
)
