/*
 * Displays one story in a WebView-based details screen and connects the ads, the Taboola
 * recommendation widget, a muted looping video player and the toolbar actions around it. The view
 * model delivers StoryContent to showData, which attaches a JavaScript bridge and a load listener.
 * It then either renders the HTML from the subclass's createContent right away, or asks the view
 * model for additional data and renders when onAdditionalContentData receives it. Links tapped
 * inside the rendered HTML arrive as custom-scheme strings in handleWebViewClick, which routes
 * them to topic feeds, galleries, the video player, share sheets or deep linking. Ad and widget
 * loading waits until the WebView finishes loading and, inside a feed pager, until the page
 * becomes visible; the loadOnVisible flag carries that deferral into setUserVisibleHint.
 */
package mnn.Android.ui.details

import android.annotation.SuppressLint
import android.content.res.AssetManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.SimpleExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.common.util.Util
import com.taboola.android.TBLPublisherInfo
import com.taboola.android.Taboola
import com.taboola.android.listeners.TBLClassicListener
import mnn.Android.TorvaLixApplication
import mnn.Android.DeviceUtils
import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.analytics.data.ReferringPageAnalytics
import mnn.Android.analytics.data.VideoAnalyticsContent
import mnn.Android.api.AccountManager
import mnn.Android.api.data.story.AdditionalStoryData
import mnn.Android.api.data.story.CONTENT_ID_PREFIX_1
import mnn.Android.api.data.story.StoryCard
import mnn.Android.api.data.story.StoryContent
import mnn.Android.api.data.story.StoryContentAdditionalData
import mnn.Android.api.data.story.StoryLayoutBackground
import mnn.Android.api.data.story.StoryMedia
import mnn.Android.api.data.story.TagObject
import mnn.Android.api.event.AccountUpdatedEvent
import mnn.Android.ui.ChildScreenOpener
import mnn.Android.ui.DeepLinkingActivity
import mnn.Android.ui.FormatUtils
import mnn.Android.ui.ScreenOpener
import mnn.Android.ui.ServerDataFragment
import mnn.Android.ui.UiUtils
import mnn.Android.ui.ads.DfpAdHelper
import mnn.Android.ui.ads.NativoAdHelper
import mnn.Android.ui.controls.APScrollView
import mnn.Android.ui.controls.APTextView
import mnn.Android.ui.controls.APToolbar
import mnn.Android.ui.controls.APWebView
import mnn.Android.ui.controls.RatioFrameLayout
import mnn.Android.ui.controls.ScaledExcerptTextView
import mnn.Android.ui.controls.ScaledHeadlineTextView
import mnn.Android.ui.controls.StoryMediaImageView
import mnn.Android.ui.main.MainActivity
import mnn.Android.ui.recycler.FeedItemFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Base class for story details fragments
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
abstract class StoryDetailsFragment : ServerDataFragment<String, StoryContent, StoryDetailsViewModel>(), DetailsFragment {

    /**
     * Created only when the fragment is not inside a feed pager (see onCreate), so every use goes
     * through a safe call.
     */
    private var dfpAdHelper: DfpAdHelper? = null
    /**
     * Built in onViewCreated from the Nativo containers, and given a category string once the
     * article is ready to show ads.
     */
    private var nativoAdHelper: NativoAdHelper? = null
    /**
     * Set in showData. The click handlers, menu actions and video analytics read the story from
     * here rather than from the view model.
     */
    var storyContent: StoryContent? = null
    /**
     * Filled in onToolbarMenuCreated and null until the menu exists, so updateBookmarkIcon
     * tolerates a missing item.
     */
    var menuBookmark: MenuItem? = null
    var actionShare: MenuItem? = null
    var actionSearch: MenuItem? = null

    /**
     * Created only by initPlayer. Lifecycle and visibility code checks isInitialized first, but
     * play uses it directly and so needs initPlayer to have run.
     */
    private lateinit var exoPlayer: SimpleExoPlayer
    /**
     * Start position that play seeks to after preparing a stream.
     */
    private var playbackPosition: Long = 0
    /**
     * Updated from playWhenReady each time the player reaches STATE_READY, and read by onPause,
     * onResume and setUserVisibleHint to decide whether to change playWhenReady.
     */
    private var playbackPaused = false
    /**
     * True only between the WebView's load-finished and next load-started callbacks; while it is
     * false, hideLoadingEx ignores hide requests.
     */
    private var webViewLoaded = false
    /**
     * Last value passed to setUserVisibleHint; combined with isInFeedPager to decide whether ads
     * load now or are deferred.
     */
    private var visibleToUser = false
    /**
     * Set when the WebView finished loading while the page was hidden in a feed pager.
     * setUserVisibleHint consumes it once and loads the deferred widget and ads.
     */
    private var loadOnVisible = false
    /**
     * Recreated on every showData call with the current content id and audio title, and exposed to
     * page scripts under the name WebViewInterface.
     */
    var webViewInterface: StoryDetailsWebViewInterface? = null

