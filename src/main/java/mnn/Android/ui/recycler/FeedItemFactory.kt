/*
 * Turns a feed response of story cards into RecyclerView items, inserts Nativo and Google ad items
 * at configured positions, and sends taps on cards to the matching detail, pager, web view, deep
 * link or video screen. addItems walks the cards in order and calls addCardItem for each one.
 * addCardItem picks one item class from the card type, layout type, device size, the fewer-photos
 * setting and the card's index. After the cards, addItems appends an optional Taboola item and
 * then inserts ad items in ascending position order. The object is a singleton, so featuredShown
 * and cardCount are shared by every caller. featuredShown is only ever set to true here, so its
 * value carries into later calls. createCardPage and createFeedPage build fragments without
 * showing them, while openDetails and the notification and breaking-news helpers open screens
 * directly.
 */
package mnn.Android.ui.recycler

import android.os.Build
import android.util.Log
import android.view.View

import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import java.util.Collections

import mnn.Android.DeviceUtils
import mnn.Android.R
import mnn.Android.analytics.data.ReferringPageAnalytics
import mnn.Android.analytics.data.VideoAnalyticsContent
import mnn.Android.api.AccountManager
import mnn.Android.api.Repository
import mnn.Android.api.SettingsManager
import mnn.Android.api.data.AdsDTO
import mnn.Android.api.data.story.CardType
import mnn.Android.api.data.story.ContentType
import mnn.Android.api.data.story.LayoutType
import mnn.Android.api.data.story.StoriesResponse
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.StoryMedia
import mnn.Android.api.data.story.TagObject
import mnn.Android.ui.BaseFragment
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.DeepLinkingActivity
import mnn.Android.ui.ScreenOpener
import mnn.Android.ui.ScreenRequestCodes
import mnn.Android.ui.ads.DfpAdHelper
import mnn.Android.ui.ads.FeedDfpAdItem
import mnn.Android.ui.ads.NativoPlaceholderItem
import mnn.Android.ui.ads.TaboolaPollFeedPRecyclerItem
import mnn.Android.ui.details.DetailsFragment
import mnn.Android.ui.main.MainActivity
import mnn.Android.ui.story_feed.TopStoriesFeedFragment
import mnn.Android.ui.story_feed.TopicFeedFragment

import si.garratia.inuit.android.ui.recyclerview.RecyclerViewAdapter

