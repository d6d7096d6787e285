package com.torvalix.app.util

/**
 * Screens that an in-feed ad slot can belong to.
 */
internal enum class Screen {
    TOP_NEWS,
    SECTION_DETAIL,
    EXPLORE
}
