/*
 * Fans out each analytics event to every registered AnalyticsHandler, so callers report through
 * one singleton instead of calling each handler themselves. Handlers are added with addHandler and
 * set up together by init. After that, every report method passes its arguments unchanged to each
 * handler, in the order the handlers were added. A separate list of sponsor card ids lets callers
 * record which sponsor cards were already reported, check that with wasAlreadyReported, and reset
 * it with clearSponsoredCardReports. Because the object is itself an AnalyticsHandler, callers can
 * depend on the interface while the fan-out stays here.
 */
package mnn.Android.analytics

import android.content.Context
import mnn.Android.analytics.data.VideoAnalyticsContent
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.StoryMedia
import mnn.Android.api.data.story.TagObject
import mnn.Android.fcm.FcmPayload

/**
 * Singleton dispatcher with no event logic of its own; every report method does nothing when no
 * handler has been added.
 */
object Analytics : AnalyticsHandler {

    /**
     * Registered handlers in insertion order, which decides which handler sees each event first.
     * Nothing here removes entries and duplicates are kept, so a handler added twice receives
     * every event twice.
     */
    private val handlers = ArrayList<AnalyticsHandler>()
    /**
     * Sponsor card ids already recorded as reported. The list is shared by all callers of the
     * singleton and is emptied only by clearSponsoredCardReports.
     */
    private val reportedSponsorCardIds = ArrayList<String>()

    /**
     * Appends without checking for an existing entry. A handler added after init has run does not
     * get init from this object unless init is called again.
     */
    fun addHandler(handler: AnalyticsHandler) {
        handlers.add(handler)
    }

    /**
     * The id is appended even if it is already present. A repeated id only lengthens the list,
     * because wasAlreadyReported gives the same answer for one copy or several.
     */
    fun addSponsorCardAsReported(id: String) {
        reportedSponsorCardIds.add(id)
    }

    /**
     * Empties the record so every sponsor card can be reported again. For example, after
     * addSponsorCardAsReported("a") and then this call, wasAlreadyReported("a") returns false.
     */
    fun clearSponsoredCardReports() = reportedSponsorCardIds.clear()

    /**
     * Linear scan using String equality, so each lookup costs more as ids pile up between clears.
     */
    fun wasAlreadyReported(id: String): Boolean = reportedSponsorCardIds.contains(id)

    /**
     * Passes the same Context to each registered handler in registration order. It reaches only
     * handlers present at the time of the call, so it has to run after they are added.
     */
    override fun init(context: Context) {
        // If one handler's init throws, the exception leaves forEach and the handlers after it are
        // not initialised.
        handlers.forEach {
            it.init(context)
        }
    }

    // region ... Display and screens reporting
    override fun reportScreenTopStories() {
        // Every report method below follows this pattern: it calls each handler in turn. An
        // exception from one handler stops delivery to the later ones and propagates to the
        // caller.
        handlers.forEach {
            it.reportScreenTopStories()
        }
    }

    override fun reportScreenTopicFeed(topicName: String) {
        handlers.forEach {
            it.reportScreenTopicFeed(topicName)
        }
    }

    /**
     * Every handler receives the same card reference, not a copy.
     */
    override fun reportScreenCardDetails(card: StoryCard) {
        handlers.forEach {
            it.reportScreenCardDetails(card)
        }
    }

    override fun reportScreenLogin() {
        handlers.forEach {
            it.reportScreenLogin()
        }
    }

    override fun reportScreenGallery(media: StoryMedia) {
        handlers.forEach {
            it.reportScreenGallery(media)
        }
    }

    /**
     * cardType is nullable and forwarded as is; no default is substituted, so each handler gets
     * the null directly.
     */
    override fun reportScreenStoryDetails(content: StoryContent, cardType: String?) {
        handlers.forEach {
            it.reportScreenStoryDetails(content, cardType)
        }
    }

