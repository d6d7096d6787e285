package com.torvalix.app.ui.topstories

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvalix.app.activity.MainActivity
import com.torvalix.app.core.common.model.graphql.KitchenSinkData
import com.torvalix.app.core.common.model.graphql.KitchenSinkDataType
import com.torvalix.app.core.common.model.graphql.TopNewsList
import com.torvalix.app.core.common.model.theme.ColorTheme
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mnn.Android.R
import net.sydalor.android.adtracing.TraceSink
import net.sydalor.android.topstoriesfeed.HiltTopStoriesFragmentBase
import com.torvalix.app.core.storage.db.paper.location.UserLocation
import net.sydalor.android.callbacks.ListItemClickHandler
import net.sydalor.android.callbacks.LocationCallback2
import net.sydalor.android.callbacks.LocationHelper
import net.sydalor.android.callbacks.NavigationHelper
import net.sydalor.android.comments.CommentsController
import net.sydalor.android.eq.SessionViewModel
import net.sydalor.android.fanout.AnalyticsDispatcher
import net.sydalor.android.flags.RemoteFlags
import net.sydalor.android.listitems.DonationClickAction
import net.sydalor.android.listitems.KitchenSinkListItem
import net.sydalor.android.featureflags.FeatureFlags
import net.sydalor.android.logging.LogTree
import net.sydalor.android.mainactivity.MainActivityActions
import net.sydalor.android.mainactivity.NoInternetCoroutine
import net.sydalor.android.overlay.HtmlFormatter
import net.sydalor.android.page.PageDataProvider
import net.sydalor.android.promote.FeaturePromoteManager
import net.sydalor.android.storage.TopNewsBook
import net.sydalor.android.settings2.TopStoriesDataHandler
import net.sydalor.android.stories.TopStoriesSource
import net.sydalor.android.result.SuccessResult
import net.sydalor.android.topstoriesfeed.HeaderClickAction
import net.sydalor.android.video.VideoScreenHolder
import net.sydalor.android.viewbinding.FragmentPageBinding
import com.torvalix.app.core.common.model.ads.ScreenTypeAdsPlacement
import com.torvalix.app.core.common.model.screen.CurrentScreen
import com.torvalix.app.core.storage.db.paper.screen.CurrentScreenBook
import com.torvalix.app.util.InfeedAdSlotManager
import com.xwray.groupie.Group
import com.xwray.groupie.Item
import com.uber.rxdogtag.EmbedItemFactory
import net.sydalor.android.consent.ConsentProvider
import net.sydalor.android.consent.DianomiConsentInjector
import net.sydalor.android.explore.adSlotRow
import net.sydalor.android.explore.isPlainStory
import net.sydalor.android.explore.moduleRows
import net.sydalor.android.search.EventStoreAdapter
import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.callbacks.InfeedAdSlotTracker
import net.sydalor.android.callbacks.InfeedScrollListener
import net.sydalor.android.perfads.PerfAdsData
import net.sydalor.android.routing.AppRoutes
import net.sydalor.android.widgets.CommentsFlipper
import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag
import com.torvalix.app.core.common.model.page.PageData
import net.sydalor.android.tasks3.WelredorHolder
import net.sydalor.android.tracking.sendScreenView

/**
 * The home feed, the first tab of the main screen: the stories of the home page under
 * pull-to-refresh. Its injected fields are filled by [HiltTopStoriesFragmentBase].
 */
class TopStoriesFragment : HiltTopStoriesFragmentBase() {

    lateinit var analyticsManager: AnalyticsDispatcher

    lateinit var videoScreenHolder: VideoScreenHolder

    lateinit var traceSink: TraceSink

    lateinit var screenHelper: NavigationHelper

    lateinit var topStoriesSource: TopStoriesSource

    lateinit var contentHelper: NavigationHelper

    lateinit var featurePromoteManager: FeaturePromoteManager

    /** The home page's stories as last shown, for a start without a connection. */
    lateinit var topNewsBook: TopNewsBook

