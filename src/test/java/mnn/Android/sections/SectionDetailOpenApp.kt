package mnn.Android.sections

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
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
            var tapped = false
            for (i in 0 until 40) {
                idle()
                tapped = tapText(activity.window.decorView, "Sports")
                if (tapped) break
            }
            assertTrue("the Sections tab lists Sports", tapped)
            var shown = emptyList<String>()
            for (i in 0 until 60) {
                idle()
                shown = texts(activity.window.decorView)
                if ("Rovers win the season opener" in shown) break
            }
            println("The section's page shows: $shown")
            assertTrue("the section's page lists its story", "Rovers win the season opener" in shown)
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

    /** Taps the shown Compose text [text] (its own or its parent's click action), as a reader would. */
    private fun tapText(view: View, text: String): Boolean {
        fun node(n: SemanticsNode): Boolean {
            val label = n.config.getOrNull(SemanticsProperties.Text)
            if (label != null && label.any { it.text == text }) {
                var target: SemanticsNode? = n
                while (target != null) {
                    val click = target.config.getOrNull(SemanticsActions.OnClick)
                    if (click?.action != null) return click.action!!.invoke()
                    target = target.parent
                }
            }
            return n.children.any { node(it) }
        }
        fun walk(v: View): Boolean {
            if (!v.isShown) return false
            if (v is ViewRootForTest) {
                v.measureAndLayoutForTest()
                if (node(v.semanticsOwner.unmergedRootSemanticsNode)) return true
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) if (walk(v.getChildAt(i))) return true
            return false
        }
        return walk(view)
    }

    /** The text of the shown text views. */
    private fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }
}
