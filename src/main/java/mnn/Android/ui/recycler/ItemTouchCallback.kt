/*
 * Drives drag reordering for a RecyclerViewAdapter through ItemTouchHelper. Moves between rows of
 * the same view type are applied to the adapter and announced with notifyItemMoved. Swiping and
 * long-press dragging are turned off, so a drag starts only when something calls the helper's
 * startDrag. The callback also records the first source and the latest target position of a drag.
 */
package mnn.Android.ui.recycler

import androidx.annotation.CallSuper
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import si.garratia.inuit.android.ui.recyclerview.RecyclerViewAdapter

class ItemTouchCallback internal constructor(private val adapter: RecyclerViewAdapter) : ItemTouchHelper.Callback() {
    private var selectedViewHolder: RecyclerView.ViewHolder? = null
    private var dragFromPosition = -1
    private var dragToPosition = -1

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        selectedViewHolder = selectedViewHolder
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.START or ItemTouchHelper.END)
    }

    @CallSuper
    override fun onMove(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        if (current.itemViewType != target.itemViewType) {
            return false
        }

        // Only MyTopicItem holders can be moved, and any other holder rejects the move.
        if (current !is MyTopicItem.Holder) {
            return false
        }

        val currentPosition = current.adapterPosition
        val targetPosition = target.adapterPosition
        // A holder with no adapter position (negative) skips the move, but true is still returned.
        if (currentPosition < 0 || targetPosition < 0) {
            return true
        }
        adapter.move(currentPosition, targetPosition)
        adapter.notifyItemMoved(currentPosition, targetPosition)

        // A value of -1 means no source has been recorded, so only the first move sets
        // dragFromPosition, while every move updates the target.
        if (dragFromPosition == -1) {
            dragFromPosition = currentPosition
        }

        dragToPosition = targetPosition
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        return
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun isLongPressDragEnabled(): Boolean {
        return false
    }
}
