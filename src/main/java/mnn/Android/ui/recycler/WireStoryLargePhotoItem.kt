/*
 * Feed item for a wire story with a large photo. Its nested Holder adjusts the photo's margins,
 * indicators and aspect ratio, then hands off to the shared WireStoryItemHolder binding. Tapping
 * the whole card opens the story details through FeedItemFactory.
 */
package mnn.Android.ui.recycler

import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import mnn.Android.R
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.TagObject
import mnn.Android.ui.UiUtils
import mnn.Android.ui.controls.RatioFrameLayout
import mnn.Android.ui.main.MainActivity

import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

/**
 * The annotation ties this item to its Holder class and to the large-image layout.
 */
@HolderCreator(holder = WireStoryLargePhotoItem.Holder::class, layout = R.layout.item_wire_story_large_image)
class WireStoryLargePhotoItem(
        private val fragment: Fragment,
        private val feedUrl: String,
        private val card: StoryCard,
        private val content: StoryContent,
        private val tag: TagObject?,
        private val isFirstItemOnTopStories: Boolean
) : AnnotationRecyclerItem(), View.OnClickListener {

    /**
     * Works for any WireStoryItemHolder, and returns 0 before the photo has been measured.
     */
    fun getImageHeight(viewHolder: RecyclerView.ViewHolder): Int {
        return (viewHolder as WireStoryItemHolder).imageHeight
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as Holder
        holder.setContent(fragment, content, tag, isFirstItemOnTopStories, card)
        viewHolder.itemView.setOnClickListener(this)
    }

    class Holder(itemView: View) : WireStoryItemHolder(itemView) {

        /**
         * The first item on top stories keeps only a bottom margin and hides the gallery and video
         * indicators. Other items get the margin on all four sides and show each indicator only
         * when it applies.
         */
        fun setContent(fragment: Fragment, content: StoryContent, tag: TagObject?, isFirstItemOnTopStories: Boolean, card: StoryCard) {
            val margin = itemView.context.resources.getDimensionPixelSize(R.dimen.story_item_margin)

            if (isFirstItemOnTopStories) {
                UiUtils.setViewMargin(itemView.findViewById(R.id._ratio_photo), 0, 0, 0, margin)
                UiUtils.setViewVisibility(itemView.findViewById(R.id._iv_gallery_indicator), false)
                UiUtils.setViewVisibility(itemView.findViewById(R.id._iv_video_indicator), false)
            } else {
                UiUtils.setViewMargin(itemView.findViewById(R.id._ratio_photo),margin, margin, margin, margin)
                UiUtils.setViewVisibility(itemView.findViewById(R.id._iv_gallery_indicator), content.mediaCount > 1)
                UiUtils.setViewVisibility(itemView.findViewById(R.id._iv_video_indicator), content.hasVideo)
            }

            // Photos narrower than 1.1 are widened to 1.1; without a photo 1.78 is used
            val ratio = itemView.findViewById<RatioFrameLayout>(R.id._ratio_photo)
            // For example, a 0.75 photo ratio becomes 1.1, while 1.5 stays 1.5.
            ratio.setRatio(if (content.thumbnailPhoto != null) content.thumbnailPhoto!!.aspectRatio.coerceAtLeast(1.1f) else 1.78f)
            // This four-argument call resolves to the base setContent, because this overload takes
            // five.
            this.setContent(fragment, content, tag, card)
        }
    }

    /**
     * The bookmark, share and tag views have their own listeners, so taps on them do not open the
     * details.
     */
    override fun onClick(v: View) {
        FeedItemFactory.openDetails(fragment.activity as MainActivity, feedUrl, card, content)
    }
}
