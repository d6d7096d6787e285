package mnn.Android.article

import androidx.viewpager2.widget.ViewPager2
import com.torvalix.app.activity.ComposeWindows
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import mnn.Android.start.StartApp
import mnn.Android.start.AppStartTest
import net.sydalor.android.contentserver.LocalContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The content server's sample dates are in the form the app reads, from the app's start with the
 * reader's analytics consent: the reader opens the home feed's first story and swipes on to the
 * next two; each page view reaches the audience SDK with its story's publish date (read as
 * "MMMM dd, yyyy hh:mm a", the form the page-view and Parse.ly readers parse), and no date fails
 * to parse on the way; the first story's page view comes as the others do, and each once. Each
 * story's byline row shows its publish date (its ISO form, which the row reads).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ArticleDatesTest : AppStartTest() {
    @Test
    fun theServedDatesParse() {
        val server = LocalContentServer.withSampleContent()
        server.start()
        val err = System.err
        val printed = ByteArrayOutputStream()
        System.setErr(PrintStream(printed, true))
        try {
            val root = ConsentStart.launchWithConsent().window.decorView
            ConsentStart.openStory(root, "Harbour bridge reopens after repairs")
            val pager = ComposeWindows.waitFor { ComposeWindows.views(root).filterIsInstance<ViewPager2>().firstOrNull() }!!
            ComposeWindows.waitFor { ConsentStart.pageViews().takeIf { it.size >= 1 } }
            assertNotNull("the first story shows its date; shown: " + StartApp.texts(root), StartApp.waitFor(root, published("2026-12-11T08:30:00Z")))
            pager.setCurrentItem(1, false)
            ComposeWindows.waitFor { ConsentStart.pageViews().takeIf { it.size >= 2 } }
            assertNotNull("the second story shows its date; shown: " + StartApp.texts(root), StartApp.waitFor(root, published("2026-12-12T19:00:00Z")))
            pager.setCurrentItem(2, false)
            ComposeWindows.waitFor { ConsentStart.pageViews().takeIf { it.size >= 3 } }
            assertNotNull("the third story shows its date; shown: " + StartApp.texts(root), StartApp.waitFor(root, published("2026-12-12T21:00:00Z")))

            val dates = ConsentStart.pageViews().associate { it.title to it.properties.toFlattenedMap()["publishedAt"] }
            assertEquals(mapOf(
                "Harbour bridge reopens after two years of repairs" to "2026-12-11T08:30:00.000Z",
                "Rovers win the season opener" to "2026-12-12T19:00:00.000Z",
                "Ferries keep to the winter timetable" to "2026-12-12T21:00:00.000Z"), dates)
            assertFalse("a date failed to parse: $printed", "ParseException" in printed.toString())
            ComposeWindows.idle()
            assertEquals("each story's page view is sent once", 3, ConsentStart.pageViews().size)
        } finally {
            System.setErr(err)
            server.stop()
        }
    }

    /** The byline row's publish line for [iso], in the device's zone. */
    private fun published(iso: String) = "Published " + ZonedDateTime.parse(iso).withZoneSameInstant(ZoneId.systemDefault())
        .format(DateTimeFormatter.ofPattern("hh:mm a zzz, MMMM dd, yyyy"))
}
