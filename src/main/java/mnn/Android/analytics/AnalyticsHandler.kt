/*
 * Declares the contract for an analytics back end: one setup call that receives an Android
 * Context, then one method per user or system event, each returning Unit so callers get no result
 * to wait on or check. Callers pass either loose fields (headline, card type, dates, author,
 * sponsor) or whole StoryContent, StoryCard, StoryMedia, VideoAnalyticsContent and FcmPayload
 * objects, and the implementation turns them into events. Regions group the events by screen,
 * video, feed, story, settings, topics, location, errors, tab bar, login and push notifications.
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
 * Parameter nullability is part of the contract: nullable fields let a caller report an event for
 * a story missing a headline, card type or date, while non-null ones must always be supplied.
 */
interface AnalyticsHandler {

    /**
     * This is the only member that receives a Context; the report methods take none, so any
     * Context an implementation needs later has to be kept from this call.
     */
    fun init(context: Context)

    /**
     * Unlike most members, the two share calls take the event name, action and value as plain
     * strings, so the caller rather than the implementation chooses the event.
     */
    fun reportShareStory(eventName: String, action: String, value: String)
    fun reportShareHub(eventName: String, action: String, value: String)

    fun reportStoryUnbookmarkedInFeed(
        headline: String?,
        isPr: Boolean,
        cardType: String?,
        alertLinkDateTime: String?,
        publishDate: String?,
        author: String?
    )

    fun reportTagInFeedClicked(
        tagName: String?,
        cardType: String?
    )


    //region screen

    fun reportScreenLogin()
    fun reportScreenTopStories()
    fun reportScreenGallery(media: StoryMedia)
    fun reportScreenCardDetails(card: StoryCard)
    fun reportScreenStoryDetails(content: StoryContent, cardType: String?)
    fun reportScreenTopicFeed(topicName: String)
    /**
     * Takes the screen name as a free string, whereas the other screen methods take typed content
     * or nothing.
     */
    fun reportScreenViewGA4(screenView: String)
    //endregion

    //region video
    fun reportVideoPlayed(content: VideoAnalyticsContent?)
    fun reportVideoFinished(content: VideoAnalyticsContent?)
    /**
     * Takes StoryContent rather than VideoAnalyticsContent, since the video is reported as part of
     * a story's details.
     */
    fun reportVideoShowedInDetails(content: StoryContent?)
    //endregion

    //region top stories
    fun reportSavedStoryClicked(
        headline: String?,
        cardType: String?,
        isPr: Boolean,
        alertLinkDateTime: String?
    )

    fun reportReachedLastGalleryPhoto(
        headline: String?,
        alertLinkDateTime: String?
    )

    fun reportFirstGallerySwipe(
        headline: String?,
        alertLinkDateTime: String?
    )

    fun reportGalleryItemShown(
        headline: String?,
        tagName: String?
    )

    fun reportGalleryItemClicked(headline: String?)

    /**
     * sponsorName is non-null while hubTitle is nullable, so a caller with no sponsor still has to
     * pass a string.
     */
    fun reportItemClicked(
        headline: String?,
        isPr: Boolean,
        cardType: String?,
        alertLinkDateTime: String?,
        publishDate: String?,
        author: String?,
        sponsorName: String,
        hubTitle: String?
    )

    fun reportImageInGalleryDetailsClicked(headline: String?)

    /**
     * Every argument is non-null here, unlike the feed events; tags may still be an empty list.
     */
    fun reportArticleVisited(
        headline: String,
        itemId: String,
        publicationDate: String,
        tags: List<TagObject>,
        author: String
    )

    fun reportHubWebLinkShown(
        headline: String?,
        isPr: Boolean,
        cardType: String?,
        sponsorName: String,
        hubTitle: String?
    )

    fun reportFeedSponsorInView(sponsorUrl: String, sponsorName: String)

    /**
     * styleName defaults to null, so callers without a style can leave it out.
     */
    fun reportHubPeekSeeMoreOpened(name: String, styleName: String? = null)
    fun reportHubPeekStoryOpened(name: String, styleName: String? = null)
    fun reportHubSponsorLoaded(sponsorUrl: String, sponsorName: String)

