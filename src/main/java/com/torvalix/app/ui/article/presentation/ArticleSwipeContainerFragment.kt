/*
 * Shows a horizontally swiping pager of articles together with its toolbar, share sheet, comments
 * overlay and ad slots. onCreateView binds the layout's views in a fixed order. onViewCreated then
 * reads the selected URL and the article list from the arguments, trims long lists around the
 * selection, restores the page position, and wires up the pager, toolbar listeners, live-data
 * observers and Compose hosts. currentPage, articleList and pagerAdapter are shared by the share,
 * bookmark, preload and ad-request methods, so those methods depend on onViewCreated having run
 * and on onDestroyView not yet having cleared the adapter. The page position survives view
 * recreation through swipePosition and the saved instance state.
 */
package com.torvalix.app.ui.article.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.torvalix.app.activity.MainActivity
import com.torvalix.app.core.common.model.ads.ScreenTypeAdsPlacement
import com.torvalix.app.core.common.model.article.Article
import com.torvalix.app.core.common.model.article.ArticleDataContainer
import com.torvalix.app.core.common.model.article.ArticleGoogleAd
import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag
import com.torvalix.app.core.common.model.firebase.featurepromote.FeaturePromoteTarget
import com.torvalix.app.core.libs.onesignal.utils.ScreenView
import com.google.android.material.appbar.AppBarLayout
import com.lansano.otpublishers.headless.databinding.f
import com.lansano.otpublishers.headless.databinding.h
import com.pubmatic.sdk.openwrap.banner.POBBannerView

import javax.inject.Inject

import net.sydalor.android.articlefeed.ArticleSyncer
import net.sydalor.android.articlefeed.HiltArticleSwipeFragmentBase
import net.sydalor.android.fanout.AnalyticsDispatcher
import net.sydalor.android.adtracing.TraceSink
import net.sydalor.android.widgets.CommentsFlipper

/**
 * Needs the arguments "selected" and "list" whenever an arguments bundle is present; onViewCreated
 * throws IllegalArgumentException if either is missing or null.
 */
class ArticleSwipeContainerFragment : HiltArticleSwipeFragmentBase() {
    @Inject
    lateinit var traceSink: TraceSink

    @Inject
    lateinit var vfAmountOfComments: CommentsFlipper

    @Inject
    lateinit var analyticsManager: AnalyticsDispatcher

    /**
     * Assigned only in onCreateView once every required view is found, so every later access
     * assumes the view exists; onDestroyView checks isInitialized before touching it.
     */
    lateinit var binding: f

    // ViewPager
    @JvmField
    var pagerAdapter: net.sydalor.android.pager.ArticlePagerAdapter? = null
    /**
     * Index into articleList of the page treated as current; onShareClick, shareSelectedText,
     * preloading and getAdRequestId all read it.
     */
    @JvmField
    var currentPage: Int = 0
    /**
     * Position carried across view recreation: onDestroyView stores the pager's item here when
     * isPageTracked is set, and onViewCreated prefers it over the saved bundle.
     */
    @JvmField
    var swipePosition: Int? = null
    /**
     * Kept so onDestroyView can unregister the same instance that onViewCreated registered.
     */
    var pageChangeCallback: net.sydalor.android.articlefeed.ArticlePageChangeListener? = null

    // Article data
    lateinit var selectedUrl: String
    /**
     * Cleared and refilled on every onViewCreated, and the pager adapter is built over this same
     * list.
     */
    @JvmField
    val articleList = ArrayList<Article>()
    /**
     * Reset to false in each onViewCreated; while it stays false, onDestroyView leaves
     * swipePosition unchanged.
     */
    @JvmField
    var isPageTracked: Boolean = false

    // Theme
    var isDarkMode: Boolean = false

