package net.sydalor.android.adsignals

import com.torvalix.app.core.common.model.image.ApImage

/**
 * The address of a module's title icon to load for the theme, or null when there is no icon to
 * show (no image, or no usable URL). The icon holds one URL, used in both themes.
 */
fun ApImage?.I(isDarkMode: Boolean): String? =
    if (this != null && isImageAvailable()) url() else null
