package mnn.Android.comments

import android.view.View
import android.widget.TextView
import mnn.Android.R
import mnn.Android.start.StartApp.texts
import net.sydalor.android.contentserver.LocalContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
/**
 * A signed-in reader likes another reader's comment from its row: the row shows 1, as the
 * comments service holds; taken back, the row shows 0 again, and so does the service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CommentsLikeTest : CommentsSheetTest() {
    companion object {
        private const val LIKED = "The new lights look great at night."
    }

    @Test
    fun aRowsLikeShowsTheCountTheServiceHolds() {
        otherReaderPosts(LIKED)
        val content = LocalContentServer.withSampleContent()
        content.start()
        try {
            val activity = openComments("liker@example.com")
            assertNotNull("the list shows no comment; shown: " + texts(activity.window.decorView), waitInList(activity, LIKED))
            val kept = comments.comments(container()).single()
            for (likes in listOf(1L, 0L)) {
                activity.findViewById<View>(R.id.row_comment_like_image).performClick()
                for (i in 0 until 100) {
                    if (kept.likes == likes) break
                    CommentsTest.pump(20)
                    Thread.sleep(20)
                }
                assertEquals(likes, kept.likes)
                // The row's list sits in the sheet's AndroidView: it is laid out again as a frame would.
                repeat(3) { CommentsTest.relayout(activity); settle() }
                assertEquals(likes.toString(), activity.findViewById<TextView>(R.id.row_comment_like_text).text.toString())
            }
        } finally {
            content.stop()
        }
    }
}