    fun reportHubPeekShown(name: String, styleName: String? = null)

    fun reportExternalLinkClicked(headline: String?, isPr: Boolean)
    fun reportInternalLinkClicked(headline: String?, isPr: Boolean, url: String)
    /**
     * The interface sets no range on swipeCount; any Int is accepted as given.
     */
    fun reportStorySwipeCount(swipeCount: Int)

    fun reportSavedStoryCarouselShown()
    fun reportSavedStoryCarouselSwipeStart()
    fun reportSavedStoryCarouselSwipeFinished()
    //endregion

    //region article hub peek
    fun reportArticleHubPeekSeeMoreOpened(
        hubName: String,
        articleId: String,
        styleName: String? = null
    )

    fun reportArticleHubPeekStoryOpened(
        hubName: String,
        articleId: String,
        styleName: String? = null
    )

    fun reportArticleHubPeekShown(
        hubName: String,
        articleId: String,
        styleName: String? = null
    )
    //endregion

    //region story
    fun reportStoryBookmarkedInDetails(
        headline: String?,
        isPr: Boolean,
        cardType: String?,
        alertLinkDateTime: String?,
        publishDate: String?,
        author: String?
    )

    fun reportStoryBookmarkedInFeed(
        headline: String?,
        isPr: Boolean,
        cardType: String?,
        alertLinkDateTime: String?,
        publishDate: String?,
        author: String?
    )

    fun reportShareClicked(
        content: StoryContent?,
        cardType: String?
    )

    /**
     * cardType is non-null here, though the other story events accept a null card type.
     */
    fun reportSearchStoryTap(
        searchTerm: String?,
        content: StoryContent?,
        cardType: String
    )

    fun reportDetailsTagTap(tagId: String, content: StoryContent?, cardType: String?)

    fun reportHubLinkClicked(hubLinkName: String)
    fun reportAudioEmbedClicked(id: String)
    fun reportAudioEmbedFinished(id: String)

    fun reportRelatedStoriesClicked(id: String)
    fun reportRelatedStoriesShown(id: String)
    fun reportRichEmbedFeedClicked(name: String)
    fun reportRichEmbedFeedShown(name: String)
    fun reportRichEmbedArticleClicked(name: String)
    fun reportRichEmbedArticleShown(name: String)
    fun reportAudioEmbedShown(name: String)
    //endregion

    //region settings
    fun reportFewerPhotos(photos: Boolean)
    fun reportLinkedVideo(value: Boolean)
    fun reportInLineLink(value: Boolean)
    fun reportRelatedContentPresent(value: Boolean)
    fun reportLeadMedia(value: String)
    fun reportRateGoToStore()
    fun reportRateRemindMe()
    fun reportRateLoveIt()
    fun reportRateFirstClose()
    fun reportRateSecondClose()
    fun reportRateSendFeedback()
    fun reportFontSizesClicked()
    //endregion

    //region topics
    fun reportTrendingTopicSelected(topicName: String)
    fun reportTopicSelected(topicName: String)
    fun reportTopicsInEditMode()
    fun reportTopicsSearchStarted(searchTerm: String)
    fun reportUnFollowTag(tagName: String)
    fun reportFollowTag(tagName: String)
    //endregion

    //region location
    fun reportLocationTurnedOn()
    fun reportLocationTurnedOff()
    //endregion

    //region error
    fun reportErrorWhenFetchingFeed(tagName: String?)
    //endregion

    //region tab bar
    fun reportTabBarSelected(tabName: String)
    //endregion

    //region login
    fun reportLoginWithFacebook()
    fun reportLoginWithTwitter()
    fun reportLoginWithEmail()
    fun reportSkipLogin()
    //endregion

    //region push notifications
    fun reportPushReceived(payload: FcmPayload)
    fun reportPushClicked(payload: FcmPayload)
    fun reportPushDismissed(payload: FcmPayload)
    fun reportOpenPushNotification(payload: FcmPayload)
    //endregion

    fun reportNavigationTagTap(tagName: String, isPr: Boolean)
}
