package net.sydalor.android.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import net.sydalor.android.ui4.PageTypes

/**
 * A container for an article module's Compose content: the app's theme, night or day as
 * [isDark] says, and the theme's background behind [content], across the row's width.
 */
@Composable
fun Container(isDark: Boolean, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    PageTypes.renderScreenSizeLayout(isDarkTheme = isDark) {
        Box(modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background)) {
            content()
        }
    }
}
