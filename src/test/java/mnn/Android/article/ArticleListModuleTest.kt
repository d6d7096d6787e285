package mnn.Android.article

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torvalix.app.activity.ComposeWindows
import java.time.Duration
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * An article's list modules, driven as a user does from the app's start (StartApp.launchMain):
 * the feed's first story opens, and its body's page list (SampleContent: "More to read", naming
 * the season opener) and promo enhancement (the storm live blog) show their titles and promos
 * (listitems/ArticleListState); tapping the page list's promo opens that story on screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ArticleListModuleTest {
    @Test
    fun listModulesShowAndOpenTheirPromos() {
        // As in Start: a background thread's fault is printed instead of ending the JVM.
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            println("Uncaught in " + thread.name + ":")
            e.printStackTrace(System.out)
        }
        val server = LocalContentServer.withSampleContent()
        server.start()
        try {
            val root = StartApp.launchMain().window.decorView
            var row: View? = waitFor(root, "Harbour bridge reopens after repairs")
            while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
            assertNotNull("the home feed's first story takes no tap; shown: ${texts(root)}", row)
            row!!.performClick()
            assertNotNull("the article shows no body; shown: ${texts(root)}",
                waitFor(root, "The harbour bridge opened to traffic again"))

            assertNotNull("the page list shows no title; shown: ${texts(root)}", waitFor(root, "More to read"))
            ComposeWindows.idle()
            val shown = ComposeWindows.shownText()
            assertTrue("the page list shows no promo; shown: $shown", shown.contains("Rovers win the season opener"))
            assertTrue("the promo enhancement shows no promo; shown: $shown",
                shown.contains("Storm updates: wind warning for the harbour"))

            ComposeWindows.click("Rovers win the season opener")
            var next = waitFor(root, "A late goal gave the Rovers a 2-1 win")
            for (i in 0 until 50) {
                if (next != null && next.getGlobalVisibleRect(Rect())) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                next = find(root, "A late goal gave the Rovers a 2-1 win")
            }
            assertTrue("the tapped promo's story is not on screen; shown: ${texts(root)}",
                next != null && next.getGlobalVisibleRect(Rect()))
        } finally {
            server.stop()
        }
    }

    private fun waitFor(root: View, text: String): TextView? {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            find(root, text)?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** A shown text view whose text holds [text]. */
    private fun find(view: View, text: String): TextView? = when {
        view is TextView && view.isShown && view.text.toString().contains(text) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun texts(view: View): String = when {
        view is TextView && view.isShown -> "[${view.text}]"
        view is ViewGroup -> (0 until view.childCount).joinToString("") { texts(view.getChildAt(it)) }
        else -> ""
    }
}
