/*
 * Shows one article in a WebView fragment: it either loads the article URL straight into the
 * WebView or, for other URLs, fetches page info through a view model and handles it with an
 * observer. onCreateView binds the required child views into a binding that every later method
 * reads through _binding. onViewCreated then configures the WebView, the Compose surfaces and the
 * toolbar listeners, and onResume calls loadWebArticle on every resume to choose between the two
 * paths. A rendering-time trace is begun in trackPageRenderingTime and ended in
 * trackPageLoadSuccess. Bookmark, comments and share state is written both to toolbar views and to
 * Compose state holders so the two agree, and the ad overrides give the base class this screen's
 * containers.
 */
package com.torvalix.app.ui.article.presentation.web

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.torvalix.app.activity.MainActivity
import com.torvalix.app.core.common.model.ads.ScreenTypeAdsPlacement
import com.torvalix.app.core.common.model.article.Article
import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag
import com.torvalix.app.core.common.model.firebase.featurepromote.FeaturePromoteTarget
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType
import com.torvalix.app.core.common.model.image.ApImage
import com.torvalix.app.core.common.model.screen.CurrentScreen
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView
import com.torvalix.app.core.designsystem.components.views.webview.TraceableWebView
import com.torvalix.app.core.firebase.crashlytics.Crashlytics
import com.torvalix.app.core.libs.onesignal.utils.ScreenView
import com.torvalix.app.core.storage.db.paper.screen.CurrentScreenBook
import com.google.android.material.appbar.AppBarLayout
import com.pubmatic.sdk.openwrap.banner.POBBannerView
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mnn.Android.R
import net.sydalor.android.articlefeed.ArticleSyncer
import net.sydalor.android.tasks3.WelredorHolder
import net.sydalor.android.comments.CommentsController
import net.sydalor.android.fanout.AnalyticsDispatcher
import net.sydalor.android.adtracing.TraceSink
import net.sydalor.android.widgets.CommentsFlipper
import net.sydalor.android.webarticle.HiltWebArticleFragmentBase
import com.google.android.material.snackbar.Snackbar
import androidx.lifecycle.MutableLiveData
import net.sydalor.android.viewbinding.LargeAdBinding
import net.sydalor.android.ui4.WebViewZoom
import timber.log.Timber

class SingleWebArticleFragment : HiltWebArticleFragmentBase() {
  companion object {
    /**
     * Page types compared against elsewhere; exposed as a static field so Java callers can read it
     * without going through the companion.
     */
    @JvmField
    val LISTING_PAGE_TYPES = setOf("Hub", "Section", "Page")
  }

  /**
   * Set by updateLayout after it has moved the leading toolbar button to the front, so later
   * layout passes do not move it again.
   */
  var isToolbarReordered = false
  @JvmField
  var commentsAvailable = false
  /**
   * Cleared means the page info has not been handled yet; shouldLoadNative reports the inverse.
   */
  @JvmField
  var hasPendingLoad = false
  @JvmField
  var isPageNotFound = false
  /**
   * A snackbar still on screen from an earlier failed load; both loading paths dismiss it and drop
   * the reference before starting a new load.
   */
  @JvmField
  var pendingRequest: Snackbar? = null
  @JvmField
  var isDarkMode = false
  @JvmField
  var selectedArticle: net.sydalor.android.share3.ShareArticle? = null
  /**
   * Gates toolbar work: updateToolbarTitle hides the title and updateLayout does nothing until
   * this is true.
   */
  @JvmField
  var isContentReady = false

  @Inject
  lateinit var bookmarkActions: ArticleSyncer

  @Inject
  lateinit var analyticsManager: AnalyticsDispatcher

  @Inject
  lateinit var performanceTracker: TraceSink

  @Inject
  lateinit var vfAmountOfComments: CommentsFlipper

  @Inject
  lateinit var featurePromoteManager: net.sydalor.android.promote.FeaturePromoteManager

  /** The view binding; null until onCreateView (the Java callbacks read this field). */
  @JvmField
  var binding: LargeAdBinding? = null

  /**
   * Non-null view of binding for the methods below; reading it before onCreateView has assigned a
   * binding throws rather than returning null.
   */
  var _binding: LargeAdBinding
    get() = binding ?: throw UninitializedPropertyAccessException("lateinit property _binding has not been initialized")
    set(value) {
      binding = value
    }

  @JvmField
  var articleImage: ApImage? = null
  @JvmField
  var mainActivity: MainActivity? = null
  @JvmField
  var viaFouraContainerId: String? = null

