package com.torvalix.app.util

/**
 * The in-feed ad slots' screens; the slots themselves are kept by InfeedAdSlotTracker.
 */
object InfeedAdSlotManager {
    /**
     * Screens that an in-feed ad slot can belong to.
     */
    internal enum class Screen {
        TOP_NEWS,
        SECTION_DETAIL,
        EXPLORE
    }
}
