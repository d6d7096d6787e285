package net.sydalor.android.tasks

import com.torvalix.app.core.common.model.liveblog.post.PostItemData

/**
 * Orders live blog posts newest first by their posted time; posts without one go last. The
 * number is the comparator's index in the shrunk build's shared comparator class (13: the live
 * blog posts); it selects nothing else here.
 */
class PostComparator(private val index: Int) : Comparator<PostItemData> {

    override fun compare(first: PostItemData, second: PostItemData): Int =
        compareValues(second.postedTimestamp, first.postedTimestamp).let { order ->
            when {
                first.postedTimestamp == null && second.postedTimestamp != null -> 1
                first.postedTimestamp != null && second.postedTimestamp == null -> -1
                else -> order
            }
        }
}