  /**
   * Scoped to this fragment, so each article screen has its own page info, links and fetch state,
   * while sharedViewModel and activityViewModel are shared by every fragment of the host activity.
   */
  val articleViewModel: net.sydalor.android.webarticle.WebArticleViewModel by viewModels()
  val commentsViewModel: net.sydalor.android.comments.CommentsController by viewModels()
  val sharedViewModel: CommentsController by activityViewModels()
  val activityViewModel: net.sydalor.android.eq.SessionViewModel by activityViewModels()

  @JvmField
  var sectionName = ""

  /**
   * Compose state holders that the toolbar and comments UI read; the methods below write them next
   * to the matching view changes.
   */
  val isCommentsExpanded = mutableStateOf(false)
  val isToolbarMenuExpanded = mutableStateOf(false)
  val isBookmarked = mutableStateOf(false)
  val isCommentsFeatureVisible = mutableStateOf(false)
  val isBookmarkFeatureVisible = mutableStateOf(false)

  /**
   * Computed from the callback on first access and cached, so every later read within this
   * fragment instance returns the same string.
   */
  val webArticleUrl: String by lazy(net.sydalor.android.webarticle.WebArticleActionCallback(this, 0) as () -> String)
  /** The page's title from the arguments, computed once (the Java callbacks read the lazy). */
  @JvmField
  val articleTitleLazy: Lazy<String> = lazy(net.sydalor.android.webarticle.WebArticleActionCallback(this, 6) as () -> String)
  val pageType by articleTitleLazy

  @JvmField
  var headline: String = ""
  @JvmField
  var fallbackHeadline: String = ""
  @JvmField
  var contentType = ""

  /**
   * Matched case-insensitively against contentType in showBookmarkSnackbar to choose the snackbar
   * text.
   */
  val AUTHOR_TYPE = "Author"
  val VIDEO_TYPE = "Video"

  /**
   * The share sheet reads these three flows; showShareSheet fills the article before it sets the
   * visibility flag.
   */
  val isShareSheetVisible = MutableStateFlow(false)
  val shareSheetData = MutableStateFlow<net.sydalor.android.share3.ShareArticle?>(null)
  val pendingShareContent = MutableStateFlow<Any?>(null)

  /**
   * Starts the rendering-time trace keyed by the URL path, then adds a "path" attribute that is
   * capped at 100 characters. If the path is null or blank the attribute becomes "unknown"; for
   * example, a 150-character path is stored as its first 100 characters. Any parse failure is only
   * logged, and the trace is left running until trackPageLoadSuccess stops it.
   */
  suspend fun trackPageRenderingTime() {
    val path: String? = try {
      Uri.parse(webArticleUrl).path
    } catch (e: Throwable) {
      Timber.e("Unable to parse path of %s", webArticleUrl)
      ""
    }
    val tracker = getAdEventTracker() as net.sydalor.android.adtracing.AdTraceRecorder
    val placement = ScreenTypeAdsPlacement.WEB_ARTICLE
    val isEnabled = net.sydalor.android.coroutine3.AdLiteChecker.isAdLiteEnabled()
    // If parsing threw above, the trace still starts, with an empty path.
    tracker.startTrace("web_article_page_rendering_time", placement, isEnabled, path ?: "")
    try {
      val pagePath = Uri.parse(webArticleUrl).path
      var pathValue = "unknown"
      if (pagePath != null) {
        val shortPath = pagePath.take(100)
        if (!shortPath.isBlank()) {
          pathValue = shortPath
        }
      }
      (getAdEventTracker() as net.sydalor.android.adtracing.AdTraceRecorder).putAttribute("web_article_page_rendering_time", "path", pathValue)
    } catch (e: Throwable) {
      Timber.e("Unable to parse path of %s", webArticleUrl)
    }
  }

  /** The article's URL, as the case classes ask for it. */
  fun getArticleUrl(): String = webArticleUrl

  /**
   * Whether the page info is still to be handled (hasPendingLoad is set once it was), so going on
   * past the registration gate fetches it; once handled, going on loads nothing again.
   */
  fun shouldLoadNative(): Boolean = !hasPendingLoad

  /** The page failed to show (not found, or not loaded): isPageNotFound, as the callbacks name it. */
  var isLoadingPage: Boolean
    get() = isPageNotFound
    set(value) {
      isPageNotFound = value
    }

  /** The share sheet's visibility, article and shared text, as the callbacks name them. */
  val readyFlow get() = isShareSheetVisible
  val articleFlow get() = shareSheetData
  val promoFlow get() = pendingShareContent

