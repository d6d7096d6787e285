/*
 * Seeds the local comments service with comments on three stories, opens the first story's
 * comments signed out, and checks the order of its trending list, the "View more" row and a tap
 * that opens a listed story. postOn posts straight to the service over HTTP, so the ranking rests
 * only on how many comments each container holds. Every wait polls the screen in rounds of pumping
 * and relayout and gives up after a fixed number of rounds, leaving the asserts to report what is
 * shown.
 */
package mnn.Android.comments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torvalix.app.core.common.model.firebase.featureflag.FeatureFlagOverrideState
import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag
import java.net.HttpURLConnection
import java.net.URL
import mnn.Android.R
import mnn.Android.start.StartApp
import mnn.Android.start.StartApp.find
import mnn.Android.start.StartApp.texts
import net.sydalor.android.contentserver.LocalContentServer
import net.sydalor.android.overrides.FeatureFlagOverrides
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * With the site's trending articles on, the comments list of the first story lists the
 * stories the comments service ranks (the most commented first, under "Active conversations"),
 * each with its title ("View more" lists the rest); tapping one opens its story.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CommentsTrendingTest : CommentsSheetTest() {
    companion object {
        /** The site's settings are read as the application starts, before the test. */
        @JvmStatic
        @BeforeClass
        fun turnTrendingOn() {
            comments.trendingArticles = true
        }
    }

    @Test
    fun theListsTrendingStoriesOpenTheirStory() {
        // One comment here, three on the ferry story and two on the derby story, so the expected
        // ranking is ferry (3), derby (2), market (1).
        postOn("market-comments", "The winter market opens", "/article/winter-market", "See you there.")
        for (text in listOf("Fine by me.", "The last boat is too early.", "And the first too late."))
            postOn("ferry-comments", "Ferries keep to the winter timetable", "/article/ferry-timetable", text)
        for (text in listOf("Sold out in an hour.", "Not again."))
            postOn("derby-comments", "Derby tickets sold out", "/article/derby-tickets", text)
        val content = LocalContentServer.withSampleContent()
        content.start()
        try {
            // Native commenting is forced on before openCommentsSignedOut, so it is in effect when
            // the comments are opened.
            FeatureFlagOverrides.set(FirebaseFeatureFlag.AndroidCommentingNative, FeatureFlagOverrideState.OverrideToTrue)
            val activity = openCommentsSignedOut()
            val root = activity.window.decorView
            var list: RecyclerView? = null
            // Polls up to 40 rounds (each about 100 ms of pumping plus a 50 ms sleep) until the
            // list is shown with exactly two rows, the collapsed form before "View more".
            for (i in 0 until 40) {
                list = activity.findViewById(R.id.trending_vertical_list)
                if (list != null && list.isShown && list.childCount == 2) break
                CommentsTest.pump(100)
                CommentsTest.relayout(activity)
                Thread.sleep(50)
            }
            assertNotNull("the comments list shows no active conversations; shown: " + texts(root), find(root, "Active conversations"))
            assertEquals("the trending list is not shown", true, list?.isShown)
            // Row 0 must be the ferry story (three comments) and row 1 the derby story (two); the
            // market story, with one, stays out until "View more".
            assertEquals("the trending stories are not listed as ranked; shown: " + texts(list!!), listOf(true, true),
                listOf(find(list.getChildAt(0), "Ferries keep to the winter timetable") != null,
                    find(list.getChildAt(1), "Derby tickets sold out") != null))

            // "View more" lists the rest.
            var more: View? = find(root, "View more")
            // The matched text view need not take clicks itself, so the walk climbs parents to the
            // nearest one with a click listener; if none has one, more ends null and the !! fails
            // the test.
            while (more != null && !more.hasOnClickListeners()) more = more.parent as? View
            more!!.performClick()
            // Up to 20 rounds, with no sleep, for a third row to appear.
            for (i in 0 until 20) {
                if (list.childCount == 3) break
                CommentsTest.pump(100)
                CommentsTest.relayout(activity)
            }
            // The third row is the market story, the least commented of the three.
            assertNotNull("view more does not list the third story; shown: " + texts(list), list.getChildAt(2)?.let { find(it, "The winter market opens") })

            var row: View? = find(list.getChildAt(0), "Ferries keep to the winter timetable")
            while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
            // The same climb to the clickable ancestor as for "View more".
            row!!.performClick()
            // The story opens on its own: the first story's page (and the pages beside it) give way.
            for (i in 0 until 40) {
                // Up to 40 rounds until the first story's body text is no longer found; only then
                // is the ferry body looked for.
                if (find(root, "The harbour bridge opened to traffic again on Thursday after two years of repairs.") == null) break
                CommentsTest.pump(100)
                Thread.sleep(50)
            }
            assertEquals("tapping the trending story does not open it; shown: " + texts(root), null,
                find(root, "The harbour bridge opened to traffic again on Thursday after two years of repairs."))
            assertNotNull("tapping the trending story does not open it; shown: " + texts(root),
                StartApp.waitFor(root, "The ferries keep to the winter timetable until March."))
        } finally {
            // In finally, so the server stops even when an assert fails.
            content.stop()
        }
    }

    /** Another reader's comment, posted on the page [path] of the site ([title]) to the container [containerId]. */
    private fun postOn(containerId: String, title: String, path: String, text: String) {
        // The container's uuid, read from the service's record for containerId, is the path
        // segment that places the comment.
        val uuid = comments.container(containerId).get("content_container_uuid").asString
        val post = URL(comments.url() + "site/" + uuid + "/comments").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Authorization", "Bearer " + comments.signIn("writer@example.com")[1])
        post.setRequestProperty("Content-Type", "application/json")
        post.outputStream.use {
            // origin_title and origin_url carry the story title and a page URL built from path;
            // the titles are what the trending rows are checked against. The values are spliced
            // into the JSON unescaped, so the title and text passed in hold no double quote or
            // backslash.
            it.write(("{\"content\":\"$text\",\"metadata\":{\"origin_title\":\"$title\",\"origin_url\":\"https://portal.example$path\"," +
                "\"origin_image_url\":\"http://127.0.0.1:9/images$path.jpg\"}}").toByteArray())
        }
        // Any status but 200 fails the test here, before the app is opened.
        assertEquals(200, post.responseCode)
    }
}