    /**
     * Activity-scoped, so the comments state it yields is shared with the host activity and other
     * fragments using the same view model class.
     */
    @JvmField
    val bottomSheetController = activityViewModels<net.sydalor.android.comments.CommentsController>()
    /**
     * Lazily resolved through the activity-scoped delegate above; onResume forces its sheet-open
     * flag back to false.
     */
    val commentsViewModel by bottomSheetController

    /** The activity's settings state; its selection asks for the pending article to be bookmarked. */
    @JvmField
    val settingsState = activityViewModels<net.sydalor.android.clicks.SettingsStateViewModel>()

    /**
     * Same type as commentsViewModel, but scoped to this fragment, so it holds separate state.
     */
    val shareViewModel by viewModels<net.sydalor.android.comments.CommentsController>()
    /**
     * Set to true by showShareSheet, together with pendingShareArticle.
     */
    val shareSheetVisible = kotlinx.coroutines.flow.MutableStateFlow(false)
    /**
     * Article handed to the share sheet; showShareSheet may store null here.
     */
    val pendingShareArticle = kotlinx.coroutines.flow.MutableStateFlow<net.sydalor.android.share3.ShareArticle?>(null)
    /**
     * Null when no non-blank text was found on the current page; onShareClick overwrites it on
     * every call.
     */
    val selectedText = kotlinx.coroutines.flow.MutableStateFlow<String?>(null)

    /**
     * Not injected and not assigned in this class.
     */
    lateinit var articleSyncer: ArticleSyncer

    /** The host's navigation helper, set by the Hilt base. */
    lateinit var contentHelper: net.sydalor.android.callbacks.NavigationHelper

    // Comments overlay visibility
    @JvmField
    val isCommentsVisible = androidx.compose.runtime.mutableStateOf(false)

    /**
     * Asked by showFeaturePromotes which toolbar target is the current promotion.
     */
    @Inject
    lateinit var featurePromoteManager: net.sydalor.android.promote.FeaturePromoteManager

    /** Hosting MainActivity, set when the view is created. */
    @JvmField
    var mainActivity: com.torvalix.app.activity.MainActivity? = null

    /**
     * Activity-scoped, so the loaded article container and pending article are shared with the
     * activity; observed in onViewCreated.
     */
    val articleViewModel by activityViewModels<net.sydalor.android.article3.SharedArticleViewModel>()

    /**
     * Not assigned in this class; bookmark snackbars go through BookmarkSnackbar instead.
     */
    lateinit var fragmentHelper: com.google.android.material.snackbar.Snackbar

    /**
     * Shares [shareArticle] through the share sheet, or the current article's link
     * when there is nothing to show in the sheet.
     */
    fun onShareClick(shareArticle: net.sydalor.android.share3.ShareArticle?) {
        val container = articleViewModel.articleLiveData.value
        // First non-blank text selected in the current article
        var text: String? = null
        // Null when there is no adapter or the page fragment at currentPage does not exist yet;
        // the scan is then skipped and the selection becomes null.
        val articleBinding = pagerAdapter?.getFragment(currentPage)?.binding
        if (articleBinding != null) {
            val recyclerView: ViewGroup = articleBinding.h as RecyclerView
            val childCount = recyclerView.childCount
            for (index in 0 until childCount) {
                val candidate = ArticleFragment.findSelectedText(recyclerView.getChildAt(index))
                if (candidate != null && !candidate.isBlank()) {
                    text = candidate
                    break
                }
            }
        }
        // Written before branching, so a stale selection from an earlier share never reaches the
        // sheet.
        selectedText.value = text
        // Without a share article that has a headline, the current article's link and title are shared
        // directly. When currentPage does not index articleList, nothing is shared.
        if (shareArticle?.headline != null) {
            showShareSheet(shareArticle)
            return
        }
        val article = articleList.getOrNull(currentPage) ?: return
        net.sydalor.android.callbacks.ComponentFactory.shareText(requireContext(), article.url, article.title)
    }