    /**
     * Arguments are read lazily on first access. A missing id becomes an empty string, and a
     * missing PR flag becomes false.
     */
    private val contentIdLazy = lazy { arguments?.getString("DetailsFragment.contentId") ?: "" }
    private val prContentLazy = lazy { arguments?.getBoolean("DetailsFragment.isPrContent", false) ?: false }
    private val cardTypeLazy = lazy { arguments?.getString("DetailsFragment.cardType") }
    val contentId: String by contentIdLazy
    private val isPrContent: Boolean by prContentLazy
    private val cardType: String? by cardTypeLazy
    /**
     * Separates two values inside a custom link payload; for example, the topic links from
     * getTagObjects carry id;;name.
     */
    val TOPIC_LINK_ID_AND_NAME_SEPARATOR = ";;"
    /**
     * Fixed character offsets at which handleWebViewClick starts reading the payload of topic, hub
     * or reporter, and media links.
     */
    private val topicPrefixLength = 13
    private val hubLinkPrefixLength = 16
    private val mediaPrefixLength = 19
    /**
     * Accent bar that hasRedBox returns for non-PR articles.
     */
    private val redBoxHtml = "<div style= \"background-color: #ff312d; height: 4px; width: 36px; margin-top: 15px\"></div>"
    /**
     * Taken from the application singleton, so subclasses can read bundled assets without a
     * fragment context.
     */
    protected val assetManager: AssetManager = TorvaLixApplication.INSTANCE.resources.assets
    /**
     * Title of the first audio media item, captured in showData before the JavaScript bridge is
     * built; stays empty when the story has no audio.
     */
    var audioEmbedTitle: String = ""
    /**
     * Replaced by the hub peek cards from additional data. The first card's style name goes into
     * the hub peek analytics.
     */
    private var hubPeekCards: List<StoryCard>? = arrayListOf()

    /**
     * Implemented by subclasses to build the full article HTML. It is called without extra data
     * for a direct render, or with the fetched data from onAdditionalContentData, and the result
     * is loaded into the WebView.
     */
    abstract fun createContent(data: StoryContent, additionalContentData: StoryContentAdditionalData? = null): String

    override fun getToolbarMenuResId() = R.menu.fragment_story_details

    override fun isToolbarBackButtonEnabled() = true

    /**
     * Calls the parent hide directly, which skips the webViewLoaded check in the override below.
     */
    override fun showError(exception: Throwable, enableRefresh: Boolean) {
        super.showError(exception, enableRefresh)
        // hide the progress bar even if the WebView has not finished loading
        super.hideLoadingEx()
    }

    /**
     * Hides loading view only if WebView is already loaded so user will not see for
     * a split second empty WebView while loading the article
     */
    override fun hideLoadingEx() {
        // When loading finishes, onWebViewLoadingFinished calls this again, so a hide that was
        // held back still happens.
        if (webViewLoaded) {
            super.hideLoadingEx()
        }
    }

    /**
     * Supplies the content id from the arguments as the request input for the base class.
     */
    override fun getInput(): String? {
        return contentId
    }

    /**
     * Picks the filled or outline icon from the current account's favourites; with no account the
     * story counts as not bookmarked. Afterwards the toolbar is asked to tint its items again, so
     * the new drawable matches them.
     */
    private fun updateBookmarkIcon() {
        val account = AccountManager.account
        val isBookmarked = account?.isFavoriteContent(contentId) ?: false
        menuBookmark?.setIcon(ContextCompat.getDrawable(requireContext(), if (isBookmarked) R.drawable.ic_toolbar_bookmarked else R.drawable.ic_toolbar_bookmark))
        view?.findViewById<APToolbar>(R.id._toolbar)?.tintMenuItems()
    }


