/*
 * Adapter for the topic feed that finds the index of the first JwPlayerVideoItem and of the first
 * PollItem. It also forwards each holder detach to an optional listener after the base handling.
 */
package mnn.Android.ui.controls

import androidx.recyclerview.widget.RecyclerView
import mnn.Android.ui.recycler.JwPlayerVideoItem
import mnn.Android.ui.recycler.PollItem
import si.garratia.inuit.android.ui.recyclerview.RecyclerViewAdapter

/**
 * Special implementation of RecyclerViewAdapter for topic feed.
 */
class TopicFeedAdapter : RecyclerViewAdapter() {
    private var viewDetachedListener: OnViewDetachedListener? = null
    
    /**
     * Scans from the start on each read and returns only the first match's index, or -1.
     */
    val jwPlayerPositions: Int get() {
        val itemCount = itemCount
        for (i in 0 until itemCount)
            if (getItem(i) is JwPlayerVideoItem) return i
        return -1
    }
    
    fun getPollPosition(): Int {
        val itemCount = itemCount
        for (i in 0 until itemCount)
            if (getItem(i) is PollItem) return i
        return -1
    }
    
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Runs after the base adapter has handled the detach.
        viewDetachedListener?.onViewDetached(holder)
    }
    
    fun setOnViewDetachedListener(listener: OnViewDetachedListener?) {
        viewDetachedListener = listener
    }
}