    /**
     * Records the given text as the selection. When the shared view model already holds an article
     * container, the sheet is built from it; otherwise the current article's link and title are
     * shared as text.
     */
    fun shareSelectedText(selectedText: String) {
        val container = articleViewModel.articleLiveData.value
        this.selectedText.value = selectedText
        if (container != null) {
            showShareSheet(container.toShareArticle())
            return
        }
        val article = articleList[currentPage]
        net.sydalor.android.callbacks.ComponentFactory.shareText(requireContext(), article.url, article.title)
    }

    /**
     * The ComposeView is made visible after the flows change, so the sheet content sees the new
     * article and visibility on its first composition.
     */
    fun showShareSheet(shareArticle: net.sydalor.android.share3.ShareArticle?) {
        pendingShareArticle.value = shareArticle
        shareSheetVisible.value = true
        net.sydalor.android.views.ViewFinder.show(binding.i as ComposeView)
    }

    /**
     * Shows the bookmark button, makes it clickable and focusable again, and picks the full or
     * empty icon from isBookmarked; hideToolbarActions undoes the first three steps.
     */
    fun showBookmarkButton(isBookmarked: Boolean) {
        val bookmarkButton = (binding.j as h).i as ConstraintLayout
        net.sydalor.android.views.ViewFinder.show(bookmarkButton)
        ((binding.j as h).i as ConstraintLayout).isClickable = true
        ((binding.j as h).i as ConstraintLayout).isFocusable = true
        (binding.j as h).d.setImageResource(
            if (isBookmarked) mnn.Android.R.drawable.bookmark_full else mnn.Android.R.drawable.bookmark_empty
        )
    }

    /**
     * Looks up each required view in layout order, updating missingId before each lookup. The
     * first null lookup therefore leaves missingId on that view's ID, e.g. a missing toolbar
     * reports the toolbar ID, not the pager's.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val hostActivity = activity
        mainActivity = hostActivity as? com.torvalix.app.activity.MainActivity
        val view = inflater.inflate(mnn.Android.R.layout.article_swipe_container_fragment, container, false)
        var missingId = mnn.Android.R.id.appBar
        if (net.sydalor.android.views.ViewFinder.findChildViewById(view, mnn.Android.R.id.appBar) as AppBarLayout? != null) {
            missingId = mnn.Android.R.id.article_fragment_container
            if (net.sydalor.android.views.ViewFinder.findChildViewById(view, mnn.Android.R.id.article_fragment_container) as ConstraintLayout? != null) {
                missingId = mnn.Android.R.id.comments_overlay_background_50_percent
                val overlayBackground = net.sydalor.android.views.ViewFinder.findChildViewById(view, mnn.Android.R.id.comments_overlay_background_50_percent) as View?
                if (overlayBackground != null) {
                    missingId = mnn.Android.R.id.fixedAdContainer
                    val fixedAdContainer = net.sydalor.android.views.ViewFinder.findChildViewById(view, mnn.Android.R.id.fixedAdContainer) as FrameLayout?
                    if (fixedAdContainer != null) {
                        missingId = mnn.Android.R.id.native_comments
                        val nativeComments = net.sydalor.android.views.ViewFinder.findChildViewById(view, mnn.Android.R.id.native_comments) as ComposeView?
                        if (nativeComments != null) {
                            // Cast only after the first four views are found; the root is passed
                            // twice to the binding constructor below.
                            val root = view as CoordinatorLayout
                            missingId = mnn.Android.R.id.shareSheetComposeView
                            val shareSheetComposeView = net.sydalor.android.views.ViewFinder.findChildViewById(view, mnn.Android.R.id.shareSheetComposeView) as ComposeView?
                            if (shareSheetComposeView != null) {
                                missingId = mnn.Android.R.id.toolbar
                                val toolbarView = net.sydalor.android.views.ViewFinder.findChildViewById(view, mnn.Android.R.id.toolbar) as View?
                                if (toolbarView != null) {
                                    // The toolbar's nested views are bound from the toolbar view
                                    // before the pager lookup.
                                    val toolbarBinding = com.lansano.otpublishers.headless.databinding.h.a(toolbarView)
                                    missingId = mnn.Android.R.id.viewPager2
                                    val viewPager = net.sydalor.android.views.ViewFinder.findChildViewById(view, mnn.Android.R.id.viewPager2) as ViewPager2?
                                    if (viewPager != null) {
                                        binding = f(root, overlayBackground, fixedAdContainer, nativeComments, root, shareSheetComposeView, toolbarBinding, viewPager)
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Detaches from the activity first, then saves the position and releases pager references
     * while the binding is still valid, and calls super last.
     */
    override fun onDestroyView() {
        mainActivity?.detachFragment(this)
        if (::binding.isInitialized) {
            if (isPageTracked) {
                // Read before the adapter is removed below, because removing it would lose the
                // pager's current item.
                swipePosition = (binding.d as ViewPager2).currentItem
            }
            val callback = pageChangeCallback
            if (callback != null) {
                (binding.d as ViewPager2).unregisterOnPageChangeCallback(callback)
            }
            (binding.d as ViewPager2).adapter = null
        }
        pageChangeCallback = null
        pagerAdapter = null
        super.onDestroyView()
    }

