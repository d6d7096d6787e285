/*
 * Shows one article page as a RecyclerView of rows in a Groupie adapter. onCreate asks the article
 * view model for the article found in the fragment arguments, and so does pull-to-refresh;
 * showPages then collects the view model's page flow. Each loaded page goes through bindArticle
 * into showArticleItems, which builds the header, byline, body, live-blog and ad rows and hands
 * them to the adapter. Live-blog and ad rows are cached per fragment, and the caches are cleared
 * when dark mode changes in onResume. The page's data goes to an activity-scoped view model only
 * while the page is resumed, and an anchor after '#' in the article URL is scrolled to once its
 * rows exist.
 */
package com.torvalix.app.ui.article.presentation

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.torvalix.app.core.common.model.ads.ScreenTypeAdsPlacement
import com.torvalix.app.core.common.model.article.Article
import com.torvalix.app.core.common.model.article.ArticleAuthor
import com.torvalix.app.core.common.model.article.ArticleDataContainer
import com.torvalix.app.core.common.model.article.GoogleDfPAdModel
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType
import com.torvalix.app.core.common.model.liveblog.post.PostItemData
import com.torvalix.app.core.common.model.page.PageDisplayDate
import com.torvalix.app.core.common.model.screen.CurrentScreen
import com.torvalix.app.core.common.model.theme.ColorTheme
import com.torvalix.app.core.storage.db.paper.screen.CurrentScreenBook
import com.pubmatic.sdk.openwrap.banner.POBBannerView
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mnn.Android.R
import net.sydalor.android.article2.endsWithHeading
import net.sydalor.android.article2.groupHtmlStrings
import net.sydalor.android.article2.toViewItems
import net.sydalor.android.articlefeed.HiltMultiFragmentBase
import net.sydalor.android.viewitem.ViewItem

