/*
 * Shows one story card as a web-link row in a RecyclerView and handles its taps. The item keeps
 * the fragment, feed URL and card. On bind it passes the card to Holder, which fills the photo,
 * headline and sponsor views and wires the bookmark and share buttons. The item then sets itself
 * as click listener on the row and on the title bar, and sends the shown-analytics. Only the first
 * entry of the card's contents is displayed or reported, and the sponsor-in-view event goes out at
 * most once per card id.
 */
package mnn.Android.ui.recycler

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.api.AccountManager
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.TagObject
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.FormatUtils
import mnn.Android.ui.ScreenOpener
import mnn.Android.ui.UiUtils
import mnn.Android.ui.controls.ScaledHeadlineTextView
import mnn.Android.ui.controls.SponsorImageView
import mnn.Android.ui.controls.StoryMediaImageView
import mnn.Android.ui.main.MainActivity
import mnn.Android.ui.story_feed.TopStoriesFeedFragment
import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

/**
 * onBindViewHolder casts its holder to Holder, so it relies on this annotation pairing Holder with
 * the item_web_link_phone layout.
 */
@HolderCreator(holder = WebLinkPhoneItem.Holder::class, layout = R.layout.item_web_link_phone)
class WebLinkPhoneItem(private val fragment: Fragment, private val feedUrl: String, private val storyCard: StoryCard) :
    AnnotationRecyclerItem(), View.OnClickListener {

    /**
     * Returns null when contents is null or empty, or when the first content has no tags. onClick
     * uses the result to choose between a topic feed and details, and analytics uses it as the
     * section name outside the home feed.
     */
    private fun findFirstTagObject(): TagObject? {
        return storyCard.contents?.firstOrNull()?.tagObjs?.firstOrNull()
    }


    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun setContent(fragment: Fragment, card: StoryCard) {
            // The title is set before the early return, so a card with no contents still shows its
            // title; every other view is left as it was.
            itemView.findViewById<TextView>(R.id._tv_card_title).text = card.cardTitle
            val item = card.contents?.firstOrNull() ?: return

            bindPhoto(item)
            bindHeadline(item)
            bindSponsor(item)
            val account = AccountManager.account
            // A null account or a non-favorite card both show the plain bookmark icon; the click
            // below does not change the icon itself.
            itemView.findViewById<ImageView>(R.id._btn_bookmark).setImageResource(if (account?.isFavoriteCard(card.id) == true) R.drawable.ic_bookmarked else R.drawable.ic_bookmark)
            itemView.findViewById<ImageView>(R.id._btn_bookmark).setOnClickListener {
                AccountManager.bookmarkCardNew(card.id, card.contents?.firstOrNull()?.headline, false, card.isPr(), card.cardType.value)
            }
            itemView.findViewById<ImageView>(R.id._btn_share).setOnClickListener {
                // The fragment's activity is cast to MainActivity, so the card must be hosted in
                // that activity when share is tapped.
                ScreenOpener.openShareChooser(
                    fragment.activity as MainActivity,
                    item,
                    card.cardType.value
                )
            }

        }

        /**
         * Uses the media object first and the media id only when there is no object. With neither,
         * load(null) is called so the view is reset and not left untouched.
         */
        private fun bindPhoto(item: StoryContent) {
            val thumbnailMedia = item.thumbnailPhoto
            val thumbnailId = item.thumbnailPhotoId
            if (thumbnailMedia != null) {
                itemView.findViewById<StoryMediaImageView>(R.id._iv_photo).loadByMedia(thumbnailMedia)
            } else if (thumbnailId != null) {
                itemView.findViewById<StoryMediaImageView>(R.id._iv_photo).loadByMediaId(thumbnailId)
            } else {
                itemView.findViewById<StoryMediaImageView>(R.id._iv_photo).load(null)
            }
        }

        /**
         * Exactly one of the overlay block and the second headline is visible, and a null
         * hasTextOverlay counts as false. Both headline views always get the text, so either can
         * be the visible one.
         */
        private fun bindHeadline(item: StoryContent) {
            UiUtils.setViewVisibility(
                itemView.findViewById<LinearLayout>(R.id._ll_overlay),
                item.hasTextOverlay == true
            )
            UiUtils.setViewVisibility(
                itemView.findViewById<ScaledHeadlineTextView>(R.id._tv_headline2),
                item.hasTextOverlay != true
            )

            itemView.findViewById<ScaledHeadlineTextView>(R.id._tv_title).text = item.title
            itemView.findViewById<ScaledHeadlineTextView>(R.id._tv_headline).text = item.headline
            itemView.findViewById<ScaledHeadlineTextView>(R.id._tv_headline2).text = item.headline
        }

        /**
         * Attribution, image and click handler are set only when a sponsor exists; otherwise the
         * whole container is hidden.
         */
        private fun bindSponsor(item: StoryContent) {
            UiUtils.setViewVisibility(
                itemView.findViewById<LinearLayout>(R.id._container_sponsored),
                item.contentSponsor != null
            )
            val sponsor = item.contentSponsor
            if (sponsor != null) {
                itemView.findViewById<TextView>(R.id._tv_sponsor_attribution).text = sponsor.sponsorAttribution
                itemView.findViewById<SponsorImageView>(R.id._iv_sponsor_img).load(sponsor.sponsorMediumUrl)
                itemView.findViewById<SponsorImageView>(R.id._iv_sponsor_img).setOnClickListener {
                    (sponsor.sponsorUrl)?.run {
                        // Opens a web view only when sponsorUrl is non-null; a sponsor without a
                        // URL makes the image tap do nothing.
                        ChildScreenOpener.openWebViewFragment(itemView.context as MainActivity, this)
                    }
                }
            }
        }
    }

    /**
     * Both the row and the title bar send taps to onClick, which tells them apart by view id.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as Holder).setContent(fragment, storyCard)
        viewHolder.itemView.setOnClickListener(this)
        viewHolder.itemView.findViewById<FrameLayout>(R.id._weblink_title_bar).setOnClickListener(this)

        // Sent on every bind, so a row bound again while scrolling reports again. The section is
        // "HomePage" in TopStoriesFeedFragment; otherwise it is the first tag's name, which may be
        // null.
        Analytics.reportHubWebLinkShown(
            storyCard.contents?.firstOrNull()?.headline,
            storyCard.isPr(),
            storyCard.cardType.value,
            storyCard.contents?.firstOrNull()?.contentSponsor?.sponsorName ?: "NoSponsor",
            if (fragment is TopStoriesFeedFragment) "HomePage" else findFirstTagObject()?.name
        )
        Analytics.reportScreenViewGA4(if (fragment is TopStoriesFeedFragment) "Home page" else "")

        val sponsor = storyCard.contents?.firstOrNull()?.contentSponsor
        val sponsorID = storyCard.id
        // A sponsor event needs a sponsor, a non-null card id and no earlier report for that id.
        // The id is marked before reporting, so a second bind of the same card sends nothing.
        if ((sponsor != null) && (sponsorID != null) && (!Analytics.wasAlreadyReported(sponsorID))) {
            Analytics.addSponsorCardAsReported(sponsorID)
            // Missing sponsor URL or name is sent as an empty string; getOrNull(0) reads the same
            // first entry as firstOrNull.
            Analytics.reportFeedSponsorInView(
                storyCard.contents?.getOrNull(0)?.contentSponsor?.sponsorUrl?:"",
                storyCard.contents?.getOrNull(0)?.contentSponsor?.sponsorName?:""
            )
        }
    }

    override fun onClick(v: View) {
        // A title bar tap goes to the first tag's topic feed when the card has a tag.
        if (v.id == R.id._weblink_title_bar) {
            val firstTagObject = findFirstTagObject()
            if (firstTagObject != null) {
                ChildScreenOpener.openTopicFeed(v.context as MainActivity, firstTagObject.id, firstTagObject.name)
            } else {
                // Without a tag, the title bar acts like a row tap: it opens details and reports
                // the click.
                FeedItemFactory.openDetails(fragment.activity as MainActivity, feedUrl, storyCard, storyCard.contents?.firstOrNull())
                Analytics.reportItemClicked(
                    storyCard.contents?.firstOrNull()?.headline,
                    storyCard.isPr(),
                    storyCard.cardType.value,
                    storyCard.contents?.firstOrNull()?.alertLinkDateTime,
                    FormatUtils.getAnalyticsDate(storyCard.contents?.firstOrNull()?.updated),
                    storyCard.contents?.firstOrNull()?.bylines,
                    storyCard.contents?.firstOrNull()?.contentSponsor?.sponsorName ?: "NoSponsor",
                    if (fragment is TopStoriesFeedFragment) "HomePage" else findFirstTagObject()?.name
                )
                Analytics.reportScreenViewGA4(if (fragment is TopStoriesFeedFragment) "Home page" else "")
            }
        } else {

            // Any other view that reaches here is the row itself, since only the row and the title
            // bar are given this listener.
            FeedItemFactory.openDetails(fragment.activity as MainActivity, feedUrl, storyCard, storyCard.contents?.firstOrNull())
            Analytics.reportItemClicked(
                storyCard.contents?.firstOrNull()?.headline,
                storyCard.isPr(),
                storyCard.cardType.value,
                storyCard.contents?.firstOrNull()?.alertLinkDateTime,
                FormatUtils.getAnalyticsDate(storyCard.contents?.firstOrNull()?.updated),
                storyCard.contents?.firstOrNull()?.bylines,
                storyCard.contents?.firstOrNull()?.contentSponsor?.sponsorName ?: "NoSponsor",
                if (fragment is TopStoriesFeedFragment) "HomePage" else findFirstTagObject()?.name
            )
            Analytics.reportScreenViewGA4(if (fragment is TopStoriesFeedFragment) "Home page" else "")
        }
    }
}
