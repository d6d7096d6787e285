/*
 * Binds a feed card for a web link to its row: the holder fills the headline, thumbnail, optional
 * link text, HTML body, notification eyelid and sponsor area, while the item sets the click
 * targets and sends analytics. Binding runs from onBindViewHolder into Holder.setContent, which
 * calls loadThumbnail, setupSponsor and updateNotificationBanner in turn. When the sponsor serves
 * an ad, setupSponsor builds a PubMatic banner backed by a Google Ad Manager event handler. It
 * also stores the content and tag in holder fields so that the config listener set in
 * setupBannerAd can still add sponsor targeting. Clicks from the row or from the link text both
 * reach onClick, which opens the card's details.
 */
package mnn.Android.ui.recycler

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.pubmatic.sdk.common.POBError
import com.pubmatic.sdk.openwrap.banner.POBBannerView
import com.pubmatic.sdk.openwrap.core.POBBid
import com.pubmatic.sdk.openwrap.eventhandler.dfp.DFPBannerEventHandler
import java.util.Locale
import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.api.data.story.Sponsor
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.TagObject
import mnn.Android.config.RemoteConfigManager
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.FormatUtils
import mnn.Android.ui.UiUtils
import mnn.Android.ui.controls.APTextView
import mnn.Android.ui.controls.ScaledHeadlineTextView
import mnn.Android.ui.controls.SponsorImageView
import mnn.Android.ui.controls.StoryMediaImageView
import mnn.Android.ui.main.MainActivity
import mnn.Android.ui.story_feed.TopStoriesFeedFragment
import si.garratia.inuit.android.ui.recyclerview.AnnotationRecyclerItem
import si.garratia.inuit.android.ui.recyclerview.HolderCreator