  /** The activity's comments-widget state (a bookmark or widget click made in the comments). */
  val viaFouraViewModel: net.sydalor.android.viafoura.ViafouraViewModel by activityViewModels()

  /** The page's featured flag and featured override color, as its page info gives them. */
  @JvmField
  var bookmarkedFlag = false
  @JvmField
  var featuredColor = ""

  fun openComments() = showComments()

  fun updateTitle() = updateToolbarTitle()

  fun updateBookmarkIcon(bookmarked: Boolean) = updateBookmarkStatus(bookmarked)

  fun onArticleLoaded(article: net.sydalor.android.share3.ShareArticle) = showShareSheet(article)

  fun getTraceSink(): TraceSink = performanceTracker

  fun refreshAdSlot() = reloadAd()

  /**
   * Chooses how to load: URLs containing the literal host fragment (matched case-sensitively) go
   * straight into the WebView with dark-mode headers; every other URL goes through
   * loadNativeArticle. Because onResume calls this, the page is reloaded on each resume.
   */
  fun loadWebArticle() {
    val currentUrl = webArticleUrl
    if (currentUrl.contains("projects.news.example/", false)) {
      // Clears any earlier not-found state and shows the loading frame before the load starts.
      isPageNotFound = false
      pendingRequest?.dismiss()
      pendingRequest = null
      net.sydalor.android.views.ViewFinder.show(_binding.secondFrame)
      lifecycleScope.launch(block = net.sydalor.android.webarticle.WebArticleLoadingCoroutine(this, 1))

      val currentWebView: TraceableWebView = _binding.webView
      // Logs the WebView's user agent and tag to Crashlytics before loadUrl, so a WebView crash
      // report has them.
      Crashlytics.log(
        "[WebView LibChromeCrash] class: SingleWebArticleFragment: onResume: UAS: " +
          currentWebView.settings.userAgentString + ", tag: " + currentWebView.tag + ", webArticleUrl: " + webArticleUrl
      )

      // The dark-mode flag is read from the current theme when loadUrl is called, so the headers
      // match the theme of this load and not of the first load.
      _binding.webView.loadUrl(webArticleUrl, net.sydalor.android.http.CharUtils.darkModeHeaders(WelredorHolder.getCurrentColorTheme().isDarkMode()))
      return
    }
    loadNativeArticle()
  }

  /**
   * Starts load-time reporting in the view model's scope, so it is tied to the view model rather
   * than to this fragment's lifecycle, and then launches a loading coroutine in the fragment's
   * lifecycle scope.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val viewModel = articleViewModel
    val articleUrl = webArticleUrl
    viewModel.viewModelScope.launch { viewModel.reportLoadTime(performanceTracker, articleUrl) }
    lifecycleScope.launch(block = net.sydalor.android.webarticle.WebArticleLoadingCoroutine(this, 3))
  }

  /**
   * Shows the comments promo and refreshes the badges first, then records the toolbar click. If no
   * comments container id is known yet, it returns after tracking, so the click is counted but no
   * panel opens.
   */
  fun showComments() {
    val target = FeaturePromoteTarget.NavComments
    val commentsIcon = _binding.consentBinding.k as ImageView
    net.sydalor.android.promotion.FeaturePromoteHelper.showPromo(featurePromoteManager, target, commentsIcon)
    updateFeaturePromoteVisibility()

    commentsViewModel.trackCommentsClick(
      webArticleUrl,
      contentType,
      "article_toolbar",
      net.sydalor.android.adliteconfig.AdLiteConfig.enabled ?: false,
      net.sydalor.android.adliteconfig.AdLiteConfig.isEnabled()
    )
    val containerId = viaFouraContainerId ?: return

    // The thumbnail is requested at 300 by 200; it stays null when the article has no image.
    val imageUrl = articleImage?.let { net.sydalor.android.helpers.AppUtils.buildDimsUrl(it, 300, 200, false) }
    val title = _binding.consentBinding.e.text.toString()
    commentsViewModel.openComments(
      net.sydalor.android.comments10.NativeCommentsData(
        containerId,
        net.sydalor.android.overlay.HtmlFormatter.toAbsoluteUrl(webArticleUrl),
        sectionName,
        null,
        imageUrl,
        title,
        960
      )
    )
    Timber.d("[ViaFoura]::showComments: viaFouraContainerId: $containerId")
    // Shows the comments compose view in place of the placeholder, driven by isCommentsExpanded.
    net.sydalor.android.overlay.HtmlFormatter.showView(_binding.firstComposeView, _binding.placeholderView, isCommentsExpanded)
  }

