/*
 * Shows one story in the tablet card details list and opens the card pager when the row is tapped.
 * The item's onBindViewHolder passes the fragment, content and card to Holder.setContent. That
 * method lets the base WireStoryItemHolder fill the common fields, then rebuilds the tag chips and
 * shows or hides the photo and embed areas. For HTML content it also sizes the embed container and
 * loads the embed markup into the web view. A tag chip opens that tag's topic feed and reports the
 * tap to Analytics. The private View extensions at the end call findViewById on every access.
 */
package mnn.Android.ui.recycler

import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.api.data.story.ContentType
import mnn.Android.api.data.story.EmbedType
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.TagObject
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.UiUtils
import mnn.Android.ui.controls.ScaledTagTextView
import mnn.Android.ui.main.MainActivity
import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

/**
 * Story item for the tablet card details screen
 */

@HolderCreator(
    holder = CardDetailsStoryTabletItem.Holder::class,
    layout = R.layout.item_card_details_story_tablet
)
class CardDetailsStoryTabletItem(
    private val fragment: Fragment,
    private val feedUrl: String,
    private val card: StoryCard,
    private val content: StoryContent
) : AnnotationRecyclerItem(), View.OnClickListener {

    /**
     * Reassigned on every bind, so it points at the last bound holder; reading it before the first
     * bind throws, because it is lateinit.
     */
    lateinit var holder: WireStoryItemHolder

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        holder = viewHolder as Holder
        // The tag argument is null here; this row takes its tags from the content inside
        // Holder.setContent.
        holder.setContent(fragment, content, null, card)
        // The item is the listener itself, so a tap on a recycled row acts on the card and content
        // of the item bound last.
        holder.itemView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Passes the card together with this story's id, and casts the fragment's activity to
        // MainActivity.
        ChildScreenOpener.openCardPager(fragment.activity as MainActivity, card, content.id)
    }

    //region holder
    class Holder(itemView: View) : WireStoryItemHolder(itemView) {

        override fun setContent(fragment: Fragment, content: StoryContent, tag: TagObject?, card: StoryCard?) {
            // The base holder fills the shared story fields first; the steps below then set
            // visibility and, for HTML content, the headline.
            super.setContent(fragment, content, tag, card)

            // A null tag list becomes an empty one, so renderTags still runs and clears chips left
            // by an earlier bind.
            val tagList: List<TagObject> = if (content.nonApfTags != null) {
                content.nonApfTags!!
            } else {
                Collections.emptyList()
            }

            // The card type value is null when the card or its type is null, and it is used only
            // in the analytics report of a tag tap.
            renderTags(tagList, card?.cardType?.value)

            // The photo is shown when either the photo object or only its id is present.
            val images = content.thumbnailPhoto != null || content.thumbnailPhotoId != null
            UiUtils.setViewVisibility(itemView._iv_photo, images)

            // The embed area's visibility depends only on embedHTML being non-null.
            val hasEmbed = content.embedHTML != null
            UiUtils.setViewVisibility(itemView._ratio_container, hasEmbed)

            // Only HTML content sets up the embed container, the web view and the headline
            // caption.
            if (content.contentType == ContentType.HTML) {
                //Check For article embeddedHTML and configure view
                if (content.embedType == EmbedType.OTHER && content.embedHeight != null && content.embedHeight!! > 0) {
                    // fixed embed height instead of a ratio
                    val rfl = itemView._ratio_container.layoutParams
                    // embedHeight is converted with toInt, which drops any fraction, before
                    // pixFromDip turns it into a pixel height.
                    rfl.height = UiUtils.pixFromDip(content.embedHeight!!.toInt())

                    // The changed params are assigned back so the view lays out again with the new
                    // height.
                    itemView._ratio_container.layoutParams = rfl
                    itemView._ratio_container.ratio = 0f
                    itemView._ratio_container.ratioMode = 0

                } else {
                    // 16:9 when the embed has no ratio
                    itemView._ratio_container.ratio = content.embedRatio ?: 1.78f
                    itemView._ratio_container.ratioMode = 2
                }

                // The embed markup is wrapped in a body with zero margin and padding, so it starts
                // at the container's edges.
                val html = "<body style=\"margin: 0; padding: 0\">" + content.embedHTML + "</body>"
                // With a null base URL the page loads as about:blank, and the data is read as
                // UTF-8 text/html.
                itemView._web_view.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
                // The headline shows the embed caption, replacing any text it already had.
                itemView._tv_headline.text = content.embedCaption
            }
        }

        private fun renderTags(tags: List<TagObject>, contentType: String?) {
            // Chips from a previous bind are removed first, so a recycled row never collects tags
            // from earlier stories.
            itemView._tags_container.removeAllViews()

            tags.forEach { tag ->
                val tv = ScaledTagTextView(ContextThemeWrapper(itemView.context, R.style.StoryItemTag))
                tv.text = tag.name
                // Each lambda captures its own tag and contentType, so every chip opens its own
                // topic.
                tv.setOnClickListener { v -> onTagClicked(this, tag, contentType, v) }
                itemView._tags_container.addView(tv)
            }
        }

        private fun onTagClicked(holder: Holder, tag: TagObject, contentType: String?, v: View) {
            // Opens the topic feed by tag id and name, then reports the tag name and card type.
            ChildScreenOpener.openTopicFeed(holder.itemView.context as MainActivity, tag.id, tag.name)
            Analytics.reportTagInFeedClicked(tag.name, contentType)
        }

    }
    //endregion
}

// View look-ups of the item_card_details_story_tablet layout (formerly Kotlin synthetic properties).
private val android.view.View._iv_photo: mnn.Android.ui.controls.StoryMediaImageView get() = findViewById(mnn.Android.R.id._iv_photo)
private val android.view.View._ratio_container: mnn.Android.ui.controls.RatioFrameLayout get() = findViewById(mnn.Android.R.id._ratio_container)
private val android.view.View._tags_container: mnn.Android.ui.controls.FlowLayout get() = findViewById(mnn.Android.R.id._tags_container)
private val android.view.View._tv_headline: android.widget.TextView get() = findViewById(mnn.Android.R.id._tv_headline)
private val android.view.View._web_view: android.webkit.WebView get() = findViewById(mnn.Android.R.id._web_view)
