/*
 * Binds a two-slot hub card in a RecyclerView row: each of up to two story contents gets a
 * thumbnail, overlay or non-overlay text, an optional sponsor strip, a click handler that opens
 * details, and analytics events. HubLinkItem holds the fragment, feed URL and card, and hands them
 * to Holder.setContent on every bind. The left slot is filled from the first content and the right
 * slot from the second, and the right container is hidden when there is no second content. The
 * click and sponsor handlers live in the holder's companion and cast the host to MainActivity, so
 * this row only works inside that activity.
 */
package mnn.Android.ui.recycler

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.api.data.story.Sponsor
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.StoryContent
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.FormatUtils
import mnn.Android.ui.UiUtils
import mnn.Android.ui.controls.ScaledHeadlineTextView
import mnn.Android.ui.controls.SponsorImageView
import mnn.Android.ui.controls.StoryMediaImageView
import mnn.Android.ui.main.MainActivity
import mnn.Android.ui.story_feed.TopStoriesFeedFragment
import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

/**
 * The annotation pairs the item_hub_link layout with Holder, so the adapter passes a Holder built
 * on that layout to onBindViewHolder.
 */
@HolderCreator(
    layout = R.layout.item_hub_link,
    holder = HubLinkItem.Holder::class
)
/**
 * Each item carries its own fragment, feed URL and card; the holder keeps no fields of its own, so
 * every bind reads its data from these.
 */
