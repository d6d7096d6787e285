/*
 * A list row that shows one saved story's title and opens its details when tapped. Binding stores
 * the holder, fills the title and registers this item as the click listener.
 */
package mnn.Android.ui.recycler

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import mnn.Android.R
import mnn.Android.api.data.story.StoryCard
import mnn.Android.ui.main.MainActivity

import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

@HolderCreator(holder = SavedStoryItem.Holder::class, layout = R.layout.item_my_topic)
class SavedStoryItem(private val feedUrl: String, private val card: StoryCard) : AnnotationRecyclerItem(), View.OnClickListener {

    /**
     * Assigned only in onBindViewHolder; reading it before the first bind throws.
     */
    lateinit var holder: Holder

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        this.holder = viewHolder as Holder
        holder.setContent(card)
        holder.itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Requires the clicked view's context to be a MainActivity.
        FeedItemFactory.openSavedStoryDetails(v.context as MainActivity, feedUrl, card)
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun setContent(card: StoryCard) {
            // Uses the card title for bookmarkable cards and the first content's headline
            // otherwise. The headline is null when the card has no contents, which leaves the text
            // empty.
            itemView.findViewById<TextView>(R.id._tv_topic_name).text =
                    if (FeedItemFactory.shouldBookmarkCard(card)) card.cardTitle else card.contents?.firstOrNull()?.headline
        }
    }

}
