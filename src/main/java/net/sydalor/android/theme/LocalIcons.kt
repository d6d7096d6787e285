package net.sydalor.android.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import net.sydalor.android.theme3.ApThemeColors
import net.sydalor.android.theme3.LocalApTheme

/**
 * The composition local of the sign-in screens' [ThemeIcons]: unless a screen provides its own,
 * the set that fits the current app theme (dark icons on the light theme, light on the dark one).
 */
object LocalIcons {
    @JvmField
    val provider: ProvidableCompositionLocal<ThemeIcons> = compositionLocalWithComputedDefaultOf {
        @Suppress("UNCHECKED_CAST")
        val colors = (LocalApTheme.LOCAL as ProvidableCompositionLocal<ApThemeColors>).currentValue
        if (colors.isDark) ThemeIcons.DARK else ThemeIcons.LIGHT
    }

    /** The same local, under the name the account screen reads. */
    @JvmField
    val LOCAL_ICONS: ProvidableCompositionLocal<ThemeIcons> = provider
}
