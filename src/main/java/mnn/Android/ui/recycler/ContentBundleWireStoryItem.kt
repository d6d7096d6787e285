/*
 * Binds a large wire story row and, when the story has a content bundle, a nested list of that
 * bundle's cards. The item holds the fragment, feed URL, card and content, and onBindViewHolder
 * passes them to Holder.setContent. That method sets the photo margins, aspect ratio and media
 * indicators, fills the nested list, then hands off to WireStoryItemHolder. Tapping the story
 * container opens its details through FeedItemFactory, while tapping a nested row saves the bundle
 * feed in SettingsManager and opens the hub peek pager at that row.
 */
package mnn.Android.ui.recycler

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import mnn.Android.R
import mnn.Android.api.SettingsManager
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.TagObject
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.UiUtils
import mnn.Android.ui.controls.TopicFeedAdapter
import mnn.Android.ui.main.MainActivity
import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

@HolderCreator(holder = ContentBundleWireStoryItem.Holder::class, layout = R.layout.item_content_bundle_wire_story_image)
class ContentBundleWireStoryItem(private val fragment: Fragment,
                                 private val feedUrl: String,
                                 private val card: StoryCard,
                                 private val content: StoryContent,
                                 private val tag: TagObject?,
                                 private val isFirstItemOnTopStories: Boolean,
                                 private val isFromTopFeed: Boolean
) : AnnotationRecyclerItem(), View.OnClickListener {

    /** @return Height of media in this holder */
    fun getImageHeight(holder: RecyclerView.ViewHolder): Int = (holder as WireStoryItemHolder).imageHeight

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h : Holder = holder as Holder
        h.setContent(fragment, content, tag, isFirstItemOnTopStories, card)

        // The item itself is the listener, and it is attached to the story container rather than
        // to the whole row view.
        holder.itemView._container_large_wire_story.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        (fragment.activity as MainActivity).let {
            // Opens details for this item's card and content within the feed given by feedUrl.
            FeedItemFactory.openDetails(it, feedUrl, card, content)
        }
    }

    class Holder(itemView: View): WireStoryItemHolder(itemView) {
        fun setContent(fragment: Fragment, content: StoryContent, tag: TagObject?, isFirstItemOnTopStories: Boolean,
                       card: StoryCard) {
            val mediumMargin : Int = itemView.context.resources.getDimensionPixelSize(R.dimen.story_item_margin)
            // The first top-stories item sets only the last margin argument and hides both media
            // indicators. Other items use the same margin on all four sides and show indicators
            // based on the content.
            if (isFirstItemOnTopStories) {
                UiUtils.setViewMargin(itemView._ratio_photo, 0, 0, 0, mediumMargin)
                UiUtils.setViewVisibility(itemView._iv_gallery_indicator, false)
                UiUtils.setViewVisibility(itemView._iv_video_indicator, false)
            } else {
                UiUtils.setViewMargin(itemView._ratio_photo, mediumMargin, mediumMargin, mediumMargin, mediumMargin)
                // The gallery indicator needs more than one media item, so a mediaCount of 1 hides
                // it.
                UiUtils.setViewVisibility(itemView._iv_gallery_indicator, content.mediaCount > 1)
                UiUtils.setViewVisibility(itemView._iv_video_indicator, content.hasVideo)
            }
            itemView._ratio_photo.ratio = if (isFirstItemOnTopStories && content.thumbnailPhoto != null) {
                val ratio = content.thumbnailPhoto!!.aspectRatio
                // Low aspect ratios are raised to a minimum, so 0.8 becomes 1.1 while 1.5 stays
                // 1.5. Any other row, or a first item without a thumbnail, uses 1.78.
                if (ratio < 1.1f) 1.1f else ratio
            } else 1.78f
            // A null noOfContents counts as 0, so the bundle section is shown only for a positive
            // count.
            if (content.contentBundle != null && (content.contentBundle.noOfContents ?: 0) > 0)
            {
                itemView._main_container_content_bundle.visibility = View.VISIBLE
                itemView._tv_content_bundle_title.text =  content.contentBundle.title
                val cards = content.contentBundle.feed;
                var contentlist : TopicFeedAdapter
                contentlist = UiUtils.setupLinearRecyclerView(itemView.context, itemView._contents_list)
                val clickListener = object : ContentBundleWireClickListener {
                    override fun onClick( position: Int) {
                        // With no bundle cards the tap does nothing, so nothing is saved and no
                        // pager opens.
                        if (cards == null || cards.none())
                            return;
                        // The whole bundle feed is saved before the pager opens at the tapped row
                        // position.
                        SettingsManager.saveHubPeekFeed(cards);
                        ChildScreenOpener.openHubPeekPager((itemView.context) as MainActivity, position)
                    }
                }
                // Holders are reused, so rows from an earlier bind are cleared before the list is
                // rebuilt.
                contentlist.clear()
                cards?.apply {
                    forEach {
                        // Cards whose contents are null or empty are skipped and get no row.
                        it.contents?.firstOrNull()?.apply { contentlist.add(ContentBundleWireItem(it,  clickListener)) }
                    }
                }
                contentlist.notifyDataSetChanged()
            }
            else
            {
                itemView._main_container_content_bundle.visibility = View.GONE
            }
            // The remaining binding is handed to WireStoryItemHolder after the bundle section is
            // set.
            super.setContent(fragment, content, tag, card)
        }

    }
}

// View look-ups of the item_content_bundle_wire_story_image layout (formerly Kotlin synthetic properties).
private val android.view.View._container_large_wire_story: android.view.View get() = findViewById(mnn.Android.R.id._container_large_wire_story)
/**
 * Each access calls findViewById again, so repeated uses inside setContent repeat the lookup.
 */
private val android.view.View._contents_list: androidx.recyclerview.widget.RecyclerView get() = findViewById(mnn.Android.R.id._contents_list)
private val android.view.View._iv_gallery_indicator: android.widget.ImageView get() = findViewById(mnn.Android.R.id._iv_gallery_indicator)
private val android.view.View._iv_video_indicator: android.widget.ImageView get() = findViewById(mnn.Android.R.id._iv_video_indicator)
private val android.view.View._main_container_content_bundle: android.view.View get() = findViewById(mnn.Android.R.id._main_container_content_bundle)
private val android.view.View._ratio_photo: mnn.Android.ui.controls.RatioFrameLayout get() = findViewById(mnn.Android.R.id._ratio_photo)
private val android.view.View._tv_content_bundle_title: android.widget.TextView get() = findViewById(mnn.Android.R.id._tv_content_bundle_title)
