/*
 * Two-value color theme in which only NIGHT counts as dark mode.
 */
package com.torvalix.app.core.common.model.theme

import androidx.annotation.Keep

@Keep
enum class ColorTheme {
    DAY, NIGHT;

    fun isDarkMode() = this == NIGHT
}
