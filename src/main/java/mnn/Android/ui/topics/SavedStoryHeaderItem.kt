/*
 * Supplies a header row for saved stories; its Holder keeps only the item view, and the annotation
 * pairs that holder with the header layout.
 */
package mnn.Android.ui.topics

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import mnn.Android.R

import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

@HolderCreator(holder = SavedStoryHeaderItem.Holder::class, layout = R.layout.item_saved_story_header)
class SavedStoryHeaderItem : AnnotationRecyclerItem() {
    /**
     * Binds nothing, so the row shows only what its layout holds, whatever the position.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
