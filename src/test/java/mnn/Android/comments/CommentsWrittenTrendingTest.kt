/*
 * Builds sample content with an image lead on two stories and a comments container on the ferry
 * story, writes one comment through the app on each story's comments, then checks from each story
 * that the trending section names both stories and that tapping the other one switches pages.
 * write drives the write card and waits until the server holds the comment. The final loop runs
 * twice, once from each story's page, each pass starting where the previous tap left the reader.
 */
package mnn.Android.comments

import android.view.View
import android.widget.EditText
import mnn.Android.R
import mnn.Android.start.StartApp
import mnn.Android.start.StartApp.find
import mnn.Android.start.StartApp.texts
import net.sydalor.android.contentserver.LocalContentServer
import net.sydalor.android.contentserver.TestContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Comments a reader writes in the app on two stories carry their pages, so the
 * trending list shows each story's title and a tap on it opens the story.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CommentsWrittenTrendingTest : CommentsSheetTest() {
    companion object {
        private const val HARBOUR = "Harbour bridge reopens after two years of repairs"
        private const val HARBOUR_BODY = "The harbour bridge opened to traffic again on Thursday after two years of repairs."
        private const val FERRY = "Ferries keep to the winter timetable"
        private const val FERRY_BODY = "The ferries keep to the winter timetable until March."

        @JvmStatic
        @BeforeClass
        fun turnTrendingOn() {
            comments.trendingArticles = true
        }
    }

    @Test
    fun commentsWrittenInTheAppListTheirStoriesInTrending() {
        // The two stories take comments and lead with an image.
        val data = TestContent.sample()
        // The sample data maps each type to its pages keyed by path; the cast lets single fields
        // of a page be replaced before the server is built from the map.
        @Suppress("UNCHECKED_CAST")
        val pages = data["StoryPage"] as Map<String, MutableMap<String, Any?>>
        // Gives the ferry page the container id that its comment is posted to below.
        pages.getValue("/article/ferry-timetable")["viafouraCointainerId"] = "ferry-comments"
        for (path in listOf("/article/harbour-bridge-reopens", "/article/ferry-timetable"))
            // Each story's lead becomes a single Figure whose src entries, in both imageUrl and
            // rawImageUrl, point at an image URL built from its path.
            pages.getValue(path)["storyLead"] = listOf(mapOf("__typename" to "Figure", "id" to path, "typeId" to "image",
                "imageUrl" to mapOf("entries" to listOf(mapOf("key" to "src", "value" to "http://127.0.0.1:9/images$path.jpg"))),
                "rawImageUrl" to mapOf("entries" to listOf(mapOf("key" to "src", "value" to "http://127.0.0.1:9/images$path.jpg")))))
        // The server serves this edited map rather than withSampleContent's.
        val content = LocalContentServer(data)
        content.start()
        try {
            val activity = openComments("reader@example.com")
            val root = activity.window.decorView
            // The first comment goes to the harbour story, the one openComments opened.
            write(activity, "harbour-bridge-comments", "Glad the bridge is open again.")
            // Back closes the sheet, then the story; the home feed's ferry story opens.
            activity.onBackPressedDispatcher.onBackPressed()
            CommentsTest.pump(300)
            activity.onBackPressedDispatcher.onBackPressed()
            CommentsTest.pump(300)
            // The ferry title on the home feed; its click listener sits on an ancestor, so the
            // walk climbs until one has it.
            var row: View? = StartApp.waitFor(root, FERRY)
            while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
            row!!.performClick()
            assertNotNull("the ferry story does not open", StartApp.waitFor(root, FERRY_BODY))
            // The story's comments icon reopens the sheet, and waitForWriteCard holds off writing
            // until the write card is ready.
            activity.findViewById<View>(R.id.native_comments_icon).performClick()
            CommentsTest.pump(300)
            waitForWriteCard(activity)
            write(activity, "ferry-comments", "The last boat is too early.")
            activity.onBackPressedDispatcher.onBackPressed()
            CommentsTest.pump(300)
            // On each story's comments list, the trending list titles both stories; a tap on the other opens it.
            for ((title, body, other) in listOf(Triple(HARBOUR, HARBOUR_BODY, FERRY_BODY), Triple(FERRY, FERRY_BODY, HARBOUR_BODY))) {
                activity.findViewById<View>(R.id.native_comments_icon).performClick()
                var active: View? = null
                for (i in 0 until 40) {
                    active = find(root, "Active conversations")
                    // From the header text, climb to the preview_comments_active container, so
                    // both titles are looked for inside the trending section alone and a title
                    // shown elsewhere on the page does not count.
                    while (active != null && active.id != R.id.preview_comments_active) active = active.parent as? View
                    // The poll ends early only once that section names both stories; otherwise,
                    // after 40 rounds, the asserts report what is shown.
                    if (active != null && find(active, HARBOUR) != null && find(active, FERRY) != null) break
                    CommentsTest.pump(100)
                    CommentsTest.relayout(activity)
                    Thread.sleep(50)
                }
                assertNotNull("the comments list shows no active conversations; shown: " + texts(root), active)
                assertEquals("the trending list does not title both stories; shown: " + texts(active!!), listOf(true, true),
                    listOf(HARBOUR, FERRY).map { find(active, it) != null })
                var trending: View? = find(active, title)
                while (trending != null && !trending.hasOnClickListeners()) trending = trending.parent as? View
                trending!!.performClick()
                for (i in 0 until 40) {
                    // other is the body of the page shown before the tap, so its absence means the
                    // page changed; body must then appear.
                    if (find(root, other) == null) break
                    CommentsTest.pump(100)
                    Thread.sleep(50)
                }
                assertEquals("tapping the trending story does not open it; shown: " + texts(root), null, find(root, other))
                assertNotNull("tapping the trending story does not open it; shown: " + texts(root), StartApp.waitFor(root, body))
            }
        } finally {
            // In finally, so the server stops even when an assert fails.
            content.stop()
        }
    }

    /** Writes [text] on the comments list's write card and posts it to [containerId], back on the list once the server holds it. */
    private fun write(activity: androidx.activity.ComponentActivity, containerId: String, text: String) {
        // The wait below ends as soon as the container holds any comment, so it shows that this
        // post arrived only when the container was empty beforehand.
        activity.findViewById<View>(R.id.preview_comments_write_holder).performClick()
        CommentsTest.pump(100)
        activity.findViewById<EditText>(R.id.new_comment_text).setText(text)
        CommentsTest.pump(20)
        // clickable picks the view under the post holder that takes the click; !! fails the test
        // if there is none.
        clickable(activity.findViewById(R.id.new_comment_post_holder))!!.performClick()
        val uuid = comments.container(containerId).get("content_container_uuid").asString
        // Up to 100 rounds of 20 ms. The loop does not fail by itself when the server never
        // receives the comment; the later trending checks do.
        for (i in 0 until 100) {
            if (comments.comments(uuid).isNotEmpty()) break
            CommentsTest.pump(20)
            Thread.sleep(20)
        }
        activity.onBackPressedDispatcher.onBackPressed()
        CommentsTest.pump(300)
    }
}
