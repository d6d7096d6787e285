/*
 * Shows one story of a card as a phone-layout feed row, reusing the WireStoryItemHolder binding.
 * When this item is bound, it stores the holder, fills it with the story content and makes the
 * whole row open the card pager. The Holder adds two rules: it shows the photo view only when some
 * thumbnail data exists, and it replaces the headline for HTML content.
 */
package mnn.Android.ui.recycler

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import mnn.Android.R
import mnn.Android.api.data.story.ContentType
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.TagObject
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.UiUtils
import mnn.Android.ui.controls.ScaledHeadlineTextView
import mnn.Android.ui.controls.StoryMediaImageView
import mnn.Android.ui.main.MainActivity

import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

@HolderCreator(holder = CardDetailsStoryPhoneItem.Holder::class, layout = R.layout.item_card_details_story_phone)
class CardDetailsStoryPhoneItem(
        private val fragment: androidx.fragment.app.Fragment, private val feedUrl: String, private val card: StoryCard, private val content: StoryContent
): AnnotationRecyclerItem(), View.OnClickListener {
    /**
     * Holds the holder from the latest bind, assigned in onBindViewHolder.
     */
    lateinit var holder: WireStoryItemHolder
    override fun onClick(view: View?) {
        // The pager opens on this item's card, with the content id telling it which story to show
        // first.
        ChildScreenOpener.openCardPager(fragment.activity as MainActivity, card, content.id)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        this.holder = holder as Holder
        this.holder.setContent(fragment, content, null)
        // The item itself is the click listener, so any tap on the row opens the pager.
        this.holder.itemView.setOnClickListener(this)
    }

    class Holder(itemView: View): WireStoryItemHolder(itemView) {
        override fun setContent(fragment: androidx.fragment.app.Fragment, content: StoryContent, tag: TagObject?, card: StoryCard?) {
            super.setContent(fragment, content, tag, card)
            // The photo view is visible if either a thumbnail object or a thumbnail id is present.
            UiUtils.setViewVisibility(itemView.findViewById<StoryMediaImageView>(R.id._iv_photo),
                    content.thumbnailPhoto != null || content.thumbnailPhotoId != null)
            // For HTML content the headline shows the embed caption, overriding what the parent
            // holder set.
            if (content.contentType == ContentType.HTML) {
                itemView.findViewById<ScaledHeadlineTextView>(R.id._tv_headline).text = content.embedCaption
            }
        }
    }
}
