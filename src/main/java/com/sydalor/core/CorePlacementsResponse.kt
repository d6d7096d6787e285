/*
 * Serializable payload that pairs one system configuration with its list of placements.
 */
package com.sydalor.core

import kotlinx.serialization.Serializable

@Serializable
public data class CorePlacementsResponse(
    val sys: CoreSystemConfig,
    val placements: List<CorePlacement>
)
