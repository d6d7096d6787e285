/*
 * Shows one card of a content bundle as a row holding its headline. The item keeps the card and a
 * click listener. On bind it passes the card to Holder.setContent and sets a row click that
 * reports the bound position to the listener.
 */
package mnn.Android.ui.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mnn.Android.R
import mnn.Android.api.data.story.StoryCard
import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

@HolderCreator(holder = ContentBundleWireItem.Holder::class, layout = R.layout.item_content_bundle_wire)
class ContentBundleWireItem(
        private val storyCard: StoryCard,
        private val onClickListener: ContentBundleWireClickListener
) : AnnotationRecyclerItem() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h : ContentBundleWireItem.Holder = holder as ContentBundleWireItem.Holder

        h.setContent(storyCard, position)
        // The listener is set again on every bind, so a recycled view reports the position it was
        // last bound at.
        holder.itemView.setOnClickListener { onClickListener.onClick(position) }
    }

    class Holder(itemView: View): RecyclerView.ViewHolder(itemView) {
        fun setContent(storyCard: StoryCard, position: Int) {
                // Only the first content entry is used. If contents is null or empty, the title is
                // not written.
                storyCard.contents?.firstOrNull()?.apply {
                    itemView._tv_story_title.text = headline
                }
        }

    }
}

// View look-ups of the item_content_bundle_wire layout (formerly Kotlin synthetic properties).
private val android.view.View._tv_story_title: android.widget.TextView get() = findViewById(mnn.Android.R.id._tv_story_title)
