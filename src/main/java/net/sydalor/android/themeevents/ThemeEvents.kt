package net.sydalor.android.themeevents

/**
 * The event-bus message the display settings sheet posts once the user has chosen a colour theme
 * and it has been applied.
 */
object ThemeEvents {

    /** A colour theme was chosen in the settings. */
    class ThemeChanged

    @JvmStatic
    fun create(): ThemeChanged = ThemeChanged()
}
