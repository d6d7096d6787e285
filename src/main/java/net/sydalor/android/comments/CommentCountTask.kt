package net.sydalor.android.comments

import android.view.View
import android.widget.TextView
import com.torvalix.app.activity.MainActivity
import net.sydalor.android.views.ViewFinder
import net.sydalor.android.widgets.CommentsFlipper

/**
 * Loads the comments count of a page's comments container and shows it on the toolbar's comments
 * icon; HtmlFormatter.setupCommentsCount runs it in the fragment's lifecycle scope, so it stops
 * with the fragment. [amountView] is the badge whose text the comments sheet later reads back as
 * the count (ArticleToolbarClickListener). [isStillShown] is the screen's check that the page
 * still has comments (the swipe fragment's asks for a loaded article with a container id): when it
 * answers false the count is dropped. [activity] is the host, null when it is not MainActivity.
 */
class CommentCountTask(
    private val counter: CommentsFlipper,
    private val containerId: String,
    private val activity: MainActivity?,
    private val isStillShown: (() -> Any?)?,
    private val amountView: TextView,
    private val commentsIcon: View,
    private val onCountResolved: (Int) -> Any?,
) {
    /**
     * No count (null from [counter]) leaves the icon as laid out. Otherwise the badge shows the
     * count, the icon becomes clickable and focusable, and [onCountResolved] gets the count.
     */
    suspend fun run() {
        val count = counter.commentCount(containerId) ?: return
        if (isStillShown?.invoke() == false) {
            return
        }
        amountView.text = count.toString()
        ViewFinder.visible(amountView)
        ViewFinder.visible(commentsIcon)
        commentsIcon.isClickable = true
        commentsIcon.isFocusable = true
        onCountResolved(count)
    }
}
