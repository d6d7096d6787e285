/*
 * Checks that a row's reply action opens the new-comment screen as a reply aimed at the posted
 * comment's uuid. The text typed there must then be kept by the local comments service as that
 * comment's only reply, carrying the story's title and page address in its metadata. The reply is
 * read back from the service and polled, pumping the main looper between checks, since posting it
 * does not finish within the click.
 */
package mnn.Android.comments

import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.torvalix.app.activity.ComposeWindows.setText
import com.torvalix.app.core.common.model.commenting.ViaFouraCommentActionType
import mnn.Android.R
import mnn.Android.start.StartApp.texts
import net.sydalor.android.comments.CommentsController
import net.sydalor.android.comments11.NativeNewComment
import net.sydalor.android.contentserver.LocalContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
/**
 * A row's reply opens the new-comment screen on that comment, and the reply is posted under it
 * with its story's page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CommentsReplyTest : CommentsSheetTest() {
    companion object {
        private const val OTHER_COMMENT = "Two years was a long wait."
        private const val REPLY = "It was worth it."
    }

    @Test
    fun aRowsReplyPostsUnderTheComment() {
        val parent = otherReaderPosts(OTHER_COMMENT)
        val content = LocalContentServer.withSampleContent()
        content.start()
        try {
            val activity = openComments("replier@example.com")
            val root = activity.window.decorView
            // ViewModelProvider on the activity answers the activity's own CommentsController, so
            // its navigation is the sheet's.
            val sheet = ViewModelProvider(activity)[CommentsController::class.java]
            assertNotNull("the list shows no comment; shown: " + texts(root), waitInList(activity, OTHER_COMMENT))
            activity.findViewById<View>(R.id.row_comment_replies_action).performClick()
            CommentsTest.pump(100)
            // The cast throws if navigation has not reached the new-comment screen after the 100
            // pumped tasks.
            val screen = sheet.coordinator.navigation.value as NativeNewComment
            assertEquals(ViaFouraCommentActionType.REPLY, screen.comments.actionType)
            assertEquals(parent, screen.comments.contentUuid)
            activity.findViewById<EditText>(R.id.new_comment_text).setText(REPLY)
            CommentsTest.pump(20)
            // The post holder need not take clicks itself; clickable answers the first view in it,
            // depth first, that has a listener.
            clickable(activity.findViewById(R.id.new_comment_post_holder))!!.performClick()
            // single() fails unless the service holds exactly one comment; the loop below checks
            // this same object's replies without fetching it again.
            val kept = comments.comments(container()).single()
            // Up to 100 rounds of 20 pumped tasks and a 20 ms sleep before the assertion below
            // decides.
            for (i in 0 until 100) {
                if (kept.replies.isNotEmpty()) break
                CommentsTest.pump(20)
                Thread.sleep(20)
            }
            assertEquals(REPLY, kept.replies.single().content)
            // The reply carries its story's page.
            val page = kept.replies.single().metadata
            assertEquals("Harbour bridge reopens after two years of repairs", page.get("origin_title")?.asString)
            assertEquals(true, page.get("origin_url")?.asString?.endsWith("/article/harbour-bridge-reopens"))
        } finally {
            content.stop()
        }
    }
}
