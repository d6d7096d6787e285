package mnn.Android.ui.recycler

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import mnn.Android.DeviceUtils
import mnn.Android.R
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.TagObject
import mnn.Android.ui.UiUtils
import mnn.Android.ui.main.MainActivity
import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

/**
 * YouTube video row that shows a thumbnail built from the first media item's external id.
 */
@HolderCreator(holder = YoutubeVideoItem.Holder::class, layout = R.layout.item_youtube_video)
class YoutubeVideoItem(
        private val fragment: Fragment,
        private val feedUrl: String,
        private val card: StoryCard,
        private val content: StoryContent,
        private val tag: TagObject?
) : AnnotationRecyclerItem(), View.OnClickListener {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as Holder
        holder.setContent(fragment, content, tag)
        holder.itemView.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        FeedItemFactory.openDetails(fragment.activity as MainActivity, feedUrl, card, content)
    }

    class Holder(itemView: View) : WireStoryItemHolder(itemView) {
        public override fun setContent(fragment: Fragment, content: StoryContent, tag: TagObject?, card: StoryCard?) {
            // Clears the thumbnail first so a recycled row does not show the previous video's
            // image while the new one loads.
            itemView._iv_thumbnail.load(null)

            if (DeviceUtils.isTablet()) {
                // On tablets the same margin is applied to all four sides of the photo frame.
                val sidePadding = itemView.context.resources.getDimensionPixelSize(R.dimen.story_item_margin)
                UiUtils.setViewMargin(itemView._ratio_photo, sidePadding, sidePadding, sidePadding, sidePadding)
            }
            // With no media the id becomes the text "null", so the URL is still built and
            // requested.
            itemView._iv_thumbnail.load("https://img.youtube.com/vi/" + content.getMedia()?.firstOrNull()?.externalId + "/0.jpg")
            // The card is passed as null, so the base holder gets no card data for this row.
            super.setContent(fragment, content, tag, null)

        }
    }
}

// View look-ups of the item_youtube_video layout (formerly Kotlin synthetic properties).
private val android.view.View._iv_thumbnail: mnn.Android.ui.controls.NetworkImageView get() = findViewById(mnn.Android.R.id._iv_thumbnail)
private val android.view.View._ratio_photo: mnn.Android.ui.controls.RatioFrameLayout get() = findViewById(mnn.Android.R.id._ratio_photo)
