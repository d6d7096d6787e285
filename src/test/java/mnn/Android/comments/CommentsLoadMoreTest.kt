/*
 * Another reader posts twelve comments, and a signed-in reader opens the first story's comments.
 * The contents of the CommentsAdapter's items are read to check that the first page lacks the
 * oldest comment. The test then taps the "Load more comments" row and polls until comments 1 and 2
 * are among the adapter's items.
 */
package mnn.Android.comments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mnn.Android.R
import mnn.Android.start.StartApp.find
import mnn.Android.start.StartApp.texts
import net.sydalor.android.comments7.CommentsAdapter
import net.sydalor.android.contentserver.LocalContentServer
import net.sydalor.android.viafour.CommentListItem
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The comments list pages: with twelve comments on the first story, its comments list holds the
 * newest ten; its "Load more comments" row brings the two older ones.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CommentsLoadMoreTest : CommentsSheetTest() {
    @Test
    fun theLoadMoreRowBringsTheOlderComments() {
        for (i in 1..12) {
            otherReaderPosts("Comment $i on the bridge.")
            // The pause spaces the posts in time, so their order by time runs from 1 to 12.
            Thread.sleep(5)
        }
        val content = LocalContentServer.withSampleContent()
        content.start()
        try {
            val activity = openComments("reader@example.com")
            val root = activity.window.decorView
            // Comment 12 is the newest, so the first page holds it.
            assertNotNull("the list shows no comment; shown: " + texts(root), waitInList(activity, "Comment 12 on the bridge."))
            val list = activity.findViewById<RecyclerView>(R.id.preview_comments_list)
            // Each item maps to its comment's content; an item whose item or comment is null gives
            // null.
            fun listed() = ((list.adapter as CommentsAdapter).items as List<*>).map { (it as CommentListItem).item?.comment?.content }
            assertFalse("the first page holds the oldest comment: " + listed(), "Comment 1 on the bridge." in listed())

            var row: View? = find(root, "Load more comments")
            assertNotNull("the list shows no load-more row; shown: " + texts(root), row)
            // The row's text may carry no listener, so the tap goes to its first clickable
            // ancestor.
            while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
            row!!.performClick()
            // Checks at most 40 times, pumping and sleeping between checks, and stops once comment
            // 1 is listed; the assertion below checks both older comments.
            for (i in 0 until 40) {
                if ("Comment 1 on the bridge." in listed()) break
                CommentsTest.pump(100)
                Thread.sleep(50)
            }
            assertTrue("loading more brought no older comment: " + listed(), "Comment 1 on the bridge." in listed() && "Comment 2 on the bridge." in listed())
        } finally {
            content.stop()
        }
    }
}
