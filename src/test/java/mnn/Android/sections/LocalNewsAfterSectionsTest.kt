package mnn.Android.sections

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import com.torvalix.app.activity.ComposeWindows
import com.torvalix.app.core.storage.db.paper.location.UserLocation
import io.paperdb.Paper
import mnn.Android.R
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Issue 8: the Sections tab has loaded (Local, Sports) before the reader's location is stored; local
 * news then shows the section the content server holds for that location, not the tab's list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LocalNewsAfterSectionsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun newProcess() {
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                println("Uncaught in " + thread.name + ":")
                e.printStackTrace(System.out)
            }
        }
    }

    @Test
    fun localNewsFollowsALocationStoredAfterTheSectionsLoaded() {
        val server = LocalContentServer.withSampleContent()
        server.start()
        try {
            val activity = StartApp.launchMain()
            activity.findViewById<View>(R.id.navigation_sections).performClick()
            for (i in 0 until 20) {
                ComposeWindows.idle()
                layOut(activity.window.decorView)
                if ("Sports" in ComposeWindows.shownText()) break
            }
            Paper.book().write("location_book", UserLocation("Springfield", "Illinois", "United States", "usa-il"))
            ComposeWindows.click("Local News")
            var shown = ""
            for (i in 0 until 20) {
                ComposeWindows.idle()
                shown = StartApp.texts(activity.window.decorView)
                if ("[SPRINGFIELD]" in shown) break
            }
            assertTrue("local news lists the location's section, not the tab's: $shown",
                "[SPRINGFIELD]" in shown && "[SPORTS]" !in shown)
        } finally {
            server.stop()
        }
    }

    /** Lays out what the last recomposition added (the lazy list's rows). */
    private fun layOut(v: View) {
        if (v is ViewRootForTest) v.measureAndLayoutForTest()
        if (v is ViewGroup) for (i in 0 until v.childCount) layOut(v.getChildAt(i))
    }
}
