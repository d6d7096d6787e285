/*
 * Supplies do-nothing default bodies for the AnalyticsHandler reporting methods listed here, so a
 * class that implements SimpleAnalyticsHandler only has to override the events it actually
 * forwards somewhere. Each default ignores its arguments and returns Unit, so a call has no
 * effect. There is no shared state and no required call order, so these methods can be called in
 * any combination at any time. All real behaviour comes from the overriding class, and any
 * AnalyticsHandler member not given a body here or in AnalyticsHandler itself must still be
 * implemented there.
 */
package mnn.Android.analytics

import mnn.Android.analytics.data.VideoAnalyticsContent
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.StoryMedia
import mnn.Android.api.data.story.TagObject
import mnn.Android.fcm.FcmPayload

/**
 * As an interface rather than an abstract class, it can be added to a class that already extends
 * another base; if that class also inherits a body for the same method from a second interface,
 * Kotlin requires an explicit override there.
 */
interface SimpleAnalyticsHandler : AnalyticsHandler {

    /**
     * The tag list and strings are never read, so an empty tags list or empty strings pass through
     * with no effect; an override that sends them must handle such values itself.
     */
    override fun reportArticleVisited(headline: String,
                             itemId: String,
                             publicationDate: String,
                             tags: List<TagObject>,
                             author: String) {
    }

    override fun reportScreenGallery(media : StoryMedia){}

    override fun reportScreenCardDetails(card : StoryCard){}

    override fun reportShareStory(eventName: String, action: String, value: String) {}

    override fun reportShareHub(eventName: String, action: String, value: String) {}

    override fun reportScreenLogin() {}

    override fun reportScreenTopStories() {}

    override fun reportSkipLogin() {}

    override fun reportLoginWithFacebook() {}

    override fun reportLoginWithTwitter() {}

    override fun reportLoginWithEmail() {}

    override fun reportScreenTopicFeed(topicName: String) {}

    override fun reportScreenViewGA4(screenView: String) {}

    /**
     * The nullable parameters are never dereferenced, so the default silently accepts a null
     * headline, cardType or alertLinkDateTime.
     */
    override fun reportSavedStoryClicked(headline: String?,
                                         cardType: String?, isPr: Boolean,
                                         alertLinkDateTime: String?) {
    }

    /**
     * sponsorName is non-null while hubTitle and the other texts are nullable, so Kotlin callers
     * cannot pass a null sponsorName even though the default discards it.
     */
    override fun reportItemClicked(headline: String?, isPr: Boolean,
                                   cardType: String?, alertLinkDateTime: String?,
                                   publishDate: String?, author: String?,
                                   sponsorName: String,
                                   hubTitle: String?) {
    }

    override fun reportHubWebLinkShown(headline: String?, isPr: Boolean,
                                       cardType: String?, sponsorName: String,
                                       hubTitle: String?) {
    }

    override fun reportHubLinkClicked(hubLinkUrl: String) {}

    override fun reportHubSponsorLoaded(sponsorUrl: String, sponsorName: String) {
    }

    /**
     * Story detail views are not recorded unless an implementer overrides this, and the override
     * keeps the non-null StoryContent parameter.
     */
    override fun reportScreenStoryDetails(content: StoryContent, cardType: String?) {

    }

    override fun reportAudioEmbedShown(id: String) {}

    override fun reportAudioEmbedClicked(id: String) {}

    override fun reportAudioEmbedFinished(id: String) {}

    override fun reportRelatedStoriesShown(id: String) {}

    override fun reportRelatedStoriesClicked(id: String) {}

    override fun reportRichEmbedArticleShown(name: String) {}

    override fun reportRichEmbedArticleClicked(name: String) {}

    override fun reportRichEmbedFeedShown(name: String) {}

    override fun reportRichEmbedFeedClicked(name: String) {}

    override fun reportLeadMedia(value: String) {}

    override fun reportNavigationTagTap(tagName: String, isPr: Boolean) {}

    /**
     * Unlike reportScreenStoryDetails, content is nullable here, so an override must allow a tag
     * tap with no story attached.
     */
    override fun reportDetailsTagTap(tagId: String, content: StoryContent?, cardType: String?) {

    }

    override fun reportTagInFeedClicked(tagName: String?, cardType: String?) {}

    override fun reportHubPeekShown(name: String, styleName: String?) {}

    override fun reportHubPeekSeeMoreOpened(name: String, styleName: String?) {}

    override fun reportHubPeekStoryOpened(name: String, styleName: String?) {}

    /**
     * With the default, both a null and a filled VideoAnalyticsContent produce nothing.
     */
    override fun reportVideoPlayed(content: VideoAnalyticsContent?) {}

    override fun reportVideoFinished(content: VideoAnalyticsContent?) {}

