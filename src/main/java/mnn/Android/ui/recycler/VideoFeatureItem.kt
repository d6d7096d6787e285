/*
 * Builds a large-image wire story row for a video feature. Binding fills a holder from the story
 * content and tag and makes the whole row open the story details. The holder sets the gallery and
 * video indicators before running the shared wire story setup.
 */
package mnn.Android.ui.recycler

import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import mnn.Android.R
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.TagObject
import mnn.Android.ui.UiUtils
import mnn.Android.ui.main.MainActivity

import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

@HolderCreator(holder = VideoFeatureItem.Holder::class, layout = R.layout.item_wire_story_large_image)
class VideoFeatureItem(private val fragment: Fragment,
                       private val feedUrl: String,
                       private val card: StoryCard,
                       private val content: StoryContent,
                       private val tag: TagObject?): AnnotationRecyclerItem(), View.OnClickListener {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as Holder).let {
            it.setContent(fragment, content, tag, card)
            // The listener is set again on every bind, so a recycled view always opens the story
            // that was last bound to it.
            it.itemView.setOnClickListener(this)
        }
    }

    override fun onClick(v: View) {
        (fragment.getActivity() as MainActivity).apply {
            FeedItemFactory.openDetails(this, feedUrl, card, content)
        }
    }

    class Holder(itemView: View): WireStoryItemHolder(itemView) {

        override fun setContent(fragment: Fragment, content: StoryContent, tag: TagObject?,
                                card: StoryCard?) {
            itemView.let {
                // The gallery icon needs more than one media item: a mediaCount of 1 hides it and
                // a mediaCount of 2 shows it.
                UiUtils.setViewVisibility(it.findViewById<ImageView>(R.id._iv_gallery_indicator), content.mediaCount > 1)
                UiUtils.setViewVisibility(it.findViewById<ImageView>(R.id._iv_video_indicator), content.hasVideo)
            }

            super.setContent(fragment, content, tag, card)
        }
    }

}