  /**
   * Inflates the layout and looks up each required child in turn. missingId is set before each
   * lookup, so when a lookup returns null, return@bind leaves the block with missingId naming that
   * view, and the method throws with its resource name. For example, with no loading view the
   * message ends in "id/loading". The app bar is required but not kept in the binding.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    mainActivity = activity as? MainActivity
    val view = inflater.inflate(R.layout.single_web_article_fragment, container, false)
    var missingId = R.id.adContainer
    // Binds every required child view; the first missing one is reported below
    run bind@{
      val adContainer = net.sydalor.android.views.ViewFinder.findChildViewById(view, R.id.adContainer) as ConstraintLayout? ?: return@bind
      missingId = R.id.adRelativeLayout
      val adRelativeLayout =
        net.sydalor.android.views.ViewFinder.findChildViewById(view, R.id.adRelativeLayout) as LinearLayoutCompat? ?: return@bind
      missingId = R.id.appBar
      net.sydalor.android.views.ViewFinder.findChildViewById(view, R.id.appBar) as AppBarLayout? ?: return@bind
      missingId = R.id.comments_overlay_background_50_percent
      val commentsOverlay =
        net.sydalor.android.views.ViewFinder.findChildViewById<View>(view, R.id.comments_overlay_background_50_percent) ?: return@bind
      missingId = R.id.contentContainer
      val contentContainer = net.sydalor.android.views.ViewFinder.findChildViewById(view, R.id.contentContainer) as FrameLayout? ?: return@bind
      missingId = R.id.loading
      val loading = net.sydalor.android.views.ViewFinder.findChildViewById(view, R.id.loading) as FrameLayout? ?: return@bind
      missingId = R.id.native_comments
      val nativeComments = net.sydalor.android.views.ViewFinder.findChildViewById(view, R.id.native_comments) as ComposeView? ?: return@bind
      missingId = R.id.pageNotFound
      val pageNotFound = net.sydalor.android.views.ViewFinder.findChildViewById(view, R.id.pageNotFound) as ComposeView? ?: return@bind
      missingId = R.id.pubmaticBanner
      val pubmaticBanner = net.sydalor.android.views.ViewFinder.findChildViewById(view, R.id.pubmaticBanner) as POBBannerView? ?: return@bind
      missingId = R.id.pubmaticContainer
      val pubmaticContainer = net.sydalor.android.views.ViewFinder.findChildViewById(view, R.id.pubmaticContainer) as FrameLayout? ?: return@bind
      missingId = R.id.shareSheetComposeView
      val shareSheet = net.sydalor.android.views.ViewFinder.findChildViewById(view, R.id.shareSheetComposeView) as ComposeView? ?: return@bind
      missingId = R.id.toolbar
      val toolbarView = net.sydalor.android.views.ViewFinder.findChildViewById<View>(view, R.id.toolbar) ?: return@bind
      val toolbar = com.lansano.otpublishers.headless.databinding.h.a(toolbarView)
      missingId = R.id.webViewContent
      val webViewContent = net.sydalor.android.views.ViewFinder.findChildViewById(view, R.id.webViewContent) as TraceableWebView? ?: return@bind
      missingId = R.id.webviewContainer
      val webviewContainer = net.sydalor.android.views.ViewFinder.findChildViewById(view, R.id.webviewContainer) as FrameLayout? ?: return@bind

      // The layout root must be a CoordinatorLayout; the cast fails otherwise.
      val root = view as CoordinatorLayout
      _binding = LargeAdBinding(
        root,
        adContainer,
        adRelativeLayout,
        commentsOverlay,
        contentContainer,
        loading,
        nativeComments,
        pageNotFound,
        pubmaticBanner,
        pubmaticContainer,
        shareSheet,
        toolbar,
        webViewContent,
        webviewContainer
      )
      // Only reached when every lookup succeeded, so the exception below is never thrown for a
      // complete layout.
      return root
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  /**
   * Gives each of the share, bookmark and comments anchors a badge only when that target is the
   * promote manager's current one. It then copies the comments and bookmark answers into Compose
   * state so the Compose menu shows the same badges.
   */
  fun updateFeaturePromoteVisibility() {
    val promoteManager = featurePromoteManager
    val toolbar = _binding.consentBinding
    val anchors = listOf(
      FeaturePromoteTarget.NavShare to toolbar.c,
      FeaturePromoteTarget.NavBookmark to toolbar.d,
      FeaturePromoteTarget.NavComments to toolbar.k as ImageView
    )

    for ((target, view) in anchors) {
      net.sydalor.android.promotion.FeaturePromoteHelper.showBadge(view, promoteManager.isCurrentTarget(target))
    }
    isCommentsFeatureVisible.value = featurePromoteManager.isCurrentTarget(FeaturePromoteTarget.NavComments)
    isBookmarkFeatureVisible.value = featurePromoteManager.isCurrentTarget(FeaturePromoteTarget.NavBookmark)
  }

