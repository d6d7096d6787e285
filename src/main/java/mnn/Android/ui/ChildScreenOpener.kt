package mnn.Android.ui

import android.os.Bundle

import mnn.Android.DeviceUtils
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.StoryContent
import mnn.Android.ui.details.CardDetailsFragment
import mnn.Android.ui.details.CardPagerFragment
import mnn.Android.ui.details.EmbedDetailsFragment
import mnn.Android.ui.details.FeedPagerFragment
import mnn.Android.ui.details.GalleryDetailsFragment
import mnn.Android.ui.details.GalleryDetailsPhoneFragment
import mnn.Android.ui.details.GalleryDetailsTabletFragment
import mnn.Android.ui.details.HubPeekStoryPagerFragment
import mnn.Android.ui.details.SearchStoryPagerFragment
import mnn.Android.ui.details.StoryDetailsFragment
import mnn.Android.ui.details.StoryDetailsPhoneFragment
import mnn.Android.ui.details.StoryDetailsTabletFragment
import mnn.Android.ui.details.WebViewDetailsFragment
import mnn.Android.ui.main.MainActivity
import mnn.Android.ui.search.FullSearchPhoneFragment
import mnn.Android.ui.search.FullSearchTabletFragment
import mnn.Android.ui.settings.SettingsFontsFragment
import mnn.Android.ui.story_feed.PRTopicFeedFragment
import mnn.Android.ui.story_feed.TopicFeedFragment
import mnn.Android.ui.topics.TopicsFragment
import mnn.Android.ui.webview.WebViewFragment

/**
 * Contains functions for opening child fragments (screens).
 *
 */
object ChildScreenOpener {

    // region Create section

    /**
     * Creates the card details fragment with given arguments.
     *
     * @param cardId Card ID.
     * @return DetailsFragment.
     */
    fun createCardDetails(cardId: String): BaseFragment {
        // The key strings set here must match the ones the target fragment reads back, since a
        // Bundle lookup with a wrong key silently returns null or a default.
        val fragment = CardDetailsFragment()
        val args = Bundle()
        args.putString("DetailsFragment.cardId", cardId)
        fragment.arguments = args
        return fragment
    }

    /**
     * Creates the embed details fragment with given arguments.
     *
     * @param card StoryCard.
     * @return DetailsFragment.
     */
    fun createEmbedDetails(card: StoryCard): BaseFragment {
        val fragment = EmbedDetailsFragment()
        val args = Bundle()
        // The whole card is passed as a Parcelable rather than an ID, so it must stay parcelable
        // and small enough for the saved-state transaction limit.
        args.putParcelable("DetailsFragment.card", card)
        fragment.arguments = args
        return fragment
    }

    /**
     * Creates the gallery details fragment with given arguments.
     *
     * @param contentId Content ID.
     * @param cardType Type of the card.
     * @return DetailsFragment.
     */
    fun createGalleryDetails(contentId: String, cardType: String?): BaseFragment {
        // The tablet check is made at creation time, so a fragment restored after a configuration
        // change keeps the variant chosen here.
        val fragment: GalleryDetailsFragment = if (DeviceUtils.isTablet()) {
            GalleryDetailsTabletFragment()
        } else {
            GalleryDetailsPhoneFragment()
        }
        val args = Bundle()
        args.putString("DetailsFragment.contentId", contentId)
        // A null cardType is stored as a null entry, and the fragment reads it back as null rather
        // than failing.
        args.putString("DetailsFragment.cardType", cardType)
        fragment.arguments = args
        return fragment
    }

    /**
     * Creates the story details fragment with given arguments.
     *
     * @param contentId Content ID.
     * @param pr If this item is PR content.
     * @param cardType Type of the card.
     * @return DetailsFragment.
     */
    fun createStoryDetails(contentId: String, pr: Boolean, cardType: String?): BaseFragment {
        val fragment: StoryDetailsFragment = if (DeviceUtils.isTablet()) {
            StoryDetailsTabletFragment()
        } else {
            StoryDetailsPhoneFragment()
        }
        val args = Bundle()
        args.putString("DetailsFragment.contentId", contentId)
        // Both openStoryDetails variants pass a null cardType, so only callers of this method
        // directly can set it.
        args.putBoolean("DetailsFragment.isPrContent", pr)
        args.putString("DetailsFragment.cardType", cardType)
        fragment.arguments = args
        return fragment
    }

