/*
 * Immutable interaction record whose parameters are keyed first by locale, then by parameter name,
 * and default to empty.
 */
package com.elrifen.impl

data class Interaction(
    val id: String,
    val name: String,
    val interactionTypeId: String,
    val pluginClass: String,
    val pluginType: String,
    val positionId: String,
    val positionName: String,
    val dialogueId: String,
    val dialogueName: String,
    val defaultLocale: String?,

    val parameters: Map<String, Map<String, List<String>>> = emptyMap()

)
