package mnn.Android.article

import mnn.Android.start.AppStartTest
import android.graphics.Rect
import android.os.Looper
import android.view.View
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
class ArticleListModuleTest : AppStartTest() {
    @Test
    fun listModulesShowAndOpenTheirPromos() {
        val server = LocalContentServer.withSampleContent()
        server.start()
        try {
            val root = StartApp.launchMain().window.decorView
            var row: View? = StartApp.waitFor(root, "Harbour bridge reopens after repairs")
            while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
            assertNotNull("the home feed's first story takes no tap; shown: ${StartApp.texts(root)}", row)
            row!!.performClick()
            assertNotNull("the article shows no body; shown: ${StartApp.texts(root)}",
                StartApp.waitFor(root, "The harbour bridge opened to traffic again"))

            assertNotNull("the page list shows no title; shown: ${StartApp.texts(root)}", StartApp.waitFor(root, "More to read"))
            ComposeWindows.idle()
            val shown = ComposeWindows.shownText()
            assertTrue("the page list shows no promo; shown: $shown", shown.contains("Rovers win the season opener"))
            assertTrue("the promo enhancement shows no promo; shown: $shown",
                shown.contains("Storm updates: wind warning for the harbour"))

            ComposeWindows.click("Rovers win the season opener")
            var next = StartApp.waitFor(root, "A late goal gave the Rovers a 2-1 win")
            for (i in 0 until 50) {
                if (next != null && next.getGlobalVisibleRect(Rect())) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                next = StartApp.find(root, "A late goal gave the Rovers a 2-1 win")
            }
            assertTrue("the tapped promo's story is not on screen; shown: ${StartApp.texts(root)}",
                next != null && next.getGlobalVisibleRect(Rect()))
        } finally {
            server.stop()
        }
    }
}