    /**
     * Entry point for loaded content, and the order of steps matters. storyContent is set first
     * because showPrContent and updateBookmarkIcon read it. The bridge is attached before any HTML
     * loads so page scripts can find it, and the load listener is registered before
     * loadDataWithBaseURL so the finish callback is not missed. The lint suppression covers
     * addJavascriptInterface.
     */
    @SuppressLint("JavascriptInterface")
    override fun showData(data: StoryContent) {
        storyContent = data
        showPrContent()
        // Keeps the progress view up until the WebView reports it has finished.
        if (!isLoadingShown) {
            showLoading()
        }
        updateBookmarkIcon()

        // If reading the audio title fails, audioEmbedTitle keeps its previous value and rendering
        // continues.
        try {
            if (storyContent?.audioMedia != null && storyContent?.audioMedia?.isNotEmpty() == true) {
                audioEmbedTitle = storyContent?.audioMedia?.first()?.title.toString()
            }
        } catch (ex: Exception) {
        }
        // A new bridge object is made for each showData call, so the page sees the title captured
        // just above.
        webViewInterface = StoryDetailsWebViewInterface(contentId, audioEmbedTitle)
        val webView = requireView().findViewById<APWebView>(R.id._wv_story_content)
        webView.addJavascriptInterface(webViewInterface!!, "WebViewInterface")
        webView.setOnLoadListener(object : APWebView.OnLoadListener {
            override fun onWebViewLoadingStarted() {
                webViewLoaded = false
            }

            // Marks the page ready, lets the held-back hideLoadingEx through, and only then
            // reveals the scroll view together with the DFP ad, so the user never sees an empty
            // article.
            override fun onWebViewLoadingFinished() {
                webViewLoaded = true
                hideLoadingEx()
                if (requireView().findViewById<FrameLayout>(R.id._main_container) != null && requireView().findViewById<APScrollView>(R.id._scrollview) != null) {
                    dfpAdHelper?.let {
                        it.showAd(
                            true,
                            requireView().findViewById<FrameLayout>(R.id._main_container),
                            requireView().findViewById<APScrollView>(R.id._scrollview)
                        )
                    }
                    requireView().findViewById<APScrollView>(R.id._scrollview).visibility = View.VISIBLE
                }
                //Load ads only when the article is visible to the user or not in a feed pager
                if (!visibleToUser && isInFeedPager) {
                    // Inside a pager the page can load while off screen; this flag hands
                    // reporting, the Taboola widget and Nativo loading to setUserVisibleHint.
                    loadOnVisible = true
                } else {
                    reportScreenDetails()
                    loadTaboolaWidget()

                    // Sponsored stories hide both Nativo containers instead of requesting an ad.
                    if (data.sponsored == true) {
                        UiUtils.setViewVisibility(requireView().findViewById<LinearLayout>(R.id._nativo_ad_main_container), false)
                        UiUtils.setViewVisibility(requireView().findViewById<LinearLayout>(R.id._nativo_video_main_container), false)
                    } else {
                        // Builds the Nativo targeting string from tag ids with the apf- prefix
                        // removed; for example, tags apf-sports and apf-nfl give
                        // category*sports,nfl.
                        val categoryList = arrayListOf<String>()
                        data.tagObjs?.forEach {
                            categoryList.add(it.id.removePrefix("apf-"))
                        }

                        val finalData = "category*${categoryList.joinToString(",")}"
                        nativoAdHelper?.startLoadingAd(finalData)
                    }
                }
            }
        })

        webView.setOnWebviewClickEventListener(object : APWebView.OnClickEventListener {
            override fun onWebViewClickEvent(request: String): Boolean {
                return handleWebViewClick(request)
            }
        })

        // Stories that need extra data render nothing yet. The view model fetches the poll, medal
        // counts, related stories, reporter data and Hub Peek embeds, and onAdditionalContentData
        // renders the page when they arrive.
        if (data.needsAdditionalData) {
            val contentShortID = data.shortId
            // Only rich embeds whose type is Hub Peek are forwarded.
            val additionalStoryData = AdditionalStoryData(data.sportsPollId, data.medalCountIds, null, data.relatedStoriesDetailsQuery, data.reporterQuery, data.richEmbeds?.filterTo(ArrayList()) { it.type == "Hub Peek" })
            // A missing short id is sent as an empty string.
            fetchAdditionalData2(contentShortID ?: "", additionalStoryData)
        } else {
            try {
                // HTML with social embeds gets a web base URL; other HTML uses the bundled asset
                // folder, so relative paths resolve to local html files. Any exception from
                // building or loading is swallowed.
                if (data.storyHTML?.contains("social-embed", true) == true) {
                    webView.loadDataWithBaseURL("https://news.example", createContent(data), "text/html", "utf-8", null)
                } else {
                    webView.loadDataWithBaseURL("file:///android_asset/html/", createContent(data), "text/html", "utf-8", null)
                }
            } catch (ex: Exception) {

            }
        }

        // A dark story layout or system dark mode switches the ad containers and the Nativo texts
        // to a black background with white text.
        context?.let {
            if (data.storyLayout?.contentBackground == StoryLayoutBackground.DARK || DeviceUtils.isDarkMode(requireContext())) {
                requireView().findViewById<LinearLayout>(R.id._nativo_video_main_container).background = ContextCompat.getDrawable(it, R.color.black)
                requireView().findViewById<LinearLayout>(R.id._nativo_ad_main_container).background = ContextCompat.getDrawable(it, R.color.black)
                requireView().findViewById<FrameLayout>(R.id._main_container).background = ContextCompat.getDrawable(it, R.color.black)
                requireView().findViewById<ScaledHeadlineTextView>(R.id._tv_nativo_headline).setTextColor(ContextCompat.getColor(it, R.color.white))
                requireView().findViewById<ScaledExcerptTextView>(R.id._tv_nativo_first_words).setTextColor(ContextCompat.getColor(it, R.color.white))
            }
        }
    }

    /**
     * Scroll offset for jumping past the header. It uses the measured headline photo height, or
     * the status bar plus toolbar height when there is no photo or it reports 0, and adds the
     * navigation bar height. For example, a 600px photo and a 48px navigation bar give 648.
     */
    fun getCorrectScrollDifference(): Int {
        return (imageHeight ?: 0).let {
            if (it == 0) {
                UiUtils.getStatusBarAndToolbarHeight()
            } else {
                it
            }
        } + UiUtils.getNavigationBarHeight()
    }

