package net.sydalor.android.navigation

/**
 * The event-bus messages a tab posts when it comes into view, after the NavState that selects it
 * in the bottom navigation.
 */
object EntryPoints {

    /** Posted by the sections tab on each resume. */
    class SectionsShown

    @JvmStatic
    fun sectionsEvent(): SectionsShown = SectionsShown()

    /** Posted by the settings tab on each resume. */
    class SettingsShown

    @JvmStatic
    fun settingsEvent(): SettingsShown = SettingsShown()
}
