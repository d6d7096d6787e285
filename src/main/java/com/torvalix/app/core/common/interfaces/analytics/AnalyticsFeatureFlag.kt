/*
 * Lists the analytics feature flags, which here is a single flag.
 */
package com.torvalix.app.core.common.interfaces.analytics

enum class AnalyticsFeatureFlag {
    ELRIFEN_ENABLED,
}
