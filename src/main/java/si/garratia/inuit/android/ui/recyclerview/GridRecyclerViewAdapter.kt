/*
 * Grid adapter that keeps a span count per position in a SparseIntArray and gives it to the
 * GridLayoutManager through SpanSizeHandler, which is installed at construction. Positions without
 * an entry span the full column count. The insert, remove and move hooks rebuild the map so that
 * each entry stays with its item as positions shift.
 */
package si.garratia.inuit.android.ui.recyclerview

import android.util.SparseIntArray
import androidx.recyclerview.widget.GridLayoutManager

open class GridRecyclerViewAdapter(manager: GridLayoutManager, columnCount: Int) : RecyclerViewAdapter() {

    private var spanCount: Int = columnCount

    private var itemSpanCounts = SparseIntArray()

    init {
        manager.spanSizeLookup = SpanSizeHandler()
    }

    fun add(item: RecyclerViewItem, columnSpanCount: Int) {
        this.add(item)
        // After the append, the new item sits at index addedItemsCount - 1.
        itemSpanCounts.put(addedItemsCount - 1, columnSpanCount)
    }

    fun add(position: Int, item: RecyclerViewItem, columnSpanCount: Int) {
        add(position, item)
        // The span is stored after add returns, so any key shifting done for the insert has
        // already happened and does not move this entry.
        itemSpanCounts.put(position, columnSpanCount)
    }

    override fun clear() {
        super.clear()
        itemSpanCounts.clear()
    }

    override fun onItemAdded(index: Int) {
        super.onItemAdded(index)

        // An append has no keys at or after its index, so there is nothing to shift.
        if (index == addedItemsCount - 1)
            return

        // Keys at or after the insert point move up by one. For example, {0:2, 2:1} with an insert
        // at 1 becomes {0:2, 3:1}.
        val newItemSpanCounts = SparseIntArray(itemSpanCounts.size())
        for (i in 0 until itemSpanCounts.size()) {
            val key = itemSpanCounts.keyAt(i)
            if (key < index) {
                newItemSpanCounts.put(key, itemSpanCounts.get(key))
            } else {
                newItemSpanCounts.put(key + 1, itemSpanCounts.get(key))
            }
        }
        itemSpanCounts = newItemSpanCounts
    }

    override fun onItemMoved(from: Int, to: Int) {
        super.onItemMoved(from, to)
        // -1 marks a position that has no stored span.
        val oldValue = itemSpanCounts.get(from, -1)

        // The move is applied as a removal followed by an insertion, so the map is re-indexed; the
        // saved span is then put back at the target position.
        onItemRemoved(from)
        onItemAdded(to)

        if (oldValue != -1) {
            itemSpanCounts.put(to, oldValue)
        }
    }

    override fun onItemRemoved(index: Int) {
        super.onItemRemoved(index)

        // Removing the last item only drops its own key.
        if (index == addedItemsCount) {
            itemSpanCounts.delete(index)
            return
        }

        // The removed key is dropped and later keys move down by one. For example, {0:2, 1:1, 3:3}
        // with index 1 removed becomes {0:2, 2:3}.
        val newItemSpanCounts = SparseIntArray(itemSpanCounts.size())
        for (i in 0 until itemSpanCounts.size()) {
            val key = itemSpanCounts.keyAt(i)
            if (key < index) {
                newItemSpanCounts.put(key, itemSpanCounts.get(key))
            } else if (key > index) {
                newItemSpanCounts.put(key - 1, itemSpanCounts.get(key))
            }
        }
        itemSpanCounts = newItemSpanCounts
    }

    inner class SpanSizeHandler : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Positions with no entry take the full column count, so they fill a whole row.
            return itemSpanCounts.get(position, spanCount)
        }
    }
}
