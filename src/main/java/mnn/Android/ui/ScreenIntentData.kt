/*
 * String keys for the extras of Intents and the entries of argument Bundles that screens pass to
 * each other, and for the values they hand back. Most keys have the form "<Screen>.<field>", so
 * entries from different screens can share one Bundle without overwriting each other. The sender
 * and the receiver must both use the same constant, because the entry is found only by this exact
 * text. The one mutable member is state held by the singleton, not a key.
 */
package mnn.Android.ui

object ScreenIntentData {
    /**
     * The Bundle stored under this key is handed on as the arguments of the hosted fragment.
     */
    const val INTENT_FRAGMENT_ARGUMENTS = "FragmentPlaceHolderActivity.arguments"
    const val INTENT_MESSAGE_DIALOG_TITLE = "MessageDialogActivity.title"
    const val INTENT_MESSAGE_DIALOG_MESSAGE = "MessageDialogActivity.message"
    const val INTENT_MESSAGE_DIALOG_BUTTON_POS = "MessageDialogActivity.btnPosText"
    const val INTENT_MESSAGE_DIALOG_BUTTON_NEG = "MessageDialogActivity.btnNegText"
    const val INTENT_MESSAGE_DIALOG_BUTTON_NEU = "MessageDialogActivity.btnNeuText"
    const val INTENT_MESSAGE_DIALOG_IS_CANCELABLE = "MessageDialogActivity.isCancelable"
    /**
     * Distinct from INTENT_MESSAGE_DIALOG_IS_CANCELABLE, so both values can be put
     * within one Bundle.
     */
    const val INTENT_MESSAGE_DIALOG_DATA_SET = "MessageDialogActivity.dataSet"
    const val INTENT_PERMISSION_NAME = "PermissionRequestActivity.permissionName"
    const val INTENT_POPUP_STATUS_BAR_DARK_ICONS = "BookmarkPopupActivity.darkIcons"

    /**
     * The screen that reads an entry does not have to match the prefix of its key, so a key can be
     * shared across screens.
     */
    const val ARG_URL = "WebViewFragment.url"
    /**
     * These three keys form one group of extras that go together for a single campaign entry.
     */
    const val INTENT_NATIVO_CONTAINER_HASH = "Nativo.containerHash"
    const val INTENT_NATIVO_CAMPAIGN_ID = "Nativo.campaignId"
    const val INTENT_NATIVO_SECTION_URL = "Nativo.sectionUrl"

    const val ARG_FEED_URL = "DetailsFragment.feedUrl"
    const val ARG_SEARCH = "DetailsFragment.isSearchData"
    const val ARG_CONTENT_PR = "DetailsFragment.isPrContent"
    const val ARG_CARD_ID = "DetailsFragment.cardId"
    const val ARG_CONTENT_ID = "DetailsFragment.contentId"
    const val ARG_CARD_POSITION = "DetailsFragment.cardPosition"
    const val ARG_CARD_TYPE = "DetailsFragment.cardType"
    const val ARG_SEARCH_TERM = "DetailsFragment.searchTerm"
    const val ARG_CARD = "DetailsFragment.card"
    const val ARG_CARD_FEED = "DetailsFragment.cardFeed"

    /**
     * This is process-wide state in the singleton object and is not saved with any Intent or
     * Bundle. It returns to false whenever the process is recreated.
     */
    var isSearchResult = false

    /**
     * These keys name extras in the result Intent that a screen returns to its caller, not in the
     * Intent that starts it.
     */
    const val RESULT_SELECTOR_DIALOG_SELECTED_NAME = "MessageDialogActivity.selectedValue"
    const val RESULT_MESSAGE_DIALOG_BUTTON = "MessageDialogActivity.resultButton"
    const val RESULT_BREAKING_NEWS_POPUP_CARD = "BreakingNewsPopupActivity.card"

    const val ARG_GALLERY_IMAGE = "GalleryItemFragment.galleryImage"
    const val ARG_GALLERY_ARRAY_SIZE = "GalleryItemFragment.gallerySize"
    const val ARG_GALLERY_CURRENT_POSITION = "GalleryItemFragment.currentPosition"
    const val ARG_GALLERY_HEADLINE_SIZE = "GalleryItemFragment.headlineSize"

    const val ARG_POPUP_TYPE = "PopupFragment.type"

    const val ARG_JWPLAYER_ID = "JwPlayerActivity.JwMediaId"

    const val ARG_WIDGET_ID = "Widget.id"
    const val ARG_WIDGET_SELECTED_TAG = "Widget.selectedTag"
    const val ARG_PROVIDER_ID = "PRHub.providerID"

    const val ARG_JWPLAYER_AD_CHECK = "JwPlayerActivity.Ad.Check"
    const val ARG_MEDIA_ID = "GalleryFragment.mediaId"

    const val ARG_TOPIC_FEED_NAME = "TopicFeedFragment.topicName"
    const val ARG_TOPIC_FEED_ID = "TopicFeedFragment.topicId"
    const val ARG_TOPIC_FEED_SELECTED = "TopicFeedFragment.selectedOverride"
    const val ARG_TOPIC_IS_FROM_DEEP_LINK = "TopicFeedFragment.isFromDeepLink"
    const val ARG_TOPIC_QUERY_PARAMS = "TopicFeedFragment.queryParams"


    const val INTENT_FCM_PAYLOAD = "NotificationHandleActivity.payload"

    const val ARG_VIDEO_URL = "VideoPlayerFragment.videoId"
    const val ARG_CONTENT = "VideoPlayerActivity.content"
    const val ARG_YOUTUBE_ID = "YoutubePlayerActivity.youtubeId"
    /**
     * This is the only key without a screen prefix, so any other entry that uses the plain name
     * "playerType" would share its slot.
     */
    const val ARG_PLAYER_TYPE = "playerType"

    const val ARG_FORGOT_PASS_EMAIL = "ForgotPasswordActivity.email"
}