/**
 * The lateinit fields are filled at different lifecycle points: appInteractionListener in
 * onAttach, jwPlayerPool in onCreate and binding in onCreateView. Row building in bindArticle,
 * showArticleItems and bodyItems reads all three, so it must not run before onCreateView has
 * succeeded.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
class ArticleFragment : HiltMultiFragmentBase(0) {
    /**
     * Set in onAttach from the host activity, which must implement this type; row callbacks and
     * openLinkedArticle read it.
     */
    lateinit var appInteractionListener: net.sydalor.android.callbacks.NavigationHelper

    /**
     * Assigned in onCreateView only after every required view was found. Otherwise onCreateView
     * throws and this stays unset, which is why onDestroy checks isInitialized before touching it.
     */
    lateinit var binding: com.lansano.otpublishers.headless.databinding.e

    @Inject
    lateinit var analyticsManager: net.sydalor.android.fanout.AnalyticsDispatcher

    @Inject
    lateinit var performanceTracker: net.sydalor.android.adtracing.TraceSink

    @Inject
    lateinit var videoState: net.sydalor.android.video.VideoScreenHolder

    @Inject
    lateinit var dianomiConsentInjector: net.sydalor.android.consent.DianomiConsentInjector

    /**
     * Lazy, so the arguments are read and parsed once, on the first getArticle() call; a missing
     * or unreadable argument yields null for the fragment's lifetime.
     */
    private val article = lazy { extractArticle(this) }
    /**
     * Empty when the EXTRA_TAG argument is absent. A blank tag stops onCreate's first load branch,
     * leaving only the awaitingArticleLoad path to request the article.
     */
    val pageTag: String by lazy { arguments?.getString(EXTRA_TAG).orEmpty() }
    /**
     * Activity-scoped, so this instance is shared with the other fragments of the same activity;
     * it is passed to the in-feed scroll listener.
     */
    private val feedViewModel: net.sydalor.android.video2.VideoViewModel by activityViewModels()
    private val feedAdapter = com.xwray.groupie.GroupAdapter<com.xwray.groupie.GroupieViewHolder>()
    val articleActionsViewModel: net.sydalor.android.article3.ArticleViewModel by viewModels()
    /**
     * Read once at construction for the initial isDarkMode, and read again in onResume to detect a
     * theme change.
     */
    private var colorTheme: ColorTheme = net.sydalor.android.tasks3.WelredorHolder.getCurrentColorTheme()
    private var isDarkMode = colorTheme.isDarkMode()
    /**
     * Maps a live-blog postId to the rows built for that post, so a rebuild reuses them instead of
     * building new ones. The rows carry the isDarkMode value they were built with, so onResume
     * clears this map when the mode changes.
     */
    private val postItemCache = LinkedHashMap<String, List<Any>>()
    /**
     * Maps an ad model to the row built for it, so a rebuild in showArticleItems keeps the same
     * row for the same ad. Cleared on a dark-mode change and in onDestroy.
     */
    private val adCache = LinkedHashMap<Any, Any>()
    @JvmField
    var articleData: ArticleDataContainer? = null
    private val liveBlogViewModel: net.sydalor.android.article3.SharedArticleViewModel by activityViewModels()

    // Set when the article should be loaded once the fragment is created
    var awaitingArticleLoad = false
    /**
     * Set once a load has been asked of the view model, so onCreate's two load branches never both
     * fire; refreshArticle sets it too.
     */
    var articleLoadRequested = false

    /**
     * Created in onCreate and handed to every body row built afterwards.
     */
    lateinit var jwPlayerPool: net.sydalor.android.player3.PlayerPool

    /**
     * When true, bindArticle sends the article view and metadata events on the first non-null page
     * it binds.
     */
    @JvmField
    var isRestored = false
    var isFirstResume = false

    private val analyticsEventsViewModel: net.sydalor.android.viafoura.ViafouraViewModel by activityViewModels()
    private val consentViewModel: net.sydalor.android.eq.SessionViewModel by activityViewModels()
    /**
     * Maps a live-blog postId to the index of that post's first row in the row list last built by
     * showArticleItems; replaced wholesale on each build.
     */
    private val anchorIndexMap = LinkedHashMap<String, Int>()
    /**
     * The text after the first '#' of the article URL, set in onCreate; for "story#p42" it holds
     * "p42". It stays null when the URL has no '#'.
     */
    private var pendingAnchor: String? = null
    /**
     * While true, showArticleItems starts no anchor scroll. It is true when the URL has no anchor,
     * and retryScrollToAnchor sets it once the anchor is found, so the page scrolls to it at most
     * once.
     */
    private var anchorScrollPending = false

    @JvmField
    var swipeContainerFragment: ArticleSwipeContainerFragment? = null

    /**
     * The lambda given here removes a row from feedAdapter; its resolve method is handed to every
     * ad row that createAdView builds.
     */
    private val adItemList = net.sydalor.android.articlefeed.ArticleAdItems { item -> feedAdapter.remove(item as com.xwray.groupie.Group) }
    /**
     * One listener instance shared by every ad row built in createAdView.
     */
    private val adItemHolder = net.sydalor.android.articlefeed.ArticleAdSlotListener()
    /**
     * The three handlers differ only in the number passed with the fragment. onLinkAction and
     * onAdAction are cast to typed callbacks for the byline row in showArticleItems.
     */
    @JvmField
    val onContentAction = net.sydalor.android.articlefeed.ArticleActionHandler(this, 10)
    @JvmField
    val onAdAction = net.sydalor.android.articlefeed.ArticleActionHandler(this, 11)
    @JvmField
    val onLinkAction = net.sydalor.android.articlefeed.ArticleActionHandler(this, 12)

    companion object {
        // Converted to pixels in scrollToAnchor; at a density of 2.75 it becomes (16 *
        // 2.75).toInt() = 44 px between the list's top and the anchored row.
        private const val ANCHOR_SCROLL_OFFSET_DP = 16
        private const val LOG_TAG = "ArticleFrag"

        // Argument key under which the Article parcelable is read in extractArticle.
        const val EXTRA_PATH = "EXTRA_PATH"
        const val EXTRA_TAG = "EXTRA_TAG"

        // Searches the view tree depth-first and returns the first selected text found. A TextView
        // contributes its selection only when start and end differ and neither is -1; a reversed
        // selection with start 5 and end 2 yields characters 2 to 4. Inside a ViewGroup a blank
        // selection is skipped and the search goes on to the next child, but a TextView passed in
        // directly returns even a blank selection. Views that are neither type, and trees with no
        // selection, give null.
        @JvmStatic
        fun findSelectedText(view: View): String? {
            return when (view) {
                is TextView -> {
                    if (view.hasSelection()) {
                        val start = view.selectionStart
                        val end = view.selectionEnd
                        if (start != end && start != -1 && end != -1) {
                            val selStart = minOf(start, end)
                            val selEnd = maxOf(start, end)
                            view.text.subSequence(selStart, selEnd).toString()
                        } else null
                    } else null
                }
                is ViewGroup -> {
                    for (i in 0 until view.childCount) {
                        val child = view.getChildAt(i)
                        val selectedText = findSelectedText(child)
                        if (!selectedText.isNullOrBlank()) {
                            return selectedText
                        }
                    }
                    null
                }
                else -> null
            }
        }

        // On API 33 and above the typed getParcelable is used, and the !! turns a missing value
        // into an exception that runCatching maps to null. Older versions use the untyped call,
        // which returns null directly. Any exception thrown while reading also ends as null, so
        // callers only ever see an Article or null.
        private fun extractArticle(fragment: ArticleFragment): Article? {
            return runCatching {
                fragment.arguments?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        it.getParcelable(EXTRA_PATH, Article::class.java)!!
                    else
                        it.getParcelable<Article>(EXTRA_PATH)
                }
            }.getOrElse {
                net.sydalor.android.logging.LogTree.o()
                null
            }
        }
    }

    /**
     * Appends the rows of each post in [posts] to [items] and records each post's first-row index
     * in [anchorPositions] under its postId. A post whose rows are cached under its postId reuses
     * them. Otherwise it gets a header row, its body rows, and a divider-footer row when it has a
     * headline or a body, and the new rows are cached. Posts without a postId still get rows but
     * are neither cached nor anchored. With 12 rows already in items, post "p1" is anchored at 12
     * and its rows start there.
     */
    fun buildLiveBlogItems(
        posts: kotlinx.collections.immutable.ImmutableList<PostItemData>,
        items: ArrayList<Any>,
        container: ArticleDataContainer,
        anchorPositions: MutableMap<String, Int>,
        lifecycleOwner: LifecycleOwner,
        activity: FragmentActivity,
        fm: FragmentManager,
    ) {
        for (post in posts) {
            val cachedPostItems = post.postId?.let { postItemCache[it] }
            if (cachedPostItems != null) {
                // The anchor is taken before the rows are appended, so it points at the post's
                // first row, the header.
                post.postId?.let { pid -> anchorPositions[pid] = items.size }
                items.addAll(cachedPostItems)
                continue
            }

            val postItems = ArrayList<Any>()
            post.postId?.let { pid -> anchorPositions[pid] = items.size }

            // The post header row gets the fragment's three action handlers.
            postItems.add(
                net.sydalor.android.liveblog2.LiveBlogPostHeaderItem(
                    post,
                    net.sydalor.android.postdata.PostData(isDarkMode, container.liveBlogShowTab),
                    onAdAction,
                    onContentAction,
                    onLinkAction
                )
            )

            val body = post.body
            if (body != null) {
                // The body HTML is grouped into models, and each model expands into its own view
                // rows.
                val models = body.groupHtmlStrings()
                val bodyItems = ArrayList<Any>()
                for (model in models) {
                    val pool = jwPlayerPool
                    // Looks at the last row already in the shared items list, not at this post's
                    // new rows, which are only appended at the end of the loop pass. The flag is
                    // true only when that row is a ViewItem ending with a heading.
                    val loadId = (items.lastOrNull() as? ViewItem)?.let { listOf(it).endsWithHeading() } ?: false
                    val pageDate = net.sydalor.android.content.PageDisplayDateFinder.findByRaw(container.pageDisplayDate).raw
                    val consentInjector = dianomiConsentInjector
                    val hasConsent = consentViewModel.hasInternet()
                    val articleUrl = getArticle()?.url
                    val pageType = articleData?.ga4PageType
                    bodyItems.addAll(
                        model.toViewItems(
                            isDarkMode = isDarkMode,
                            fa = activity,
                            isStackedPromo = hasConsent,
                            jwPlayerPoolManager = pool,
                            lifecycleOwner = lifecycleOwner,
                            fragmentManager = fm,
                            onItemAction = net.sydalor.android.articlefeed.ArticleSelectionHandler(this, 1) as (String, List<Article>) -> Unit,
                            onBodyLinkTap = net.sydalor.android.articlefeed.ArticleActionHandler(this, 7) as (Article) -> Unit,
                            onBodyLinkLongTap = net.sydalor.android.articlefeed.ArticleActionHandler(this, 8) as (String) -> Unit,
                            showAbTestArticleTitle = loadId,
                            pageDisplayDate = pageDate,
                            onShareSelectedText = net.sydalor.android.articlefeed.ArticleActionHandler(this, 9) as (String?) -> Unit,
                            dianomiConsentInjector = consentInjector,
                            navigationHelper = appInteractionListener,
                            topicsSubtitle = articleUrl,
                            topicsMoreUrl = pageType,
                            videoState = videoState
                        )
                    )
                }
                postItems.addAll(bodyItems)
            }

            // A post with neither headline nor body gets only its header row, with no divider
            // after it.
            if (post.headline != null || post.body != null) {
                postItems.add(net.sydalor.android.listitems.DividerAndFooterItem(isDarkMode, 2))
            }

            // The cached list is the same ArrayList that is appended to items, and it is reused as
            // it is on later builds until the cache is cleared.
            post.postId?.let { postItemCache[it] = postItems }
            items.addAll(postItems)
        }
    }

    /**
     * Opens an author's page. It does nothing when the author has no URL. Otherwise it wraps the
     * author in an Article marked WEBVIEW, with the author's first image and the current bookmark
     * state of the link, and navigates to the article swipe destination with that one article as
     * both the selection and the whole list.
     */
    fun openAuthorLink(author: ArticleAuthor) {
        val link = author.url ?: return
        val navController = androidx.navigation.Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_activity_main)
        val image = author.image?.firstOrNull()?.apImage
        val articleModel = Article(
            author.name,
            link,
            apImage = image,
            graphqlQueryType = GraphqlQueryType.WEBVIEW,
            bookmarked = net.sydalor.android.mappers.ArticleMappers.mapper.isBookmarked(link)
        )
        navController.navigate(R.id.navigation_article_swipe, androidx.core.os.bundleOf("selected" to articleModel.url, "list" to arrayOf(articleModel)))
    }

    /**
     * Starts the "article_page_rendering_time" trace for the ARTICLE placement, tagged with the
     * ad-lite flag and pageTag. It then attaches the article's query type name, capped at 100
     * characters, or "unknown" when there is no article or type. onResume runs it on the IO
     * dispatcher.
     */
    suspend fun reportRenderingTime() {
        val tracker = performanceTracker
        val placement = ScreenTypeAdsPlacement.ARTICLE
        val isFirstRun: Boolean = net.sydalor.android.coroutine3.AdLiteChecker.isAdLiteEnabled()
        (tracker as net.sydalor.android.adtracing.AdTraceRecorder).startTrace("article_page_rendering_time", placement, isFirstRun, pageTag)
        val graphqlType = getArticle()?.graphqlQueryType?.name?.take(100) ?: "unknown"
        (performanceTracker as net.sydalor.android.adtracing.AdTraceRecorder).putAttribute("article_page_rendering_time", "graphql_type", graphqlType)
    }

    /**
     * Does nothing when there is no article or URL. The work runs on the IO dispatcher in the
     * fragment's lifecycleScope, so it is cancelled when the fragment is destroyed;
     * openLinkedArticle switches back to Main to navigate.
     */
    fun loadArticle(article: Article?, relatedItems: List<*> = emptyList<Any>()) {
        val url = article?.url ?: return
        lifecycleScope.launch(Dispatchers.IO) { openLinkedArticle(url, article, relatedItems) }
    }

    /**
     * Opens a linked article: the page type of its link is looked up first, so the article screen
     * knows how to show it, then the article opens with [relatedItems] to swipe through.
     */
    suspend fun openLinkedArticle(url: String, article: Article, relatedItems: List<*>) {
        // The result is written into the Article passed in, so the caller's own instance carries
        // the new query type afterwards.
        article.graphqlQueryType = net.sydalor.android.continuations3.runLinkType(url)
        kotlinx.coroutines.withContext(Dispatchers.Main) {
            // With no related articles the article opens on its own, as a list of one.
            net.sydalor.android.callbacks.NavigationHelper.openArticle(
                appInteractionListener, article, null, relatedItems.takeIf { it.isNotEmpty() }, 0
            )
        }
    }

    // Retry scrolling to anchor with limited attempts
    fun retryScrollToAnchor(remaining: Int, anchor: String) {
        // With remaining at zero or below, nothing happens.
        if (remaining <= 0) return
        // The lookup uses the anchor as given; scrollToAnchor then strips anything after a further
        // '#'. The flag is set before scrolling, so later rebuilds in showArticleItems start no
        // second scroll.
        if (anchorIndexMap.containsKey(anchor)) {
            anchorScrollPending = true
            net.sydalor.android.logging.LogTree.a.I(LOG_TAG)
            net.sydalor.android.logging.LogTree.e()
            scrollToAnchor(anchor)
            return
        }
        // Each attempt repeats the same map lookup until remaining reaches zero; if the anchor
        // never appears, nothing scrolls and anchorScrollPending stays false.
        retryScrollToAnchor(remaining - 1, anchor)
    }

    // Scrolls to an anchor target when the article content is ready.
    fun scrollToAnchor(anchor: String) {
        // Only the part before any '#' is looked up; "p42#x" becomes "p42", and a string with no
        // '#' is used whole.
        val anchorId = anchor.substringBefore("#")
        val position = anchorIndexMap[anchorId]

        if (position != null) {
            // binding must be set here, so this only works after onCreateView. The scroll happens
            // only when the layout manager is a LinearLayoutManager, which onCreateView installs.
            val rv = binding.h as RecyclerView
            val offsetPx = (ANCHOR_SCROLL_OFFSET_DP * resources.displayMetrics.density).toInt()
            (rv.layoutManager as? LinearLayoutManager)
                ?.scrollToPositionWithOffset(position, offsetPx)
            net.sydalor.android.logging.LogTree.e()
            return
        }
        net.sydalor.android.logging.LogTree.a.I(LOG_TAG)
        net.sydalor.android.logging.LogTree.e()
    }

    /**
     * The host context must implement NavigationHelper. Any other context throws at attach, before
     * any row or navigation code can use appInteractionListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is net.sydalor.android.callbacks.NavigationHelper) {
            appInteractionListener = context
        } else {
            throw RuntimeException(context.toString() + " must implement AppInteractionListener")
        }
    }

    /**
     * Sends the article view event and a second tracking event built from articleData, with null
     * text fields sent as empty strings. It does nothing before a page has loaded. bindArticle
     * calls it on the first bind when isRestored is set.
     */
    fun trackArticleView() {
        val articleDataRef = articleData ?: return
        val articleAuthors = articleDataRef.authors.map { it.name }

        analyticsManager.showArticleDialog(
            activity,
            articleDataRef.headline ?: "",
            "ArticleFragment",
            ArrayList(articleAuthors),
            articleDataRef.mediaAPIItemId,
            articleDataRef.headline,
            articleDataRef.datePublished,
            articleDataRef.targetingTags,
            articleDataRef.primarySection ?: "",
            net.sydalor.android.environment.AppEnvironment.currentMode.name,
            articleDataRef.featured,
            articleDataRef.leadMedia,
            articleDataRef.linkedVideo,
            articleDataRef.style,
            articleDataRef.ga4PageType,
            "NO",
            articleDataRef.primarySection ?: "",
            getArticle()?.url ?: "",
            articleDataRef.ga4CharacterCount ?: "",
            articleDataRef.ga4InfoboxPresent ?: "",
            articleDataRef.ga4InlineLinkPresent ?: "",
            articleDataRef.ga4SlugLine ?: "",
            articleDataRef.ga4Urgency ?: "",
            articleDataRef.secondarySections,
            net.sydalor.android.adliteconfig.AdLiteConfig.enabled ?: false,
            net.sydalor.android.adliteconfig.AdLiteConfig.isEnabled(),
            articleDataRef.requiresLogin,
        )
        analyticsManager.onTrackEvent(
            articleAuthors,
            articleDataRef.id,
            articleDataRef.headline,
            articleDataRef.datePublished,
            articleDataRef.targetingTags,
            articleDataRef.primarySection ?: "",
            net.sydalor.android.environment.AppEnvironment.currentMode.name,
            articleDataRef.featured,
            articleDataRef.leadMedia,
            articleDataRef.linkedVideo,
            articleDataRef.style
        )
        // Send a pending article click event, if one is waiting
        analyticsEventsViewModel.widgetClick.value?.let { pendingEvent ->
            if (analyticsEventsViewModel.widgetClickPending.value == true) {
                net.sydalor.android.logging.LogTree.a.I(LOG_TAG)
                net.sydalor.android.logging.LogTree.e()
                analyticsManager.trackWidgetClick(
                    pendingEvent.clickText,
                    pendingEvent.clickUrl,
                    pendingEvent.variationType,
                    articleDataRef.ga4PageType,
                    pendingEvent.pageLocation,
                    pendingEvent.loggedIn,
                    pendingEvent.adLite
                )
                analyticsEventsViewModel.widgetClick.value = null
                analyticsEventsViewModel.widgetClickPending.value = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the shared article data when this page is created, before this page has data of
        // its own; onResume and bindArticle publish it again.
        liveBlogViewModel.articleLiveData.value = null
        isDarkMode = colorTheme.isDarkMode()
        net.sydalor.android.logging.LogTree.e()

        // The first branch needs a non-blank pageTag and no data yet. The second covers a page
        // that was flagged with awaitingArticleLoad, for example one with a blank tag.
        // articleLoadRequested ensures only one of them sends a request.
        if (!articleLoadRequested && articleData == null && !pageTag.isBlank()) {
            articleLoadRequested = true
            articleActionsViewModel.updateArticle(
                getArticle(),
                null,
                getString(R.string.and_label),
                getString(R.string.by_label)
            )
        }

        if (awaitingArticleLoad && !articleLoadRequested) {
            articleActionsViewModel.updateArticle(
                getArticle(),
                null,
                getString(R.string.and_label),
                getString(R.string.by_label)
            )
            awaitingArticleLoad = false
            articleLoadRequested = true
        }

        // Built here so the pool exists before onCreateView and before any row building reads it.
        jwPlayerPool = net.sydalor.android.player3.PlayerPool(requireActivity(), requireActivity(), this)

        // Check for an anchor in the article URL
        getArticle()?.let { article ->
            if (article.url.contains("#", false)) {
                val url = article.url
                pendingAnchor = url.substringAfter("#", url)
                anchorScrollPending = false
                return
            }
            anchorScrollPending = true
        }
    }

    /**
     * Sends the article URL with its authors, targeting tags, headline and parsed publish date.
     * The date stays null when there is none, and nothing is sent before a page has loaded.
     */
    fun trackArticleMetadata() {
        val articleDataRef = articleData ?: return
        val articleAuthors = articleDataRef.authors.map { it.name }
        val headline = articleDataRef.headline
        val targetingTags = articleDataRef.targetingTags
        val publishedDate = articleDataRef.datePublished?.let { net.sydalor.android.callbacks.ComponentFactory.parseArticleDate(it) }

        val articleInfo = net.sydalor.android.bridge.ParselyUrlItem(articleAuthors, targetingTags, headline, publishedDate, 7)

        analyticsManager.navigateTo(getArticle()?.url, articleInfo)
    }

    /**
     * Inflates the layout and checks the required views one by one. missingId always holds the ID
     * of the view being checked, so the first missing one makes the labeled run return and the
     * NullPointerException names it. If the recycler is missing, the message names R.id.recycler.
     * Only when every view is present is binding set, the list configured and page collection
     * started.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        net.sydalor.android.logging.LogTree.a.I(LOG_TAG)
        net.sydalor.android.logging.LogTree.e(isDarkMode)
        val view = inflater.inflate(R.layout.article_fragment, container, false)
        // Look up every view of the layout; the first missing one is reported below
        var missingId = R.id.adBarrier
        run bind@{
            if (net.sydalor.android.views.ViewFinder.findChildViewById<Barrier>(view, R.id.adBarrier) == null) return@bind
            missingId = R.id.adContainer
            if (net.sydalor.android.views.ViewFinder.findChildViewById<ConstraintLayout>(view, R.id.adContainer) == null) return@bind
            missingId = R.id.adLinearLayout
            if (net.sydalor.android.views.ViewFinder.findChildViewById<LinearLayoutCompat>(view, R.id.adLinearLayout) == null) return@bind
            missingId = R.id.live_blog_tabs
            val liveBlogTabs = net.sydalor.android.views.ViewFinder.findChildViewById<ComposeView>(view, R.id.live_blog_tabs) ?: return@bind
            missingId = R.id.loading_indicator
            val loadingIndicator =
                net.sydalor.android.views.ViewFinder.findChildViewById<LottieAnimationView>(view, R.id.loading_indicator) ?: return@bind
            val root = view as ConstraintLayout
            missingId = R.id.pubmaticBanner
            if (net.sydalor.android.views.ViewFinder.findChildViewById<POBBannerView>(view, R.id.pubmaticBanner) == null) return@bind
            missingId = R.id.pubmaticContainer
            val pubmaticContainer =
                net.sydalor.android.views.ViewFinder.findChildViewById<FrameLayout>(view, R.id.pubmaticContainer) ?: return@bind
            missingId = R.id.recycler
            val recycler = net.sydalor.android.views.ViewFinder.findChildViewById<RecyclerView>(view, R.id.recycler) ?: return@bind
            missingId = R.id.refresh
            val refresh = net.sydalor.android.views.ViewFinder.findChildViewById<SwipeRefreshLayout>(view, R.id.refresh) ?: return@bind

            val newBinding = com.lansano.otpublishers.headless.databinding.e(
                root, liveBlogTabs, loadingIndicator, root, pubmaticContainer, recycler, refresh, 1
            )
            binding = newBinding
            // In dark mode the white loading animation replaces the layout's own; light mode keeps
            // the one from the layout.
            if (isDarkMode) loadingIndicator.setAnimation(R.raw.loading_white)
            root.setBackgroundColor(requireContext().getColor(if (isDarkMode) R.color.black else R.color.white))

            recycler.layoutManager = LinearLayoutManager(requireContext())
            recycler.adapter = feedAdapter
            // Two scroll listeners are attached: one fed with the activity-scoped video view model
            // and the adapter, and one given the list and this fragment.
            recycler.addOnScrollListener(net.sydalor.android.callbacks.InfeedScrollListener(feedViewModel, feedAdapter))
            recycler.addOnScrollListener(net.sydalor.android.callbacks.ArticlePagingScrollListener(recycler, this))

            refresh.setOnRefreshListener { refreshArticle() }

            // Collecting in viewLifecycleOwner's scope stops the page flow collection when the
            // view is destroyed, and a recreated view starts a new one.
            viewLifecycleOwner.lifecycleScope.launch { showPages(newBinding) }
            return binding.c as ConstraintLayout
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called on every view teardown, before onDestroy.
        analyticsManager.reset()
    }

    override fun onDestroy() {
        // The ad list, its unfilled set and the cached ad rows are emptied so none of this page's
        // ad rows outlive it.
        adItemList.items = emptyList()
        adItemList.unfilled.clear()
        // The cached ad rows go with the page; a later page builds its own.
        adCache.clear()
        // binding may never have been set if onCreateView threw, so it is checked before the
        // list's adapter is detached.
        if (this::binding.isInitialized) {
            (binding.h as RecyclerView).adapter = null
        }
        // Compared by identity so that another page's data, published after this page, is not
        // cleared by this page's teardown.
        if (liveBlogViewModel.articleLiveData.value === articleData) liveBlogViewModel.articleLiveData.value = null
        feedAdapter.clear()
        net.sydalor.android.logging.LogTree.a.I(LOG_TAG)
        net.sydalor.android.logging.LogTree.e()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Counted on every resume, keyed by pageTag.
        net.sydalor.android.donation.DonationPromptTracker.registerArticleView(pageTag)
        net.sydalor.android.logging.LogTree.a.I("FragmentLifecycle")
        net.sydalor.android.logging.LogTree.e()

        colorTheme = net.sydalor.android.tasks3.WelredorHolder.getCurrentColorTheme()
        val isDarkModeValue = colorTheme.isDarkMode()
        // A changed dark-mode setting invalidates every cached row, since rows keep the mode they
        // were built with. Both caches are cleared and the page is rebound, so all rows are
        // rebuilt in the new mode. Without a change, only the background is reapplied.
        if (isDarkMode != isDarkModeValue) {
            isDarkMode = isDarkModeValue
            postItemCache.clear()
            adCache.clear()
            applyThemeBackground()
            articleData?.let { bindArticle(it) }
        } else {
            applyThemeBackground()
        }

        lifecycleScope.launch(Dispatchers.IO) { reportRenderingTime() }
        CurrentScreenBook.write(CurrentScreen.ARTICLE)
        // The resumed page publishes its data here; bindArticle publishes it only when already
        // resumed, so data that arrives before or after resume both end up shared. The binding is
        // read without a check, so onCreateView must have succeeded.
        articleData?.let { liveBlogViewModel.articleLiveData.value = it }

        if (articleData != null) {
            net.sydalor.android.views.ViewFinder.show(binding.i as SwipeRefreshLayout)
        }
    }

    /**
     * The load-time report runs in the view model's scope, so it is not cancelled with the
     * fragment's view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getArticle()?.url?.let { url ->
            val viewModel = articleActionsViewModel
            viewModel.viewModelScope.launch { viewModel.reportLoadTime(url) }
        }
    }

    /**
     * Sets the list background to black or white by the current mode. The white loading animation
     * is applied only in dark mode.
     */
    fun applyThemeBackground() {
        if (isDarkMode) (binding.e as LottieAnimationView).setAnimation(R.raw.loading_white)
        (binding.f as ConstraintLayout).setBackgroundColor(
            requireContext().getColor(if (isDarkMode) R.color.black else R.color.white)
        )
    }

    /**
     * Returns null when the ad has no ID or its module type is neither "GAM" nor "OpenWrap"; the
     * type match is exact and case-sensitive. Both row types share adItemHolder and adItemList's
     * resolve callback. Only the "OpenWrap" row receives adUnitId, and showArticleItems passes the
     * page's absolute content URL for it.
     */
    fun createAdView(
        leadModel: GoogleDfPAdModel,
        activity: FragmentActivity,
        visibilityTracker: net.sydalor.android.perfads.PerfAdsData,
        adUnitId: String
    ): net.sydalor.android.viewholder.BindingAdapter<*>? {
        if (leadModel.adId.isNullOrBlank()) {
            return null
        }
        return when (leadModel.adModuleType) {
            "GAM" -> net.sydalor.android.listitems.GoogleAdListItem(
                activity,
                leadModel,
                isDarkMode,
                visibilityTracker,
                performanceTracker,
                adItemHolder,
                adItemList::resolve
            )
            "OpenWrap" -> net.sydalor.android.listitems.PubmaticBannerItem(
                activity,
                leadModel,
                isDarkMode,
                visibilityTracker,
                performanceTracker,
                adItemHolder,
                adUnitId,
                adItemList::resolve
            )
            else -> null
        }
    }

    /**
     * firstBind is taken before the field is overwritten, so it is true only while no page has
     * been stored yet. A null page clears the stored data and stops there, leaving the views as
     * they are. Otherwise it hides the loading animation, shows the list, the tabs when present
     * and the parent's banner, builds the rows in the view lifecycle's scope, and on a restored
     * page's first bind sends the view events.
     */
    fun bindArticle(articleData: ArticleDataContainer?) {
        val firstBind = this.articleData == null
        this.articleData = articleData
        if (articleData == null) return

        (binding.e as LottieAnimationView).visibility = View.GONE
        (binding.i as SwipeRefreshLayout).visibility = View.VISIBLE

        if (articleData.tabs != null) {
            val composeView = binding.d as ComposeView
            composeView.setContent {
                net.sydalor.android.articlefeed.ArticleTabComposer(articleData, this@ArticleFragment, 1)
                    .invoke(androidx.compose.runtime.currentComposer, 0)
            }
            net.sydalor.android.views.ViewFinder.show(composeView)
        }
        val articleUrl = getArticle()?.url ?: ""
        // webViewLink is overwritten with the URL from the fragment arguments, or "" without one.
        // The parent's banner and the ad rows both read it from here.
        articleData.webViewLink = articleUrl
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            liveBlogViewModel.articleLiveData.value = this.articleData
        }
        (parentFragment as? ArticleSwipeContainerFragment)
            ?.updateGoogleAd(articleData.adBanner, net.sydalor.android.overlay.HtmlFormatter.toAbsoluteUrl(articleData.webViewLink))

        val owner = viewLifecycleOwner
        val activity = requireActivity()
        val fm = childFragmentManager
        // Row building is started in the view's scope and so never runs after the view is
        // destroyed; viewLifecycleOwner requires a view to exist when bindArticle is called.
        owner.lifecycleScope.launch { showArticleItems(articleData, owner, activity, fm) }
        // The selected page (isRestored) whose story was still loading when it was selected sends
        // its view now that the story is here.
        if (isRestored && firstBind) {
            trackArticleView()
            trackArticleMetadata()
        }
    }

    /**
     * Shows each page the view model loads until the view goes: a loaded page is bound, and any
     * answer ends the pull-to-refresh spinner; a failed first load takes the loading animation off.
     */
    suspend fun showPages(binding: com.lansano.otpublishers.headless.databinding.e) {
        // Each emission ends the refresh spinner first, whatever its kind; an error after a
        // successful load leaves the current page on screen.
        articleActionsViewModel.pageFlow.collect { page ->
            (binding.i as SwipeRefreshLayout).isRefreshing = false
            when (page) {
                is net.sydalor.android.data.Success -> bindArticle(page.data)
                is net.sydalor.android.data.Error -> if (articleData == null) {
                    (binding.e as LottieAnimationView).visibility = View.GONE
                }
                else -> Unit
            }
        }
    }

    /**
     * Builds the page's rows for [container] and shows them: the story body (its inline ad slots,
     * when inline ads are on), the pinned then the current live-blog posts, and with targeting
     * consent the ad and HTML modules below the story. Ad rows are built once per ad and kept in
     * adCache, so a rebuild keeps a loaded ad; a slot that stayed empty is left out. Then the page
     * scrolls to the anchor its link named, once the anchor is among the rows.
     */
    fun showArticleItems(container: ArticleDataContainer, owner: LifecycleOwner, activity: FragmentActivity, fm: FragmentManager) {
        val items = ArrayList<Any>()
        val anchors = LinkedHashMap<String, Int>()
        val ads = ArrayList<Any>()
        // One tracking object per build, shared by every ad row built in this pass; cached ad rows
        // keep the one they were built with.
        val adsData = net.sydalor.android.perfads.PerfAdsData(ScreenTypeAdsPlacement.ARTICLE, net.sydalor.android.adliteconfig.AdLiteConfig.isEnabled(), pageTag)
        val contentUrl = net.sydalor.android.overlay.HtmlFormatter.toAbsoluteUrl(container.webViewLink)
        fun addAd(ad: GoogleDfPAdModel) {
            // The row comes from adCache first. When createAdView returns null, nothing is cached
            // or added, so the next build tries that ad again. A row in adItemList's unfilled set
            // is left out of this build while staying cached.
            val item = adCache[ad] ?: createAdView(ad, activity, adsData, contentUrl)?.also { adCache[ad] = it } ?: return
            if (item in adItemList.unfilled) return
            items.add(item)
            ads.add(item)
        }

        val inlineAds = net.sydalor.android.featureflags.FeatureFlags.isEnabled(
            com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag.AndroidAdArticlesInline
        )
        // The page header (category, headline, subheadline, lead) comes first, as the older form adds it.
        items.add(net.sydalor.android.article4.ArticleTopSectionItem(isDarkMode, consentViewModel.hasInternet(), container.primarySection,
            container.headline, container.subHeadline, container.graphQlQueryType, container.blendedGallery, container.storyLead, activity,
            jwPlayerPool, owner, fm, emptyList<Any>(), net.sydalor.android.content.PageDisplayDateFinder.findByRaw(container.pageDisplayDate).raw,
            appInteractionListener, net.sydalor.android.articlefeed.ArticleActionHandler(this, 9), dianomiConsentInjector, videoState))
        // Then the byline row (authors, dates, translation link; the share button on live blogs), as the older form adds it.
        items.add(net.sydalor.android.article4.ArticlePublishInfoItem(isDarkMode, container.graphQlQueryType.isLiveBlog(), container.authors,
            container.datePublishedIso, container.dateModifiedIso, container.showUpdatedDate, container.authorByline,
            onLinkAction as (ArticleAuthor) -> Unit, container.language ?: "", container.translatedStoryLink ?: "", null, onAdAction as (PostItemData?) -> Unit))
        // Ad-rich-text models yield only their ad models, and only when inline ads are on; the
        // rest of such a model adds no rows. Every other model becomes body rows through
        // bodyItems.
        for (model in container.storyBodyV2.groupHtmlStrings()) {
            if (model is com.torvalix.app.core.common.model.article.ArticleAdRichText) {
                if (inlineAds) model.list.filterIsInstance<GoogleDfPAdModel>().forEach { addAd(it) }
                continue
            }
            // items is passed so each model can check whether the rows before it end with a
            // heading.
            items.addAll(bodyItems(model, container, items, owner, activity, fm))
        }
        // Pinned posts come before current posts, and both fill the same anchors map.
        container.pinnedPosts?.let { buildLiveBlogItems(it, items, container, anchors, owner, activity, fm) }
        container.currentPosts?.let { buildLiveBlogItems(it, items, container, anchors, owner, activity, fm) }

        // Only the exact stored value "1" is targeting consent; a failed read counts as none.
        val targeting = runCatching { io.paperdb.Paper.book().read<String>("targeting") }.getOrNull()
        if (targeting == "1") {
            // Only the first ad model below the story is added; every HTML module below it is
            // added in order.
            container.below.filterIsInstance<GoogleDfPAdModel>().firstOrNull()?.let { addAd(it) }
            for (module in container.below.filterIsInstance<com.torvalix.app.core.common.model.article.ArticleHtmlModule>()) {
                items.addAll(bodyItems(module, container, items, owner, activity, fm))
            }
        }

        // The ads that became rows in this pass replace the previous list.
        adItemList.items = ads
        anchorIndexMap.clear()
        anchorIndexMap.putAll(anchors)
        // Only rows that are Groupie Groups reach the adapter, so anchor indexes match adapter
        // positions only while every row is a Group.
        feedAdapter.update(items.filterIsInstance<com.xwray.groupie.Group>())
        // The scroll is tried only while armed, that is, when the URL had an anchor and no scroll
        // to it has happened yet.
        pendingAnchor?.let { anchor -> if (!anchorScrollPending) retryScrollToAnchor(3, anchor) }
    }

    /** The rows of one story-body model, built as the live-blog posts build theirs. */
    private fun bodyItems(
        model: com.torvalix.app.core.common.model.article.BaseArticleModel,
        container: ArticleDataContainer,
        items: List<Any>,
        owner: LifecycleOwner,
        activity: FragmentActivity,
        fm: FragmentManager,
    ): List<ViewItem> = model.toViewItems(
        isDarkMode = isDarkMode,
        fa = activity,
        isStackedPromo = consentViewModel.hasInternet(),
        jwPlayerPoolManager = jwPlayerPool,
        lifecycleOwner = owner,
        fragmentManager = fm,
        onItemAction = net.sydalor.android.articlefeed.ArticleSelectionHandler(this, 1) as (String, List<Article>) -> Unit,
        onBodyLinkTap = net.sydalor.android.articlefeed.ArticleActionHandler(this, 7) as (Article) -> Unit,
        onBodyLinkLongTap = net.sydalor.android.articlefeed.ArticleActionHandler(this, 8) as (String) -> Unit,
        showAbTestArticleTitle = (items.lastOrNull() as? ViewItem)?.let { listOf(it).endsWithHeading() } ?: false,
        pageDisplayDate = net.sydalor.android.content.PageDisplayDateFinder.findByRaw(container.pageDisplayDate).raw,
        onShareSelectedText = net.sydalor.android.articlefeed.ArticleActionHandler(this, 9) as (String?) -> Unit,
        dianomiConsentInjector = dianomiConsentInjector,
        navigationHelper = appInteractionListener,
        topicsSubtitle = getArticle()?.url,
        topicsMoreUrl = articleData?.ga4PageType,
        videoState = videoState
    )

    /**
     * The argument is parsed once, on the first call.
     */
    fun getArticle(): Article? = article.value

    /**
     * Skipped when the fragment is not added, since getString needs a context. The spinner is
     * turned off when showPages sees the next page emission.
     */
    fun refreshArticle() {
        if (isAdded) {
            articleLoadRequested = true
            articleActionsViewModel.updateArticle(
                getArticle(),
                null,
                getString(R.string.and_label),
                getString(R.string.by_label)
            )
        }
    }
}
