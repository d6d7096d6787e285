package com.welredor.android.event

/**
 * Possible modes of contextual segmentation.
 */
internal enum class ContextualFlag {
    /**
     * Three modes set how contextual segmentation behaves for events.
     */
    SEGMENTATION_ENABLED,
    REQUIRES_SEGMENTATION,
    SEGMENTATION_DISABLED
}
