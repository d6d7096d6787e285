/*
 * Binds one story card to the tablet wire-story photo layout and opens the story's details when
 * its main container is tapped. onBindViewHolder hands the item's fragment, content, tag and card
 * to Holder, which sets the gallery and video indicators and then delegates the rest of the
 * binding to WireStoryItemHolder.setContent.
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
import mnn.Android.ui.main.MainActivity
import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

@HolderCreator(holder = WireStoryPhotoTabletItem.Holder::class, layout = R.layout.item_wire_story_image_tablet)
class WireStoryPhotoTabletItem(
        private val fragment: Fragment,
        private val feedUrl: String,
        private val card: StoryCard,
        private val content: StoryContent,
        private val tag: TagObject?
) : AnnotationRecyclerItem(), View.OnClickListener {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as Holder
        holder.setContent(fragment, content, tag, card)
        // Only the main container takes taps, and because the item itself is the listener, each
        // rebind of a recycled view points taps at the item bound most recently.
        holder.itemView._main_container.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // The cast requires the fragment to be attached to a MainActivity.
        FeedItemFactory.openDetails(fragment.activity as MainActivity, feedUrl, card, content)
    }

    class Holder(itemView: View) : WireStoryItemHolder(itemView) {
        override fun setContent(fragment: Fragment, content: StoryContent, tag: TagObject?, card: StoryCard?) {
            // The gallery badge needs more than one media entry: a mediaCount of 1 hides it and 2
            // shows it.
            UiUtils.setViewVisibility(itemView._iv_gallery_indicator, content.mediaCount > 1)
            UiUtils.setViewVisibility(itemView._iv_video_indicator, content.hasVideo)
            super.setContent(fragment, content, tag, card)
        }
    }
}

// View look-ups of the item_wire_story_image_tablet layout (formerly Kotlin synthetic properties).
private val android.view.View._iv_gallery_indicator: android.widget.ImageView get() = findViewById(mnn.Android.R.id._iv_gallery_indicator)
/**
 * Each access calls findViewById again, so these properties hold no cached view.
 */
private val android.view.View._iv_video_indicator: android.widget.ImageView get() = findViewById(mnn.Android.R.id._iv_video_indicator)
private val android.view.View._main_container: android.view.View get() = findViewById(mnn.Android.R.id._main_container)
