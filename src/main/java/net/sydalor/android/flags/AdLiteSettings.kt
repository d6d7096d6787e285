package net.sydalor.android.flags

/** Start-up settings of the AdLite check. */
object AdLiteSettings {
    /** Set while the splash screen waits for the remote configuration itself. */
    @JvmField
    var enableSplashScreen: Boolean = false
}
