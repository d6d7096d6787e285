/*
 * Binds one chosen content of a story card, with an optional tag, as a wire-story feature row. The
 * shared WireStoryItemHolder renders it, and a tap anywhere on the row opens the details.
 */
package mnn.Android.ui.recycler

import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import mnn.Android.R
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.TagObject
import mnn.Android.ui.main.MainActivity

import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

@HolderCreator(holder = WireStoryItemHolder::class, layout = R.layout.item_wire_story_feature)
class WireStoryFeatureItem(private val fragment: Fragment,
                           private val feedUrl: String,
                           private val card: StoryCard,
                           private val content: StoryContent,
                           private val tag: TagObject?) : AnnotationRecyclerItem(), View.OnClickListener {

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        val holder: WireStoryItemHolder = h  as WireStoryItemHolder
        holder.setContent(fragment, content, tag)
        holder.itemView.setOnClickListener(this)
    }

    /**
     * Opens the details for the content given at construction, not the card's first entry. The
     * cast requires the fragment to be attached to a MainActivity.
     */
    override fun onClick(v: View) {
        FeedItemFactory.openDetails(fragment.activity as MainActivity, feedUrl, card, content)
    }
}
