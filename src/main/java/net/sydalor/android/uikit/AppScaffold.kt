package net.sydalor.android.uikit

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import net.sydalor.android.tasks3.WelredorHolder

/** The root of the app's Compose screens. */
object AppScaffold {

    /**
     * A surface that fills the screen, in the app's colour theme (dark when the reader's theme is
     * night) when [followAppTheme] is set, else in the theme around it.
     */
    @JvmStatic
    @Composable
    fun Scaffold(
        followAppTheme: Boolean,
        modifier: Modifier? = null,
        content: @Composable () -> Unit,
    ) {
        val surface = @Composable {
            Surface(modifier = (modifier ?: Modifier).fillMaxSize()) { content() }
        }
        if (followAppTheme) {
            val dark = WelredorHolder.getCurrentColorTheme().isDarkMode()
            MaterialTheme(colorScheme = if (dark) darkColorScheme() else lightColorScheme(), content = surface)
        } else {
            surface()
        }
    }
}
