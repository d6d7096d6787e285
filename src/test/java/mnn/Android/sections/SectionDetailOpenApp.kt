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
 * The app started as StartApp starts it (the reader accepts the terms); the reader opens the
 * Sections tab and taps the Sports section, whose page lists the story the local content server
 * holds for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SectionDetailOpenApp {
    @Test
    fun aSectionOpensWithItsStories() {
        val server = LocalContentServer.withSampleContent()
        server.start()
        try {
            val activity = StartApp.launchMain()
            activity.findViewById<View>(mnn.Android.R.id.navigation_sections).performClick()
            assertTrue("the Sections tab lists Sports",
                "Sports" in ComposeWindows.composeTextsWith(activity.window.decorView, "Sports"))
            ComposeWindows.click("Sports")
            var shown = ""
            for (i in 0 until 60) {
                ComposeWindows.settle()
                shown = StartApp.texts(activity.window.decorView)
                if ("[Rovers win the season opener]" in shown) break
            }
            println("The section's page shows: $shown")
            assertTrue("the section's page lists its story", "[Rovers win the season opener]" in shown)
        } finally {
            server.stop()
        }
    }
}
