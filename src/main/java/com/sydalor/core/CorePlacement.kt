/*
 * Serializable holder pairing a placement ID with an optional raw JSON ad.
 */
package com.sydalor.core

/**
 * Internal constructor and fields, so only this module creates or reads placements.
 */
@kotlinx.serialization.Serializable
 data class CorePlacement internal constructor(internal val placementID:Int, internal val ad: kotlinx.serialization.json.JsonObject? = null)
