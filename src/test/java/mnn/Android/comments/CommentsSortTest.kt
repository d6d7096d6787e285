/*
 * Checks the comments list's sort row. Two comments are posted in order, and with the default
 * "Newest" sort the later one shows at the top. Picking "Oldest" from the row's "bottomPicker"
 * dialog must bring the earlier one to the top and relabel the row. The top row is polled,
 * relaying out the sheet each round, since the list reloads after the pick.
 */
package mnn.Android.comments

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import mnn.Android.R
import mnn.Android.start.StartApp.find
import mnn.Android.start.StartApp.texts
import net.sydalor.android.contentserver.LocalContentServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The comments list's sort, from the first story's comments: the list shows the newest comment
 * first under its sort row ("Newest"); the row's picker offers "Oldest", and picking it lists the
 * oldest comment first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CommentsSortTest : CommentsSheetTest() {
    @Test
    fun theSortRowListsTheOldestCommentFirst() {
        otherReaderPosts("The first comment.")
        // Keeps the two posts from sharing a creation time, so the two sorts order them apart.
        Thread.sleep(20)
        otherReaderPosts("The last comment.")
        val content = LocalContentServer.withSampleContent()
        content.start()
        try {
            val activity = openComments("reader@example.com")
            val root = activity.window.decorView
            assertNotNull("the list shows no comment; shown: " + texts(root), waitInList(activity, "The last comment."))
            // findViewById answers the first row_comment_content in the view tree, which is the
            // top row.
            assertEquals("The last comment.", (activity.findViewById<TextView>(R.id.row_comment_content)).text.toString())

            var row: View? = find(root, "Newest")
            assertNotNull("the list shows no sort row; shown: " + texts(root), row)
            // find answers the label's text view; the click belongs to the nearest ancestor with a
            // listener.
            while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
            row!!.performClick()
            CommentsTest.pump(100)
            val picker = activity.supportFragmentManager.findFragmentByTag("bottomPicker") as DialogFragment
            var oldest: View? = find(picker.requireView(), "Oldest")
            assertNotNull("the sort picker offers no oldest first; shown: " + texts(picker.requireView()), oldest)
            while (oldest != null && !oldest.hasOnClickListeners()) oldest = oldest.parent as? View
            oldest!!.performClick()

            var first: CharSequence? = null
            // Up to 40 rounds. When no row is found, first is null and null.toString() gives
            // "null", so the assertion below fails with its message rather than a crash.
            for (i in 0 until 40) {
                CommentsTest.pump(100)
                CommentsTest.relayout(activity)
                Thread.sleep(50)
                first = activity.findViewById<TextView>(R.id.row_comment_content)?.text
                if (first.toString() == "The first comment.") break
            }
            assertEquals("the oldest comment is not listed first", "The first comment.", first.toString())
            // The row must now read "Oldest", the sort just picked.
            assertNotNull("the sort row does not show the new sort", find(root, "Oldest"))
        } finally {
            content.stop()
        }
    }
}