    /**
     * Refreshes the theme on every resume, so a theme change made elsewhere is picked up, and
     * closes any open comments sheet state.
     */
    override fun onResume() {
        super.onResume()
        isDarkMode = net.sydalor.android.tasks3.WelredorHolder.getCurrentColorTheme().isDarkMode()
        commentsViewModel.isSheetOpen.value = false
        net.sydalor.android.logging.LogTree.a.I("FragmentLifecycle")
        net.sydalor.android.logging.LogTree.e()
    }

    /**
     * Writes the key only when a position exists; onViewCreated reads it back with NO_POSITION as
     * the default.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
        swipePosition?.let { bundle.putInt("swipe_position", it) }
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Read the current theme.
        isDarkMode = net.sydalor.android.tasks3.WelredorHolder.getCurrentColorTheme().isDarkMode()

        // Counts one article screen view each time the view is created.
        net.sydalor.android.donation.DonationPromptTracker.trackScreenView(ScreenView.ARTICLE)

        // Without an arguments bundle, args is null: the list becomes empty and the selected index
        // falls back to 0.
        val args = arguments?.let {
            // Set before reading the parcelable array so the Article elements can be unmarshalled
            // with the right class loader.
            it.setClassLoader(net.sydalor.android.articlefeed.ArticleSwipeFragmentArgs::class.java.classLoader)
            if (!it.containsKey("selected")) {
                throw IllegalArgumentException("Required argument \"selected\" is missing and does not have an android:defaultValue")
            }
            val selected = it.getString("selected")
                ?: throw IllegalArgumentException("Argument \"selected\" is marked as non-null but was passed a null value.")
            if (!it.containsKey("list")) {
                throw IllegalArgumentException("Required argument \"list\" is missing and does not have an android:defaultValue")
            }
            net.sydalor.android.articlefeed.ArticleSwipeFragmentArgs(
                selected,
                it.getParcelableArray("list")?.map { p -> p as Article }?.toTypedArray()
                    ?: throw IllegalArgumentException("Argument \"list\" is marked as non-null but was passed a null value.")
            )
        }
        // The array is copied into a list so that a window can be taken from it.
        val listSwiping = args?.list?.toList() ?: emptyList()
        selectedUrl = args?.selected ?: ""
        articleList.clear()
        // For long lists keep at most 25 articles on each side of the selected one.
        val urlForMatch = selectedUrl
        // Example: with 120 articles and the selection at 60, start is 35 and end is 86, keeping
        // 51 articles. At 10 it keeps 0 until 36. If the URL is not found, idx is -1, so 0 until
        // 25 is kept.
        if (listSwiping.size > 50) {
            val idx = listSwiping.indexOfFirst { it.url == urlForMatch }
            val start = maxOf(0, idx - 25)
            val end = minOf(listSwiping.size, idx + 26)
            articleList.addAll(listSwiping.subList(start, end))
        } else {
            articleList.addAll(listSwiping)
        }
        // Falls back to the first page when the selected URL is not in the kept list.
        val index = articleList.indexOfFirst { it.url == selectedUrl }.takeIf { it >= 0 } ?: 0

        // Prefer the in-memory position, then the saved instance state.
        val restoredPosition = (swipePosition
            ?: savedInstanceState?.getInt("swipe_position", NO_POSITION))
            ?.takeIf { it != NO_POSITION && it in articleList.indices }
        isPageTracked = false
        currentPage = restoredPosition ?: index
        swipePosition = currentPage

        // Clear any previous adapter
        (binding.d as ViewPager2).adapter = null

        // Setup ViewPager2
        val adapter = net.sydalor.android.pager.ArticlePagerAdapter(this, articleList, this)
        pagerAdapter = adapter
        val viewPager = binding.d as ViewPager2
        viewPager.adapter = adapter
        // Keeps two pages on each side of the visible page created, which lets neighbouring
        // articles load before they are swiped to.
        viewPager.offscreenPageLimit = 2
        viewPager.orientation = androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL
        // Allow swiping only when there is more than one article.
        viewPager.isUserInputEnabled = articleList.size > 1
        val startPosition = currentPage
        // Posted so the jump happens after the adapter is attached and laid out; false moves there
        // without a scroll animation.
        viewPager.post { viewPager.setCurrentItem(startPosition, false) }

        // Setup page change listener
        val callback = net.sydalor.android.articlefeed.ArticlePageChangeListener(this, currentPage)
        (binding.d as ViewPager2).registerOnPageChangeCallback(callback)
        pageChangeCallback = callback

        // Setup Toolbar
        val toolbarIconsBinding = binding.j as h
        (toolbarIconsBinding.g as ImageView).setImageResource(mnn.Android.R.drawable.ic_navigation_up)
        (toolbarIconsBinding.l as ConstraintLayout).setOnClickListener {
            // The up button pops the activity's main navigation graph, not a graph inside this
            // fragment.
            androidx.navigation.Navigation.findNavController(requireActivity(), mnn.Android.R.id.nav_host_fragment_activity_main).navigateUp()
        }
        // The share, bookmark and comments buttons all share one listener class, which tells them
        // apart by the TOOLBAR_CLICK_* codes.
        toolbarIconsBinding.c.setImageResource(mnn.Android.R.drawable.ic_native_share)
        (toolbarIconsBinding.h as ConstraintLayout).setOnClickListener(net.sydalor.android.articlefeed.ArticleToolbarClickListener(this, toolbarIconsBinding, TOOLBAR_CLICK_SHARE))
        // Show the bookmark button
        val bookmarkButton = toolbarIconsBinding.i as ConstraintLayout
        net.sydalor.android.views.ViewFinder.show(bookmarkButton)
        bookmarkButton.setOnClickListener(net.sydalor.android.articlefeed.ArticleToolbarClickListener(this, toolbarIconsBinding, TOOLBAR_CLICK_BOOKMARK))
        val commentsButton = toolbarIconsBinding.j as ConstraintLayout
        // Without the native commenting flag, the comments button gets no listener from here.
        if (net.sydalor.android.featureflags.FeatureFlags.isEnabled(FirebaseFeatureFlag.AndroidCommentingNative)) {
            commentsButton.setOnClickListener(net.sydalor.android.articlefeed.ArticleToolbarClickListener(this, toolbarIconsBinding, TOOLBAR_CLICK_COMMENTS))
        }

        // Show feature promotes on the toolbar icons
        showFeaturePromotes()

        // Observe article data
        articleViewModel.articleLiveData.observe(viewLifecycleOwner, net.sydalor.android.articlefeed.CallbackForwarder(0, net.sydalor.android.articlefeed.ArticleContainerCallback(this, 0)))

        articleViewModel.pendingArticle.observe(viewLifecycleOwner, net.sydalor.android.articlefeed.CallbackForwarder(0, net.sydalor.android.articlefeed.ArticleContainerCallback(this, 1)))

        // Share sheet host
        val shareSheetComposeView = binding.i as ComposeView
        // Disposes the sheet's composition when the view tree's lifecycle is destroyed, matching
        // the fragment view rather than the fragment.
        shareSheetComposeView.setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        shareSheetComposeView.setContent { net.sydalor.android.articlefeed.ArticleShareSheet(this) }

        val vfToolbar = net.sydalor.android.featureflags.FeatureFlags.isEnabled(FirebaseFeatureFlag.AndroidCommentingNative)

        net.sydalor.android.logging.LogTree.a.I("[ViaFoura]")
        net.sydalor.android.logging.LogTree.e()
        // The comments overlay is only set up when native commenting is enabled; otherwise setup
        // ends here.
        if (!vfToolbar) return
        // Comments overlay
        net.sydalor.android.overlay.HtmlFormatter.showSnackbar(this, binding.e as ComposeView, isCommentsVisible, isDarkMode, net.sydalor.android.articlefeed.ArticleSwipeAction(this, 3))
    }

    /**
     * All ad views are looked up inside the same fixed ad container found in onCreateView, so
     * these calls need the binding to exist.
     */
    override fun getAdContainer(): ConstraintLayout {
        return (binding.h as FrameLayout).findViewById(mnn.Android.R.id.containerAds)
    }

