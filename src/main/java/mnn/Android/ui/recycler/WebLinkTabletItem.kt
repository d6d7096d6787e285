/*
 * Binds one story card as a tablet web-link row in a RecyclerView and turns its taps into
 * navigation and analytics events. onBindViewHolder passes the card to Holder.setContent, which
 * fills the views from the first content entry. It then registers the item itself as click
 * listener on two regions, so onClick routes by view id. Each bind also sends impression
 * analytics, with sponsor exposure gated by a per-card-id record kept in Analytics.
 */
package mnn.Android.ui.recycler

import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.api.AccountManager
import mnn.Android.api.data.story.Sponsor
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.TagObject
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.FormatUtils
import mnn.Android.ui.ScreenOpener
import mnn.Android.ui.UiUtils
import mnn.Android.ui.controls.ScaledExcerptTextView
import mnn.Android.ui.controls.ScaledHeadlineTextView
import mnn.Android.ui.controls.SponsorImageView
import mnn.Android.ui.controls.StoryMediaImageView
import mnn.Android.ui.main.MainActivity
import mnn.Android.ui.story_feed.TopStoriesFeedFragment

import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

@HolderCreator(holder = WebLinkTabletItem.Holder::class, layout = R.layout.item_web_link_tablet)
@RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
class WebLinkTabletItem(
    private val fragment: Fragment,
    private val feedUrl: String,
    private val card: StoryCard
) : AnnotationRecyclerItem(), View.OnClickListener {

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        val holder = h as Holder
        holder.setContent(fragment, card)
        // Both regions share this item as their listener, and onClick tells them apart by view id.
        holder.itemView.findViewById<LinearLayout>(R.id._main_container).setOnClickListener(this)
        holder.itemView.findViewById<FrameLayout>(R.id._weblink_title_bar).setOnClickListener(this)

        // The last argument is the source label: "HomePage" inside TopStoriesFeedFragment,
        // otherwise the first tag's name, which is null when the first content has no tags. A
        // missing sponsor is sent as "NoSponsor".
        Analytics.reportHubWebLinkShown(
            card.contents?.firstOrNull()?.headline,
            card.isPr(),
            card.cardType.value,
            card.contents?.firstOrNull()?.contentSponsor?.sponsorName ?: "NoSponsor",
            if (fragment is TopStoriesFeedFragment) "HomePage"
            else firstTagObject()?.name
        )

        Analytics.reportScreenViewGA4(
            if (fragment is TopStoriesFeedFragment) "Home page"
            else ""
        )

        val sponsor = card.contents?.firstOrNull()?.contentSponsor
        val cardId = card.id

        // The id is recorded before the report, so a card id is reported only while Analytics has
        // no record of it. A card with no id, or with no sponsor on its first content, is never
        // reported.
        if (sponsor != null && cardId != null && !Analytics.wasAlreadyReported(cardId)) {
            Analytics.addSponsorCardAsReported(cardId)
            // A sponsor whose URL or name is null is still reported, with empty strings in place
            // of those values.
            val slotUrl = card.contents?.getOrNull(0)?.contentSponsor?.sponsorUrl ?: ""
            val sponsorName = card.contents?.getOrNull(0)?.contentSponsor?.sponsorName ?: ""
            Analytics.reportFeedSponsorInView(slotUrl, sponsorName)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id._weblink_title_bar -> {
                val obj = firstTagObject()
                if (obj != null) {
                    // When a tag exists, the title bar opens that topic's feed and sends no click
                    // analytics. The cast requires the view's context to be a MainActivity.
                    ChildScreenOpener.openTopicFeed(
                        v.context as MainActivity,
                        obj.id,
                        obj.name
                    )
                } else {
                    // With no tag, a title-bar tap acts like a body tap: it opens the details and
                    // reports the click and screen view with the same arguments.
                    val content = card.contents?.firstOrNull()
                    FeedItemFactory.openDetails(
                        fragment.activity as MainActivity,
                        feedUrl,
                        card,
                        content
                    )

                    Analytics.reportItemClicked(
                        content?.headline,
                        card.isPr(),
                        card.cardType.value,
                        content?.alertLinkDateTime,
                        FormatUtils.getAnalyticsDate(content?.updated),
                        content?.bylines,
                        content?.contentSponsor?.sponsorName ?: "NoSponsor",
                        if (fragment is TopStoriesFeedFragment) "HomePage"
                        else firstTagObject()?.name
                    )

                    Analytics.reportScreenViewGA4(
                        if (fragment is TopStoriesFeedFragment) "Home page"
                        else ""
                    )
                }
            }

            else -> {
                // The first content may be null. In that case it is passed on as is, the reported
                // headline and bylines are null, and the sponsor falls back to "NoSponsor".
                val content = card.contents?.firstOrNull()
                FeedItemFactory.openDetails(
                    fragment.activity as MainActivity,
                    feedUrl, card, content
                )

                Analytics.reportItemClicked(
                    content?.headline,
                    card.isPr(),
                    card.cardType.value,
                    content?.alertLinkDateTime,
                    FormatUtils.getAnalyticsDate(content?.updated),
                    content?.bylines,
                    content?.contentSponsor?.sponsorName ?: "NoSponsor",
                    if (fragment is TopStoriesFeedFragment) "HomePage"
                    else firstTagObject()?.name
                )

                Analytics.reportScreenViewGA4(
                    if (fragment is TopStoriesFeedFragment) "Home page"
                    else ""
                )

            }
        }
    }

    /**
     * Both the source label and the topic navigation come from here. It returns null when the
     * contents, their first entry or that entry's tag list is null or empty.
     */
    private fun firstTagObject(): TagObject? {
        return card.contents?.firstOrNull()?.tagObjs?.firstOrNull()
    }

    /**
     * Each setContent call looks its views up again and replaces their listeners when the card has
     * content.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun setContent(fragment: Fragment, card: StoryCard) {
            itemView.findViewById<TextView>(R.id._tv_card_title).text = card.cardTitle

            // Everything below depends on the first content entry, so with null or empty contents
            // only the card title is written.
            val content = card.contents?.firstOrNull()
            if (content != null) {
                bindThumbnail(content)
                bindSponsor(content)

                // The filled icon appears only when an account exists and reports this card id as
                // a favorite. A null account shows the plain icon.
                itemView.findViewById<ImageView>(R.id._btn_bookmark)
                    .setImageResource(
                        if (AccountManager.account?.isFavoriteCard(card.id) == true) {
                            R.drawable.ic_bookmarked
                        } else {
                            R.drawable.ic_bookmark
                        }
                    )

                itemView.findViewById<ImageView>(R.id._btn_bookmark)
                    .setOnClickListener { v -> onBookmarkClick(card, v) }

                itemView.findViewById<ImageView>(R.id._btn_share)
                    .setOnClickListener { v -> onShareClick(fragment, content, card, v) }

                itemView.findViewById<ScaledHeadlineTextView>(R.id._tv_headline)
                    ?.text = content.headline

                // The excerpt is the thumbnail photo's caption, so it is null when the content has
                // only a photo id or no photo.
                itemView.findViewById<ScaledExcerptTextView>(R.id._tv_first_words)
                    .text = content.thumbnailPhoto?.caption
            }
        }

        /**
         * Prefers the full media object, then a bare media id, and otherwise calls load(null), so
         * the image view gets a value on every bind.
         */
        private fun bindThumbnail(content: StoryContent) {
            when {
                content.thumbnailPhoto != null -> {
                    itemView.findViewById<StoryMediaImageView>(R.id._iv_photo)
                        .loadByMedia(content.thumbnailPhoto)
                }
                content.thumbnailPhotoId != null -> {
                    itemView.findViewById<StoryMediaImageView>(R.id._iv_photo)
                        .loadByMediaId(content.thumbnailPhotoId!!)
                }
                else -> itemView.findViewById<StoryMediaImageView>(R.id._iv_photo)
                    .load(null)
            }
        }

        /**
         * The container is shown or hidden on every bind. The attribution, image and click
         * listener are set only when a sponsor exists.
         */
        private fun bindSponsor(content: StoryContent) {
            UiUtils.setViewVisibility(
                itemView.findViewById<FrameLayout>(R.id._container_sponsored),
                content.contentSponsor != null
            )

            content.contentSponsor?.let { sponsor ->
                itemView.findViewById<TextView>(R.id._tv_sponsor_attribution).text =
                    sponsor.sponsorAttribution
                itemView.findViewById<SponsorImageView>(R.id._iv_sponsor_img)
                    .load(sponsor.sponsorMediumUrl)
                itemView.findViewById<SponsorImageView>(R.id._iv_sponsor_img)
                    .setOnClickListener { v -> onSponsorClick(sponsor, this, v) }
            }
        }

        companion object {

            private fun onBookmarkClick(card: StoryCard, view: View) {
                AccountManager.bookmarkCardNew(
                    card.id,
                    card.contents?.firstOrNull()?.headline,
                    false,
                    card.isPr(),
                    card.cardType.value
                )
            }

            private fun onShareClick(
                fragment: Fragment,
                content: StoryContent,
                card: StoryCard,
                view: View
            ) {
                ScreenOpener.openShareChooser(
                    fragment.activity as MainActivity,
                    content,
                    card.cardType.value
                )
            }

            /**
             * A sponsor with no URL ignores the tap. Otherwise the URL opens in a web-view screen
             * inside the holder's MainActivity.
             */
            private fun onSponsorClick(sponsor: Sponsor, holder: Holder, view: View) {
                sponsor.sponsorUrl?.let { url ->
                    ChildScreenOpener.openWebViewFragment(
                        holder.itemView.context as MainActivity,
                        url
                    )
                }
            }

        }
    }
}
