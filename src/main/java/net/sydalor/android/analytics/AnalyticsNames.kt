package net.sydalor.android.analytics

/** Screen names the analytics events carry. */
object AnalyticsNames {
    /** The settings screen, where push alerts are switched on and off. */
    const val settingsScreen = "Settings"
}