    /**
     * Tablets always get Tablet. JW is returned only when the media names the JW player, has a JW
     * id and has a true status; any other media falls back to the text of its type, and a null
     * type gives the text null.
     */
    fun getPlayerType(media: StoryMedia): String {
        if (DeviceUtils.isTablet()) {
            return "Tablet"
        }
        if (media.isPlayer != null && media.isPlayer == "JW" && media.jwMediaId != null && media.jwVideoStatus == true) {
            return "JW"
        } else {
            return "${media.type}"
        }
    }

    /**
     * Builds inline links for non-APF tags in the topic scheme that handleWebViewClick parses. PR
     * content gets no links, so the result is empty.
     */
    protected fun getTagObjects(data: StoryContent): String {
        var tagsHtml = ""
        if (!isPrContent) {
            data.nonApfTags?.forEach {
                tagsHtml += "<a href='torvalix-topic:${it.id}${TOPIC_LINK_ID_AND_NAME_SEPARATOR}${it.name}' " +
                        "style='text-decoration:none;display: inline-block;margin-right: 13px;'>${it.name}</a>"
            }
        }

        return tagsHtml
    }

    /**
     * Returns the accent bar HTML for regular stories and an empty string for PR content;
     * subclasses insert it into their markup.
     */
    protected fun hasRedBox(): String {
        return if (isPrContent) {
            ""
        } else {
            redBoxHtml
        }
    }

    /**
     * Runs only for PR content: shows the PR banner and fills both of its texts with the PR tag
     * name.
     */
    private fun showPrContent() {
        if (isPrContent) {
            requireView().findViewById<LinearLayout>(R.id._pr_content_container).visibility = View.VISIBLE
            requireView().findViewById<APTextView>(R.id._pr_content_title).text = getString(R.string.pr_content_title, storyContent?.prTag?.name)
            requireView().findViewById<APTextView>(R.id._pr_content_explanation).text = getString(R.string.pr_content_explanation, storyContent?.prTag?.name)
        }
    }

