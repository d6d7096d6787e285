/*
 * Binds a story card to the small-image wire layout and sizes the photo frame from the aspect
 * ratio of the media that the image view reports. Holder registers itself with the
 * StoryMediaImageView before delegating to WireStoryItemHolder.setContent, and onStoryMediaSet
 * then sets the RatioFrameLayout's mode and ratio. A tap anywhere on the row opens the story
 * details.
 */
package mnn.Android.ui.recycler

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import mnn.Android.R
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.StoryMedia
import mnn.Android.api.data.story.TagObject
import mnn.Android.ui.controls.StoryMediaImageView
import mnn.Android.ui.main.MainActivity
import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

@HolderCreator(holder = WireStorySmallPhotoItem.Holder::class, layout = R.layout.item_wire_story_small_image)
class WireStorySmallPhotoItem(
        private val fragment: Fragment,
        private val feedUrl: String,
        private val card: StoryCard,
        private val content: StoryContent,
        private val tag: TagObject?
) : AnnotationRecyclerItem(), View.OnClickListener {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as Holder
        holder.setContent(fragment, content, tag, card)
        holder.itemView.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        FeedItemFactory.openDetails(fragment.activity as MainActivity, feedUrl, card, content)
    }

    class Holder(itemView: View) : WireStoryItemHolder(itemView), StoryMediaImageView.OnStoryMediaSetListener {
        override fun onStoryMediaSet(storyMedia: StoryMedia?) {
            // Missing media or a missing ratio counts as 0f, which falls in the first branch: 0.75
            // gives mode 1 with ratio 0.75, 1.5 gives mode 2, and exactly 1.0 also gives mode 2.
            val sma = storyMedia?.aspectRatio ?: 0f
            // Portrait media uses ratio mode 1, landscape uses ratio mode 2
            itemView._ratio_photo.ratioMode = if (sma < 1f) 1 else 2
            itemView._ratio_photo.ratio = sma
        }

        override fun setContent(fragment: Fragment, content: StoryContent, tag: TagObject?, card: StoryCard?) {
            // Resetting the ratio keeps a recycled row from holding the previous story's ratio.
            // The listener is set before super.setContent, so media set during that call reaches
            // onStoryMediaSet.
            itemView._ratio_photo.ratio = 0f
            itemView._iv_photo.setOnStoryMediaSetListener(this)
            super.setContent(fragment, content, tag, card)
        }
    }
}

// View look-ups of the item_wire_story_small_image layout (formerly Kotlin synthetic properties).
private val android.view.View._iv_photo: mnn.Android.ui.controls.StoryMediaImageView get() = findViewById(mnn.Android.R.id._iv_photo)
private val android.view.View._ratio_photo: mnn.Android.ui.controls.RatioFrameLayout get() = findViewById(mnn.Android.R.id._ratio_photo)
