package com.torvalix.app.core.common.model.optimizelyfeatureflag

import net.sydalor.android.featureflag.FeatureFlag

/**
 * Each entry's rawValue is the key passed to FeatureFlag, so renaming it changes which flag is
 * read.
 */
enum class FeatureFlags(val rawValue: String) {
    ElriFen(rawValue = "android_elrifen"),
    // Add future feature flags here
    ;

    /**
     * The when has no else branch, so every new entry must get its own case here or this will not
     * compile.
     */
    val flag: FeatureFlag
        get() {
            return when (this) {
                ElriFen -> FeatureFlag(rawValue)
                // Define other feature flags as above
            }
        }
}
