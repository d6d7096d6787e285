/*
 * Holds Android app settings: store links, upgrade text, version, a force-update flag and switches
 * for Proximic and DIMS3 images, each defaulting when absent.
 */
package com.torvalix.app.core.common.models

import androidx.annotation.Keep

@Keep
data class AppEnvironment(
    val appStoreShareUrl: String = "placeholder",
    val appStoreUrl: String = "https://play.google.com/store/apps/details?id=com.example.news",
    val upgradeMessage: String = "Please update your app to access the best of Example News.",
    val version: String = "6.4",
    val forceUpdate: Boolean = false,

    /**
     * Used to globally disable Proximic
     */
    val disableProximic: Boolean = false,

    val disableDIMS3Images: Boolean = true,
)
