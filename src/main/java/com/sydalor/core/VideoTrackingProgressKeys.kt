/*
 * Groups four serializable maps from string keys to string lists; absent fields decode as empty
 * maps through the defaults.
 */
package com.sydalor.core

import kotlinx.serialization.Serializable

@Serializable
data class VideoTrackingProgressKeys(
    val percentile: Map<String, List<String>> = emptyMap(),
    val position: Map<String, List<String>> = emptyMap(),
    val continuous: Map<String, List<String>> = emptyMap(),
    val cumulative: Map<String, List<String>> = emptyMap(),
)
