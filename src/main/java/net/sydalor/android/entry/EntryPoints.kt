package net.sydalor.android.entry

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.dorvolia.src.model.local.VFTheme
import net.sydalor.android.theme3.ApThemeColors
import net.sydalor.android.viafour.ThemeColors
import net.sydalor.android.viafour.ThemeState

/** What the comments screens are given by the app (account2's ViaFouraConversationFactory and ViaFouraNewCommentFactory). */
object EntryPoints {
    /**
     * The comments screens' style: the app's accent colour (its light variant at a fifth of its
     * strength) on the light or, when [dark], the dark theme.
     */
    @JvmStatic
    fun createStyleSet(context: Context, dark: Boolean): ThemeState {
        val colors = if (dark) ApThemeColors.DARK else ApThemeColors.LIGHT
        val accent = Color(colors.accentColor.toULong()).toArgb()
        return ThemeState(ThemeColors(accent, (accent and 0x00FFFFFF) or 0x33000000, if (dark) VFTheme.dark else VFTheme.light))
    }
}