    /** The main screen while the fragment is attached to it. */
    @JvmField
    var mainActivity: MainActivity? = null

    /** The main screen's session state: the pro state, the connection, the first load. */
    val playerViewModel: SessionViewModel
        get() = (requireActivity() as MainActivity).mainViewModel

    /** The section chosen for the feed; empty for the home page as it is. */
    @JvmField
    var sectionName = ""

    /** The edition chosen for the feed; null or empty for the default one. */
    @JvmField
    var editionId: String? = null

    /** Null while the fragment has no view. */
    @JvmField
    var binding: FragmentPageBinding? = null

    @JvmField
    val adapter = GroupAdapter<GroupieViewHolder>()

    /** The feed entries last shown. */
    @JvmField
    var items: List<KitchenSinkData>? = null

    private var loadJob: Job? = null

    /** The comments sheet's state, the main screen's (the header's comments icon opens it). */
    @JvmField
    val adViewModel: Lazy<CommentsController> = activityViewModels()

    /** Whether the comments overlay is shown. */
    @JvmField
    val commentsState: MutableState<Boolean> = mutableStateOf(false)

    /** Counts the home page's comments for its comments icon. */
    @JvmField
    val vfAmountOfComments = CommentsFlipper()

    /** The home page's data as last loaded (its comments container among it). */
    @JvmField
    var pageData: PageData? = null

    /**
     * Asks for the location when the feed's location prompt is accepted (ClickAction case 3); built
     * with the view, the way the local news screen builds its own, and the feed loads again once a
     * location is found.
     */
    @JvmField
    var contentHandler: LocationHelper? = null

