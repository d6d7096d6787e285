package net.sydalor.android.prefs

import com.torvalix.app.core.common.model.gcp.preferences.Theme
import com.torvalix.app.core.common.model.theme.ColorTheme
import io.paperdb.Paper

/**
 * The theme setting as the account's device settings name it, from the Paper books the theme
 * screens write: "system_dark_mode" (follow the system; the default) and "color_theme".
 */
object DefaultLocation {
    @JvmStatic
    fun getTheme(): Theme {
        val followSystem = try {
            Paper.book().read<Boolean>("system_dark_mode") ?: true
        } catch (e: Exception) {
            net.sydalor.android.logging.LogTree.o("system_dark_mode")
            true
        }
        if (followSystem) return Theme.SYSTEM
        val colorTheme = try {
            Paper.book().read<ColorTheme>("color_theme") ?: ColorTheme.DAY
        } catch (e: Exception) {
            ColorTheme.DAY
        }
        return if (colorTheme == ColorTheme.NIGHT) Theme.DARK else Theme.LIGHT
    }
}