  /**
   * Resets the analytics dispatcher when the fragment itself is destroyed, not merely when its
   * view is.
   */
  override fun onDestroy() {
    super.onDestroy()
    analyticsManager.reset()
  }

  /**
   * Stores the article before setting visibility, so anything that reacts to the visibility flag
   * already finds the article present.
   */
  fun showShareSheet(shareData: net.sydalor.android.share3.ShareArticle) {
    shareSheetData.value = shareData
    isShareSheetVisible.value = true
    net.sydalor.android.views.ViewFinder.show(_binding.adComposeView)
  }

  /**
   * Tells the host activity before the base class tears the view down.
   */
  override fun onDestroyView() {
    mainActivity?.onFragmentDestroyed(this)
    super.onDestroyView()
  }

  /**
   * Records 1 for success or 0 for failure on the rendering trace and then stops it; the metric
   * has to be added before stopTrace.
   */
  fun trackPageLoadSuccess(success: Boolean) {
    (getAdEventTracker() as net.sydalor.android.adtracing.AdTraceRecorder).addMetric(if (success) 1L else 0L, "web_article_page_rendering_time", "page_load_success")
    (getAdEventTracker() as net.sydalor.android.adtracing.AdTraceRecorder).stopTrace("web_article_page_rendering_time")
  }

  /**
   * Reads the current bookmark state from the mapper and acts on the opposite. A bookmarked
   * article is passed on with just its URL, while an unbookmarked one is passed on with its title,
   * image and bookmarked = true, and a snackbar is shown. Example: an unbookmarked page logs
   * "bookmark_added", saves headline (or fallbackHeadline if headline is empty) and ends with the
   * full icon.
   */
  fun toggleBookmark() {
    // promote when clicked
    net.sydalor.android.promotion.FeaturePromoteHelper.showPromo(featurePromoteManager, FeaturePromoteTarget.NavBookmark, _binding.consentBinding.d)
    updateFeaturePromoteVisibility()

    // Evaluated once before any change, so the analytics event, the branch and the final icon all
    // agree.
    val isBookmarked = net.sydalor.android.mappers.ArticleMappers.mapper.isBookmarked(webArticleUrl)
    analyticsManager.trackBookmark(
      contentType,
      webArticleUrl,
      if (isBookmarked) "bookmark_removed" else "bookmark_added",
      net.sydalor.android.adliteconfig.AdLiteConfig.enabled == true,
      net.sydalor.android.adliteconfig.AdLiteConfig.isEnabled()
    )

    if (isBookmarked) {
      bookmarkActions.onArticleSelected(Article(url = webArticleUrl, graphqlQueryType = GraphqlQueryType.WEBVIEW))
    } else {
      bookmarkActions.onArticleSelected(
        Article(
          title = headline.ifEmpty { fallbackHeadline },
          url = webArticleUrl,
          apImage = articleImage,
          graphqlQueryType = GraphqlQueryType.WEBVIEW,
          bookmarked = true
        )
      )
      showBookmarkSnackbar()
    }
    // The UI is flipped locally rather than by reading the mapper again.
    updateBookmarkStatus(!isBookmarked)
  }

  /**
   * Keeps the toolbar icon and the Compose isBookmarked state in step; every bookmark change in
   * this class goes through here.
   */
  fun updateBookmarkStatus(bookmarked: Boolean) {
    val icon = if (bookmarked) {
      R.drawable.bookmark_full
    } else {
      R.drawable.bookmark_empty
    }
    _binding.consentBinding.d.setImageResource(icon)
    isBookmarked.value = bookmarked
  }

  /**
   * Hides the title until content is ready. After that it uses headline, falls back to
   * fallbackHeadline when headline is empty, and leaves the title untouched when both are blank.
   * Example: headline "" with fallback "Weather" shows "Weather".
   */
  fun updateToolbarTitle() {
    if (!isContentReady) {
      net.sydalor.android.views.ViewFinder.hide(_binding.consentBinding.n as ScaledHeadlineTextView)
      return
    }
    val title: CharSequence = headline.ifEmpty { fallbackHeadline }
    if (title.isBlank()) {
      return
    }
    (_binding.consentBinding.n as ScaledHeadlineTextView).text = title
    net.sydalor.android.views.ViewFinder.show(_binding.consentBinding.n as ScaledHeadlineTextView)
  }