    /**
     * Routes each link tapped in the article, and each organic Taboola item, by the scheme marker
     * it contains. The branches are tested in order, and anything unrecognised goes to the deep
     * link handler. The method always returns true.
     */
    protected fun handleWebViewClick(url: String): Boolean {
        if (url.contains("torvalix-hub-link:")) {
            // Hub link payload: the name comes before the separator and the object id after it.
            // The rich embed click is reported even when there is no context.
            val tagName = url.substring(hubLinkPrefixLength, url.indexOf(TOPIC_LINK_ID_AND_NAME_SEPARATOR))
            val tagObjectId = url.substring(url.indexOf(TOPIC_LINK_ID_AND_NAME_SEPARATOR) + TOPIC_LINK_ID_AND_NAME_SEPARATOR.length, url.length)
            context?.let {
                ChildScreenOpener.openTopicFeed(it as MainActivity, tagName, tagObjectId)
            }
            Analytics.reportRichEmbedArticleClicked(tagObjectId)
        } else if (url.contains("torvalix-topic:")) {
            // Same layout as the links built by getTagObjects: tag id, separator, display name.
            val tag = url.substring(topicPrefixLength, url.indexOf(TOPIC_LINK_ID_AND_NAME_SEPARATOR))
            val tagDisplayName = url.substring(url.indexOf(TOPIC_LINK_ID_AND_NAME_SEPARATOR) + TOPIC_LINK_ID_AND_NAME_SEPARATOR.length, url.length)
            context?.let {
                ChildScreenOpener.openTopicFeed(it as MainActivity, tag, tagDisplayName)
            }

            Analytics.reportDetailsTagTap(tag, storyContent, cardType)
        } else if (url.contains("torvalix-reporter:")) {
            val reporter = url.substring(hubLinkPrefixLength, url.indexOf(TOPIC_LINK_ID_AND_NAME_SEPARATOR))
            context?.let {
                ChildScreenOpener.openTopicFeed(it as MainActivity, "reporters/$reporter", "")
            }

            Analytics.reportDetailsTagTap(reporter, storyContent, cardType)
        } else if (url.contains("torvalix-video-embed:")) {
            val mediaId = url.substring(mediaPrefixLength, url.length)
            // Only media belonging to this story can be opened; an unknown id does nothing.
            val embeddedMedia = storyContent?.media?.firstOrNull { it.id == mediaId }
            embeddedMedia?.let {
                // Analytics location path built from the canonical URL and the short id.
                val videoLocation = "/article/${storyContent?.canonicalUrl}-${storyContent?.shortId}"
                Log.d("reportVideoLocation", videoLocation)
                // Media that is not a video embed also opens the gallery before the video player
                // is launched.
                if (!it.isVideoEmbed!!) {
                    ScreenOpener.openGallery(this, it.id, storyContent?.id ?: "")
                }

                ScreenOpener.openVideoPlayer(
                    this, it, getPlayerType(it),
                    createVideoAnalyticsObject(storyContent, it.headline, videoLocation), FeedItemFactory.ARTICLE
                )
            }
        } else if (url.contains("torvalix-image-embed:")) {
            // Image embeds open the gallery at the tapped item.
            val mediaId = url.substring(mediaPrefixLength, url.length)
            ScreenOpener.openGallery(this, mediaId, storyContent?.id ?: "")
        } else if (url.contains("torvalix-gallery-only-button")) {
            onBtnGalleryClicked()
        } else if (url.contains("torvalix-video-gallery-button")) {
            // The combined button opens video only when the story has both images and video;
            // otherwise it falls back to the gallery.
            if (storyContent?.hasImage == true && storyContent?.hasVideo == true) {
                onBtnVideoClicked()
            } else {
                onBtnGalleryClicked()
            }
        } else if (url.contains("torvalix-sports-poll-embed:")) {
            // For example, torvalix-sports-poll-embed:p1;;Finals gives poll id p1 and name Finals.
            val fullPollID: String = url.substringAfter(':')
            val pollID: String = fullPollID.substringBefore(TOPIC_LINK_ID_AND_NAME_SEPARATOR)
            val pollName: String = fullPollID.substringAfter(TOPIC_LINK_ID_AND_NAME_SEPARATOR)
            activity?.let {
                ChildScreenOpener.openTopicFeed(it as MainActivity, pollID, pollName)
            }
        } else if (url.contains("torvalix-share-sports-poll-embed:")) {
            val fullPollID: String = url.substringAfter(':')
            val pollID: String = fullPollID.substringBefore(TOPIC_LINK_ID_AND_NAME_SEPARATOR)
            val pollName: String = fullPollID.substringAfter(TOPIC_LINK_ID_AND_NAME_SEPARATOR)
            activity?.let {
                // A TagObject is built only to pass the poll id and name to the share chooser.
                val fakeTagObject = TagObject(id = pollID, name = pollName)
                ScreenOpener.openShareChooser(it, fakeTagObject)
            }
        } else if (url.contains("torvalix-related-story-content-id:")) {
            // Everything after the first colon is the story id.
            val storyId: String = url.substringAfter(':')
            activity?.let {
                ChildScreenOpener.openStoryDetails(it as MainActivity, storyId, false)
            }
            Analytics.reportRelatedStoriesClicked(storyId)
        } else if (url.contains("torvalix-hub-peek-story:")) {
            // For example, torvalix-hub-peek-story:s42;;Sports opens story s42 and reports topic
            // Sports with the first hub peek card's style.
            val storyId: String = url.substringAfter(':').substringBefore(TOPIC_LINK_ID_AND_NAME_SEPARATOR)
            val topicName = url.substringAfter(TOPIC_LINK_ID_AND_NAME_SEPARATOR)
            activity?.let {
                ChildScreenOpener.openStoryDetails(it as MainActivity, storyId, false)
            }
            Analytics.reportArticleHubPeekStoryOpened(topicName, contentId, hubPeekCards?.get(0)?.styleName)
        } else if (url.contains("torvalix-hub-peek-see-more:")) {
            val topicId: String = url.substringAfter(':').substringBefore(TOPIC_LINK_ID_AND_NAME_SEPARATOR)
            val topicName = url.substringAfter(TOPIC_LINK_ID_AND_NAME_SEPARATOR)
            Analytics.reportArticleHubPeekSeeMoreOpened(topicName, contentId, hubPeekCards?.get(0)?.styleName)
            activity?.let {
                // Press release hubs open by the id after the press-releases/ prefix, so
                // press-releases/abc gives abc; any other topic opens a topic feed.
                if (isPressReleaseTag(topicId)) {
                    val prId = topicId.substringAfter("press-releases/")
                    ChildScreenOpener.openPRHub(it as MainActivity, prId)
                } else {
                    ChildScreenOpener.openTopicFeed(it as MainActivity, topicId, topicName, null, false)
                }
            }
        } else if (url.contains("torvalix-medal-count-open-topic:")) {
            // Payload order is display name, separator, id, which is the reverse of topic links.
            val tag = url.substringAfter(':')
            val tagDisplayName = tag.substringBefore(TOPIC_LINK_ID_AND_NAME_SEPARATOR)
            val tagId = tag.substringAfter(TOPIC_LINK_ID_AND_NAME_SEPARATOR)
            activity?.let {
                ChildScreenOpener.openTopicFeed(it as MainActivity, tagDisplayName, tagId)
            }
        } else {
            // Any other URL goes to the shared deep link handler, along with the current story.
            context?.let { DeepLinkingActivity.handleDeepLink(it as MainActivity, url, storyContent) }
        }
        return true
    }

    /**
     * A null id counts as not a press release.
     */
    private fun isPressReleaseTag(hubPeekTagId: String?): Boolean {
        return hubPeekTagId?.startsWith("press-releases/") == true
    }

    /**
     * Opens the gallery at the first media item; with a null media list nothing happens.
     */
    protected fun onBtnGalleryClicked() {
        //open gallery for the first media item
        storyContent?.media?.first()?.let {
            ScreenOpener.openGallery(this, it.id, storyContent?.id ?: "")
        }
    }