    /**
     * Set when the last load of the feed failed (offline at the start, say); the main screen
     * loads it again once its start-up checks are done.
     */
    @JvmField
    var refreshPending = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivity = activity as? MainActivity
    }

    override fun onDetach() {
        super.onDetach()
        mainActivity = null
    }

    /** The feed's state that outlives its view: the scroll position to go back to. */
    fun viewModel(): FeedState = ViewModelProvider(viewModelStore, ViewModelProvider.NewInstanceFactory())[FeedState::class.java]

    /** The view's binding; only while the fragment has its view. */
    fun binding(): FragmentPageBinding = checkNotNull(binding) { "TopStoriesFragment has no view" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val pageBinding = FragmentPageBinding.inflate(inflater, container)
        binding = pageBinding
        return pageBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pageBinding = binding ?: return
        if (contentHandler == null) {
            contentHandler = LocationHelper(object : LocationCallback2 {
                override fun onUserLocationUpdated(location: UserLocation, isFromCache: Boolean) {
                    loadStories()
                }

                override fun onLocationUnavailable() {}
            }, view.context, this)
        }
        pageBinding.textTitle.text = getString(R.string.title_top_news)
        pageBinding.recycler.adapter = adapter
        pageBinding.recycler.addOnScrollListener(InfeedScrollListener(adapter, InfeedAdSlotManager.Screen.TOP_NEWS))
        pageBinding.refresh.setOnRefreshListener { loadStories() }
        // The donation line opens the donation page of the remote configuration (DonationClickAction case 21).
        pageBinding.topStoriesDonate.setOnClickListener(DonationClickAction(this, 21))
        // The header's sign-in and account icon open the sign-in sheet, the bell the notification
        // settings dialog (HeaderClickAction cases 22 and 23).
        pageBinding.topStoriesSignIn.setOnClickListener(HeaderClickAction(22, this, pageBinding.topStoriesSignIn))
        pageBinding.topStoriesSignOut.setOnClickListener(HeaderClickAction(22, this, pageBinding.topStoriesSignOut))
        pageBinding.alertsShortcut.setOnClickListener(HeaderClickAction(23, this, pageBinding))
        pageBinding.alertsShortcut.visibility = View.VISIBLE
        if (FeatureFlags.isEnabled(FirebaseFeatureFlag.AndroidCommentingNative)) {
            // The comments overlay; its back and X close it, as the article's do (ArticleSwipeAction mode 3).
            HtmlFormatter.showSnackbar(this, pageBinding.nativeComments, commentsState, WelredorHolder.getCurrentColorTheme().isDarkMode(), { HtmlFormatter.bindFooter(pageBinding.nativeComments, pageBinding.commentsOverlayBackground, commentsState, adViewModel.value) })
        }
        // Sign-in shows while signed out, the account icon while signed in.
        viewLifecycleOwner.lifecycleScope.launch {
            playerViewModel.isProState.collect { signedIn ->
                if (signedIn == null) return@collect
                pageBinding.topStoriesSignIn.visibility = if (signedIn) View.GONE else View.VISIBLE
                pageBinding.topStoriesSignOut.visibility = if (signedIn) View.VISIBLE else View.GONE
            }
        }
        pageData?.let { TopStoriesDataHandler(this, 0).invoke(it) }
        mainActivity?.let { MainActivityActions(it, 8).invoke() }
        items?.let { bindFeed(it) }
        if (items == null || refreshPending) loadStories()
    }

    /** The home tab's screen view, as the other tabs send theirs on resume. */
    override fun onResume() {
        super.onResume()
        CurrentScreenBook.write(CurrentScreen.TOP_NEWS)
        analyticsManager.sendScreenView(activity, "Top Stories Tab", "TopStoriesFragment", "Home", "NO", AppRoutes.baseUrl, AdLiteConfig.enabled ?: false, AdLiteConfig.isEnabled())
    }

    override fun onDestroyView() {
        // The position is kept so the feed opens where it was left when its view comes back.
        val layoutManager = binding?.recycler?.layoutManager as? LinearLayoutManager
        if (layoutManager != null) {
            viewModel().savedPosition = layoutManager.findFirstVisibleItemPosition()
        }
        super.onDestroyView()
        loadJob?.cancel()
        binding = null
    }

    /** Fetches the home page again and shows its stories; a newer load replaces a running one. */
    fun loadStories() {
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            binding?.refresh?.isRefreshing = true
            try {
                // The home page as the top-news view model loads it (PageDataLoadAction's call): with
                // the local news module of the reader's location, the configured one, in its place.
                val topNews = (requireActivity() as MainActivity).topNewsViewModel
                topNews.fetchNewsPage(TopStoriesSource.HOME_PATH, null, null, null, null, false, null, true)
                @Suppress("UNCHECKED_CAST")
                val modules = (topNews.newsFlow.first().first as SuccessResult).data as List<KitchenSinkData>
                bindFeed(modules)
                refreshPending = false
                // The no-internet strip goes once the feed loads (the main screen's removal step).
                mainActivity?.supportFragmentManager?.let { fm -> fm.findFragmentById(R.id.noInternetFragment)?.let { fm.beginTransaction().remove(it).commit() } }
                // The page's data, as the page builder kept it: its comments icon follows it.
                pageData = PageDataProvider.currentPageData()
                TopStoriesDataHandler(this@TopStoriesFragment, 0).invoke(pageData)
                // Kept for the next start, which shows it before the page is fetched again.
                TopStoriesDataHandler(this@TopStoriesFragment, 4).invoke(TopNewsList(modules.toImmutableList()))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A failed load keeps what is shown; pulling down tries again. Offline, the main
                // screen shows its no-internet strip (as SuspendActionRunner's top-stories step does).
                refreshPending = true
                mainActivity?.let { if (!it.isOnline) withContext(Dispatchers.Main, NoInternetCoroutine(it, null, 1) as suspend CoroutineScope.() -> Any?) }
                LogTree.error()
            } finally {
                binding?.refresh?.isRefreshing = false
            }
        }
    }

    /**
     * One row (or a module's rows) for each module, by its data type and list style: a container's
     * modules in its place, a plain story as it is, an ad slot as a banner, every other kind as
     * [moduleRows] makes it (a list or promo in its style under its header, the trending list, a
     * video playlist, a gallery).
     */
    fun bindFeed(modules: List<KitchenSinkData>) {
        items = modules
        val dark = (activity as? MainActivity)?.colorTheme == ColorTheme.NIGHT
        val flat = modules.flatMap { module ->
            val children = module.items
            if (module.dataType == KitchenSinkDataType.CONTAINER && !children.isNullOrEmpty()) children else listOf(module)
        }
        // A tap on a plain story opens it on the main screen, which pages through the feed's other plain stories.
        val onListItemClick = ListItemClickHandler(activity as? MainActivity, flat.filter { isPlainStory(it) }.toImmutableList())
        adapter.clear()
        // The ad slots (modules the page builder adds only with targeting consent) are the feed's
        // in-feed slots: the first is requested at once, the next ones as the list scrolls to them.
        InfeedAdSlotTracker.reset(InfeedAdSlotManager.Screen.TOP_NEWS)
        var position = 0
        val rows = ArrayList<Group>()
        for (module in flat) {
            when (module.dataType) {
                KitchenSinkDataType.GOOGLE_OR_PUBMATIC_AD, KitchenSinkDataType.NATIVO_AD -> adRow(module, dark)?.let { rows.add(it) }
                KitchenSinkDataType.DATA -> if (isPlainStory(module)) {
                    rows.add(KitchenSinkListItem(requireContext(), module, dark, onListItemClick, position++, null, null))
                } else {
                    rows.addAll(rowsOf(module, dark))
                }
                KitchenSinkDataType.HTML_EMBED -> if (module.htmlEmbed != null) rows.add(htmlRow(module, dark))
                else -> rows.addAll(rowsOf(module, dark))
            }
        }
        adapter.addAll(rows)
        InfeedAdSlotTracker.prefetchNext(InfeedAdSlotManager.Screen.TOP_NEWS)
        restoreScroll()
    }

    /** The screen's HTML module, shown as an article shows its own (article2/ArticleViewExtensions, ArticleHtmlModule). */
    private fun htmlRow(module: KitchenSinkData, dark: Boolean): Item<*> {
        val html = checkNotNull(module.htmlEmbed)
        return EmbedItemFactory.createEmbedItem(
            requireActivity(), html.rawHtml, dark, html.embedCaption.orEmpty(), false,
            DianomiConsentInjector(ConsentProvider(requireContext().applicationContext)), html.linkBehavior, html.ctaLinkText, html.htmlQueryPath
        )
    }

    /** A module's rows as [net.sydalor.android.explore.moduleRows] makes them for this feed. */
    private fun rowsOf(module: KitchenSinkData, dark: Boolean): List<Group> =
        moduleRows(requireContext(), module, dark, activity as? MainActivity, analyticsManager, childFragmentManager, viewLifecycleOwner.lifecycle, videoScreenHolder, EventStoreAdapter(this))

    /** An ad slot's row as [adSlotRow] makes it (Google, PubMatic or Nativo), one of the home feed's in-feed slots; a slot left without an ad goes away. */
    private fun adRow(module: KitchenSinkData, dark: Boolean): Group? {
        val perfAdsData = PerfAdsData(ScreenTypeAdsPlacement.TOP_NEWS, AdLiteConfig.isEnabled(), TopStoriesSource.HOME_PATH)
        return adSlotRow(requireContext(), module, dark, perfAdsData, traceSink, adapter, InfeedAdSlotManager.Screen.TOP_NEWS)
    }

    /** Goes back to the saved position once, when a restore is pending or a position was kept. */
    private fun restoreScroll() {
        val state = viewModel()
        val recycler = binding?.recycler ?: return
        if (state.pendingScrollRestore || state.hasSavedPosition) {
            if (state.hasSavedPosition && state.savedPosition < adapter.itemCount) {
                recycler.scrollToPosition(state.savedPosition)
            }
            state.pendingScrollRestore = false
            state.savedPosition = RecyclerView.NO_POSITION
        }
    }

    /** See [TopStoriesFragment.Companion.showStories]. */
    class FeedState : ViewModel() {
        /** Set when the feed is to go back to its saved position at the next showing. */
        @JvmField
        var pendingScrollRestore = false

        @JvmField
        var savedPosition = RecyclerView.NO_POSITION

        val hasSavedPosition: Boolean
            get() = savedPosition != RecyclerView.NO_POSITION
    }

    companion object {
        /**
         * Loads the feed again for the section and the edition given. [mask] is the default-argument
         * mask of the callers' form: a set bit n leaves argument n at its default (null or false).
         */
        @JvmStatic
        fun fetchStories(
            fragment: TopStoriesFragment,
            sectionName: String?,
            editionId: String?,
            refresh: Boolean,
            fromCache: Boolean,
            isPro: Boolean?,
            restoreScroll: Boolean,
            mask: Int,
        ) {
            if (mask and 1 == 0 && sectionName != null) fragment.sectionName = sectionName
            if (mask and 2 == 0) fragment.editionId = editionId
            if (mask and 32 == 0 && restoreScroll) fragment.viewModel().pendingScrollRestore = true
            if (fragment.view == null) {
                // Without a view the load waits for it (onViewCreated loads what is not shown).
                fragment.refreshPending = true
                return
            }
            fragment.loadStories()
        }

        /** The same load as [fetchStories], in the form the retry action calls. */
        @JvmStatic
        fun loadContent(
            fragment: TopStoriesFragment,
            sectionName: String?,
            editionId: String?,
            refresh: Boolean,
            fromCache: Boolean,
            isPro: Boolean?,
            restoreScroll: Boolean,
            mask: Int,
        ) = fetchStories(fragment, sectionName, editionId, refresh, fromCache, isPro, restoreScroll, mask)

        /**
         * Shows the stories kept from the last load while the list has no rows ([isShortList]),
         * goes back to the saved position when [scrollToSaved] or [restoring], and fetches the page
         * again. [modules] null (bit 0 of [mask]) means the kept stories.
         */
        @JvmStatic
        fun showStories(
            fragment: TopStoriesFragment,
            modules: List<KitchenSinkData>?,
            header: Any?,
            scrollToSaved: Boolean,
            isShortList: Boolean,
            isPro: Boolean,
            restoring: Boolean,
            mask: Int,
        ) {
            if (fragment.binding == null) return
            if (scrollToSaved || restoring) fragment.viewModel().pendingScrollRestore = true
            val shown = if (mask and 1 == 0 && modules != null) modules else fragment.topNewsBook.load().list
            if (isShortList && shown.isNotEmpty()) fragment.bindFeed(shown)
            fragment.loadStories()
        }

        /** The donation line of the feed shows while the remote configuration offers donations. */
        @JvmStatic
        fun updateDonationVisibility(fragment: TopStoriesFragment) {
            val pageBinding = fragment.binding ?: return
            pageBinding.topStoriesDonate.visibility = if (RemoteFlags.donationEnabled == true) View.VISIBLE else View.GONE
        }

        /** Keeps the home page's stories in the book for the next start (TopStoriesDataHandler case 4). */
        @JvmStatic
        fun saveTopNews(fragment: TopStoriesFragment, list: TopNewsList): suspend CoroutineScope.() -> Unit =
            { withContext(fragment.topNewsBook.dispatcher) { fragment.topNewsBook.save(list) } }

        /** Ids of the modules whose impression was tracked in this session. */
        @JvmField
        val seenStoryIds = LinkedHashSet<String>()

        /** The modules tracked in this session, by id. */
        @JvmField
        val seenStoryMap = HashMap<String, Any>()

        @JvmField
        val trackedItems = LinkedHashSet<String>()

        @JvmField
        val trackedKeys = LinkedHashSet<String>()

        @JvmField
        val displayedKeys = LinkedHashSet<String>()
    }
}
