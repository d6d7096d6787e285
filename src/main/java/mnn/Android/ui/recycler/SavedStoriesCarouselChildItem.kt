/*
 * Shows one saved story card's first content as a carousel entry and opens the saved-story details
 * when it is tapped. Binding hands the fragment, content and card to a holder that reuses the wire
 * story layout. For HTML content, the holder then swaps the headline for the embed caption, sizes
 * the ratio container and loads the embed markup into a web view. A tap reports analytics first
 * and then navigates.
 */
package mnn.Android.ui.recycler

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.api.data.story.ContentType
import mnn.Android.api.data.story.EmbedType
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.TagObject
import mnn.Android.ui.UiUtils
import mnn.Android.ui.controls.RatioFrameLayout
import mnn.Android.ui.controls.ScaledExcerptTextView
import mnn.Android.ui.controls.ScaledHeadlineTextView
import mnn.Android.ui.controls.StoryMediaImageView
import mnn.Android.ui.main.MainActivity

import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

@HolderCreator(holder = SavedStoriesCarouselChildItem.Holder::class,
        layout = R.layout.item_horizontal_story_gallery_child)
class SavedStoriesCarouselChildItem(private val fragment: Fragment,
                                    private val feedUrl: String,
                                    private val card: StoryCard,
                                    private val content: StoryContent) :
        AnnotationRecyclerItem(), View.OnClickListener {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as Holder).setContent(fragment, content, null, card)
        // The item itself is the listener and is set again on every bind, so a recycled view
        // always opens the card of the item most recently bound to it.
        viewHolder.itemView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        Analytics.reportSavedStoryClicked(content.headline, card.cardType.value, content.prTag != null, content.alertLinkDateTime)
        // Requires the fragment to be attached to a MainActivity; otherwise the cast fails.
        FeedItemFactory.openSavedStoryDetails(fragment.activity as MainActivity, feedUrl, card)
    }

    class Holder(itemView: View) : WireStoryItemHolder(itemView) {

        override fun setContent(fragment: Fragment, content: StoryContent, tag: TagObject?, card: StoryCard?) {
            // The base holder fills the shared views first, so the HTML branch below can overwrite
            // the headline with the embed caption.
            super.setContent(fragment, content, tag, card)

            if (content.contentType == ContentType.HTML) {
                itemView.findViewById<ScaledHeadlineTextView>(R.id._tv_headline).text = content.embedCaption
                // A fixed height is used only for OTHER embeds with a positive height. Every other
                // HTML case sizes the container by ratio.
                if (content.embedType == EmbedType.OTHER && content.embedHeight != null && content.embedHeight!! > 0f) {
                    val layoutParams = itemView.findViewById<RatioFrameLayout>(R.id._ratio_container).layoutParams as ViewGroup.LayoutParams
                    // The dp value is truncated before conversion, e.g. 250.7 becomes 250 dp.
                    layoutParams.height = UiUtils.pixFromDip(content.embedHeight!!.toInt())
                    itemView.findViewById<RatioFrameLayout>(R.id._ratio_container).layoutParams = layoutParams
                    // Ratio and mode are both set in each branch so that values from an earlier
                    // bind of this recycled view do not carry over.
                    itemView.findViewById<RatioFrameLayout>(R.id._ratio_container).setRatio(0f)
                    itemView.findViewById<RatioFrameLayout>(R.id._ratio_container).setRatioMode(0)

                } else {
                    // Falls back to 1.78 when the content gives no ratio.
                    itemView.findViewById<RatioFrameLayout>(R.id._ratio_container).setRatio(content.embedRatio ?: 1.78f)
                    itemView.findViewById<RatioFrameLayout>(R.id._ratio_container).setRatioMode(2)
                }

                // The zero margin and padding on the body let the embed fill the container edge to
                // edge.
                val dataStr = "<body style=\"margin: 0; padding: 0\">" + content.embedHTML + "</body>"
                itemView.findViewById<EmbedItemWebView>(R.id._web_view).loadDataWithBaseURL(null, dataStr, "text/html", "utf-8", null)
            }

            // The photo and the excerpt are mutually exclusive: exactly one of them is visible,
            // depending on hasImage.
            UiUtils.setViewVisibility(itemView.findViewById<StoryMediaImageView>(R.id._iv_photo), content.hasImage)
            UiUtils.setViewVisibility(itemView.findViewById<ScaledExcerptTextView>(R.id._tv_first_words), !content.hasImage)
            // This runs for every content type, so the container stays visible whenever embed HTML
            // is present, even outside the HTML branch.
            UiUtils.setViewVisibility(itemView.findViewById<RatioFrameLayout>(R.id._ratio_container), content.embedHTML != null || false)

        }

    }
}
