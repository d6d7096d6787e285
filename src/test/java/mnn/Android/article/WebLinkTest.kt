package mnn.Android.article

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import androidx.viewpager2.widget.ViewPager2
import com.torvalix.app.activity.ComposeWindows
import mnn.Android.R
import mnn.Android.start.AppStartTest
import mnn.Android.start.StartApp
import net.sydalor.android.contentserver.LocalContentServer
import net.sydalor.android.contentserver.TestContent
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Links of the web types open a web page, from the app's start: the home page of this test's data
 * set holds, after its first story, a promo that opens in a new window (target "_blank": an
 * external link, WEBVIEW_EXTERNAL). The reader taps the first story, swipes on to the promo's
 * page, which loads the promo's address in the web page screen, swipes back and taps the byline's
 * author link (/author/mara-lind, which the page-type lookup makes an external link too): the
 * author's page opens in the web page screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class WebLinkTest : AppStartTest() {
    @Test
    fun externalLinksOpenAWebPage() {
        val data = TestContent.sample()
        TestContent.homeModules(data).add(2, mutableMapOf<String, Any?>(
            "__typename" to "PagePromoModule", "__implements" to listOf("ScreenViewMainField"), "id" to "pm9", "typeId" to "promo",
            "type" to "Page", "title" to "Tide tables for the week", "url" to "https://tides.example/harbour",
            "graphqlPath" to "/harbour", "graphqlQueryType" to "page", "target" to "_blank", "category" to "Local",
            "publishedTime" to 1797145200000L, "gtmModuleName" to "tides"))
        val server = LocalContentServer(data)
        server.start()
        try {
            val activity = StartApp.launchMain()
            val root = activity.window.decorView
            val story = StartApp.waitFor(root, "Harbour bridge reopens after repairs")
            assertNotNull("the home feed shows no first story; shown: " + StartApp.texts(root), story)
            generateSequence(story as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            assertNotNull("the article shows no author; shown: " + StartApp.texts(root), StartApp.waitFor(root, "By Mara Lind"))

            val pager = ComposeWindows.views(root).filterIsInstance<ViewPager2>().first()
            pager.setCurrentItem(1, false)
            assertNotNull("the external promo opened no web page", loaded(root) { it == "https://tides.example/harbour" })

            pager.setCurrentItem(0, false)
            val byline = StartApp.waitFor(root, "By Mara Lind")!!
            val text = byline.text as Spanned
            text.getSpans(0, text.length, ClickableSpan::class.java).first().onClick(byline)
            assertNotNull("the author link opened no web page", loaded(root) { it.endsWith("/author/mara-lind") })
        } finally {
            server.stop()
        }
    }

    /** Waits for a web page screen whose web view was asked to load an address that [matches]. */
    private fun loaded(root: View, matches: (String) -> Boolean): String? = ComposeWindows.waitFor {
        ComposeWindows.allViews(root).filter { it.id == R.id.webViewContent }
            .mapNotNull { shadowOf(it as WebView).lastLoadedUrl }.firstOrNull(matches)
    }
}