    /**
     * Creates the HubPeek story pager with given arguments.
     *
     * @param startingStoryIndex Index of the starting story.
     * @return PagerFragment.
     */
    private fun createHubPeekStoryPager(startingStoryIndex: Int): BaseFragment {
        val fragment = HubPeekStoryPagerFragment()
        val args = Bundle()
        // The index is stored under the cardPosition key, shared by name with the other details
        // fragments.
        args.putInt("DetailsFragment.cardPosition", startingStoryIndex)
        fragment.arguments = args
        return fragment
    }

    /**
     * Creates the WebView details fragment with given arguments.
     *
     * @param content Content object.
     * @param cardType Type of the card.
     * @return DetailsFragment.
     */
    fun createWebViewDetailsFragment(content: StoryContent, cardType: String?): BaseFragment {
        val fragment = WebViewDetailsFragment()
        val args = Bundle()
        // This key uses the VideoPlayerActivity prefix, unlike the other DetailsFragment keys, so
        // the reader must look it up by this exact string.
        args.putParcelable("VideoPlayerActivity.content", content)
        args.putString("DetailsFragment.cardType", cardType)
        fragment.arguments = args
        return fragment
    }

    /**
     * Creates the web view fragment with given arguments.
     *
     * @param url Web URL address.
     * @return WebViewFragment.
     */
    fun createWebViewFragment(url: String): BaseFragment {
        val fragment = WebViewFragment()
        val args = Bundle()
        args.putString("WebViewFragment.url", url)
        fragment.arguments = args
        return fragment
    }

    // endregion

    // region Open section

    /**
     * Opens About fragment.
     */
    fun openAbout(activity: MainActivity) {
        // Loads a bundled asset page through the same web view screen used for remote URLs.
        openWebViewFragment(activity, "file:///android_asset/html/about.html")
    }

    /**
     * Opens Card Details fragment with given cardId.
     *
     * @param cardId Card ID.
     */
    fun openCardDetails(activity: MainActivity, cardId: String) {
        activity.addFragmentOnStack(createCardDetails(cardId))
    }

    /**
     * Opens Card Details pager with given details.
     *
     * @param cardId Card ID that should be presented.
     * @param selectedContentId (optional) ID of the content to be opened. Can be null.
     */
    fun openCardPager(activity: MainActivity, cardId: String, selectedContentId: String?) {
        // This overload identifies the card by ID, while the overload further down passes the
        // StoryCard itself under a different key, so the pager must handle either argument being
        // absent.
        val fragment = CardPagerFragment()
        val args = Bundle()
        args.putString("DetailsFragment.cardId", cardId)
        // A null selectedContentId is stored as null, and the pager can use that to start on its
        // default page.
        args.putString("DetailsFragment.contentId", selectedContentId)
        fragment.arguments = args

        activity.addFragmentOnStack(fragment)
    }

    /**
     * Opens embed details fragment.
     *
     * @param card StoryCard.
     */
    fun openEmbedDetails(activity: MainActivity, card: StoryCard) {
        activity.addFragmentOnStack(createEmbedDetails(card))
    }

    /**
     * Opens feed pager with provided details.
     *
     * @param feedUrl URL of the feed.
     * @param selectedCardId Selected card ID.
     */
    fun openFeedPager(activity: MainActivity, feedUrl: String, selectedCardId: String?, card: StoryCard?) {
        val fragment = FeedPagerFragment()
        val args = Bundle()
        args.putString("DetailsFragment.feedUrl", feedUrl)
        args.putString("DetailsFragment.cardId", selectedCardId)
        // The "tempcard" key lacks the DetailsFragment prefix that the other keys carry, and a
        // null card is stored as null.
        args.putParcelable("tempcard", card)
        // The search flag is read from shared ScreenIntentData at the moment of opening, not
        // passed by the caller, so it must already be set before this call.
        args.putBoolean("DetailsFragment.isSearchData", ScreenIntentData.isSearchResult)
        fragment.arguments = args

        activity.addFragmentOnStack(fragment)
    }

