/*
 * Shows the added items as a long repeating list. While endless scrolling is enabled and there is
 * at least one item, the adapter reports fakeItemCount, and each position is wrapped modulo the
 * real count before it reaches the base adapter. middle gives a start position near the centre
 * that lines up with the first item, so the user can scroll both ways.
 */
package si.garratia.inuit.android.ui.recyclerview

import androidx.recyclerview.widget.RecyclerView

open class EndlessRecyclerAdapter @JvmOverloads constructor(private val fakeItemCount: Int = 32767) : RecyclerViewAdapter() {

    /**
     * With the default count of 32767, middleOffset is 16383.
     */
    private val middleOffset: Int = fakeItemCount / 2

    var endlessScrollingEnabled = true

    private fun wrapPosition(position: Int): Int {
        val addedItemsCount = addedItemsCount
        // An empty adapter returns the position unchanged, which avoids a modulo by zero.
        return if (addedItemsCount == 0) position else position % addedItemsCount
    }

    override fun getItem(position: Int): RecyclerViewItem {
        return super.getItem(wrapPosition(position))
    }

    override fun getItemCount(): Int {
        // With scrolling disabled or no items, the real count from the base adapter is reported.
        return if (endlessScrollingEnabled && addedItemsCount > 0) {
            fakeItemCount
        } else super.getItemCount()

    }

    override fun getItemPosition(item: RecyclerViewItem): Int {
        val addedItemsCount = addedItemsCount
        // Returns -1 when there are no items; otherwise the base position is reduced modulo the
        // real count.
        return if (addedItemsCount == 0) -1 else super.getItemPosition(item) % addedItemsCount
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(wrapPosition(position))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, wrapPosition(position))
    }

    val middle: Int
        get() {
            val addedItemsCount = addedItemsCount
            return if (addedItemsCount == 0) {
                0
            } else middleOffset - middleOffset % addedItemsCount
        }
}
