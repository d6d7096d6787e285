/*
 * Defines three override choices for a feature flag, each with a raw string form and a display
 * label; parsing falls back to no override.
 */
package com.torvalix.app.core.common.model.firebase.featureflag

enum class FeatureFlagOverrideState(val rawValue: String) {
    OverrideToTrue("override_to_true"),
    OverrideToFalse("override_to_false"),
    NoOverride("no_override");

    val friendlyName: String
        get() = when (this) {
            OverrideToTrue -> "FORCED: True"
            OverrideToFalse -> "FORCED: False"
            NoOverride -> "NO OVERRIDE"
        }

    companion object {
        /**
         * Returns the first constant whose raw value matches exactly; null, empty, unknown or
         * differently cased text all give NoOverride.
         */
        fun fromRawValue(rawValue: String?) = values().find { it.rawValue == rawValue } ?: NoOverride
    }
}