    override fun reportTagInFeedClicked(tagName: String?, cardType: String?) {
        handlers.forEach {
            it.reportTagInFeedClicked(tagName, cardType)
        }
    }

    override fun reportItemClicked(
        headline: String?,
        isPr: Boolean,
        cardType: String?,
        alertLinkDateTime: String?,
        publishDate: String?,
        author: String?,
        sponsorName: String,
        hubTitle: String?
    ) {
        // All eight arguments keep the positions they arrive in. sponsorName is the only
        // non-nullable text parameter, so callers must always supply a value for it.
        handlers.forEach {
            it.reportItemClicked(
                headline,
                isPr,
                cardType,
                alertLinkDateTime,
                publishDate,
                author,
                sponsorName,
                hubTitle
            )
        }
    }

    override fun reportSavedStoryClicked(
        headline: String?,
        cardType: String?,
        isPr: Boolean,
        alertLinkDateTime: String?
    ) {
        // The argument order differs from reportItemClicked: cardType comes before isPr here. Keep
        // the positions matched to the interface when editing either call.
        handlers.forEach {
            it.reportSavedStoryClicked(headline, cardType, isPr, alertLinkDateTime)
        }

    }

    /**
     * swipeCount is passed through without range checks, so zero or negative values reach handlers
     * unchanged.
     */
    override fun reportStorySwipeCount(swipeCount: Int) {
        handlers.forEach {
            it.reportStorySwipeCount(swipeCount)
        }
    }

    override fun reportRelatedContentPresent(value: Boolean) {
        handlers.forEach {
            it.reportRelatedContentPresent(value)
        }
    }

    override fun reportInternalLinkClicked(headline: String?, isPr: Boolean, url: String) {
        handlers.forEach {
            it.reportInternalLinkClicked(headline, isPr, url)
        }
    }

    override fun reportExternalLinkClicked(headline: String?, isPr: Boolean) {
        handlers.forEach {
            it.reportExternalLinkClicked(headline, isPr)
        }
    }

    override fun reportInLineLink(value: Boolean) {
        handlers.forEach {
            it.reportInLineLink(value)
        }
    }

    override fun reportLinkedVideo(value: Boolean) {
        handlers.forEach {
            it.reportLinkedVideo(value)
        }
    }

    override fun reportGalleryItemShown(headline: String?, tagName: String?) {
        handlers.forEach {
            it.reportGalleryItemShown(headline, tagName)
        }
    }

    override fun reportGalleryItemClicked(headline: String?) {
        handlers.forEach {
            it.reportGalleryItemClicked(headline)
        }
    }

    override fun reportLeadMedia(value: String) {
        handlers.forEach {
            it.reportLeadMedia(value)
        }
    }

    override fun reportStoryUnbookmarkedInFeed(
        headline: String?,
        isPr: Boolean,
        cardType: String?,
        alertLinkDateTime: String?,
        publishDate: String?,
        author: String?
    ) {
        // The three bookmark methods share one signature, and only the method name separates feed
        // from details and bookmark from unbookmark. Calling the wrong name here would compile and
        // misroute the event without any error.
        handlers.forEach {
            it.reportStoryUnbookmarkedInFeed(
                headline,
                isPr,
                cardType,
                alertLinkDateTime,
                publishDate,
                author
            )
        }
    }

    override fun reportStoryBookmarkedInFeed(
        headline: String?,
        isPr: Boolean,
        cardType: String?,
        alertLinkDateTime: String?,
        publishDate: String?,
        author: String?
    ) {
        handlers.forEach {
            it.reportStoryBookmarkedInFeed(
                headline,
                isPr,
                cardType,
                alertLinkDateTime,
                publishDate,
                author
            )
        }
    }

    override fun reportStoryBookmarkedInDetails(
        headline: String?,
        isPr: Boolean,
        cardType: String?,
        alertLinkDateTime: String?,
        publishDate: String?,
        author: String?
    ) {
        handlers.forEach {
            it.reportStoryBookmarkedInDetails(
                headline,
                isPr,
                cardType,
                alertLinkDateTime,
                publishDate,
                author
            )
        }
    }