@HolderCreator(layout = R.layout.item_new_web_link, holder = NewWebLinkPhoneItem.Holder::class)
class NewWebLinkPhoneItem(
    private val fragment: Fragment,
    private val feedUrl: String,
    private val card: StoryCard,
    private val tags: TagObject?
) : AnnotationRecyclerItem(), View.OnClickListener {
    /**
     * Supplies the tag name used for analytics outside the home feed; it is null when the card has
     * no contents or the first content has no tags.
     */
    private fun getFirstTagObject() = card.contents?.firstOrNull()?.tagObjs?.firstOrNull()

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("NAME_SHADOWING")
        val viewHolder = viewHolder as Holder
        viewHolder.setContent(card, fragment is TopStoriesFeedFragment, tags)
        card.contents?.firstOrNull()?.let { content ->
            val tvLink = viewHolder.itemView.findViewById<APTextView>(R.id._tv_link)
            val containerContent = viewHolder.itemView.findViewById<LinearLayout>(R.id._container_content)
            // Only one view takes clicks. With link text, only the link opens details and the
            // content container is made non-clickable; without it, the whole content container
            // does. Both listeners are reset on every bind because row views are recycled.
            if (content.interactiveLinkUrlText.isNullOrBlank()) {
                tvLink.setOnClickListener(null)
                containerContent.setOnClickListener(this)
            } else {
                containerContent.setOnClickListener(null)
                containerContent.isClickable = false
                tvLink.setOnClickListener(this)
            }
        }

        // Sent on every bind, so a row scrolled back into view is reported again; the sponsor
        // falls back to NoSponsor, and the page label is HomePage on the top stories feed.
        Analytics.reportHubWebLinkShown(
            card.contents?.firstOrNull()?.headline,
            card.isPr(),
            card.cardType.value,
            card.contents?.firstOrNull()?.contentSponsor?.sponsorName?:"NoSponsor",
            if (fragment is TopStoriesFeedFragment) "HomePage" else getFirstTagObject()?.name
        )
        Analytics.reportScreenViewGA4(if (fragment is TopStoriesFeedFragment) "Home page" else "")

        val sponsor = card.contents?.firstOrNull()?.contentSponsor
        val uuid = card.id
        // Unlike the shown event above, sponsor in-view is reported once per card id, tracked
        // inside Analytics; cards without an id or a sponsor skip it.
        if (sponsor != null && uuid != null) {
            if (!Analytics.wasAlreadyReported(uuid)) {
                Analytics.addSponsorCardAsReported(uuid)
                Analytics.reportFeedSponsorInView(
                    card.contents?.getOrNull(0)?.contentSponsor?.sponsorUrl ?: "",
                    card.contents?.getOrNull(0)?.contentSponsor?.sponsorName ?: "",
                )
            }
        }
    }

    /**
     * Receives clicks from whichever view onBindViewHolder made clickable, the link text or the
     * content container.
     */
    override fun onClick(v: View) {
        val content = card.contents?.firstOrNull()
        // The cast needs the fragment attached to a MainActivity; a detached fragment has a null
        // activity, and the cast then throws.
        FeedItemFactory.openDetails((fragment.activity as MainActivity), feedUrl, card, content)

        Analytics.reportItemClicked(
            content?.headline,
            card.isPr(),
            card.cardType.value,
            content?.alertLinkDateTime,
            FormatUtils.getAnalyticsDate(card.contents?.firstOrNull()?.updated),
            content?.bylines,
            content?.contentSponsor?.sponsorName ?: "NoSponsor",
            if (fragment is TopStoriesFeedFragment) "HomePage" else getFirstTagObject()?.name
        )
        Analytics.reportScreenViewGA4(if (fragment is TopStoriesFeedFragment) "Home page" else "")
    }

    /**
     * Keeps per-row ad state across binds: the event handler, plus the content and tag last used
     * for a served sponsor ad, which the ad-variant config listener reads later.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var bannerEventHandler: DFPBannerEventHandler? = null
        private var sponsorContent: StoryContent? = null
        private var sponsorTag: TagObject? = null

        /**
         * The listener is cleared before a new one is attached, so a reused banner drops its
         * previous callbacks before loadAd runs. Error code 0 runs the setup and load again; any
         * other error hides the ad placeholder. In both cases the static sponsored container stays
         * hidden. On success the placeholder shows instead of that container.
         */
        private fun setupBannerAd(bannerView: POBBannerView){
            bannerView.listener = null
            bannerView.listener = object : POBBannerView.POBBannerViewListener() {
                val TAG = "POBBannerViewListener"
                override fun onAdFailed(view: POBBannerView, error: POBError) {
                    if(error.errorCode==0) {
                        setupBannerAd(bannerView)
                    }else
                        UiUtils.setViewVisibility(itemView.findViewById<FrameLayout>(R.id._sponsor_ad_placeholder), false)

                    UiUtils.setViewVisibility(itemView.findViewById<LinearLayout>(R.id._container_sponsored), false)
                }

                override fun onAdReceived(view: POBBannerView) {
                    UiUtils.setViewVisibility(itemView.findViewById<FrameLayout>(R.id._sponsor_ad_placeholder), true)
                    UiUtils.setViewVisibility(itemView.findViewById<LinearLayout>(R.id._container_sponsored), false)
                }
            }
            // With an ad variant configured, this replaces the listener set in setupSponsor.
            // Sponsor targeting is therefore added again here from the stored sponsorContent and
            // sponsorTag, alongside the variant key.
            if(!RemoteConfigManager.adVariant.isNullOrEmpty()) {
                bannerEventHandler?.setConfigListener { view, requestBuilder, bid ->
                    sponsorContent?.let { addSponsorTargeting(it, sponsorTag, view, requestBuilder, bid) }
                    addAdVariantTargeting(view, requestBuilder, bid)
                }
            }
            bannerView.loadAd()
        }
        private fun addAdVariantTargeting(view: AdManagerAdView, requestBuilder: AdManagerAdRequest.Builder, bid: POBBid) {
            // Relies on adVariant still being non-null when the request is built, as it was when
            // the listener was installed.
            requestBuilder.addCustomTargeting("ad_variant", RemoteConfigManager.adVariant!!)
        }


        /**
         * The eyelid shows only when the card has a notification type, with that type's title and
         * background color; a missing color uses the fixed default hex. Color.parseColor throws on
         * a malformed color string.
         */
        private fun updateNotificationBanner(card: StoryCard?) {
            val notificationType = card?.notificationType
            if (notificationType != null) {
                itemView.findViewById<FrameLayout?>(R.id._eyelid_container)?.visibility =
                    View.VISIBLE
                itemView.findViewById<FrameLayout?>(R.id._eyelid_container)
                    ?.findViewById<TextView?>(R.id._eyelid_text)?.text = notificationType.notificationTitle
                itemView.findViewById<FrameLayout?>(R.id._eyelid_container)
                    ?.background = ColorDrawable(
                    Color.parseColor(
                        notificationType.colorHex ?: "#ffff322e"
                    )
                )
            } else
                itemView.findViewById<FrameLayout?>(R.id._eyelid_container)?.visibility =
                    View.GONE
        }

        /**
         * Order of preference: the thumbnail media object, then its id, and otherwise load(null),
         * so a recycled row is never left without a load call.
         */
        private fun loadThumbnail(content: StoryContent) {
            val thumbnailMedia = content.thumbnailPhoto
            val thumbnailMediaID = content.thumbnailPhotoId
            if (thumbnailMedia != null) {
                itemView.findViewById<StoryMediaImageView>(R.id._iv_photo).loadByMedia(thumbnailMedia)
            } else {
                if (thumbnailMediaID != null)
                    itemView.findViewById<StoryMediaImageView>(R.id._iv_photo)
                        .loadByMediaId(thumbnailMediaID)
                else
                    itemView.findViewById<StoryMediaImageView>(R.id._iv_photo)
                        .load(null)

            }

        }

        /**
         * Two paths. When the sponsor serves an ad, a new banner replaces whatever the placeholder
         * held. Otherwise the placeholder is emptied and hidden, and the static sponsored block
         * shows the attribution and logo; that block is visible only when a sponsor exists.
         */
        private fun setupSponsor(content: StoryContent, isTopStoriesFragment:Boolean, tag: TagObject?) {
            val sponsor = content.contentSponsor
            //Is sponsor had adUnit for serving an ad
            if(sponsor?.sponsorServeAd == true){
                val sponsorAdUnit : String
                val pubMaticAdUnit : String
                // Placement picks home or hub ad units. The PubMatic unit is the same path with an
                // Android prefix.
                if(isTopStoriesFragment){
                    sponsorAdUnit = "/YOUR_NETWORK_CODE/SampleDaily/app/home/HomeAppLinkLogo"
                    pubMaticAdUnit = "Android/YOUR_NETWORK_CODE/SampleDaily/app/home/HomeAppLinkLogo"
                }else{
                    sponsorAdUnit = "/YOUR_NETWORK_CODE/SampleDaily/app/hub/HubAppLinkLogo"
                    pubMaticAdUnit = "Android/YOUR_NETWORK_CODE/SampleDaily/app/hub/HubAppLinkLogo"
                }

                // A new handler and banner are built on every bind of a serving sponsor, and
                // 150x50 is the only size requested.
                bannerEventHandler = DFPBannerEventHandler(
                    itemView.context,
                    sponsorAdUnit,
                    AdSize(150, 50)
                )
                val bannerView =
                    POBBannerView(
                        itemView.context,
                        itemView.context.getString(R.string.PUB_ID),
                        itemView.context.getString(R.string.PROFILE_ID).toInt(),
                        pubMaticAdUnit,
                        bannerEventHandler!!
                    )
                // Stored before setupBannerAd runs, so that the ad-variant listener there can
                // rebuild sponsor targeting.
                sponsorContent = content
                sponsorTag = tag
                bannerEventHandler?.setConfigListener { view, requestBuilder, bid ->
                    addSponsorTargeting(content, tag, view, requestBuilder, bid)
                }

                bannerView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )

                // Clearing first keeps a single banner in the placeholder when the row is bound
                // again.
                itemView.findViewById<FrameLayout>(R.id._sponsor_ad_placeholder).removeAllViews()
                itemView.findViewById<FrameLayout>(R.id._sponsor_ad_placeholder).addView(bannerView,0)
                setupBannerAd(bannerView)
            }else {
                itemView.findViewById<FrameLayout>(R.id._sponsor_ad_placeholder).removeAllViews()
                UiUtils.setViewVisibility(itemView.findViewById<FrameLayout>(R.id._sponsor_ad_placeholder), false)
                UiUtils.setViewVisibility(
                    itemView.findViewById<LinearLayout>(R.id._container_sponsored),
                    content.contentSponsor != null
                )
                sponsor?.let { contentSponsor ->
                    itemView.findViewById<TextView>(R.id._tv_sponsor_attribution).text =
                        contentSponsor.sponsorAttribution
                    itemView.findViewById<SponsorImageView>(R.id._iv_sponsor_img)
                        .load(contentSponsor.sponsorMediumUrl)
                    itemView.findViewById<SponsorImageView>(R.id._iv_sponsor_img)
                        .setOnClickListener {
                            // Opens the sponsor URL in a web view when one exists; the holder's
                            // context must be a MainActivity.
                            openSponsorUrl(contentSponsor,this,it)
                        }
                }
            }
        }
        /**
         * Reached only for content whose sponsor serves ads, which keeps the !! below from
         * failing. The sponsor value drops whitespace and is lowercased with the default locale,
         * so "Acme Bank" becomes "acmebank".
         */
        private fun addSponsorTargeting(
            content: StoryContent,
            tag:TagObject?,
            view: AdManagerAdView,
            requestBuilder: AdManagerAdRequest.Builder,
            bid: POBBid
        ) {
            if("prodServer" != "prodServer")
                requestBuilder.addCustomTargeting("environment","staging")

            val sponsorName = content.contentSponsor!!.sponsorName
            Log.d("NewWebLink", "${tag?.name}_${sponsorName}")
            requestBuilder.addCustomTargeting("sponsor", "${sponsorName?.filter { !it.isWhitespace() }?.lowercase(Locale.getDefault())}")
        }
        private fun openSponsorUrl(sponsor: Sponsor, holder: Holder, it: View?) {
            (sponsor.sponsorUrl)?.let {  url ->
                ChildScreenOpener.openWebViewFragment(((holder.itemView.context) as MainActivity),url)
            }
        }

        /**
         * The headline first shows the card title. It is overwritten by the first content's title
         * when contents exist, so cardTitle stays only on cards without contents.
         */
        fun setContent(card: StoryCard, isTopStoriesFragment: Boolean, tags: TagObject?) {
            itemView.findViewById<ScaledHeadlineTextView>(R.id._tv_headline).text =
                card.cardTitle
            card.contents?.firstOrNull()?.let { content ->
                loadThumbnail(content)
                setupSponsor(content, isTopStoriesFragment, tags)

                updateNotificationBanner(card)
                // The link text is shown only when it is non-blank, which matches the click target
                // chosen in onBindViewHolder.
                if (!content.interactiveLinkUrlText.isNullOrBlank()) {
                    itemView.findViewById<APTextView>(R.id._tv_link).text = content.interactiveLinkUrlText
                    UiUtils.setViewVisibility(itemView.findViewById<APTextView>(R.id._tv_link), true)
                } else {
                    UiUtils.setViewVisibility(itemView.findViewById<APTextView>(R.id._tv_link), false)
                }
                // The raw HTML is set first and then replaced by the parsed form: compact mode on
                // API 24 and above, and the single-argument overload below that.
                itemView.findViewById<APTextView>(R.id._tv_content).text =
                    content.storyHTML
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    itemView.findViewById<APTextView>(R.id._tv_content).text =
                        Html.fromHtml(content.storyHTML, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    itemView.findViewById<APTextView>(R.id._tv_content).text =
                        Html.fromHtml(content.storyHTML)
                }
                itemView.findViewById<ScaledHeadlineTextView>(R.id._tv_headline).text = content.title
            }
        }
    }
}