    override fun getGamContainer(): LinearLayoutCompat {
        return (binding.h as FrameLayout).findViewById(mnn.Android.R.id.adLinearLayout)
    }

    override fun getAdEventTracker(): TraceSink {
        return traceSink
    }

    override fun getPubmaticContainer(): FrameLayout {
        return (binding.h as FrameLayout).findViewById(mnn.Android.R.id.pubmaticContainer)
    }

    override fun getPubmaticBannerView(): POBBannerView {
        return (binding.h as FrameLayout).findViewById(mnn.Android.R.id.pubmaticBanner)
    }

    override fun getAdPlacement(): ScreenTypeAdsPlacement {
        return ScreenTypeAdsPlacement.ARTICLE
    }

    override fun getAdRequestId(): String {
        // Returns "unknown" while there is no adapter or no page at currentPage.
        return pagerAdapter?.getFragment(currentPage)?.pageTag ?: "unknown"
    }

    /**
     * Does nothing when the host is not MainActivity, because mainActivity stays null then.
     */
    fun showBookmarkSnackbar() {
        if (mainActivity != null) {
            val text = requireContext().getString(mnn.Android.R.string.bookmark_snackbar_text)
            net.sydalor.android.uiutil.BookmarkSnackbar.showBookmarkSnackbar(this, text, androidx.navigation.Navigation.findNavController(requireActivity(), mnn.Android.R.id.nav_host_fragment_activity_main))
        }
    }