    override fun reportArticleVisited(
        headline: String,
        itemId: String,
        publicationDate: String,
        tags: List<TagObject>,
        author: String
    ) {
        // Unlike most events, every argument here is non-null, so callers must resolve a missing
        // headline, date or author before calling. Each handler gets the same tags list reference.
        handlers.forEach {
            it.reportArticleVisited(headline, itemId, publicationDate, tags, author)
        }
    }

    override fun reportArticleHubPeekShown(hubName: String, articleId: String, styleName: String?) {
        handlers.forEach {
            it.reportArticleHubPeekShown(hubName, articleId, styleName)
        }
    }

    override fun reportArticleHubPeekStoryOpened(
        hubName: String,
        articleId: String,
        styleName: String?
    ) {
        handlers.forEach {
            it.reportArticleHubPeekStoryOpened(hubName, articleId, styleName)
        }
    }

    override fun reportArticleHubPeekSeeMoreOpened(
        hubName: String,
        articleId: String,
        styleName: String?
    ) {
        handlers.forEach {
            it.reportArticleHubPeekSeeMoreOpened(hubName, articleId, styleName)
        }
    }
    // endregion

    // region ... FCM
    override fun reportPushReceived(payload: FcmPayload) {
        // Each push event hands the same FcmPayload instance to every handler.
        handlers.forEach {
            it.reportPushReceived(payload)
        }
    }

    override fun reportPushClicked(payload: FcmPayload) {
        handlers.forEach {
            it.reportPushClicked(payload)
        }
    }

    override fun reportPushDismissed(payload: FcmPayload) {
        handlers.forEach {
            it.reportPushDismissed(payload)
        }
    }

    override fun reportOpenPushNotification(payload: FcmPayload) {
        handlers.forEach {
            it.reportOpenPushNotification(payload)
        }
    }
    // endregion

    // region ... Share
    override fun reportShareStory(eventName: String, action: String, value: String) {
        // The caller chooses eventName, action and value; this object adds no event name of its
        // own for shares.
        handlers.forEach {
            it.reportShareStory(eventName, action, value)
        }
    }

    override fun reportShareHub(eventName: String, action: String, value: String) {
        handlers.forEach {
            it.reportShareHub(eventName, action, value)
        }
    }

    /**
     * content may be null and is forwarded as null.
     */
    override fun reportShareClicked(content: StoryContent?, cardType: String?) {
        handlers.forEach {
            it.reportShareClicked(content, cardType)
        }
    }

    override fun reportImageInGalleryDetailsClicked(headline: String?) {
        handlers.forEach {
            it.reportImageInGalleryDetailsClicked(headline)
        }
    }
    // endregion

    // region ... Topics related
    override fun reportFollowTag(tagName: String) {
        handlers.forEach {
            it.reportFollowTag(tagName)
        }

    }

    override fun reportUnFollowTag(tagName: String) {
        handlers.forEach {
            it.reportUnFollowTag(tagName)
        }
    }

    override fun reportNavigationTagTap(tagName: String, isPr: Boolean) {
        handlers.forEach {
            it.reportNavigationTagTap(tagName, isPr)
        }
    }

    /**
     * cardType is non-null here, while reportDetailsTagTap takes it as nullable; callers must
     * match each signature separately.
     */
    override fun reportSearchStoryTap(searchTerm: String?, content: StoryContent?, cardType: String) {
        handlers.forEach {
            it.reportSearchStoryTap(searchTerm, content, cardType)
        }
    }

    override fun reportDetailsTagTap(tagId: String, content: StoryContent?, cardType: String?) {
        handlers.forEach {
            it.reportDetailsTagTap(tagId, content, cardType)
        }
    }

    override fun reportSavedStoryCarouselShown() {
        handlers.forEach {
            it.reportSavedStoryCarouselShown()
        }
    }

