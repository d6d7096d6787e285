package mnn.Android.comments

import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.torvalix.app.activity.ComposeWindows.setText
import com.torvalix.app.core.common.model.commenting.ViaFouraCommentActionType
import mnn.Android.R
import mnn.Android.start.StartApp.find
import mnn.Android.start.StartApp.texts
import net.sydalor.android.bridge.UserSession
import net.sydalor.android.comments.CommentsController
import net.sydalor.android.comments11.NativeComments
import net.sydalor.android.comments11.NativeNewComment
import net.sydalor.android.contentserver.LocalContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
/**
 * From the first story's comments list, a signed-in reader's write card opens the
 * new-comment screen, which refuses an empty or blank comment and posts one that then shows in the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CommentsWriteTest : CommentsSheetTest() {
    companion object {
        private const val COMMENT = "Glad the bridge is open again."
    }

    @Test
    fun theWriteCardPostsACommentThatShows() {
        val content = LocalContentServer.withSampleContent()
        content.start()
        try {
            val activity = openComments("reader@example.com")
            val root = activity.window.decorView
            val sheet = ViewModelProvider(activity)[CommentsController::class.java]
            activity.findViewById<View>(R.id.preview_comments_write_holder).performClick()
            CommentsTest.pump(100)
            val screen = sheet.coordinator.navigation.value
            assertTrue("the write card opens no new-comment screen: $screen", screen is NativeNewComment)
            assertEquals(ViaFouraCommentActionType.CREATE, (screen as NativeNewComment).comments.actionType)

            // An empty or blank comment is refused: its post button stays off.
            val text = activity.findViewById<EditText>(R.id.new_comment_text)
            val post = activity.findViewById<View>(R.id.new_comment_post_holder)
            assertFalse("an empty comment can be posted", post.isEnabled)
            text.setText("   ")
            CommentsTest.pump(20)
            assertFalse("a blank comment can be posted", post.isEnabled)
            text.setText(COMMENT)
            CommentsTest.pump(20)
            assertTrue(post.isEnabled)
            // The button's clicks are taken by its inner background view.
            clickable(post)!!.performClick()
            val container = comments.container("harbour-bridge-comments").get("content_container_uuid").asString
            for (i in 0 until 100) {
                if (comments.comments(container).isNotEmpty()) break
                CommentsTest.pump(20)
                Thread.sleep(20)
            }
            val kept = comments.comments(container).single()
            assertEquals(COMMENT, kept.content)
            // The app handed the reader's session to the SDK: the comment is the reader's.
            assertEquals("reader@example.com", UserSession.getInstance().user.email)
            assertEquals(UserSession.getInstance().user.uuid, kept.author)

            // Back on the new-comment screen returns to the list, which shows the comment.
            activity.onBackPressedDispatcher.onBackPressed()
            var shown: View? = null
            for (i in 0 until 40) {
                CommentsTest.pump(100)
                CommentsTest.relayout(activity)
                Thread.sleep(50)
                shown = find(root, COMMENT)
                if (shown != null) break
            }
            assertTrue(sheet.coordinator.navigation.value is NativeComments)
            assertNotNull("the list shows no posted comment; shown: " + texts(root), shown)
        } finally {
            content.stop()
        }
    }
}
