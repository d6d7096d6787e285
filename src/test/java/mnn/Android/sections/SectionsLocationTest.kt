package mnn.Android.sections

import mnn.Android.start.AppStartTest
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
import org.robolectric.annotation.Config

/**
 * Issue 8: the reader opens the Sections tab (Local, Sports); a location is then stored as the
 * location helper stores it, the reader visits local news and comes back: the tab, which reads the
 * stored location on each return, lists the location's section.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SectionsLocationTest : AppStartTest() {
    @Test
    fun theSectionsTabFollowsAStoredLocation() {
        val server = LocalContentServer.withSampleContent()
        server.start()
        try {
            val activity = StartApp.launchMain() as MainActivity
            activity.findViewById<View>(R.id.navigation_sections).performClick()
            ComposeWindows.composeTextsWith(activity.window.decorView, "Sports")
            Paper.book().write("location_book", UserLocation("Springfield", "Illinois", "United States", "usa-il"))
            ComposeWindows.click("Local News")
            for (i in 0 until 40) {
                ComposeWindows.settle()
                if ("[SPRINGFIELD]" in StartApp.texts(activity.window.decorView)) break
            }
            activity.onBackPressed()
            val shown = ComposeWindows.composeTextsWith(activity.window.decorView, "Springfield")
            println("Sections tab after the location: $shown")
            assertTrue("the Sections tab lists the location's section: $shown", "Springfield" in shown)
        } finally {
            server.stop()
        }
    }
}
