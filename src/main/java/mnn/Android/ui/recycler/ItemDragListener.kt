/*
 * Lets a holder ask for a drag to start; the default does nothing.
 */
package mnn.Android.ui.recycler

import androidx.recyclerview.widget.RecyclerView

interface ItemDragListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {}
}
