package mnn.Android.article

import com.torvalix.app.activity.ComposeWindows
import mnn.Android.start.AppStartTest
import net.sydalor.android.contentserver.LocalContentServer
import net.sydalor.android.contentserver.TestContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The first article opened sends its page view, from the app's start with the reader's analytics
 * consent: the reader taps the home feed's first story, and once its story shows, the audience
 * SDK has been given one page view of it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class FirstPageViewTest : AppStartTest() {
    @Test
    fun theFirstArticleOpenedSendsItsPageView() {
        val server = LocalContentServer(TestContent.sample())
        server.start()
        try {
            val root = ConsentStart.launchWithConsent().window.decorView
            ConsentStart.openStory(root, "Harbour bridge reopens after repairs")
            val view = ComposeWindows.waitFor {
                ConsentStart.pageViews().firstOrNull { it.title == "Harbour bridge reopens after two years of repairs" }
            }
            assertNotNull("the first article opened sent no page view; sent: " + ConsentStart.pageViews().map { it.title }, view)
            ComposeWindows.idle()
            assertEquals("the page view is sent once", 1,
                ConsentStart.pageViews().count { it.title == "Harbour bridge reopens after two years of repairs" })
        } finally {
            server.stop()
        }
    }
}