    /**
     * Opens Gallery Details fragment with given details.
     *
     * @param contentId Content ID.
     * @param cardType Type of the card.
     */
    fun openGalleryDetails(activity: MainActivity, contentId: String, cardType: String?) {
        activity.addFragmentOnStack(createGalleryDetails(contentId, cardType))
    }

    /**
     * Opens HubPeek pager with provided details.
     *
     * @param startingStoryIndex index of the starting story.
     */
    fun openHubPeekPager(activity: MainActivity, startingStoryIndex: Int) {
        activity.addFragmentOnStack(createHubPeekStoryPager(startingStoryIndex))
    }

    /**
     * Opens PR hub fragment with given provider ID.
     *
     * @param providerId PR provider ID.
     */
    fun openPRHub(activity: MainActivity, providerId: String) {
        val fragment = PRTopicFeedFragment()
        val args = Bundle()
        args.putString("PRHub.providerID", providerId)
        fragment.arguments = args
        activity.addFragmentOnStack(fragment)
    }

    /**
     * Opens search fragment.
     */
    fun openSearch(activity: MainActivity) {
        // Unlike the create methods, the search variant is chosen and pushed without arguments.
        if (DeviceUtils.isTablet()) {
            activity.addFragmentOnStack(FullSearchTabletFragment())
        } else {
            activity.addFragmentOnStack(FullSearchPhoneFragment())
        }
    }

    /**
     * Opens search results pager with provided search term and selected card ID.
     *
     * @param searchTerm search term
     * @param selectedCardId selected card ID
     */
    fun openSearchResultsPager(activity: MainActivity, searchTerm: String?, selectedCardId: String?) {
        val fragment = SearchStoryPagerFragment()
        val args = Bundle()
        args.putString("DetailsFragment.searchTerm", searchTerm)
        args.putString("DetailsFragment.cardId", selectedCardId)
        fragment.arguments = args

        activity.addFragmentOnStack(fragment)
    }

    /**
     * Opens settings fonts fragment.
     */
    fun openSettingsFonts(activity: MainActivity) {
        activity.addFragmentOnStack(SettingsFontsFragment())
    }

    /**
     * Opens Story Details fragment with given details.
     *
     * @param contentId Content ID.
     * @param pr If this item is PR content.
     */
    fun openStoryDetails(activity: MainActivity, contentId: String, pr: Boolean) {
        activity.addFragmentOnStack(createStoryDetails(contentId, pr, null))
    }

    /**
     * Opens Story Details fragment with given details.
     * removes the last fragment
     * @param contentId Content ID.
     * @param pr If this item is PR content.
     */
    fun openStoryDetailsRemoveLastFragment(activity: MainActivity, contentId: String, pr: Boolean) {
        // Same arguments as openStoryDetails, but the activity replaces the top of the stack
        // instead of adding to it, so Back skips the screen being left.
        activity.addFragmentOnStackRemoveLast(createStoryDetails(contentId, pr, null))
    }