    /**
     * Opens the gallery at the chosen video, then launches the video player with the story's
     * player type.
     */
    protected fun onBtnVideoClicked() {
        //open the lead video, or the first video if there is no lead video
        var videoMedia: StoryMedia? = null

        val leadVId = storyContent?.leadVideoId
        if (storyContent?.isLeadVideo == true && leadVId != null) {
            videoMedia = storyContent?.media?.firstOrNull { it.id == leadVId }
        } else {
            videoMedia = storyContent?.firstVideo
        }
        videoMedia?.let {
            val videoLocation = "/article/${storyContent?.canonicalUrl}-${storyContent?.shortId}"
            Log.d("reportVideoLocation", videoLocation)
            ScreenOpener.openGallery(this, it.id, storyContent?.id ?: "")
            ScreenOpener.openVideoPlayer(this, it, storyContent!!.playerType, createVideoAnalyticsObject(storyContent, it.headline, videoLocation), FeedItemFactory.ARTICLE)
        }
    }

    /**
     * Collects the story fields that video analytics need. The PR flag is true only when the story
     * has a PR tag, so a null story gives null fields and a false flag.
     */
    protected fun createVideoAnalyticsObject(data: StoryContent?, headline: String?, videoLocation: String?): VideoAnalyticsContent {
        return VideoAnalyticsContent(
            data?.shortId,
            headline,
            data?.localMemberName,
            data?.prTag != null,
            data?.alertLinkDateTime,
            videoLocation
        )
    }

    /**
     * Both tag getters fall back to an empty list before content is loaded.
     */
    override fun getAllContentTags(): List<TagObject> {
        return storyContent?.tags ?: listOf()
    }

    override fun getCurrentContentTags(): List<TagObject> {
        return storyContent?.tagObjs ?: listOf()
    }

    /**
     * The share URL for the loaded story comes from ScreenOpener.
     */
    override fun getContentUrl(): String {
        storyContent?.let {
            return ScreenOpener.generateShareUrl(requireActivity(), it)
        }
        //no content shared if story is not loaded yet
        return ""
    }


    //region Methods needed to get image height to calculate correct scrollTo offset

    val imageHeight: Int?
        get() {
            // Returns null when the layout has no headline photo frame, and 0 while the frame is
            // not yet measured; getCorrectScrollDifference treats both cases the same way.
            if (requireView().findViewById<RatioFrameLayout>(R.id._ratio_headline_photo) != null) {
                val imageHeight = requireView().findViewById<RatioFrameLayout>(R.id._ratio_headline_photo).measuredHeight
                return imageHeight
            } else {
                return null
            }
        }

    //endregion

    override fun observeViewModel(lifecycleOwner: LifecycleOwner) {
        // Besides the base observers, listens for additional content and Vimeo stream results.
        // Each handler resets its LiveData after acting, so a later re-subscription does not
        // replay the same value.
        super.observeViewModel(lifecycleOwner)

        try {
            viewModel.additionalContentData.observe(lifecycleOwner) { data -> onAdditionalContentData(data) }
        } catch (ex: Exception) {

        }
        viewModel.additionalDataError.observe(lifecycleOwner) { error -> onAdditionalDataError(error) }
        viewModel.vimeoStreamData.observe(lifecycleOwner) { url -> onVimeoStreamData(url) }
        viewModel.vimeoStreamError.observe(lifecycleOwner) { error -> onVimeoStreamError(error) }
    }

    private fun onAdditionalContentData(data: StoryContentAdditionalData?) {
        if (data != null) {
            // Renders only once the main story is in the view model; otherwise this data is
            // ignored and left set.
            val content = viewModel.data.value?: return
            if (data.hubPeekCards != null) {
                // Keeps the previous hub peek cards when the response has none.
                hubPeekCards = data.hubPeekCards
            }
            val webView = requireView().findViewById<APWebView>(R.id._wv_story_content)
            // Same base URL choice as in showData, but this time the additional data is passed to
            // createContent.
            if (content.storyHTML?.contains("social-embed", true) == true) {
                webView.loadDataWithBaseURL("https://news.example", createContent(content, data), "text/html", "utf-8", null)
            } else {
                webView.loadDataWithBaseURL("file:///android_asset/html/", createContent(content, data), "text/html", "utf-8", null)
            }
            viewModel.additionalContentData.value = null
            return
        }
    }

    private fun onAdditionalDataError(error: Boolean?) {
        if (error == true) {
            // An error only clears the flag; the story stays shown without the extra data.
            viewModel.additionalDataError.value = false
        }
    }

    /**
     * A stream URL starts playback in the existing player, which initPlayer must already have
     * created.
     */
    private fun onVimeoStreamData(url: String?) {
        url?.let {
            play(it)
            viewModel.vimeoStreamData.value = null
        }
    }

    /**
     * Falls back from the video view to the static headline photo.
     */
    private fun onVimeoStreamError(error: Throwable?) {
        error?.let {
            // show static image image if error is present
            UiUtils.setViewVisibility(requireView().findViewById<PlayerView>(R.id._player_view), false)
            UiUtils.setViewVisibility(requireView().findViewById<StoryMediaImageView>(R.id._iv_headline_photo), true)
            // no need for this error to be handled just release live data
            viewModel.vimeoStreamError.value = null
        }
    }

