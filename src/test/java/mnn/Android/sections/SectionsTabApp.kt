package mnn.Android.sections

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
            var shown = emptyList<String>()
            for (i in 0 until 40) {
                idle()
                shown = composeTexts(activity.window.decorView)
                if ("Sports" in shown) break
            }
            println("Sections tab shows: $shown")
            assertTrue("the Sections tab lists the served sections", "Local" in shown && "Sports" in shown)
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
}