    /**
     * Opens topic feed fragment with given arguments.
     *
     * @param topicId Topic ID.
     * @param topicName Topic name.
     */
    fun openTopicFeed(activity: MainActivity, topicId: String?, topicName: String?, selected: Boolean? = null, isFromDeepLink : Boolean = false) {
        // A null topic ID opens nothing and gives no signal to the caller.
        if (topicId == null) {
            return
        }
        // The nullable Boolean is mapped to a three-state enum because a Bundle cannot hold a null
        // Boolean; NULL means no override.
        val selectedOverride = when (selected) {
            true -> TopicsFragment.SelectedOverride.TRUE
            false -> TopicsFragment.SelectedOverride.FALSE
            else -> TopicsFragment.SelectedOverride.NULL
        }
        val fragment = TopicFeedFragment()
        val args = Bundle()
        args.putString("TopicFeedFragment.topicId", topicId)
        args.putString("TopicFeedFragment.topicName", topicName)
        // The enum goes in as Serializable and must be read back with the same type.
        args.putSerializable("TopicFeedFragment.selectedOverride", selectedOverride)
        args.putBoolean("TopicFeedFragment.isFromDeepLink",isFromDeepLink)
        fragment.arguments = args
        activity.addFragmentOnStack(fragment)
    }


    /**
     * Opens topic feed fragment with given arguments.
     * removes the last fragment
     * @param topicId Topic ID.
     * @param topicName Topic name.
     */
    fun openTopicFeedRemoveLastFragment(activity: MainActivity, topicId: String?, topicName: String?, selected: Boolean? = null, isFromDeepLink : Boolean = false) {
        // This body mirrors openTopicFeed, so any change to keys or the override mapping must be
        // made in both.
        if (topicId == null) {
            return
        }
        val selectedOverride = when (selected) {
            true -> TopicsFragment.SelectedOverride.TRUE
            false -> TopicsFragment.SelectedOverride.FALSE
            else -> TopicsFragment.SelectedOverride.NULL
        }

        val fragment = TopicFeedFragment()
        val args = Bundle()
        args.putString("TopicFeedFragment.topicId", topicId)
        args.putString("TopicFeedFragment.topicName", topicName)
        args.putSerializable("TopicFeedFragment.selectedOverride", selectedOverride)
        args.putBoolean("TopicFeedFragment.isFromDeepLink", isFromDeepLink)

        fragment.arguments = args
        // Replaces the current top fragment rather than stacking on it.
        activity.addFragmentOnStackRemoveLast(fragment)
    }

    /**
     * Opens WebView Details fragment with given arguments.
     *
     * @param content Content object.
     * @param cardType Type of the card.
     */
    fun openWebViewDetailsFragment(activity: MainActivity, content: StoryContent, cardType: String?) {
        activity.addFragmentOnStack(createWebViewDetailsFragment(content, cardType))
    }

    /**
     * Opens WebView fragment with given details.
     *
     * @param url Web URL.
     */
    fun openWebViewFragment(activity: MainActivity, url: String) {
        activity.addFragmentOnStack(createWebViewFragment(url))
    }

    /**
     * Opens Card Details pager with given details.
     *
     * @param card Story Card that should be presented.
     * @param selectedContentId (optional) ID of the content to be opened. Can be null.
     */
    fun openCardPager(activity: MainActivity, card: StoryCard, selectedContentId: String?) {
        val fragment = CardPagerFragment()
        val args = Bundle()
        // Passes the card object itself rather than a cardId, so the pager reads the card key
        // instead.
        args.putParcelable("DetailsFragment.card", card)
        args.putString("DetailsFragment.contentId", selectedContentId)
        fragment.arguments = args

        activity.addFragmentOnStack(fragment)
    }

/**
 * Opens topic feed fragment with given query parameters.
 */
    fun openTopicFeed(
        activity: MainActivity,
        topicId: String?,
        queryParameters: String
    ) {
        if (topicId == null) {
            return
        }
        // This overload always sends NULL and never sets the deep-link flag, so the fragment sees
        // its default for that key.
        val selectedOverride = TopicsFragment.SelectedOverride.NULL
        val fragment = TopicFeedFragment()
        val args = Bundle()
        args.putString("TopicFeedFragment.topicId", topicId)
        // Query parameters are passed as one raw string, and the fragment parses them itself.
        args.putString("TopicFeedFragment.queryParams", queryParameters)
        args.putSerializable("TopicFeedFragment.selectedOverride", selectedOverride)
        fragment.arguments = args
        activity.addFragmentOnStack(fragment)
    }

    // endregion
}
