package net.sydalor.android.events

/**
 * The event-bus messages a screen outside the bottom navigation tabs posts when it comes into
 * view.
 */
object ScreenEvents {

    /** Posted by the local news screen on each resume. */
    class LocalNewsShown

    @JvmStatic
    fun localNewsViewed(): LocalNewsShown = LocalNewsShown()

    /** Posted by the section editing screen on each resume. */
    class SectionEditShown

    @JvmStatic
    fun sectionEditViewed(): SectionEditShown = SectionEditShown()

    /** Posted by a section's page (SectionsDetailFragment) on each resume. */
    class SectionDetailShown

    @JvmStatic
    fun sectionDetailViewed(): SectionDetailShown = SectionDetailShown()
}