    /**
     * Logs the container's web link and comments container ID, then passes that ID and the toolbar
     * binding on to set up the comment count.
     */
    fun bindComments(
        toolbarBinding: h,
        container: ArticleDataContainer,
    ) {
        net.sydalor.android.logging.LogTree.e("[ViaFoura]", container.webViewLink, container.viaFouraContainerId)
        val viaFouraContainerId = container.viaFouraContainerId
        net.sydalor.android.overlay.HtmlFormatter.setupCommentsCountFromBinding(this, viaFouraContainerId, toolbarBinding, vfAmountOfComments, net.sydalor.android.articlefeed.ArticleSwipeAction(this, 4), null, 16)
    }

    /**
     * Hides the bookmark and comments buttons and also clears clickable and focusable, so the
     * hidden buttons cannot receive clicks or focus.
     */
    fun hideToolbarActions() {
        net.sydalor.android.views.ViewFinder.hide((binding.j as h).i as ConstraintLayout)
        ((binding.j as h).i as ConstraintLayout).isClickable = false
        ((binding.j as h).i as ConstraintLayout).isFocusable = false
        val commentsButton = (binding.j as h).j as ConstraintLayout
        net.sydalor.android.views.ViewFinder.hide(commentsButton)
        commentsButton.isClickable = false
        commentsButton.isFocusable = false
    }