    /**
     * Pauses the muted player only when it is not marked paused, and calls the page's stopPlayer
     * JavaScript so embedded players stop too.
     */
    override fun onPause() {
        if (::exoPlayer.isInitialized &&
                !playbackPaused) {
            exoPlayer.playWhenReady = false
        }
        val webView = requireView().findViewById<APWebView>(R.id._wv_story_content)
        webView.evaluateJavascript("javascript:stopPlayer()", null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Lets the DFP helper resume its ad view before player state is restored.
        dfpAdHelper?.onResume()
        if (::exoPlayer.isInitialized &&
                playbackPaused) {
            exoPlayer.playWhenReady = true
        }

    }

    /**
     * Releases the player and the DFP view resources together with the view; the helpers
     * themselves are cleared in onDestroy.
     */
    override fun onDestroyView() {
        dfpAdHelper?.onDestroyView()
        releasePlayer()
        super.onDestroyView()
    }

    private fun releasePlayer() {
        if (::exoPlayer.isInitialized) {
            exoPlayer.release()
        }
    }

    override fun onDestroy() {
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this)
        dfpAdHelper?.destroy()
        nativoAdHelper?.clear()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the DFP helper save its state in the same bundle; onCreate passes that bundle back
        // to it.
        dfpAdHelper?.onSaveInstanceState(outState)
    }

    private fun fetchAdditionalData2(contentShortID: String, additionalStoryData: AdditionalStoryData) {
        viewModel.fetchAdditionalData(contentShortID, additionalStoryData)
    }

