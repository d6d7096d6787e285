/*
 * Renders a placeholder row from the no_text_item layout. Binding does nothing, because the row
 * shows only static layout content, and the holder performs no view lookups.
 */
package mnn.Android.ui.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mnn.Android.R
import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

@HolderCreator(layout = R.layout.no_text_item, holder = NoStoryItemItem.Holder::class)
class NoStoryItemItem() : AnnotationRecyclerItem() {
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {}

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
