/*
 * Serializable holder for a visitor ID and viewability settings; all three fields are required.
 */
package com.sydalor.core

import kotlinx.serialization.Serializable

@Serializable
data class CoreSystemConfig(
    val visitorID: String,
    val viewableDelay: Int,
    val viewableRatio: Double
)