    override fun reportSavedStoryCarouselSwipeStart() {
        handlers.forEach {
            it.reportSavedStoryCarouselSwipeStart()
        }
    }

    override fun reportSavedStoryCarouselSwipeFinished() {
        handlers.forEach {
            it.reportSavedStoryCarouselSwipeFinished()
        }
    }

    override fun reportTopicsInEditMode() {
        handlers.forEach {
            it.reportTopicsInEditMode()
        }
    }

    override fun reportTopicsSearchStarted(searchTerm: String) {
        handlers.forEach {
            it.reportTopicsSearchStarted(searchTerm)
        }
    }

    override fun reportTopicSelected(topicName: String) {
        handlers.forEach {
            it.reportTopicSelected(topicName)
        }
    }

    override fun reportTrendingTopicSelected(topicName: String) {
        handlers.forEach {
            it.reportTrendingTopicSelected(topicName)
        }
    }

    override fun reportFontSizesClicked() {
        handlers.forEach {
            it.reportFontSizesClicked()
        }
    }
    // endregion

    // region ... Login related
    override fun reportSkipLogin() {
        // Login events carry no arguments, so handlers learn only that the choice was made.
        handlers.forEach {
            it.reportSkipLogin()
        }
    }

    override fun reportLoginWithFacebook() {
        handlers.forEach {
            it.reportLoginWithFacebook()
        }
    }

    override fun reportLoginWithTwitter() {
        handlers.forEach {
            it.reportLoginWithTwitter()
        }
    }

    override fun reportLoginWithEmail() {
        handlers.forEach {
            it.reportLoginWithEmail()
        }
    }
    // endregion

    // region ... Header
    override fun reportTabBarSelected(tabName: String) {
        handlers.forEach {
            it.reportTabBarSelected(tabName)
        }
    }
    // endregion

    // region ... Rate the app
    override fun reportRateFirstClose() {
        // The rate-the-app events keep no state here, so nothing in this object stops the same one
        // from being reported more than once.
        handlers.forEach {
            it.reportRateFirstClose()
        }
    }

    override fun reportRateSecondClose() {
        handlers.forEach {
            it.reportRateSecondClose()
        }
    }

    override fun reportRateLoveIt() {
        handlers.forEach {
            it.reportRateLoveIt()
        }
    }

    override fun reportRateSendFeedback() {
        handlers.forEach {
            it.reportRateSendFeedback()
        }
    }

    override fun reportRateRemindMe() {
        handlers.forEach {
            it.reportRateRemindMe()
        }
    }

    override fun reportRateGoToStore() {
        handlers.forEach {
            it.reportRateGoToStore()
        }
    }
    // endregion

    // region ... Video related
    override fun reportVideoPlayed(content: VideoAnalyticsContent?) {
        // content is nullable for play and finish events and is forwarded without a check.
        handlers.forEach {
            it.reportVideoPlayed(content)
        }
    }

    override fun reportVideoShowedInDetails(content: StoryContent?) {
        handlers.forEach {
            it.reportVideoShowedInDetails(content)
        }
    }

    override fun reportVideoFinished(content: VideoAnalyticsContent?) {
        handlers.forEach {
            it.reportVideoFinished(content)
        }
    }
    // endregion

    // region ... Errors
    override fun reportErrorWhenFetchingFeed(tagName: String?) {
        // tagName may be null and is forwarded unchanged.
        handlers.forEach {
            it.reportErrorWhenFetchingFeed(tagName)
        }
    }
    // endregion

    // region ... Rich embed related
    override fun reportRelatedStoriesShown(id: String) {
        handlers.forEach {
            it.reportRelatedStoriesShown(id)
        }
    }

    override fun reportRelatedStoriesClicked(id: String) {
        handlers.forEach {
            it.reportRelatedStoriesClicked(id)
        }
    }

    override fun reportAudioEmbedShown(name: String) {
        handlers.forEach {
            it.reportAudioEmbedShown(name)
        }
    }