  /**
   * Refreshes the dark-mode flag, registers the view for the donation prompt and marks the shared
   * sheet closed. It fetches links on the IO dispatcher only while the view model has none,
   * records the current screen, then reloads the article.
   */
  override fun onResume() {
    super.onResume()
    Timber.tag("FragmentLifecycle").d("SingleWebArticleFragment onResume")
    isDarkMode = WelredorHolder.getCurrentColorTheme().isDarkMode()
    // A URL with no path reaches the tracker as the text "null", because toString is called on a
    // null path.
    net.sydalor.android.donation.DonationPromptTracker.registerArticleView(Uri.parse(webArticleUrl).path.toString())
    sharedViewModel.isSheetOpen.value = false
    if (articleViewModel.links.isEmpty()) {
      lifecycleScope.launch(Dispatchers.IO, block = net.sydalor.android.webarticle.WebArticleLoadingCoroutine(this, 4))
    }
    CurrentScreenBook.write(CurrentScreen.ARTICLE)
    Timber.tag("SingleWebArticleFragment").d("onResume")
    Timber.tag("SingleWebArticleFragment").d("onResume: %s", webArticleUrl)
    loadWebArticle()
  }

  /**
   * Configures the view built in onCreateView: backgrounds by theme, the not-found Compose
   * content, WebView settings, the chrome and web clients, toolbar click handlers and the share
   * sheet. The comments click handler and the comments overlay are installed only when the
   * native-commenting flag is on.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    net.sydalor.android.ui4.ActivityHelper.configureWebView(_binding.webView, net.sydalor.android.webarticle.WebArticleCallback(this, 4))
    isDarkMode = WelredorHolder.getCurrentColorTheme().isDarkMode()

    val webContent: View = _binding.webView
    // Starts as white and becomes black below in dark mode; the two layouts and the web frame all
    // use the final value.
    var backgroundColor = R.color.white
    webContent.setBackgroundResource(if (WelredorHolder.getCurrentColorTheme().isDarkMode()) R.color.black else R.color.white)

    val pageNotFound = _binding.secondComposeView
    val compositionStrategy = androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
    // Disposes the composition when the view tree's lifecycle is destroyed, rather than when the
    // view detaches.
    pageNotFound.setViewCompositionStrategy(compositionStrategy)
    pageNotFound.setContent { net.sydalor.android.webarticle.WebArticleComposable(this, 0).Content() }

    if (WelredorHolder.getCurrentColorTheme().isDarkMode()) {
      backgroundColor = R.color.black
    }
    _binding.constraintLayout.setBackgroundResource(backgroundColor)
    _binding.linearLayout.setBackgroundResource(backgroundColor)

    _binding.webView.settings.apply {
      javaScriptEnabled = true
      // The page is never served from the HTTP cache, and the cache is also cleared below, so each
      // load fetches fresh content; JavaScript and DOM storage stay enabled for the page.
      cacheMode = WebSettings.LOAD_NO_CACHE
      domStorageEnabled = true
      builtInZoomControls = true
      // Pinch zoom works but the on-screen zoom buttons are hidden.
      displayZoomControls = false
      setSupportZoom(true)
    }
    WebViewZoom.applyTextZoom(requireContext(), _binding.webView)
    // Passing true also clears the disk cache files, not just the in-memory cache.
    _binding.webView.clearCache(true)

    context?.let { ctx ->
      _binding.webFrame.setBackgroundColor(ctx.getColor(backgroundColor))
    }
    // The chrome client is set only while attached to an activity; otherwise the WebView keeps its
    // default.
    activity?.let { hostActivity ->
      _binding.webView.webChromeClient = net.sydalor.android.webarticle.WebArticleChromeClient(hostActivity, net.sydalor.android.webarticle.WebArticleCallback(this, 0))
    }

    val articleWebView: WebView = _binding.webView
    // The dark-mode value passed here is the one at view creation, whereas loadWebArticle reads
    // the theme on each load.
    articleWebView.webViewClient = net.sydalor.android.webview3.ArticleWebClient(
      articleWebView,
      WelredorHolder.getCurrentColorTheme().isDarkMode(),
      net.sydalor.android.webarticle.WebArticleActionCallback(this, 1),
      net.sydalor.android.webarticle.WebArticleCallback(this, 1),
      net.sydalor.android.webarticle.WebArticleCallback(this, 2),
      net.sydalor.android.webarticle.WebArticleActionCallback(this, 2),
      webArticleUrl,
      net.sydalor.android.webarticle.WebArticleActionCallback(this, 3),
      net.sydalor.android.webarticle.WebArticleActionCallback(this, 4)
    )

    (_binding.consentBinding.g as ImageView).setImageResource(R.drawable.ic_navigation_up)
    (_binding.consentBinding.l as ConstraintLayout).setOnClickListener(net.sydalor.android.webarticle.WebArticleClickListener(this, 0))
    // Sets the initial icon from the stored bookmark state.
    updateBookmarkStatus(net.sydalor.android.mappers.ArticleMappers.mapper.isBookmarked(webArticleUrl))
    (_binding.consentBinding.h as ConstraintLayout).setOnClickListener(net.sydalor.android.webarticle.WebArticleClickListener(this, 1))
    _binding.webView.onShareSelectedText = { net.sydalor.android.webarticle.WebArticleCallback(this, 7).invoke(it) }
    _binding.consentBinding.c.setImageResource(R.drawable.ic_native_share)
    (_binding.consentBinding.i as ConstraintLayout).setOnClickListener(net.sydalor.android.webarticle.WebArticleClickListener(this, 2))

    val commentsButton: View = _binding.consentBinding.j as ConstraintLayout
    val commentingFlag = FirebaseFeatureFlag.AndroidCommentingNative
    // When the flag is off, the comments button gets no click listener here; setupComments hides
    // it.
    if (net.sydalor.android.featureflags.FeatureFlags.isEnabled(commentingFlag)) {
      commentsButton.setOnClickListener(net.sydalor.android.webarticle.WebArticleClickListener(this, 3))
    }

    (_binding.consentBinding.m as ComposeView).setContent {
      net.sydalor.android.webarticle.WebArticleComposable(this, 3).Content()
    }

    val shareSheet = _binding.adComposeView
    shareSheet.setViewCompositionStrategy(compositionStrategy)
    shareSheet.setContent { net.sydalor.android.webarticle.WebArticleComposable(this, 2).Content() }

    // The comments overlay is installed only under the same flag as the comments button.
    if (net.sydalor.android.featureflags.FeatureFlags.isEnabled(commentingFlag)) {
      net.sydalor.android.overlay.HtmlFormatter.showSnackbar(
        this,
        _binding.firstComposeView,
        isCommentsExpanded,
        isDarkMode,
        net.sydalor.android.webarticle.WebArticleActionCallback(this, 10)
      )
    }
    net.sydalor.android.donation.DonationPromptTracker.trackScreenView(ScreenView.WEBVIEW)
  }

  /**
   * The ad hooks below hand the base class this screen's containers and the shared TraceSink.
   */
  override fun getAdContainer(): ConstraintLayout = _binding.constraintLayout

