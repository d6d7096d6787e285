/*
 * Feed item for a wire story without a photo. It binds the base holder, which skips any photo view
 * the layout lacks, and opens the story details on tap.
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

@HolderCreator(holder = WireStoryItemHolder::class, layout = R.layout.item_wire_story_no_image)
class WireStoryNoPhotoItem(
        private val fragment: Fragment,
        private val feedUrl: String,
        private val card: StoryCard,
        private val content: StoryContent,
        private val tag: TagObject?
) : AnnotationRecyclerItem(), View.OnClickListener {

    /**
     * No card is passed here, so the eyelid is always hidden.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as WireStoryItemHolder
        holder.setContent(fragment, content, tag)

        viewHolder.itemView.setOnClickListener(this)
    }

    /**
     * Requires the fragment to be attached to a MainActivity.
     */
    override fun onClick(v: View) {
        FeedItemFactory.openDetails(fragment.activity as MainActivity, feedUrl, card, content)
    }
}
