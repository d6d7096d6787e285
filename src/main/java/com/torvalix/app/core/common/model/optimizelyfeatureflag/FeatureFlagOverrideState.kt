/*
 * Three override states for a feature flag, each with a lowercase raw string and an upper-case
 * label from friendlyName; the empty companion lets companion extension members be attached to the
 * type.
 */
package com.torvalix.app.core.common.model.optimizelyfeatureflag

enum class FeatureFlagOverrideState(val rawValue: String) {
    OverrideToTrue("override_to_true"),
    OverrideToFalse("override_to_false"),
    NoOverride("no_override");

    val friendlyName: String
        get() {
            return when (this) {
                OverrideToTrue -> "FORCED: True"
                OverrideToFalse -> "FORCED: False"
                NoOverride -> "NO OVERRIDE"
            }
        }

    companion object
}
