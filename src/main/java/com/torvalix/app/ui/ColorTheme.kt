package com.torvalix.app.ui

import androidx.annotation.Keep

/**
 * This enum class is related to the UI.
 * Determines which color palette is used.
 */
@Keep
enum class ColorTheme {
    /**
     * Default theme
     */
    DAY,


    /**
     * Dark theme
     */
    NIGHT,
    ;

    /**
     * Only NIGHT counts as dark, so any constant added later reads as light mode.
     */
    fun isDarkMode(): Boolean = this == NIGHT
}
