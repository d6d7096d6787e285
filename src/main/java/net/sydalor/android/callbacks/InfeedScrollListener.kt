/*
 * Watches a RecyclerView's scrolling in one of two modes. In the ad mode, each downward scroll
 * reads the per-screen slot list and next-slot index from InfeedAdSlotTracker and skips slots
 * absent from the adapter. It asks the tracker to prefetch once the user passes the target slot or
 * comes within a quarter of the gap before it. In the visibility mode, each time scrolling
 * settles, every ArticleAudioListener item is told whether it is on screen. The tracker's maps are
 * read with getValue, so the screen must already have entries before scrolling starts.
 */
package net.sydalor.android.callbacks

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvalix.app.util.InfeedAdSlotManager.Screen
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import net.sydalor.android.listitems.AdListItem
import net.sydalor.android.article4.ArticleAudioListener
import net.sydalor.android.logging.LogTree
import net.sydalor.android.video2.VideoViewModel

/**
 * One listener with two modes picked by constructor (the article paging one is ArticlePagingScrollListener). adapter and listType hold differently typed
 * objects that each variant casts back.
 */
class InfeedScrollListener : RecyclerView.OnScrollListener {

    // 0: lazy infeed ad slots, 2: item visibility tracking
    private val variant: Int
    /**
     * Both constructors store a GroupAdapter here. listType holds a Screen in the ad mode and a
     * VideoViewModel in the visibility mode, and each branch casts it back to the type its
     * constructor stored.
     */
    private val adapter: Any
    private val listType: Any

    internal constructor(groupAdapter: GroupAdapter<*>, screen: Screen) : super() {
        variant = 0
        adapter = groupAdapter
        listType = screen
    }

    constructor(tracker: VideoViewModel, groupAdapter: GroupAdapter<*>) : super() {
        variant = 2
        listType = tracker
        adapter = groupAdapter
    }

    companion object {

        fun findAdapterPosition(adapter: GroupAdapter<*>, holder: AdListItem): Int {
            // A slot that is not a groupie Item yields -1. Callers treat any negative position as
            // the slot being absent from the adapter.
            val item = holder as? Item<*> ?: return -1
            return adapter.getAdapterPosition(item)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (variant) {
            2 -> {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // This mode requires a LinearLayoutManager; the cast throws for any other
                    // layout manager.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisible = layoutManager.findFirstVisibleItemPosition()
                    // With nothing visible, both positions are NO_POSITION (-1). The range is then
                    // -1..-1, so every listener receives false.
                    val lastVisible = layoutManager.findLastVisibleItemPosition()

                    val groupAdapter = adapter as GroupAdapter<*>
                    val count = groupAdapter.itemCount
                    // All items are walked, not just the visible ones, so off-screen listeners are
                    // also told they are not visible.
                    for (position in 0 until count) {
                        val item = groupAdapter.getItem(position)
                        if (item is ArticleAudioListener) {
                            item.onItemAction(listType as VideoViewModel, position in firstVisible..lastVisible)
                        }
                    }
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (variant) {
            0 -> {
                val groupAdapter = adapter as GroupAdapter<*>
                val screen = listType as Screen

                // 1 scrolling upward → exit
                if (dy <= 0) return

                // 2 no linear layout manager or nothing visible → exit
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                if (lastVisible == RecyclerView.NO_POSITION) return

                // 3 slots and current slot index for this screen
                val slots = InfeedAdSlotTracker.adSlotsByScreen.getValue(screen)
                val index = InfeedAdSlotTracker.nextIndexByScreen.getValue(screen)
                // An index at or past the slot count means every slot for this screen has been
                // handled.
                if (index >= slots.size) return

                // 4 slot position in adapter
                var currentIndex = index
                var targetAdPosition = findAdapterPosition(groupAdapter, slots[currentIndex])

                // 5 skip slots that do not exist in adapter
                while (targetAdPosition < 0 && currentIndex < slots.size - 1) {
                    val storedIndex = InfeedAdSlotTracker.nextIndexByScreen.getValue(screen)
                    if (storedIndex < InfeedAdSlotTracker.adSlotsByScreen.getValue(screen).size) {
                        InfeedAdSlotTracker.nextIndexByScreen.put(screen, storedIndex + 1)
                        InfeedAdSlotTracker.shownCountByScreen.put(
                            screen,
                            InfeedAdSlotTracker.shownCountByScreen.getValue(screen) + 1,
                        )
                        LogTree.debug("skipping missing slot for $screen")
                    }
                    // The index is reread from the tracker rather than incremented locally, which
                    // keeps the loop in step with the shared state.
                    currentIndex = InfeedAdSlotTracker.nextIndexByScreen.getValue(screen)
                    targetAdPosition = findAdapterPosition(groupAdapter, slots[currentIndex])
                }

                // no more ad in adapter
                if (targetAdPosition < 0) return

                // user passed the needed ad slot
                if (lastVisible >= targetAdPosition) {
                    LogTree.debug("passed needed slot for $screen")
                    InfeedAdSlotTracker.prefetchNext(screen)
                    return
                }

                // distance to the previous slot
                val prevIndex = currentIndex - 1
                // The gap is measured from the previous slot's position. It is measured from 0
                // when this is the first slot or when the previous slot is not in the adapter.
                val prevPosition = if (prevIndex >= 0) {
                    val prevAdapterPosition = findAdapterPosition(groupAdapter, slots[prevIndex])
                    if (prevAdapterPosition >= 0) {
                        prevAdapterPosition
                    } else {
                        0
                    }
                } else {
                    0
                }

                // For example, with the previous slot at 10 and the target at 30, the gap is 20
                // and the threshold 5. At last-visible 24 the distance is 6, so there is no
                // prefetch; at 25 the distance is 5 and prefetch fires. Coercing the gap to at
                // least 1 keeps the threshold positive.
                val slotsBetween = (targetAdPosition - prevPosition).coerceAtLeast(1)
                val distance = targetAdPosition - lastVisible
                val viewportThreshold = slotsBetween * 0.25f

                if (distance <= viewportThreshold) {
                    LogTree.debug("approaching needed slot for $screen")
                    InfeedAdSlotTracker.prefetchNext(screen)
                }
            }
        }
    }
}
