/*
 * Binds a feed card shown as a media gallery: a card title, a horizontal strip of thumbnails for
 * the first content's media ids, and that content's headline, update date, bookmark and share
 * buttons and optional hub link. The item hands the fragment and card to its holder, reports an
 * impression to analytics on every bind, and on click opens the card's details and reports the
 * click. The holder reuses one inner adapter across binds and resets every view before filling it,
 * so a recycled row keeps nothing from its previous card.
 */
package mnn.Android.ui.recycler

import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import mnn.Android.DeviceUtils
import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.api.AccountManager
import mnn.Android.api.data.story.RichEmbed
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.TagObject
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.FormatUtils
import mnn.Android.ui.ScreenOpener
import mnn.Android.ui.UiUtils
import mnn.Android.ui.controls.FlowLayout
import mnn.Android.ui.controls.ScaledExcerptTextView
import mnn.Android.ui.controls.ScaledHeadlineTextView
import mnn.Android.ui.main.MainActivity
import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator
import si.garratia.inuit.android.ui.recyclerview.RecyclerViewAdapter

@HolderCreator(holder = MediaGalleryItem.Holder::class, layout = R.layout.item_media_gallery)
@Suppress("UNCHECKED_CAST")
class MediaGalleryItem(private val fragment: Fragment, private val feedUrl: String, private val card: StoryCard, private val tag: TagObject?)
    : AnnotationRecyclerItem(), View.OnClickListener {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as Holder).setContent(fragment, card)
        viewHolder.itemView.setOnClickListener(this)
        // Headline of the first content, or null when the card has no contents or the list is
        // empty.
        val name: String? = if(card.contents?.firstOrNull() != null)
            card.contents?.firstOrNull()?.headline else null
        Analytics.reportGalleryItemShown(name, tag?.name)
    }

    override fun onClick(v: View) {
        FeedItemFactory.openDetails(fragment.activity as MainActivity, feedUrl, card,
                card.contents?.firstOrNull())
        Analytics.reportGalleryItemClicked(card.contents?.let { it.firstOrNull()?.headline })
    }

    /**
     * Adds the given gap to the right of every child except the last, so the strip ends flush;
     * with 3 items, positions 0 and 1 get the gap and position 2 gets none.
     */
    class HorizontalSpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // When the adapter is null the last index becomes -1, which equals
            // RecyclerView.NO_POSITION, so a view without an adapter position also gets no gap.
            val adapterPosition = parent.getChildAdapterPosition(view)
            // no spacing after the last item
            outRect.set(0, 0, if (adapterPosition != (parent.adapter?.itemCount?.minus(1) ?: -1)) space else 0, 0)
        }
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Created on the first bind and reused afterwards; setContent clears and refills it on
         * every bind.
         */
        lateinit var adapter: RecyclerViewAdapter
        private fun applyImagePadding() {
            val resources = itemView.context.resources
            // On wide screens each side gets half of the screen width left over beyond the feed
            // width, e.g. a 1440 px screen with a 1200 px feed gives 120 px per side.
            if (UiUtils.isFeedAdditionalPaddingRequired(resources)) {
                val sideWidth = (DeviceUtils.getScreenWidthPixelSize(resources)
                        - resources.getDimensionPixelSize(R.dimen.feed_recycler_width)) / 2
                itemView.findViewById<RecyclerView>(R.id._recycler_view_images).setPadding(sideWidth, 0, sideWidth, 0)
            }
        }

        private fun bookmarkContent(content: StoryContent, view: View) {
            AccountManager.bookMarkContentNew(content.id, content.headline, false,
                    content.prTag != null, content.alertLinkDateTime,
                    FormatUtils.getAnalyticsDate(content.updated), content.bylines)
        }

        private fun shareContent(fragment: Fragment, content: StoryContent, card: StoryCard, view: View) {
            ScreenOpener.openShareChooser(fragment.activity as MainActivity, content,
                    card.cardType.value)
        }

        private fun bindHubLink(content: StoryContent) {
            // Hidden first, so the container stays hidden when no embed qualifies.
            itemView.findViewById<FlowLayout>(R.id._partial_hub_link_container).visibility = View.GONE
            val embeds = content.richEmbeds
            if (embeds.isNullOrEmpty()) return

            // Only the first embed marked as lead hub link that has a tag name is shown, and the
            // break ends the search there; a null leadHubLink counts as false.
            for (embed in embeds) {
                if (embed.leadHubLink != true) continue
                if (embed.tag?.name == null) continue
                itemView.findViewById<FlowLayout>(R.id._partial_hub_link_container).visibility = View.VISIBLE

                // Missing callout text falls back to the full coverage string, and a missing
                // display name falls back to the tag name.
                val clickoutName = embed.calloutText ?: itemView.context.getString(R.string.full_coverage)
                val hubName = embed.displayName ?: embed.tag?.name

                itemView.findViewById<TextView>(R.id._hub_link_clickout_name)?.text = clickoutName
                itemView.findViewById<TextView>(R.id._hub_link_name)?.text = hubName
                itemView.findViewById<FrameLayout>(R.id._hub_link_name_container)?.let {
                    it.setOnClickListener { view ->
                        openHubLink(this, embed, view)
                    }
                }
                break
            }
        }

        private fun openHubLink(holder: Holder, embed: RichEmbed, view: View) {
            // Opens the tag's topic feed from the holder's context, which must be a MainActivity.
            ChildScreenOpener.openTopicFeed(holder.itemView.context as MainActivity, embed.tag!!.id!!, embed.tag.name!!)
            Analytics.reportHubLinkClicked(embed.tag!!.name)
        }

        fun setContent(fragment: Fragment, card: StoryCard) {
            itemView.findViewById<TextView>(R.id._tv_card_title).text = card.cardTitle
            // init recycler
            if (!this::adapter.isInitialized) {
                adapter = UiUtils.setupLinearRecyclerView(itemView.context, itemView.findViewById(R.id._recycler_view_images), RecyclerView.HORIZONTAL)
                itemView.findViewById<RecyclerView>(R.id._recycler_view_images).addItemDecoration(
                        HorizontalSpaceItemDecoration(itemView.resources.getDimensionPixelSize(R.dimen.media_gallery_item_recycler_view_space)))
            }
            // Clears the previous card's thumbnails and resets text, bookmark icon, click
            // listeners and hub link before filling, so a card without contents shows an empty
            // row.
            adapter.clear()
            itemView.findViewById<ScaledHeadlineTextView>(R.id._tv_headline).text = null
            itemView.findViewById<ScaledExcerptTextView>(R.id._tv_updated).text = null
            itemView.findViewById<ImageView>(R.id._btn_bookmark).setImageResource(R.drawable.ic_bookmark)
            itemView.findViewById<ImageView>(R.id._btn_bookmark).setOnClickListener(null)
            itemView.findViewById<ImageView>(R.id._btn_share).setOnClickListener(null)
            itemView.findViewById<FlowLayout>(R.id._partial_hub_link_container).visibility = View.GONE
            card.contents?.let { contentsList ->
                contentsList.firstOrNull()?.let { content ->
                    content.mediumIds?.forEach {
                        // Thumbnails are added only when the content has an id; otherwise each
                        // media id is skipped.
                        val id = content.id  ?: return@forEach
                        adapter.add(MediaGalleryChildItem(fragment, it, id))
                    }

                    itemView.findViewById<ScaledHeadlineTextView>(R.id._tv_headline).text =
                            content.headline
                    itemView.findViewById<ScaledExcerptTextView>(R.id._tv_updated).text =
                            FormatUtils.formatNewsDate(content.updated)
                    // The filled icon appears only when the signed-in account marks this content
                    // as favourite; with no account the empty icon is shown.
                    itemView.findViewById<ImageView>(R.id._btn_bookmark).setImageResource(
                            if (AccountManager.account?.isFavoriteContent(content.id) == true)
                                R.drawable.ic_bookmarked else R.drawable.ic_bookmark)
                    itemView.findViewById<ImageView>(R.id._btn_bookmark).setOnClickListener {view ->
                        bookmarkContent(content, view)
                    }
                    itemView.findViewById<ImageView>(R.id._btn_share).setOnClickListener {view ->
                        shareContent(fragment, content, card, view)
                    }
                    bindHubLink(content)
                }
            }

            applyImagePadding()
            adapter.notifyDataSetChanged()
        }
    }
}