    override fun reportAudioEmbedClicked(id: String) {
        handlers.forEach {
            it.reportAudioEmbedClicked(id)
        }
    }

    override fun reportAudioEmbedFinished(id: String) {
        handlers.forEach {
            it.reportAudioEmbedFinished(id)
        }
    }

    override fun reportRichEmbedArticleShown(name: String) {
        handlers.forEach {
            it.reportRichEmbedArticleShown(name)
        }
    }

    override fun reportRichEmbedArticleClicked(name: String) {
        handlers.forEach {
            it.reportRichEmbedArticleClicked(name)
        }
    }

    override fun reportRichEmbedFeedShown(name: String) {
        handlers.forEach {
            it.reportRichEmbedFeedShown(name)
        }
    }

    override fun reportRichEmbedFeedClicked(name: String) {
        handlers.forEach {
            it.reportRichEmbedFeedClicked(name)
        }
    }

    // endregion

    // region ... Hybrid hub related
    override fun reportHubLinkClicked(hubLinkName: String) {
        handlers.forEach {
            it.reportHubLinkClicked(hubLinkName)
        }
    }

    /**
     * Sponsor load events are not checked against reportedSponsorCardIds. Any de-duplication
     * through wasAlreadyReported is left to the caller.
     */
    override fun reportHubSponsorLoaded(sponsorUrl: String, sponsorName: String) {
        handlers.forEach {
            it.reportHubSponsorLoaded(sponsorUrl, sponsorName)
        }
    }

    override fun reportHubWebLinkShown(
        headline: String?,
        isPr: Boolean,
        cardType: String?,
        sponsorName: String,
        hubTitle: String?
    ) {
        handlers.forEach {
            it.reportHubWebLinkShown(headline, isPr, cardType, sponsorName, hubTitle)
        }
    }

    override fun reportFewerPhotos(photos: Boolean) {
        handlers.forEach {
            it.reportFewerPhotos(photos)
        }
    }

    override fun reportFirstGallerySwipe(headline: String?, alertLinkDateTime: String?) {
        handlers.forEach {
            it.reportFirstGallerySwipe(headline, alertLinkDateTime)
        }
    }

    override fun reportReachedLastGalleryPhoto(headline: String?, alertLinkDateTime: String?) {
        handlers.forEach {
            it.reportReachedLastGalleryPhoto(headline, alertLinkDateTime)
        }
    }

    override fun reportHubPeekShown(name: String, styleName: String?) {
        handlers.forEach {
            it.reportHubPeekShown(name, styleName)
        }
    }

    override fun reportHubPeekStoryOpened(name: String, styleName: String?) {
        handlers.forEach {
            it.reportHubPeekStoryOpened(name, styleName)
        }
    }

    override fun reportHubPeekSeeMoreOpened(name: String, styleName: String?) {
        handlers.forEach {
            it.reportHubPeekSeeMoreOpened(name, styleName)
        }
    }

    /**
     * Like reportHubSponsorLoaded, this forwards every call, so repeated in-view reports reach the
     * handlers unless the caller filters them first.
     */
    override fun reportFeedSponsorInView(sponsorUrl: String, sponsorName: String) {
        handlers.forEach {
            it.reportFeedSponsorInView(sponsorUrl, sponsorName)
        }
    }

    override fun reportLocationTurnedOn() {
        handlers.forEach {
            it.reportLocationTurnedOn()
        }
    }

    override fun reportLocationTurnedOff() {
        handlers.forEach {
            it.reportLocationTurnedOff()
        }
    }

    // endregion

    // region ... Google Analytics 4 specific
    override fun reportScreenViewGA4(screenView: String) {
        // The screen name string is forwarded unchanged. Forwarding does not depend on the handler
        // type, so every registered handler receives this call.
        handlers.forEach {
            it.reportScreenViewGA4(screenView)
        }
    }
    // endregion

}
