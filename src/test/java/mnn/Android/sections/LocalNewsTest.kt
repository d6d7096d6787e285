package mnn.Android.sections

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.torvalix.app.activity.ComposeWindows
import com.torvalix.app.activity.MainActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Issue 8: from the app's start, with a location stored as the location helper stores it, the reader
 * opens the Sections tab and taps its local news row: local news shows the section the content
 * server holds for that location's key, and its story.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LocalNewsTest {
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
    fun localNewsShowsTheStoriesOfTheStoredLocation() {
        val server = LocalContentServer.withSampleContent()
        server.start()
        try {
            val activity = StartApp.launchMain() as MainActivity
            Paper.book().write("location_book", UserLocation("Springfield", "Illinois", "United States", "usa-il"))
            activity.findViewById<View>(R.id.navigation_sections).performClick()
            for (i in 0 until 40) {
                idle()
                if ("Local News" in composeTexts(activity.window.decorView)) break
            }
            ComposeWindows.click("Local News")
            var shown = emptyList<String>()
            for (i in 0 until 40) {
                idle()
                shown = texts(activity.window.decorView)
                if ("SPRINGFIELD" in shown) break
            }
            println("Local news shows: $shown")
            assertTrue("local news lists the location's section: $shown", "SPRINGFIELD" in shown)
            assertTrue("and its story: $shown", shown.any { it.equals("Library extends its weekend hours", ignoreCase = true) })
        } finally {
            server.stop()
        }
    }

    private fun idle() {
        for (i in 0 until 10) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun composeTexts(view: View): List<String> {
        val out = ArrayList<String>()
        fun node(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
            n.children.forEach { node(it) }
        }
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is ViewRootForTest) {
                // Lays out what the last recomposition added (here the lazy list's rows).
                v.measureAndLayoutForTest()
                node(v.semanticsOwner.unmergedRootSemanticsNode)
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    private fun texts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        if (view is TextView) return listOf(view.text.toString())
        if (view is ViewGroup) return (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        return emptyList()
    }
}
