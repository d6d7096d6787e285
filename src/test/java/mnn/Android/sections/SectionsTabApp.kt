package mnn.Android.sections

import android.view.View
import com.torvalix.app.activity.ComposeWindows
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app started as StartApp starts it (the reader accepts the terms); the reader
 * taps the Sections tab, which lists the sections of the page navigation the local content server
 * holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SectionsTabApp {
    @Test
    fun sectionsTabListsTheServedSections() {
        val server = LocalContentServer.withSampleContent()
        server.start()
        try {
            val activity = StartApp.launchMain()
            activity.findViewById<View>(mnn.Android.R.id.navigation_sections).performClick()
            val shown = ComposeWindows.composeTextsWith(activity.window.decorView, "Sports")
            println("Sections tab shows: $shown")
            assertTrue("the Sections tab lists the served sections", "Local" in shown && "Sports" in shown)
        } finally {
            server.stop()
        }
    }
}
