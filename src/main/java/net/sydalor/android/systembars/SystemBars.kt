package net.sydalor.android.systembars

import androidx.core.view.WindowCompat
import com.torvalix.app.activity.MainActivity

/**
 * Gives the status and navigation bars the icons of the main screen's palette: dark icons on the
 * day palette, light ones on the night palette.
 */
fun MainActivity.applySystemBarStyle() {
    val light = !colorTheme.isDarkMode()
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    controller.isAppearanceLightStatusBars = light
    controller.isAppearanceLightNavigationBars = light
}