class HubLinkItem(private val fragment: Fragment, private val feedUrl: String, private val card: StoryCard) :
    AnnotationRecyclerItem() {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes the view holder came from the annotation's holder class; any other
        // ViewHolder type throws ClassCastException here.
        val holder = viewHolder as Holder
        holder.setContent(fragment, feedUrl, card)
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun setContent(fragment: Fragment, feedUrl: String, card: StoryCard) {

            itemView.findViewById<TextView>(R.id._tv_card_title).text = card.cardTitle

            // getOrNull gives null both when contents is null and when it is empty, and in either
            // case the left block below is skipped, so the left views keep whatever they showed
            // before.
            val leftContent = card.contents?.getOrNull(0)

            leftContent?.let { content ->
                //image
                loadThumbnail(itemView.findViewById(R.id._iv_photo_left), content)

                //header with headline to show when we have overlay
                bindOverlayText(
                    itemView.findViewById(R.id._ll_overlay_left),
                    itemView.findViewById<ScaledHeadlineTextView>(R.id._tv_title_left),
                    itemView.findViewById<ScaledHeadlineTextView>(R.id._tv_headline_left),
                    content
                )

                //only headline/title
                bindNonOverlayText(
                    itemView.findViewById(R.id._non_overlay_text_container_left),
                    itemView.findViewById(R.id._tv_title_nonoverlay_left),
                    itemView.findViewById(R.id._tv_headline_nonoverlay_left),
                    content
                )

                // sponsor
                bindSponsor(
                    itemView.findViewById(R.id._container_sponsored_left),
                    itemView.findViewById(R.id._tv_sponsor_attribution_left),
                    itemView.findViewById(R.id._iv_sponsor_img_left),
                    content
                )

                // The listener captures this bind's card and content, and rebinding a recycled row
                // replaces it.
                itemView.findViewById<LinearLayout>(R.id._container_left).setOnClickListener { view ->
                    onLeftCardClicked(fragment, feedUrl, card, content, view)
                }

                // reporting to Analytics
                Analytics.reportHubWebLinkShown(
                    headline = content.headline,
                    isPr = content.prTag != null,
                    cardType = card.cardType.value,
                    sponsorName = content.contentSponsor?.sponsorName ?: "NoSponsor",
                    hubTitle = if (fragment is TopStoriesFeedFragment) "HomePage" else content.tagObjs?.firstOrNull()?.name
                )
                // The screen name is "Home page" only when the host is TopStoriesFeedFragment and
                // an empty string otherwise; this runs on every bind, so a row that scrolls back
                // into view reports again.
                Analytics.reportScreenViewGA4(screenView = if (fragment is TopStoriesFeedFragment) "Home page" else "")
                // sponsor in view event - analytics
                val sponsor = card.contents?.firstOrNull()?.contentSponsor
                // The sponsor check reads the card's first content, while the id and the sponsor
                // URL and name come from this slot's content; for the left slot both are the same
                // content.
                val id = content.id
                // A null id skips the event; otherwise the id is checked with wasAlreadyReported
                // and recorded with addSponsorCardAsReported before the in-view event is sent.
                if (sponsor != null && id != null && !Analytics.wasAlreadyReported(id)) {
                    Analytics.addSponsorCardAsReported(id)
                    Analytics.reportFeedSponsorInView(
                        content.contentSponsor?.sponsorUrl ?: "",
                        content.contentSponsor?.sponsorName ?: ""
                    )
                }


            }

            // A card with a single content hides the right side.
            val rightContent = card.contents?.getOrNull(1)
            // Visibility is set on every bind, so a recycled row that showed two contents hides
            // its right side when the new card has only one.
            UiUtils.setViewVisibility(itemView.findViewById<LinearLayout>(R.id._container_right), rightContent != null)
            rightContent?.let { content ->

                //image
                loadThumbnail(itemView.findViewById(R.id._iv_photo_right), content)

                //header with headline to show when we have overlay
                bindOverlayText(
                    itemView.findViewById(R.id._ll_overlay_right),
                    itemView.findViewById<ScaledHeadlineTextView>(R.id._tv_title_right),
                    itemView.findViewById<ScaledHeadlineTextView>(R.id._tv_headline_right),
                    content
                )

                //only headline/title
                bindNonOverlayText(
                    itemView.findViewById(R.id._non_overlay_text_container_right),
                    itemView.findViewById(R.id._tv_title_nonoverlay_right),
                    itemView.findViewById(R.id._tv_headline_nonoverlay_right),
                    content
                )

                // sponsor
                bindSponsor(
                    itemView.findViewById(R.id._container_sponsored_right),
                    itemView.findViewById(R.id._tv_sponsor_attribution_right),
                    itemView.findViewById(R.id._iv_sponsor_img_right),
                    content
                )

                itemView.findViewById<LinearLayout>(R.id._container_right).setOnClickListener { view ->
                    onRightCardClicked(fragment, feedUrl, card, content, view)
                }

                // reporting to Analytics
                Analytics.reportHubWebLinkShown(
                    headline = content.headline,
                    isPr = content.prTag != null,
                    cardType = card.cardType.value,
                    sponsorName = content.contentSponsor?.sponsorName ?: "NoSponsor",
                    hubTitle = if (fragment is TopStoriesFeedFragment) "HomePage" else content.tagObjs?.firstOrNull()?.name
                )
                Analytics.reportScreenViewGA4(screenView = if (fragment is TopStoriesFeedFragment) "Home page" else "")

                // sponsor in view event - analytics
                val sponsor = card.contents?.firstOrNull()?.contentSponsor
                // The check below still reads the first content's sponsor. For example, with a
                // sponsored left content and an unsponsored right one, the right id is still
                // reported, and its URL and name fall back to "" and "".
                val id = content.id
                if (sponsor != null && id != null && !Analytics.wasAlreadyReported(id)) {
                    Analytics.addSponsorCardAsReported(id)
                    Analytics.reportFeedSponsorInView(
                        content.contentSponsor?.sponsorUrl ?: "",
                        content.contentSponsor?.sponsorName ?: ""
                    )
                }
            }
        }


        /**
         * The first available source wins: the thumbnailPhoto object, then thumbnailPhotoId, and
         * load(null) only when both are null.
         */
        private fun loadThumbnail(imageView: StoryMediaImageView, content: StoryContent) {
            val thumbnail = content.thumbnailPhoto
            val thumbnailId: String? = content.thumbnailPhotoId
            if (thumbnail != null) {
                imageView.loadByMedia(thumbnail)
            } else if (thumbnailId != null) {
                imageView.loadByMediaId(thumbnailId)
            } else {
                imageView.load(null)
            }
        }

        private fun bindNonOverlayText(
            ll_overlay: LinearLayout,
            tv_title: TextView,
            tv_headline: TextView,
            content: StoryContent
        ) {
            // The container is shown only when hasTextOverlay is exactly false. Because
            // bindOverlayText shows its overlay only on true, a null flag hides both text
            // containers.
            UiUtils.setViewVisibility(ll_overlay, content.hasTextOverlay == false)
            // A blank field hides its view; a field with text shows it again.
            if (content.title.isNullOrBlank()) {
                UiUtils.setViewVisibility(tv_title, false)
            } else {
                tv_title.text = content.title
                UiUtils.setViewVisibility(tv_title, true)
            }

            if (content.headline.isNullOrBlank()) {
                UiUtils.setViewVisibility(tv_headline, false)
            } else {
                tv_headline.text = content.headline
                UiUtils.setViewVisibility(tv_headline, true)
            }

        }


        private fun bindOverlayText(
            ll_overlay: LinearLayout,
            tv_title: TextView,
            tv_headline: TextView,
            content: StoryContent
        ) {
            // Only a non-null true shows the overlay; false and null both hide it.
            if (content.hasTextOverlay == true) {
                //show overlay
                UiUtils.setViewVisibility(ll_overlay, true)
            } else {
                UiUtils.setViewVisibility(ll_overlay, false)
            }

            // add text
            tv_title.text = content.title
            // Both texts are assigned even when null or blank, unlike the non-overlay views, which
            // are hidden for blank values.
            tv_headline.text = content.headline

        }

        private fun bindSponsor(
            container_sponsored: LinearLayout,
            tv_sponsor_attribution: TextView,
            iv_sponsor_img: SponsorImageView,
            content: StoryContent
        ) {
            //Set sponsor logo and attribution
            val sponsor: mnn.Android.api.data.story.Sponsor? = content.contentSponsor
            // Visibility is set in both branches, so a recycled row never keeps a sponsor strip
            // from the previous card.
            if (sponsor != null) {
                UiUtils.setViewVisibility(container_sponsored, true)

                //attribution
                tv_sponsor_attribution.text = sponsor.sponsorAttribution

                //image
                iv_sponsor_img.load(sponsor.sponsorMediumUrl)
                // The holder itself is passed so openSponsorUrl can take a context from its
                // itemView.
                iv_sponsor_img.setOnClickListener { view ->
                    openSponsorUrl(
                        sponsor,
                        this,
                        view
                    )
                }
            } else {
                UiUtils.setViewVisibility(container_sponsored, false)
            }
        }

        companion object {

            /**
             * The card and the chosen content go to FeedItemFactory.openDetails, and the click is
             * then reported. The pr flag comes from card.isPr() rather than from the content's
             * prTag used in the shown event. The cast throws if the fragment has no activity or
             * its activity is not a MainActivity.
             */
            private fun onLeftCardClicked(
                fragment: Fragment,
                feedUrl: String,
                card: StoryCard,
                content: StoryContent,
                view: View
            ) {
                val mainActivity = fragment.activity as MainActivity
                FeedItemFactory.openDetails(mainActivity, feedUrl, card, content)
                Analytics.reportItemClicked(
                    headline = content.headline,
                    isPr = card.isPr(),
                    cardType = card.cardType.value,
                    alertLinkDateTime = content.alertLinkDateTime,
                    publishDate = FormatUtils.getAnalyticsDate(content.updated),
                    author = content.bylines,
                    sponsorName = content.contentSponsor?.sponsorName ?: "NoSponsor",
                    hubTitle = if (fragment is TopStoriesFeedFragment) "HomePage" else content.tagObjs?.firstOrNull()?.name
                )
                Analytics.reportScreenViewGA4(screenView = if (fragment is TopStoriesFeedFragment) "Home page" else "")
            }

            /**
             * This does the same as onLeftCardClicked but sends no screen-view event after the
             * click.
             */
            private fun onRightCardClicked(
                fragment: Fragment,
                feedUrl: String,
                card: StoryCard,
                content: StoryContent,
                view: View
            ) {
                val mainActivity = fragment.activity as MainActivity
                FeedItemFactory.openDetails(mainActivity, feedUrl, card, content)
                Analytics.reportItemClicked(
                    headline = content.headline,
                    isPr = card.isPr(),
                    cardType = card.cardType.value,
                    alertLinkDateTime = content.alertLinkDateTime,
                    publishDate = FormatUtils.getAnalyticsDate(content.updated),
                    author = content.bylines,
                    sponsorName = content.contentSponsor?.sponsorName ?: "NoSponsor",
                    hubTitle = if (fragment is TopStoriesFeedFragment) "HomePage" else content.tagObjs?.firstOrNull()?.name
                )
            }

            /**
             * A null sponsorUrl does nothing. Otherwise the item view's context must be a
             * MainActivity for the web view to open.
             */
            private fun openSponsorUrl(sponsor: Sponsor, holder: Holder, view: View) {
                val sponsorUrl = sponsor.sponsorUrl
                if (sponsorUrl != null) {
                    val context: MainActivity = holder.itemView.context as MainActivity
                    ChildScreenOpener.openWebViewFragment(context, sponsorUrl)
                }
            }

        }

    }
}
