package mnn.Android.sections

import mnn.Android.start.AppStartTest
import android.Manifest
import android.view.View
import com.torvalix.app.activity.ComposeWindows
import com.torvalix.app.activity.MainActivity
import com.torvalix.app.core.storage.db.paper.location.UserLocation
import io.paperdb.Paper
import mnn.Android.R
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * From the app's start the reader opens the Sections tab and taps its local news row: with
 * no location stored, local news (under its title) asks in words for the location, and its button
 * asks for the location permission. Back on the tab, a location is stored as the
 * location helper stores it, and the reader taps the tab's local news row again: local news
 * shows the section the content server holds for that location's key, and its story, not the tab's
 * list; back on the tab, the tab lists the location's section too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LocalNewsTest : AppStartTest() {
    @Test
    fun localNewsShowsTheStoriesOfTheStoredLocation() {
        val server = LocalContentServer.withSampleContent()
        server.start()
        try {
            val activity = StartApp.launchMain() as MainActivity
            activity.findViewById<View>(R.id.navigation_sections).performClick()
            ComposeWindows.composeTextsWith(activity.window.decorView, "Sports")
            ComposeWindows.click("Local News")
            var prompt = ""
            for (i in 0 until 40) {
                ComposeWindows.settle()
                prompt = StartApp.texts(activity.window.decorView)
                if ("[" + activity.getString(R.string.local_news_setup_button) + "]" in prompt) break
            }
            println("Local news with no location shows: $prompt")
            for (text in listOf(R.string.sections_title_local_news, R.string.local_news_setup_prompt, R.string.local_news_setup_button)) {
                assertTrue("local news shows \"${activity.getString(text)}\": $prompt", "[" + activity.getString(text) + "]" in prompt)
            }
            activity.findViewById<View>(R.id.setUpButton).performClick()
            ComposeWindows.settle()
            assertTrue("the button asks for the location",
                shadowOf(activity).lastRequestedPermission?.requestedPermissions.orEmpty().contains(Manifest.permission.ACCESS_FINE_LOCATION))
            activity.onBackPressed()
            ComposeWindows.composeTextsWith(activity.window.decorView, "Sports")

            // The location is stored after the tab has loaded its sections.
            Paper.book().write("location_book", UserLocation("Springfield", "Illinois", "United States", "usa-il"))
            ComposeWindows.click("Local News")
            var shown = ""
            for (i in 0 until 40) {
                ComposeWindows.settle()
                shown = StartApp.texts(activity.window.decorView)
                if ("[SPRINGFIELD]" in shown) break
            }
            println("Local news shows: $shown")
            assertTrue("local news lists the location's section, not the tab's: $shown",
                "[SPRINGFIELD]" in shown && "[SPORTS]" !in shown)
            assertTrue("and its story: $shown", shown.contains("[Library extends its weekend hours]", ignoreCase = true))

            // Back on the tab, which reads the stored location on each return: it lists the location's section.
            activity.onBackPressed()
            val tab = ComposeWindows.composeTextsWith(activity.window.decorView, "Springfield")
            assertTrue("the Sections tab lists the location's section: $tab", "Springfield" in tab)
        } finally {
            server.stop()
        }
    }
}
