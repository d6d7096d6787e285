/*
 * Serializable theme choices, each with a raw string and a separate capitalized analytics label.
 */
package com.torvalix.app.core.common.model.gcp.preferences

import kotlinx.serialization.Serializable

@Serializable
enum class Theme(
    val raw: String,
    val analyticsValue: String
) {
    SYSTEM(raw = "system", analyticsValue = "System"),
    LIGHT(raw = "light", analyticsValue = "Light"),
    DARK(raw = "dark", analyticsValue = "Dark");

    /**
     * Each is-helper is true for exactly one constant, so only one of the three holds for any
     * value.
     */
    fun isSystem(): Boolean {
        return this == SYSTEM
    }

    fun isLight(): Boolean {
        return this == LIGHT
    }

    fun isDark(): Boolean {
        return this == DARK
    }
}
