/*
 * Shows one StoryContent of a StoryCard as a child card in a horizontal gallery and opens the
 * story details when tapped. onBindViewHolder fills the holder without a tag and registers the
 * item itself as the click listener. onClick casts the fragment's activity to MainActivity and
 * passes the feed URL, card and this content to FeedItemFactory.openDetails. Holder runs the
 * WireStoryItemHolder setContent first, then sizes the embed container for HTML content and loads
 * the embed into the web view. Last, it switches the photo, excerpt and embed container on or off.
 */
package mnn.Android.ui.recycler

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import mnn.Android.R
import mnn.Android.api.data.story.ContentType
import mnn.Android.api.data.story.EmbedType
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.TagObject
import mnn.Android.helper.NuttyHtmlPatcher
import mnn.Android.ui.UiUtils
import mnn.Android.ui.controls.RatioFrameLayout
import mnn.Android.ui.controls.ScaledExcerptTextView
import mnn.Android.ui.controls.ScaledHeadlineTextView
import mnn.Android.ui.controls.StoryMediaImageView
import mnn.Android.ui.main.MainActivity
import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

@HolderCreator(holder = HorizontalStoryGalleryChildItem.Holder::class, layout = R.layout.item_horizontal_story_gallery_child)
class HorizontalStoryGalleryChildItem(
    private val mFragment: Fragment,
    private val mFeedUrl: String,
    private val mCard: StoryCard,
    private val mContent: StoryContent
) : AnnotationRecyclerItem(), View.OnClickListener {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val castedHolder = viewHolder as Holder
        castedHolder.setContent(mFragment, mContent, null, mCard)
        castedHolder.itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val activity = mFragment.activity as MainActivity
        FeedItemFactory.openDetails(activity, mFeedUrl, mCard, mContent)
    }

    class Holder : WireStoryItemHolder {
        constructor(itemView: View) : super(itemView)

        override fun setContent(
            fragment: Fragment, content: StoryContent,
            tag: TagObject?,
            card: StoryCard?
        ) {
            super.setContent(fragment, content, tag, card)
            val contentType = content.contentType
            if (contentType == ContentType.HTML) {
                // For HTML content, the headline text comes from the embed caption.
                itemView.findViewById<ScaledHeadlineTextView>(R.id._tv_headline).text = content.embedCaption
                val height = content.embedHeight
                // An OTHER embed with a positive height gets a fixed container height converted
                // from dips to pixels; its ratio is set to 0 with mode 0 instead of an aspect
                // ratio.
                if (content.embedType == EmbedType.OTHER && height != null && height > 0f) {
                    val ratioContainerParams = itemView.findViewById<RatioFrameLayout>(R.id._ratio_container).layoutParams
                    ratioContainerParams.height = UiUtils.pixFromDip(height.toInt())
                    itemView.findViewById<RatioFrameLayout>(R.id._ratio_container).layoutParams = ratioContainerParams
                    itemView.findViewById<RatioFrameLayout>(R.id._ratio_container).setRatio(0f)
                    itemView.findViewById<RatioFrameLayout>(R.id._ratio_container).setRatioMode(0)

                    // Every branch either sets or clears the interceptor listener, so a recycled
                    // holder never keeps a listener left over from another story.
                    itemView.findViewById<View>(R.id._web_view_click_interceptor).setOnClickListener(null)
                } else {
                    // Other embeds use the supplied ratio, or 1.78 (about 16:9) when none is
                    // given.
                    itemView.findViewById<RatioFrameLayout>(R.id._ratio_container).setRatio(if (content.embedRatio != null) content.embedRatio!! else 1.78f)
                    itemView.findViewById<RatioFrameLayout>(R.id._ratio_container).setRatioMode(2)

                    if (content.embedType === EmbedType.YOUTUBE) {
                        itemView.findViewById<View>(R.id._web_view_click_interceptor).setOnClickListener {
                            // If no id can be parsed from the embed HTML, the tap is passed to the
                            // card's own click, which opens details; if an id is found, this
                            // listener does nothing more.
                            val youtubeId = NuttyHtmlPatcher.parseYoutubeIdFromEmbed(content.embedHTML)
                            if (youtubeId == null) {
                                itemView.performClick()
                            }
                        }
                    } else {
                        itemView.findViewById<View>(R.id._web_view_click_interceptor).setOnClickListener(null)
                    }
                }
                // The zero margin and padding on the body keep the web view's default page margin
                // from shifting the embed.
                val embedHtml = "<body style=\"margin: 0; padding: 0\">" + content.embedHTML + "</body>"
                itemView.findViewById<EmbedItemWebView>(R.id._web_view).loadDataWithBaseURL(null, embedHtml, "text/html", "utf-8", null)
            }
            // Photo and excerpt are shown one at a time, depending on hasImage; the embed
            // container shows whenever embed HTML exists, whatever the content type.
            UiUtils.setViewVisibility(itemView.findViewById<StoryMediaImageView>(R.id._iv_photo), content.hasImage)
            UiUtils.setViewVisibility(itemView.findViewById<ScaledExcerptTextView>(R.id._tv_first_words), !content.hasImage)
            UiUtils.setViewVisibility(itemView.findViewById<RatioFrameLayout>(R.id._ratio_container),
                content.embedHTML != null)
        }
    }
}