  override fun getGamContainer(): LinearLayoutCompat = _binding.linearLayout

  override fun getAdEventTracker(): TraceSink = performanceTracker

  override fun getPubmaticContainer(): FrameLayout = _binding.bannerFrame

  override fun getPubmaticBannerView(): POBBannerView = _binding.bannerView

  override fun getAdPlacement(): ScreenTypeAdsPlacement = ScreenTypeAdsPlacement.WEB_ARTICLE

  /**
   * Uses the URL path as the request id, or "unknown" when the URL has no path.
   */
  override fun getAdRequestId(): String = Uri.parse(webArticleUrl).path ?: "unknown"

  /**
   * Re-runs the toolbar layout whenever the configuration changes, so the toolbar contents follow
   * the new screen width.
   */
  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    updateLayout()
  }

  /**
   * Returns without effect until a binding exists and content is ready, so it can run from
   * onConfigurationChanged at any time. It asks ToolbarActions which items fit the current screen
   * width and smallest width, then shows or hides each one. Comments count only when the flag is
   * on and a container id is known.
   */
  fun updateLayout() {
    if (binding == null || !isContentReady) return

    val toolbar = _binding.consentBinding
    val toolbarItems = toolbar.o as LinearLayout
    val leadingButton: View = toolbar.h as ConstraintLayout

    // Move the button to the front of the toolbar once
    if (!isToolbarReordered) {
      // Removing and re-adding at index 0 moves the button to the front; the flag keeps this to
      // one time per fragment instance.
      toolbarItems.removeView(leadingButton)
      toolbarItems.addView(leadingButton, 0)
      isToolbarReordered = true
    }

    val containerId = viaFouraContainerId
    val canComment = net.sydalor.android.featureflags.FeatureFlags.isEnabled(FirebaseFeatureFlag.AndroidCommentingNative) &&
      !containerId.isNullOrEmpty()

    val config = net.sydalor.android.sections.ToolbarActions.forScreen(
      resources.configuration.screenWidthDp,
      resources.configuration.smallestScreenWidthDp,
      canComment
    )
    val isMenuVisible = config.showMenu
    val isCommentsVisible = config.showComments

    leadingButton.visibility = View.VISIBLE
    (toolbar.j as ConstraintLayout).visibility = if (isCommentsVisible) View.VISIBLE else View.GONE
    (toolbar.i as ConstraintLayout).visibility = if (config.showBookmark) View.VISIBLE else View.GONE
    (toolbar.m as ComposeView).visibility = if (isMenuVisible) View.VISIBLE else View.GONE
    // Shown only when the comments item is visible and commentsAvailable is true; false in either
    // gives GONE.
    toolbar.e.visibility = if (!isCommentsVisible || !commentsAvailable) View.GONE else View.VISIBLE

    // A hidden menu is also collapsed, so it does not reappear expanded when a later layout shows
    // it again.
    if (!isMenuVisible) {
      isToolbarMenuExpanded.value = false
    }

    net.sydalor.android.sections.ToolbarActions.applyTitle(toolbar.n as ScaledHeadlineTextView, config.titleMaxLines)
    updateFeaturePromoteVisibility()
  }

  /**
   * Chooses the snackbar text from contentType, compared ignoring case, so "author" and "Author"
   * match the same way. It falls back to the generic text for any other type.
   */
  fun showBookmarkSnackbar() {
    val message = when {
      contentType.equals(AUTHOR_TYPE, true) ->
        requireContext().getString(R.string.bookmark_snackbar_text_author)
      contentType.equals(VIDEO_TYPE, true) ->
        requireContext().getString(R.string.bookmark_snackbar_text_video)
      else -> requireContext().getString(R.string.bookmark_snackbar_text)
    }
    net.sydalor.android.uiutil.BookmarkSnackbar.showBookmarkSnackbar(this, message, androidx.navigation.Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_activity_main))
  }

  /**
   * With the native-commenting flag off, the comments button is hidden and cannot be clicked or
   * focused, and commentsAvailable is cleared so updateLayout keeps its related view hidden. With
   * the flag on, the count setup is handed to HtmlFormatter, even when the container id is still
   * null.
   */
  fun setupComments() {
    if (!net.sydalor.android.featureflags.FeatureFlags.isEnabled(FirebaseFeatureFlag.AndroidCommentingNative)) {
      commentsAvailable = false
      val commentsButton: View = _binding.consentBinding.j as ConstraintLayout
      net.sydalor.android.views.ViewFinder.hide(commentsButton)
      commentsButton.isClickable = false
      commentsButton.isFocusable = false
      return
    }

    val containerId = viaFouraContainerId
    val toolbar = _binding.consentBinding
    net.sydalor.android.overlay.HtmlFormatter.setupCommentsCountFromBinding(
      this,
      containerId,
      toolbar,
      vfAmountOfComments,
      null,
      net.sydalor.android.webarticle.WebArticleCallback(this, 3),
      8
    )
  }

  /**
   * The non-WebView loading path: it clears the not-found state, then shows the loading frame
   * unless the not-found view is already visible. It subscribes to pageInfo and requests the page
   * for the URL path, which is an empty string when the URL has no path.
   */
  fun loadNativeArticle() {
    isPageNotFound = false
    pendingRequest?.dismiss()
    pendingRequest = null
    if (_binding.secondComposeView.visibility != View.VISIBLE) {
      net.sydalor.android.views.ViewFinder.show(_binding.secondFrame)
    }
    // Removing earlier observers first means repeated calls, one per onResume, leave a single
    // observer instead of stacking handlers.
    articleViewModel.pageInfo.removeObservers(viewLifecycleOwner)
    articleViewModel.pageInfo.observe(viewLifecycleOwner) { net.sydalor.android.webarticle.WebArticleCallback(this, 6).invoke(it) }

    val viewModel = articleViewModel
    val path = Uri.parse(webArticleUrl).path ?: ""
    // The fetch runs in the view model's scope, and its result reaches the observer set above
    // through pageInfo.
    viewModel.viewModelScope.launch { viewModel.fetchPage(path) }
  }
}
