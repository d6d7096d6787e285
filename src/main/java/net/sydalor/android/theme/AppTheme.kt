package net.sydalor.android.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import com.torvalix.app.core.android.screen.enums.ScreenSizeMode
import net.sydalor.android.dimens.Dimens
import net.sydalor.android.dimens.DimensionLocals
import net.sydalor.android.network.NetworkConfig
import net.sydalor.android.theme3.ApThemeColors
import net.sydalor.android.theme3.LocalApTheme
import net.sydalor.android.typography.ApTypography
import net.sydalor.android.typography.TypographyLocals

/** The app's colors for the night theme or the day theme. */
fun appColors(isDarkTheme: Boolean): ApThemeColors =
    if (isDarkTheme) ApThemeColors.DARK else ApThemeColors.LIGHT

/** Material's color scheme made from the app's colors, for the Material components on a screen. */
fun appColorScheme(isDarkTheme: Boolean): ColorScheme {
    val colors = appColors(isDarkTheme)
    val primary = Color(colors.primary.toULong())
    val background = Color(colors.background.toULong())
    val surface = Color(colors.surface.toULong())
    val onSurface = Color(colors.onSurface.toULong())
    val secondary = Color(colors.secondary.toULong())
    val error = Color(colors.errorColor.toULong())
    return if (isDarkTheme) {
        darkColorScheme(
            primary = primary, secondary = secondary, background = background, onBackground = onSurface,
            surface = surface, onSurface = onSurface, error = error,
        )
    } else {
        lightColorScheme(
            primary = primary, secondary = secondary, background = background, onBackground = onSurface,
            surface = surface, onSurface = onSurface, error = error,
        )
    }
}

/**
 * The app's theme around [content]: its colors, spacing and text styles for the screen size
 * (read through LocalApTheme, DimensionLocals and TypographyLocals), inside Material's theme with
 * [colorScheme], and [screenSizeMode], the size class they were picked for (NetworkConfig.client).
 */
@Composable
fun ProvideAppTheme(
    colors: ApThemeColors,
    colorScheme: ColorScheme,
    dimensions: Dimens,
    typography: ApTypography,
    screenSizeMode: ScreenSizeMode,
    content: @Composable () -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    CompositionLocalProvider(
        (LocalApTheme.LOCAL as androidx.compose.runtime.ProvidableCompositionLocal<ApThemeColors>) provides colors,
        (DimensionLocals.LOCAL as androidx.compose.runtime.ProvidableCompositionLocal<Dimens>) provides dimensions,
        (TypographyLocals.LOCAL as androidx.compose.runtime.ProvidableCompositionLocal<ApTypography>) provides typography,
        (NetworkConfig.client as androidx.compose.runtime.ProvidableCompositionLocal<ScreenSizeMode>) provides screenSizeMode,
    ) {
        MaterialTheme(colorScheme = colorScheme, content = content)
    }
}
