package com.torvalix.app.core.android.screen

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build

import androidx.annotation.Keep

import kotlin.math.min

fun Context.isTabletScreen(): Boolean {
    val screenWidthDp = resources.configuration.screenWidthDp
    val screenHeightDp = resources.configuration.screenHeightDp
    // Uses the shorter side, so the result does not change on rotation. The test is strictly
    // greater, so 1024x600 gives false and 800x601 gives true.
    return min(screenWidthDp, screenHeightDp) > 600
}

fun Activity.lockOrientationForScreen(allowRotation: Boolean) {
    // Tablets are never locked. Phones rotate only when allowRotation is true.
    requestedOrientation = if (isTabletScreen() || allowRotation) {
        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED // Allow all orientations
    } else {
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT // Lock to portrait orientation
    }
}

/**
 * Get the width of the screen in DP (Density-independent Pixels)
 *
 * The term "Dp" (or "dp") stands for "Density-independent pixels".
 * It is a unit of measurement in Android app development used to define dimensions, spacing, and size of UI elements like buttons, text, and icons.
 * The key value of Dp is that it scales to different screen densities,
 * meaning that regardless of the screen's resolution or pixel density (which varies between devices), a container with a size defined in Dp will maintain its visual consistency
 * (i.e., will occupy a similar relative portion of the screen across different devices).
 * It helps developers design UIs that appear consistent across various screen sizes and resolutions.
 *
 * @return Width of the screen in DP (Density-independent Pixels).
 */
@Keep
fun Activity.getScreenWidthInDp(): Int {

    // Width of the screen in pixels, from the current window metrics or from the display metrics
    val screenWidthPx = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Bounds of the current window, which can be smaller than the full display in multi-window
        // mode.
        windowManager.currentWindowMetrics.bounds.width()
    } else {
        resources.displayMetrics.widthPixels
    }

    // Convert the screen width from pixels to Dp using the screen's density.
    return (screenWidthPx / resources.displayMetrics.density).toInt()
}