    /**
     * A null ad cancels loading, hides both ad containers and clears the banner. Otherwise the ad
     * and URL are stored and the refresh is converted from seconds, e.g. 30 becomes 30000 ms.
     */
    fun updateGoogleAd(googleAd: ArticleGoogleAd?, contentUrl: String) {
        if (googleAd == null) {
            cancelAdLoading()
            getAdContainer().visibility = View.GONE
            getPubmaticContainer().visibility = View.GONE
            this.adBanner = null
            return
        }
        this.adBanner = googleAd
        this.contentUrl = contentUrl
        this.adTimeoutMillis = googleAd.adRefresh.toLong() * 1000
        // Reloads right away only while resumed; otherwise the values are just stored here.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            reloadAd()
        }
    }

    /** Gives the pager back its adapter if it lost it, so the page shown can be asked for. */
    fun ensurePagerReady() {
        // Only reattaches when the pager has no adapter and this fragment still holds one, so it
        // never swaps in a different adapter.
        val viewPager = binding.d as ViewPager2
        if (viewPager.adapter == null && pagerAdapter != null) {
            viewPager.adapter = pagerAdapter
        }
    }

    /** Loads the article of the page at [position], or flags it to load later. */
    fun preloadPage(position: Int) {
        // Nothing happens when there is no adapter, when no page fragment exists at position, or
        // when that page already has article data.
        val adapter = pagerAdapter ?: return
        val fragment = adapter.getFragment(position)
        if (fragment != null && fragment.articleData == null) {
            // An added page that has not yet requested its article asks its view model to load it,
            // with the "and"/"by" labels taken from resources. Any other page without data is only
            // flagged as awaiting a load.
            if (fragment.isAdded && !fragment.articleLoadRequested) {
                val viewModel = fragment.articleActionsViewModel
                val article = fragment.getArticle()
                val andLabel = fragment.getString(mnn.Android.R.string.and_label)
                val byLabel = fragment.getString(mnn.Android.R.string.by_label)
                viewModel.updateArticle(article, null, andLabel, byLabel)
                fragment.articleLoadRequested = true
                return
            }
            fragment.awaitingArticleLoad = true
        }
    }

    companion object {
        /**
         * Sentinel for "no saved position", used as the bundle default and filtered out in
         * onViewCreated.
         */
        private const val NO_POSITION = -1
        private const val TOOLBAR_CLICK_SHARE = 0
        private const val TOOLBAR_CLICK_BOOKMARK = 1
        private const val TOOLBAR_CLICK_COMMENTS = 2
    }

    /**
     * Each toolbar icon gets a badge exactly when the promote manager reports its target as the
     * current one, so at most the three icons listed below are badged.
     */
    fun showFeaturePromotes() {
        val promoter = featurePromoteManager
        val toolbarBinding = binding.j as h
        val anchors = listOf(
            kotlin.Pair(FeaturePromoteTarget.NavShare, toolbarBinding.c),
            kotlin.Pair(FeaturePromoteTarget.NavBookmark, toolbarBinding.d),
            kotlin.Pair(FeaturePromoteTarget.NavComments, toolbarBinding.k as ImageView)
        )
        for (anchor in anchors) {
            net.sydalor.android.promotion.FeaturePromoteHelper.showBadge(anchor.second as View, promoter.isCurrentTarget(anchor.first))
        }
    }
}
