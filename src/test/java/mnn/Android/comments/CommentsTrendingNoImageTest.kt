/*
 * Checks that a story in the trending list whose comment metadata carries no image still opens
 * when tapped. A comment is posted on the ferry story's container with only a title and a page
 * address. The list opens signed out, and the test waits for the trending row with that title.
 * Tapping it must replace the harbour article with the ferry story's body.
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
 * As CommentsTrendingTest for a story whose comments carry no image (its page leads with
 * none): tapping it in the trending list opens it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CommentsTrendingNoImageTest : CommentsSheetTest() {
    companion object {
        /** The site's settings are read as the application starts, before the test. */
        @JvmStatic
        @BeforeClass
        fun turnTrendingOn() {
            // The flag stays on for every test in this class, since nothing here turns it off.
            comments.trendingArticles = true
        }
    }

    @Test
    fun aTrendingStoryWithoutAnImageOpens() {
        // The ferry story's container, not the harbour one that container() answers.
        val uuid = comments.container("ferry-comments").get("content_container_uuid").asString
        val post = URL(comments.url() + "site/" + uuid + "/comments").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Authorization", "Bearer " + comments.signIn("writer@example.com")[1])
        post.setRequestProperty("Content-Type", "application/json")
        post.outputStream.use {
            // The metadata gives the trending entry its title and the page it opens; no image
            // field is sent.
            it.write(("{\"content\":\"Fine by me.\",\"metadata\":{\"origin_title\":\"Ferries keep to the winter timetable\"," +
                "\"origin_url\":\"https://portal.example/article/ferry-timetable\"}}").toByteArray())
        }
        assertEquals(200, post.responseCode)
        val content = LocalContentServer.withSampleContent()
        content.start()
        try {
            // Set before the activity starts, since openCommentsSignedOut does not set the remote
            // default that openComments sets.
            FeatureFlagOverrides.set(FirebaseFeatureFlag.AndroidCommentingNative, FeatureFlagOverrideState.OverrideToTrue)
            val activity = openCommentsSignedOut()
            val root = activity.window.decorView
            var row: View? = null
            // row stays null until the trending list exists. It must be both found and shown to
            // stop early; otherwise the last lookup is kept after 40 rounds.
            for (i in 0 until 40) {
                row = activity.findViewById<RecyclerView>(R.id.trending_vertical_list)?.let { find(it, "Ferries keep to the winter timetable") }
                if (row != null && row.isShown) break
                CommentsTest.pump(100)
                CommentsTest.relayout(activity)
                Thread.sleep(50)
            }
            assertNotNull("the trending list does not title the story; shown: " + texts(root), row)
            // The title's text view need not take clicks; the tap goes to the nearest ancestor
            // with a listener.
            while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
            row!!.performClick()
            // Waits up to 40 rounds for the harbour article's body to leave the screen. The ferry
            // story's body is then awaited by StartApp.waitFor below.
            for (i in 0 until 40) {
                if (find(root, "The harbour bridge opened to traffic again on Thursday after two years of repairs.") == null) break
                CommentsTest.pump(100)
                Thread.sleep(50)
            }
            assertNotNull("tapping the trending story does not open it; shown: " + texts(root),
                StartApp.waitFor(root, "The ferries keep to the winter timetable until March."))
        } finally {
            content.stop()
        }
    }
}