/**
 * Stateless apart from featuredShown and cardCount. Every adapter mutation happens on the adapter
 * passed in by the caller, so callers must run these methods where that adapter may be changed.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
object FeedItemFactory {
    val HUB = "hub"
    val ARTICLE = "article"
    val HOME = "home"
    val GCS = "gcs"
    val AFS = "afs"
    /**
     * Becomes true once a FEATURED card is seen at index 0. A later LARGE_PHOTO card at index 1
     * reads it in top-stories mode to decide whether a content-bundle item may replace the plain
     * large-photo item.
     */
    private var featuredShown: Boolean = false
    /**
     * Overwritten at the start of every addItems call with the number of cards in that response.
     */
    private var cardCount: Int = 0

    /**
     * Appends at most one item, at the end of the adapter, for a single card. item is the card's
     * index within the response. Nothing is added when hasCardContent rejects the card, when the
     * card type or player type has no branch, or when a required field is missing.
     * topStoriesOnlyIncludeFavoriteTags is the top-stories flag that addItems passes through.
     */
    private fun addCardItem(fragment: Fragment, adapter: RecyclerViewAdapter, feedUrl: String, card: StoryCard, feedTag: TagObject?, topStoriesOnlyIncludeFavoriteTags: Boolean, recyclerViewLayoutManager: RecyclerView.LayoutManager?, item: Int, jwAdCheck: String) {
        if (hasCardContent(card))
        {
            when (card.cardType) {
                CardType.WIRE_STORY, CardType.VIDEO_FEATURE -> {
                    // Only the first content of a wire story or video feature is ever rendered.
                    // With null or empty contents the method returns before adding anything.
                    val content = card.contents?.firstOrNull() ?: return
                    // The favorite-tag lookup only happens in top-stories mode and only when the
                    // content has tags. The feed tag id is passed along with the content tags.
                    // When no account is present, the safe call yields null and the item gets no
                    // favorite tag.
                    val firstFavoriteTag = if(topStoriesOnlyIncludeFavoriteTags&&content.tagObjs!=null){
                        AccountManager.account?.firstFavoriteTagFromList(content.tagObjs, feedTag?.id)
                    }else{
                        null
                    }
                    // Read before this card is added, so it is true only for the card that becomes
                    // the very first row of a top-stories list.
                    val firstItemOnTopStories = topStoriesOnlyIncludeFavoriteTags&&adapter.itemCount==0
                    when (card.cardType){
                        CardType.WIRE_STORY -> when (content.layoutType) {
                            // A feature layout with an image becomes a tablet photo item or a
                            // phone feature item. Without an image it falls back to the text item.
                            LayoutType.FEATURE -> {
                                if(content.hasImage) {
                                    if(DeviceUtils.isTablet())
                                        adapter.add(WireStoryPhotoTabletItem(fragment, feedUrl, card, content,firstFavoriteTag))
                                    else
                                        adapter.add(WireStoryFeatureItem(fragment, feedUrl, card, content,firstFavoriteTag))
                                } else
                                {
                                    adapter.add(WireStoryTextItem(fragment, feedUrl, card, content,firstFavoriteTag,topStoriesOnlyIncludeFavoriteTags))
                                }
                            }
                            LayoutType.LARGE_PHOTO -> {
                                // The fewer-photos setting is checked before hasImage, so it wins
                                // even when the content has a photo. Tablets then get the text
                                // item and phones get the no-photo item.
                                if(SettingsManager.showFewerPhotos)
                                {
                                    if(DeviceUtils.isTablet())
                                    {
                                        adapter.add(WireStoryTextItem(fragment, feedUrl, card, content,firstFavoriteTag,topStoriesOnlyIncludeFavoriteTags))
                                    }else{
                                        adapter.add(WireStoryNoPhotoItem(fragment, feedUrl, card, content,firstFavoriteTag))
                                    }
                                }
                                else if(content.hasImage) {
                                    if(DeviceUtils.isTablet()) {
                                        adapter.add(WireStoryPhotoTabletItem(fragment, feedUrl, card, content,firstFavoriteTag))
                                    }
                                    else {
                                        // Shadows the outer content with the same first element of
                                        // card.contents, so the value seen below is unchanged.
                                        val content = card.contents?.firstOrNull() ?: return
                                        // Rules for the content-bundle item on phones: index 0
                                        // with a bundle always qualifies, and index 1 with a
                                        // bundle qualifies only after a featured card was seen.
                                        // Outside top-stories mode any bundle qualifies. Example:
                                        // in top stories, index 1, a bundle present and
                                        // featuredShown false all fall through to
                                        // WireStoryLargePhotoItem.
                                        if(item==0&&content.contentBundle!=null)
                                            adapter.add(ContentBundleWireStoryItem(fragment, feedUrl, card, content,firstFavoriteTag,firstItemOnTopStories,topStoriesOnlyIncludeFavoriteTags))
                                        else if(item==1&&featuredShown&&content.contentBundle!=null)
                                            adapter.add(ContentBundleWireStoryItem(fragment, feedUrl, card, content,firstFavoriteTag,firstItemOnTopStories,topStoriesOnlyIncludeFavoriteTags))
                                        else if(!topStoriesOnlyIncludeFavoriteTags&&content.contentBundle!=null)
                                            adapter.add(ContentBundleWireStoryItem(fragment, feedUrl, card, content,firstFavoriteTag,firstItemOnTopStories,topStoriesOnlyIncludeFavoriteTags))
                                        else
                                            adapter.add(WireStoryLargePhotoItem(fragment, feedUrl, card, content,firstFavoriteTag,firstItemOnTopStories))
                                    }
                                } else
                                {
                                    adapter.add(WireStoryTextItem(fragment, feedUrl, card, content,firstFavoriteTag,topStoriesOnlyIncludeFavoriteTags))
                                }
                            }
                            // Follows the same order as LARGE_PHOTO: fewer photos first, then
                            // image presence. The small content-bundle item is used only on
                            // phones, outside top-stories mode, when a bundle exists. In every
                            // other image case a tablet photo or small photo item is used.
                            LayoutType.SMALL_PHOTO -> {
                                if(SettingsManager.showFewerPhotos)
                                {
                                    if(DeviceUtils.isTablet())
                                    {
                                        adapter.add(WireStoryTextItem(fragment, feedUrl, card, content,firstFavoriteTag,topStoriesOnlyIncludeFavoriteTags))
                                    }else{
                                        adapter.add(WireStoryNoPhotoItem(fragment, feedUrl, card, content,firstFavoriteTag))
                                    }
                                }
                                else if(content.hasImage) {
                                    if(DeviceUtils.isTablet())
                                        adapter.add(WireStoryPhotoTabletItem(fragment, feedUrl, card, content,firstFavoriteTag))
                                    else if(!topStoriesOnlyIncludeFavoriteTags&&content.contentBundle!=null)
                                        adapter.add(ContentBundleSmallPhotoItem(fragment, feedUrl, card, content,firstFavoriteTag,topStoriesOnlyIncludeFavoriteTags))
                                    else
                                        adapter.add(WireStorySmallPhotoItem(fragment, feedUrl, card, content,firstFavoriteTag))
                                } else
                                {
                                    adapter.add(WireStoryTextItem(fragment, feedUrl, card, content,firstFavoriteTag,topStoriesOnlyIncludeFavoriteTags))
                                }
                            }
                            // A TEXT layout ignores images and the photo setting entirely.
                            LayoutType.TEXT -> {
                                adapter.add(WireStoryTextItem(fragment, feedUrl, card, content,firstFavoriteTag,topStoriesOnlyIncludeFavoriteTags))
                            }
                        }

                        // Chooses the item from the playerType string. It matches the literal
                        // "JW", the string forms of the YouTube and Video media types, and the
                        // literal "Tablet". Any other value, including null, adds nothing.
                        CardType.VIDEO_FEATURE -> when(content.playerType) {
                        "JW" -> {
                            adapter.add(JwPlayerVideoItem(fragment,feedUrl, card, content,firstFavoriteTag,jwAdCheck,topStoriesOnlyIncludeFavoriteTags))
                        }
                        StoryMedia.MediaType.YouTube.toString() -> {
                            adapter.add(YoutubeVideoItem(fragment,feedUrl, card, content,firstFavoriteTag))
                        }
                        StoryMedia.MediaType.Video.toString() -> {
                            adapter.add(VideoFeatureItem(fragment,feedUrl, card, content,firstFavoriteTag))
                        }
                        "Tablet" ->{
                            adapter.add(WireStoryPhotoTabletItem(fragment, feedUrl, card, content,firstFavoriteTag))
                        }
                    }
                    else -> {}
                    }
                }
                // A FEATURED card is only rendered when it is the first card of the response.
                // Featured cards at later indexes are dropped silently.
                CardType.FEATURED ->
                {
                    if(item==0)
                    {
                        // Set before the null check, so a first FEATURED card without featuredCard
                        // still marks featuredShown even though no item is added.
                        featuredShown = true
                        if(card.featuredCard!=null)
                        {
                            adapter.add(FeaturedCardItem(fragment, card.featuredCard!!,jwAdCheck))
                        }
                    }
                }
                CardType.HORIZONTAL_STORY_GALLERY, CardType.DYNAMIC_HORIZONTAL_STORY_GALLERY -> adapter.add(HorizontalStoryGalleryItem(fragment, feedUrl, card))
                CardType.MEDIA_GALLERY -> adapter.add(MediaGalleryItem(fragment, feedUrl, card, feedTag))
                CardType.THIRD_PARTY -> adapter.add(ThirdPartyItem(fragment, feedUrl, card))
                // Ads inside the poll are enabled unless the feed tag sets disableNativo to true;
                // a missing feed tag also enables them. When enabled, the fragment's root view is
                // cast to a non-null View, so the fragment must already have its view at this
                // point. The content URL is passed only when the host is a DetailsFragment,
                // otherwise an empty string.
                CardType.POLL -> {
                    val showAds = feedTag?.disableNativo != true
                    adapter.add(
                        PollItem(
                            card.teams,
                            card.teamLimit,
                            card.pollUpdated,
                            card.cardTitle,
                            card.tagObjs,
                            if (showAds) fragment.view as View else null,
                            if (fragment is DetailsFragment) fragment.getContentUrl() else "",
                            card.id,
                            card.pollFilters,
                            card.pollContent
                        )
                    )
                }
                // The first content's non-APF tags reach the embed item only in top-stories mode.
                // Other feeds, and cards without such tags, get an empty list.
                CardType.EMBED -> {
                    val tags = card.contents?.firstOrNull()
                        ?.nonApfTags ?: emptyList<TagObject>()
                    adapter.add(
                        EmbedItem(
                            fragment,
                            feedUrl,
                            card,
                            if (topStoriesOnlyIncludeFavoriteTags)
                                tags
                            else emptyList<TagObject>()
                        )
                    )
                }
                // The medal item receives the RecyclerView's layout manager, which is null when
                // addItems was called without a recycler view.
                CardType.OLYMPIC_MEDAL_COUNT -> {
                    adapter.add(
                        MedalCountItem(
                            card.medalCounts,
                            card.medalsUpdated,
                            card.cardTitle,
                            card.hubPeekLinkText,
                            card.hubPeekTagId,
                            card.hubPeekTagName,
                            card.teamLimit,
                            recyclerViewLayoutManager
                        )
                    )
                }
                // NEW_WEB_LINK content uses NewWebLinkPhoneItem on both tablets and phones. Other
                // content types get the tablet or phone web-link item.
                CardType.WEB_LINK -> {
                    val webLinkContent = card.contents?.firstOrNull() ?: return
                    if (DeviceUtils.isTablet()) {
                        if (webLinkContent.contentType == ContentType.NEW_WEB_LINK) {
                            adapter.add(
                                NewWebLinkPhoneItem(
                                    fragment,
                                    feedUrl,
                                    card,
                                    feedTag
                                )
                            )
                        } else {
                            adapter.add(WebLinkTabletItem(fragment, feedUrl, card))
                        }
                    } else {
                        if (webLinkContent.contentType == ContentType.NEW_WEB_LINK) {
                            adapter.add(
                                NewWebLinkPhoneItem(
                                    fragment,
                                    feedUrl,
                                    card,
                                    feedTag
                                )
                            )
                        } else {
                            adapter.add(WebLinkPhoneItem(fragment, feedUrl, card))
                        }
                    }
                }
                // A hub link with more than one content becomes a HubLinkItem. With exactly one
                // content it is shown as a plain phone web-link item.
                CardType.HUB_LINK -> {
                    val hubLinkContents = card.contents ?: return
                    if (hubLinkContents.size > 1) {
                        adapter.add(HubLinkItem(fragment, feedUrl, card))
                    } else {
                        adapter.add(WebLinkPhoneItem(fragment, feedUrl, card))
                    }
                }
                CardType.HUB_BREAK -> {
                    adapter.add(
                        HubBreakCard(
                            card.dividerColor,
                            card.textColor,
                            card.cardTitle,
                            card.disclaimerText
                        )
                    )
                }
                CardType.HUB_PEEK -> {
                    adapter.add(HubPeekItem(card))
                }
                // The widget item is added only when the widget card has both a url and a shortId.
                CardType.WIDGET -> {
                    if (card.widgetCard?.url != null && card.widgetCard?.shortId != null) {
                        adapter.add(WidgetCardItem(card.widgetCard!!))
                    }
                }
                // Sports brackets pass hasCardContent without contents, so a card whose brackets
                // are null is skipped here.
                CardType.SPORT_BRACKETS -> {
                    if (card.brackets != null)
                        adapter.add(SportsBracketsCard(card.brackets, card.bracketsSettings, card.cardTitle))
                }
                else -> {
                }
            }
        }
    }

    /**
     * Inserts a Google ad item at index position, rather than appending it. The insert
     * notification is followed by a change notification that starts at position and spans the
     * current item count, so the shifted rows after the ad rebind. position must be a valid insert
     * index for the adapter.
     */
    private fun addFeedAdItem(adapter: RecyclerViewAdapter, position: Int, adIndex: Int, feedTags: List<TagObject>, adUnitName: DfpAdHelper.AdSection, contentUrl: String) {
        adapter.add(
            position, FeedDfpAdItem(
                position,
                adIndex,
                feedTags,
                adUnitName,
                contentUrl
            )
        )
        adapter.notifyItemInserted(position)
        adapter.notifyItemRangeChanged(position, adapter.itemCount)
    }

    /**
     * Inserts a Nativo placeholder at index position unless the first feed tag sets disableNativo.
     * The targeting map holds one key, ntv_kv, whose value is "category*" followed by the tag ids
     * joined with commas, each with a leading "apf-" removed. Example: ids "apf-sports" and
     * "local" give "category*sports,local". An empty tag list has no first tag, so the placeholder
     * is still added with "category*".
     */
    private fun addNativoAdItem(fragment: Fragment, adapter: RecyclerViewAdapter, position: Int, map: List<TagObject>, topStoriesOnlyIncludeFavoriteTags: Boolean) {
        val firstTag = map.firstOrNull()
        if(firstTag?.disableNativo != true) {
            val tagKVParamPrefix = "category*"
            val tagNames:MutableList<String> = mutableListOf()
            map.forEach { tag ->
                tagNames.add(tag.id.removePrefix("apf-"))
            }
            val tagKVParamValue = tagKVParamPrefix  + tagNames.joinToString(",")
            val targetingMap = HashMap<String, String>()
            targetingMap["ntv_kv"] = tagKVParamValue
            // Casts the fragment's root view to a non-null View, so this requires the fragment's
            // view to exist.
            adapter.add(position, NativoPlaceholderItem(fragment.view as View,position,topStoriesOnlyIncludeFavoriteTags,targetingMap))
            adapter.notifyItemInserted(position)
            adapter.notifyItemRangeChanged(position, adapter.itemCount)
        }
    }

    /**
     * A card passes if it has any contents, any teams or any medal counts, whatever its type.
     * HUB_BREAK, SPORT_BRACKETS, WIDGET and FEATURED cards pass even without contents. HUB_PEEK
     * passes only with a non-empty feed.
     */
    private fun hasCardContent(card: StoryCard): Boolean {
        return (!card.contents.isNullOrEmpty()
                || card.teams?.isNotEmpty() == true
                || card.cardType == CardType.HUB_BREAK
                || (card.cardType == CardType.HUB_PEEK && card.feed?.isNotEmpty() == true)
                || card.cardType == CardType.SPORT_BRACKETS
                || card.cardType == CardType.WIDGET
                || card.medalCounts?.isNotEmpty() == true || card.cardType == CardType.FEATURED)
    }

    /**
     * The order is: every card item first, then the optional Taboola item, then the ads. Ads are
     * inserted last so that their configured positions count against the full card list.
     * isTopStoriesFeed becomes the top-stories flag for each card. The first feed tag acts as the
     * feed tag for every card.
     */
    fun addItems(fragment: Fragment, adapter: RecyclerViewAdapter, data: StoriesResponse, isTopStoriesFeed:Boolean = false, recyclerView: RecyclerView? = null, showAds: Boolean = false, topicFeedsName: String? = null, isBreakNews:Boolean = false,jwAdCheck: String = "") {
        // Records the card count of this response, replacing the count from any earlier call.
        cardCount = data.cards.size
        data.cards.forEachIndexed { item, it ->
            addCardItem(
                fragment,
                adapter,
                data.url,
                it,
                data.tagObjs.firstOrNull(),
                isTopStoriesFeed,
                recyclerView?.layoutManager,item,
                jwAdCheck
            )
        }
        // The Taboola item is appended after the last card only when the first feed tag asks for
        // it. A feed with no tags gets none.
        val taboolaFeedTag = data.tagObjs.firstOrNull()
        if(taboolaFeedTag?.showTaboolaFeed==true)
        {
            adapter.add(adapter.itemCount,TaboolaPollFeedPRecyclerItem(taboolaFeedTag.id))
            adapter.notifyItemInserted(adapter.itemCount)
        }
        //add nativo ad placeholders
        var adsList = mutableListOf<AdsDTO>()

        // Sorts the shared position lists in place, then records each position with its rank in
        // sorted order as the ad index. Example: Nativo positions 8 and 4 become AdsDTO(0, 4) and
        // AdsDTO(1, 8).
        Repository.adSettings?.nativoAdPositions?.sort()
        Repository.adSettings?.nativoAdPositions?.forEachIndexed { ind, it ->
            adsList.add(AdsDTO(ind, it, "nativo"))
        }
        Repository.adSettings?.feedAdsPositions?.sort()
        Repository.adSettings?.feedAdsPositions?.forEachIndexed { ind, it ->
            adsList.add(AdsDTO(ind, it, "google"))
        }
        // When the feed starts with a featured card, one extra Google ad with index 0 is queued.
        // It goes at position 3 for breaking-news feeds and at position 2 otherwise. The extra ad
        // is queued alongside any configured Google ad that also has index 0.
        if(data.cards.isNotEmpty()) {
            if(isBreakNews) {
                if (data.cards[0].cardType == CardType.FEATURED) {
                    //add an ad at the third position
                    adsList.add(AdsDTO(0, 3, "google"))
                }
            }
            else{
                if (data.cards[0].cardType == CardType.FEATURED) {
                    adsList.add(AdsDTO(0, 2, "google"))
                }
            }
        }

        // The combined list is sorted by position, so inserts run from top to bottom and each
        // position p lands at index p - 1. Example: ads at 3 and 6 in a 10-item list go to index
        // 2, making 11 items, and then to index 5. That keeps the two ads as the 3rd and 6th rows.
        // Because the list is built with mutableListOf, equal positions keep their insertion
        // order.
        if (adsList.size > 1) adsList.sortBy { it.position }
        adsList.forEach {
            // The bound check uses the item count as it grows with each insert, so an ad beyond
            // the end of the current list is skipped. Every position and index is asserted
            // non-null.
            if (it.position!! < adapter.itemCount) {
                if (it.adType == "nativo") {
                    // Nativo placeholders receive all feed tags and whether the host fragment is
                    // the top-stories feed.
                    addNativoAdItem(fragment, adapter, it.position!! - 1, data.tagObjs, fragment is TopStoriesFeedFragment)
                }
                else if (it.adType == "google") {
                    // The top-stories feed uses the homepage ad section with the app's web URL
                    // string. Other feeds use the feed section with the topic's content URL, or an
                    // empty string when the host is not a TopicFeedFragment.
                    if (fragment is TopStoriesFeedFragment) {
                        addFeedAdItem(
                            adapter,
                            it.position!! - 1,
                            it.index!!,
                            data.tagObjs,
                            DfpAdHelper.AdSection.HOMEPAGE,
                            fragment.getString(R.string.web_url)
                        )
                    } else {
                        addFeedAdItem(
                            adapter,
                            it.position!! - 1,
                            it.index!!,
                            data.tagObjs,
                            DfpAdHelper.AdSection.FEED,
                            if (fragment is TopicFeedFragment) fragment.getContentUrl() else ""
                        )
                    }
                }
            }
        }
    }

    /**
     * Keeps one saved-stories carousel near position. It removes an existing carousel at position,
     * position + 1 or position - 1 (only the first of these that matches), then inserts a fresh
     * carousel built from a copy of cards at position. It returns without changes when position is
     * at or beyond the item count. Any exception from these adapter calls is printed and
     * swallowed, leaving the list as it stood when the exception was thrown.
     */
    fun addSavedStoriesCarousel(fragment:Fragment,feedUrl:String, adapter: RecyclerViewAdapter, position:Int, cards:List<StoryCard>) {
        try {
            if (position >= adapter.itemCount) return

            // Remove a SavedStoriesCarouselItem if there is one already at location
            if (adapter.getItem(position) is SavedStoriesCarouselItem) {
                adapter.remove(position)
                adapter.notifyItemRemoved(position)
            } else if (adapter.getItem(position + 1) is SavedStoriesCarouselItem) {
                adapter.remove(position + 1)
                adapter.notifyItemRemoved(position + 1)
            } else if (adapter.getItem(position - 1) is SavedStoriesCarouselItem) {
                adapter.remove(position - 1)
                adapter.notifyItemRemoved(position - 1)
            }

            //add SavedStoriesCarouselItem
         adapter.add(position, SavedStoriesCarouselItem(fragment,feedUrl,cards.toMutableList()))
            adapter.notifyItemInserted(position)
            // Rebinds rows from the insert point onward, since their positions moved.
            adapter.notifyItemRangeChanged(position, adapter.itemCount)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds, but does not show, the detail fragment for one content. TEXT and VIDEO both use
     * story details with the PR flag, MEDIA uses gallery details, and HTML wraps the content in a
     * new single-content StoryCard for embed details. The link types return null, and so does a
     * missing content id. Because this when is used as an expression without an else branch, every
     * ContentType value needs its own branch here.
     */
    fun createCardPage(content: StoryContent, pr: Boolean, cardType: String?): BaseFragment? {
        return when (content.contentType) {
            ContentType.TEXT -> {
                content.id?.let {
                    ChildScreenOpener.createStoryDetails(it, pr,cardType)
                }
            }
            ContentType.MEDIA -> {
                content.id?.let {
                    ChildScreenOpener.createGalleryDetails(it,cardType)
                }
            }
            ContentType.VIDEO -> {
                content.id?.let {
                    ChildScreenOpener.createStoryDetails(it, pr,cardType)
                }
            }
            ContentType.HTML -> ChildScreenOpener.createEmbedDetails(
                StoryCard(contents = listOf(content))
            )
            ContentType.LINK -> {
                null
            }
            ContentType.WEB -> {
                null
            }
            ContentType.NEW_WEB_LINK -> {
                null
            }
        }
    }

    /**
     * Returns a detail fragment for a card, or null. Wire stories, video features and media
     * galleries delegate to createCardPage with their first content. Galleries and polls use card
     * details by card id, embeds use embed details, and every other type, along with a missing id
     * or missing contents, returns null.
     */
    fun createFeedPage(card: StoryCard): BaseFragment? {
        return when (card.cardType) {
            CardType.WIRE_STORY, CardType.VIDEO_FEATURE -> {
                card.contents?.firstOrNull()?.let {
                    createCardPage(it, card.isPr(),card.cardType.value)
                }
            }
            CardType.HORIZONTAL_STORY_GALLERY, CardType.DYNAMIC_HORIZONTAL_STORY_GALLERY, CardType.POLL -> {
                card.id?.let {
                    ChildScreenOpener.createCardDetails(
                        it
                    )
                }
            }
            CardType.MEDIA_GALLERY -> {
                card.contents?.firstOrNull()?.let {
                    createCardPage(it, card.isPr(),card.cardType.value)
                }
            }
            CardType.EMBED -> {
                ChildScreenOpener.createEmbedDetails(card)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Chooses the tags to target ads for a card. Galleries merge the tags of all their contents
     * and keep the first occurrence of each tag id. Example: contents tagged [a, b] and [b, c]
     * give [a, b, c]. Wire stories, video features, media galleries and embeds use the first
     * content's tags. Anything else, or missing tags, gives an empty list.
     */
    fun getTagsForAd(card: StoryCard): List<TagObject> {
        return when (card.cardType) {
            CardType.WIRE_STORY, CardType.VIDEO_FEATURE -> {
                card.contents?.firstOrNull()?.tags ?: Collections.emptyList()
            }
            CardType.HORIZONTAL_STORY_GALLERY, CardType.DYNAMIC_HORIZONTAL_STORY_GALLERY -> {
                return mutableListOf<TagObject>().apply {
                    card.contents?.forEach {
                        if(it.tags!=null)
                            addAll(it.tags)
                    }
                }.distinctBy { it.id }
            }
            CardType.MEDIA_GALLERY, CardType.EMBED -> {
                card.contents?.firstOrNull()?.tags ?: Collections.emptyList()
            }
            else -> {
                emptyList()
            }
        }
    }

    /**
     * Only galleries, hub links and hub breaks report true. Wire stories, polls and every other
     * card type report false.
     */
    fun shouldBookmarkCard(card: StoryCard): Boolean {
        return when (card.cardType) {
            CardType.WIRE_STORY, CardType.POLL -> false
            CardType.HORIZONTAL_STORY_GALLERY, CardType.DYNAMIC_HORIZONTAL_STORY_GALLERY, CardType.HUB_LINK, CardType.HUB_BREAK -> true
            else -> false
        }
    }

    /**
     * First, the visible fragment's page name is pushed onto the referring-page stack. This is
     * skipped when the name equals the current referring page, when the current page is
     * "DeepLink", or when nothing is visible. Then the screen to open is chosen by card type. A
     * card type without a branch changes only the stack.
     */
    fun openDetails(activity: MainActivity, feedUrl: String, card: StoryCard, content: StoryContent?,jwAdCheck: String = "") {
        if(activity.visibleFragment !=null&&activity.visibleFragment!!.pageName != ReferringPageAnalytics.referringPage && ReferringPageAnalytics.referringPage!="DeepLink")
            ReferringPageAnalytics.addToStack(activity.visibleFragment!!.pageName)
        when (card.cardType) {
            CardType.POLL -> {
                // Poll taps are routed by the tapped content's type. A null content matches no
                // branch, so nothing opens.
                when(content?.contentType){
                    ContentType.TEXT -> {
                        content.id?.let {
                            ChildScreenOpener.openStoryDetails(
                                activity,
                                it,
                                card.isPr()
                            )
                        }
                    }
                    ContentType.MEDIA -> {
                        content.id?.let {
                            ChildScreenOpener.openGalleryDetails(
                                activity,
                                it,
                                card.cardType.value
                            )
                        }
                    }
                    ContentType.VIDEO -> {
                        content.id?.let {
                            ChildScreenOpener.openStoryDetails(
                                activity,
                                it,
                                card.isPr()
                            )
                        }
                    }
                    ContentType.HTML -> {
                        content?.localLinkUrl?.let {
                            ChildScreenOpener.openWebViewFragment(activity, it)
                        }
                    }
                    ContentType.LINK,ContentType.WEB -> {
                        content?.localLinkUrl?.let {
                            ChildScreenOpener.openWebViewFragment(activity, it)
                        }
                    }
                    else -> {
                    }
                }
            }
            // Wire stories open the feed pager at this card's id rather than a single story
            // screen.
            CardType.WIRE_STORY -> {
                ChildScreenOpener.openFeedPager(activity, feedUrl, card.id, card)
            }
            // A tapped content inside a gallery opens the card pager at that content. With no
            // content, as openSavedStoryDetails passes, the feed pager opens instead.
            CardType.HORIZONTAL_STORY_GALLERY, CardType.DYNAMIC_HORIZONTAL_STORY_GALLERY -> {
                if (content != null) {
                    card.id?.let { ChildScreenOpener.openCardPager(activity, it, content.id) }
                } else {
                    ChildScreenOpener.openFeedPager(activity, feedUrl, card.id, card)
                }
            }
            CardType.MEDIA_GALLERY -> {
                ChildScreenOpener.openFeedPager(activity, feedUrl, card.id, card)
            }
            // PR third-party cards open in the card pager. Others open their local link in a web
            // view, and nothing opens when that link is missing.
            CardType.THIRD_PARTY -> {
                if (card.isPr()) {
                    ChildScreenOpener.openCardPager(activity, card, content?.id)
                } else {
                    content?.localLinkUrl?.let { ChildScreenOpener.openWebViewFragment(activity,it) }
                }
            }
            CardType.HUB_LINK -> {
                ChildScreenOpener.openFeedPager(activity, feedUrl, card.id, card)
            }
            // Hub breaks and widgets are handled as deep links through the content's interactive
            // link URL. No URL means no navigation.
            CardType.HUB_BREAK,CardType.WIDGET -> {
                content?.interactiveLinkUrl?.let {
                    DeepLinkingActivity.handleDeepLink(
                        activity,
                        it,
                        content
                    )
                }
            }
            // The video location is the text of feedUrl between "tags=" and "&or", prefixed with
            // "/hub/". Example: "…?tags=apf-sports&orderBy=x" gives "/hub/apf-sports". If "tags="
            // is absent, the whole feedUrl follows "/hub/". The player receives the first media
            // item, the player type, and analytics built from the content and this location.
            CardType.VIDEO_FEATURE -> {
                if (content != null) {
                    //Report video location
                    Log.d("reportVideoLocation", "/hub/" + feedUrl.substringAfter("tags=").substringBefore("&or"))
                    val firstMedia = content?.media?.firstOrNull()
                    ScreenOpener.openVideoPlayer(
                        activity,
                        firstMedia,
                        content?.playerType,
                        VideoAnalyticsContent(
                            content?.shortId,
                            firstMedia?.headline,
                            content?.localMemberName,
                            content?.prTag != null,
                            content?.alertLinkDateTime,
                            "/hub/" + feedUrl.substringAfter("tags=").substringBefore("&or")
                        ),jwAdCheck
                    )
                }
            }
            else -> {
            }
        }
    }

    /**
     * Saved video features open the feed pager instead of the player. Saved galleries pass null
     * content, which sends openDetails to its feed-pager branch. All other types pass their first
     * content.
     */
    fun openSavedStoryDetails(activity: MainActivity, feedUrl: String, card: StoryCard) {
        when(card.cardType){
            CardType.VIDEO_FEATURE -> {
                ChildScreenOpener.openFeedPager(activity, feedUrl, card.id, card)
            }
            CardType.HORIZONTAL_STORY_GALLERY, CardType.DYNAMIC_HORIZONTAL_STORY_GALLERY -> {
                openDetails(activity, feedUrl, card, null)
            }
            else -> {
                openDetails(activity, feedUrl, card, card.contents?.firstOrNull())
            }
        }

    }

    /**
     * Maps the notification's content-type string to ContentType, then opens a screen by type.
     * NEW_WEB_LINK does nothing. LINK, WEB, TEXT, VIDEO and HTML all open story details with the
     * PR flag. MEDIA opens gallery details tagged with the NOTIFICATION card type. A null
     * contentId opens nothing.
     */
    fun openNotificationDetails(activity: MainActivity, contentType: String, contentId: String?, isPr: Boolean) {
        when(ContentType.fromValue(contentType)){
            ContentType.NEW_WEB_LINK -> {

            }
            ContentType.LINK, ContentType.WEB -> {
                contentId?.let {
                    ChildScreenOpener.openStoryDetails(
                        activity,
                        it,
                        isPr
                    )
                }
            }
            ContentType.TEXT -> {
                contentId?.let {
                    ChildScreenOpener.openStoryDetails(
                        activity,
                        it,
                        isPr
                    )
                }
            }
            ContentType.MEDIA -> {
                contentId?.let {
                    ChildScreenOpener.openGalleryDetails(
                        activity,
                        it,
                        CardType.NOTIFICATION.toString()
                    )
                }
            }
            ContentType.VIDEO -> {
                contentId?.let {
                    ChildScreenOpener.openStoryDetails(
                        activity,
                        it,
                        isPr
                    )
                }
            }
            ContentType.HTML -> {
                contentId?.let {
                    ChildScreenOpener.openStoryDetails(
                        activity,
                        it,
                        isPr
                    )
                }
            }

        }
    }

    /**
     * Picks the first case that applies. A notification URL is handled as a deep link. Otherwise,
     * when contents exist, "HomePage" is pushed onto the referring stack (unless the current page
     * is "DeepLink") and the first content opens through openDetails with an empty feed URL.
     * Otherwise, when refreshCard is set, the loading popup opens for the card id. The final else
     * belongs to the refreshCard check, so the developing popup opens only when refreshCard is
     * false. With refreshCard true and a null id, nothing opens.
     */
    fun openBreakingNewsDetails(activity: MainActivity,card:StoryCard, refreshCard:Boolean) {
        if(card.notificationUrl!=null)
            DeepLinkingActivity.handleDeepLink(activity,card.notificationUrl,card.contents?.firstOrNull())
        else if(!card.contents.isNullOrEmpty()){
            if(ReferringPageAnalytics.referringPage != "DeepLink")
                ReferringPageAnalytics.addToStack("HomePage")
            card.contents?.firstOrNull()?.let { openDetails(activity, "", card, it) }
        }else if(refreshCard)
            card.id?.let {
                ScreenOpener.openBreakingNewsLoadingPopup(activity,ScreenRequestCodes.BREAKING_NEWS_LOADING_POPUP,it)
            }
        else
            ScreenOpener.openBreakingNewsDevelopingPopup(activity)
    }

    /**
     * Follows the same order as the activity overload, but launches both popups from the fragment.
     * The fragment must be attached to a MainActivity, since its activity is cast to one before
     * anything else runs.
     */
    fun openBreakingNewsDetails(fragment: TopStoriesFeedFragment, card:StoryCard, refreshCard:Boolean) {
        val activity = fragment.activity as MainActivity
        if(card.notificationUrl!=null)
            DeepLinkingActivity.handleDeepLink(activity,card.notificationUrl,card.contents?.firstOrNull())
        else if(!card.contents.isNullOrEmpty()){
            if(ReferringPageAnalytics.referringPage != "DeepLink")
                ReferringPageAnalytics.addToStack("HomePage")
            card.contents?.firstOrNull()?.let { openDetails(activity, "", card, it) }
        }else if(refreshCard)
            card.id?.let {
                ScreenOpener.openBreakingNewsLoadingPopup(fragment,ScreenRequestCodes.BREAKING_NEWS_LOADING_POPUP,it)
            }
        else
            ScreenOpener.openBreakingNewsDevelopingPopup(fragment)
    }
}