    override fun reportLinkedVideo(value: Boolean) {}

    override fun reportInternalLinkClicked(headline: String?, isPr: Boolean,
                                           url: String) {
    }

    override fun reportExternalLinkClicked(headline: String?, isPr: Boolean) {}

    override fun reportInLineLink(value: Boolean) {}

    /**
     * The four push methods all take the same FcmPayload; overriding only some of them leaves the
     * rest silent, so opened, received, clicked and dismissed counts can differ if an implementer
     * covers one and not the others.
     */
    override fun reportOpenPushNotification(payload: FcmPayload) {}

    override fun reportPushReceived(payload: FcmPayload) {}

    override fun reportPushClicked(payload: FcmPayload) {}

    override fun reportPushDismissed(payload: FcmPayload) {}

    override fun reportSavedStoryCarouselShown() {}

    override fun reportSavedStoryCarouselSwipeStart() {}

    override fun reportSavedStoryCarouselSwipeFinished() {}

    /**
     * swipeCount is not checked, so the default accepts zero or negative values; any range rule
     * belongs in the override.
     */
    override fun reportStorySwipeCount(swipeCount: Int) {}

    /**
     * This method and the two feed bookmark methods below share one parameter list, so an override
     * tells the origin and direction of a bookmark apart only by which method was called.
     */
    override fun reportStoryBookmarkedInDetails(headline: String?,
                                                isPr: Boolean, cardType: String?,
                                                alertLinkDateTime: String?,
                                                publishDate: String?,
                                                author: String?) {
    }

    override fun reportStoryBookmarkedInFeed(headline: String?, isPr: Boolean,
                                             cardType: String?,
                                             alertLinkDateTime: String?,
                                             publishDate: String?,
                                             author: String?) {
    }

    override fun reportStoryUnbookmarkedInFeed(headline: String?, isPr: Boolean,
                                               cardType: String?,
                                               alertLinkDateTime: String?,
                                               publishDate: String?,
                                               author: String?) {
    }

    override fun reportFollowTag(tagName: String) {}

    override fun reportUnFollowTag(tagName: String) {}

    override fun reportTopicsSearchStarted(searchTerm: String) {}

    override fun reportTopicSelected(topicName: String) {}

    /**
     * tagName is nullable, so reporting a feed fetch error with no tag is a valid call.
     */
    override fun reportErrorWhenFetchingFeed(tagName: String?) {}

    override fun reportFewerPhotos(photos: Boolean) {}

    override fun reportGalleryItemClicked(headline: String?) {}

    override fun reportReachedLastGalleryPhoto(headline: String?,
                                               alertLinkDateTime: String?) {
    }

    override fun reportFirstGallerySwipe(headline: String?,
                                         alertLinkDateTime: String?) {
    }

    override fun reportGalleryItemShown(headline: String?, tagName: String?) {}

    override fun reportImageInGalleryDetailsClicked(headline: String?) {}

    override fun reportRelatedContentPresent(value: Boolean) {}

    override fun reportTrendingTopicSelected(topicName: String) {}

    override fun reportTabBarSelected(tabName: String) {}

    override fun reportLocationTurnedOn() {}

    override fun reportLocationTurnedOff() {}

    /**
     * The rate methods take no arguments, so an override can tell these events apart only by the
     * method that was called.
     */
    override fun reportRateLoveIt() {}

    override fun reportRateRemindMe() {}

    override fun reportRateSendFeedback() {}

    override fun reportRateFirstClose() {}

    override fun reportRateSecondClose() {}

    override fun reportRateGoToStore() {}

    override fun reportTopicsInEditMode() {}

    override fun reportFontSizesClicked() {}

    /**
     * cardType is non-null here but nullable in reportShareClicked just below, so callers of this
     * method must supply a value.
     */
    override fun reportSearchStoryTap(searchTerm: String?,
                                      content: StoryContent?, cardType: String) {
    }

    override fun reportShareClicked(content: StoryContent?, cardType: String?) {}

    override fun reportFeedSponsorInView(sponsorUrl: String, sponsorName: String) {
    }

    override fun reportVideoShowedInDetails(content: StoryContent?) {}

    /**
     * The article hub peek methods add articleId to the hubName and styleName shape of
     * reportHubPeekShown and its siblings; styleName stays nullable in both groups.
     */
    override fun reportArticleHubPeekShown(hubName: String, articleId: String,
                                           styleName: String?) {
    }

    override fun reportArticleHubPeekSeeMoreOpened(hubName: String,
                                                   articleId: String,
                                                   styleName: String?) {
    }

    override fun reportArticleHubPeekStoryOpened(hubName: String,
                                                 articleId: String,
                                                 styleName: String?) {
    }

}