    /**
     * Builds a muted player that loops the current item and binds it to the player view. The
     * listener refreshes playbackPaused whenever playback becomes ready. This must run before
     * play, which uses exoPlayer without checking.
     */
    fun initPlayer() {
        exoPlayer = SimpleExoPlayer.Builder(requireContext()).build()
        exoPlayer.volume = 0f
        exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
        if (!playbackPaused) {
            exoPlayer.playWhenReady = true
        }
        // Bind the player to the view.
        requireView().findViewById<PlayerView>(R.id._player_view).player = exoPlayer
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_READY) {
                    playbackPaused = !exoPlayer.playWhenReady
                }
            }
        })
    }


    //Streams the given video URL with the already created player
    fun play(videoUrl: String) {
        // Builds a progressive source for the URL, prepares it and seeks to the stored position.
        // Does nothing once the fragment has no context.
        context?.let {
            val dataSourceFactory = DefaultDataSourceFactory(requireContext(), Util.getUserAgent(requireContext(), getString(R.string.app_name)))
            val videoSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)))
            exoPlayer.setMediaSource(videoSource)
            exoPlayer.prepare()
            exoPlayer.seekTo(playbackPosition)
        }
    }

    /**
     * Any AccountUpdatedEvent posted on the default EventBus refreshes the bookmark icon.
     */
    @Subscribe
    fun onMessageEvent(event: AccountUpdatedEvent) {
        updateBookmarkIcon()
    }

    /**
     * Reports the screen only when it stands alone or is currently visible in the pager, and only
     * once the view model holds content.
     */
    override fun reportScreenDetails() {
        if (!isInFeedPager || userVisibleHint) {
            (viewModel.data.value as? StoryContent)?.let {
                Analytics.reportScreenStoryDetails(it, cardType)
            }
        }
    }

    /**
     * Adds the Taboola widget under the article. If the container already has children nothing is
     * added, so repeated calls add no second widget.
     */
    private fun loadTaboolaWidget() {
        val extraProperties = HashMap<String, String>()
        extraProperties["darkMode"] = "true"

        context?.let {
            if (requireView().findViewById<FrameLayout>(R.id._taboola_container)?.childCount == 0) {

                if (storyContent?.storyLayout?.contentBackground == StoryLayoutBackground.DARK) {
                    requireView().findViewById<FrameLayout>(R.id._taboola_container).background = ContextCompat.getDrawable(it, R.color.black)
                }

                var shortId = storyContent?.shortId

                // When there is no short id, uses the full id with its prefix removed.
                if (shortId.isNullOrEmpty()) {
                    shortId = storyContent?.id?.replace(CONTENT_ID_PREFIX_1, "")
                }


                Taboola.init(TBLPublisherInfo("YOUR_TABOOLA_PUBLISHER_ID"))
                // The page URL is the site web URL followed by the short id.
                val placement = Taboola.getClassicPage(
                        getString(R.string.web_url) + shortId,
                        "article")
                placement.setAutoResizeHeight(true)
                placement.setSerialFetchTimeout(2000)

                // Either system dark mode or a dark story layout selects the dark style and mode;
                // otherwise the light feed style is used.
                val style = if (DeviceUtils.isDarkMode(it)) {
                    "Below Article Thumbnails - V2.0 - Dark Mode"
                } else {
                    if (storyContent?.storyLayout?.contentBackground == StoryLayoutBackground.DARK) {
                        "Below Article Thumbnails - V2.0 - Dark Mode"
                    } else {
                        "App Below Article Thumbnails - TaboolaFeed"
                    }
                }

                val mode = if (DeviceUtils.isDarkMode(it)) {
                    "organic-thumbnails-feed-r-dark"
                } else {
                    if (storyContent?.storyLayout?.contentBackground == StoryLayoutBackground.DARK) {
                        "organic-thumbnails-feed-r-dark"
                    } else {
                        "thumbnails-feed"
                    }
                }

                val unit = placement.build(
                        it,
                        style,
                        mode,
                        2,
                        object: TBLClassicListener{
                            override fun onItemClick(
                                    placementName: String?, itemId: String?, url: String?,
                                    isOrganic: Boolean, customData: String?): Boolean {
                                // Organic items with a URL are pushed as a Recirculation referrer
                                // and routed through handleWebViewClick after 500 ms, returning
                                // false. Items that are not organic, and organic items without a
                                // URL, return true.
                                when (isOrganic) {
                                    true -> {
                                        if (url != null) {
                                            ReferringPageAnalytics.addToStack("Recirculation")
                                            Handler(Looper.getMainLooper()).postDelayed({ handleWebViewClick(url) }, 500)
                                            return false
                                        }
                                        return true
                                    }
                                    false -> {
                                        return true
                                    }
                                }
                            }

                            override fun onResize(height: Int) {

                            }
                        })


                unit.setAutoResizeHeight(true)
                unit.setPageId(shortId)
                // The extra dark properties are sent only in system dark mode, not for dark story
                // layouts.
                if (DeviceUtils.isDarkMode(it)) {
                    unit.setUnitExtraProperties(extraProperties)
                }
                // Attaches the unit only if it has no parent yet.
                if (unit.parent == null) {
                    requireView().findViewById<FrameLayout>(R.id._taboola_container).addView(unit);
                    unit.layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                }

                unit.fetchContent()

            }
        }



    }

    /**
     * Pager visibility drives deferred work. On the first visible call after a hidden load, it
     * loads the Taboola widget and Nativo ads the same way onWebViewLoadingFinished does. It also
     * toggles the player's playWhenReady and, when the page is hidden, stops the page's embedded
     * player.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visibleToUser = isVisibleToUser
        if (loadOnVisible && isVisibleToUser) {
            loadOnVisible = false
            loadTaboolaWidget()
            storyContent?.let { data ->
                if (data.sponsored == true) {
                    UiUtils.setViewVisibility(requireView().findViewById<LinearLayout>(R.id._nativo_ad_main_container), false)
                    UiUtils.setViewVisibility(requireView().findViewById<LinearLayout>(R.id._nativo_video_main_container), false)
                } else {
                    val categoryList = arrayListOf<String>()
                    data.tagObjs?.forEach {
                        categoryList.add(it.id.removePrefix("apf-"))
                    }
                    nativoAdHelper?.startLoadingAd("category*${categoryList.joinToString(",")}")
                }
            }
        }

        if (::exoPlayer.isInitialized) {
            if (!isVisibleToUser && !playbackPaused) {
                exoPlayer.playWhenReady = false
            } else if (isVisibleToUser && playbackPaused) {
                exoPlayer.playWhenReady = true
            }
        }

        if (!isVisibleToUser) {
            view?.findViewById<APWebView>(R.id._wv_story_content)?.evaluateJavascript("javascript:stopPlayer()", null)
        }
    }

    /**
     * The Nativo helper needs the inflated containers, so it is built here rather than in
     * onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        nativoAdHelper = NativoAdHelper(
                this,
                requireView().findViewById<LinearLayout>(R.id._nativo_ad_main_container),
                requireView().findViewById<LinearLayout>(R.id._nativo_video_main_container),
                requireView().findViewById<APScrollView>(R.id._scrollview),
                requireView().findViewById<LinearLayout>(R.id._temporary_nativo_no_fill)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // Only standalone detail screens get DFP ads; pager pages keep the helper null.
        dfpAdHelper = if (!isInFeedPager) DfpAdHelper(this) else null
        dfpAdHelper?.onCreate(savedInstanceState)
    }

    override fun onBackPressed(): Boolean {
        // Only standalone screens pop the referring page stack on back.
        if (!isInFeedPager) {
            ReferringPageAnalytics.popReferringPage()
        }
        return super.onBackPressed()
    }

    override fun onToolbarMenuCreated(menu: Menu) {
        // Keeps the menu items for later icon updates.
        menuBookmark = menu.findItem(R.id.action_bookmark)
        actionShare = menu.findItem(R.id.action_share)
        actionSearch = menu.findItem(R.id.action_search)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                ChildScreenOpener.openSearch(activity as MainActivity)
            }
            R.id.action_share -> {
                storyContent?.let { ScreenOpener.openShareChooser(requireActivity(), it, null) }
            }
            R.id.action_bookmark -> {

                // The icon is not changed here; updateBookmarkIcon runs when an
                // AccountUpdatedEvent arrives.
                val isPR = storyContent?.prTag != null
                val analyticsUpDate = FormatUtils.getAnalyticsDate(storyContent?.updated)

                AccountManager.bookMarkContentNew(contentId, storyContent?.headline, true, isPR, storyContent?.alertLinkDateTime, analyticsUpDate, storyContent?.bylines)

            }
            else -> {
                // Unknown items go to the base handler, and its result is returned as is.
                return super.onMenuItemClick(item)
            }

        }
        return true
    }


}
