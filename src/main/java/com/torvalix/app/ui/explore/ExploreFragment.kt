/*
 * Shows the search screen: a text field, a sort spinner and a swipe-to-refresh list that holds
 * either the stored recent searches or the rows of a search result. onCreateView builds the
 * binding by hand, looking up each required child and throwing if one is missing, and every later
 * lifecycle method reaches its views through that binding. onResume registers the back callback,
 * applies the colour theme, refills the list with recent searches and, when a query is set, calls
 * search, which launches the query with its sort id in the view model's scope. Results are
 * received through the observer that onViewCreated attaches to viewModel.results. The recycler's
 * scroll position is kept in scrollState across pause and saved state, and analytics are sent on
 * resume and on each search.
 */
package com.torvalix.app.ui.explore

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.torvalix.app.activity.MainActivity
import com.torvalix.app.core.common.model.ads.ScreenTypeAdsPlacement
import com.torvalix.app.core.common.model.screen.CurrentScreen
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView
import com.torvalix.app.core.libs.onesignal.utils.ScreenView
import com.torvalix.app.core.storage.db.paper.screen.CurrentScreenBook
import com.torvalix.app.util.InfeedAdSlotManager
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import net.sydalor.android.youtube3.YouTubePlayerHolder as r
import com.lansano.otpublishers.headless.databinding.e
import io.paperdb.Paper
import mnn.Android.R
import net.sydalor.android.articlefeed.HiltMultiFragmentBase
import net.sydalor.android.fanout.AnalyticsDispatcher
import net.sydalor.android.adtracing.TraceSink
import net.sydalor.android.video.VideoScreenHolder
import com.xwray.groupie.GroupieAdapter
import net.sydalor.android.callbacks.NavigationHelper
import net.sydalor.android.explore.ExploreViewModel
import net.sydalor.android.explore.SearchCallback
import net.sydalor.android.legacymigration.runSearchResultsQuery
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import net.sydalor.android.viewbinding.MultiRootBinding
import net.sydalor.android.topnews.TopNewsViewModel
import kotlinx.coroutines.launch

/**
 * The binding is assigned only in onCreateView, so onPause, onResume, search and
 * showRecentSearches may run only after a view exists; onSaveInstanceState is the one method here
 * that checks for this first.
 */
class ExploreFragment : HiltMultiFragmentBase(2) {

    /**
     * When non-null, showRecentSearches binds these items as a result page after the recent-search
     * rows and then sets resultsBound.
     */
    var pendingItems: List<Any>? = null
    /**
     * Created in onCreate only when a context is available; while it is null, bindResults returns
     * without rendering anything.
     */
    var adsController: r? = null
    /**
     * Only ever set to true in this class, by showRecentSearches after it binds pendingItems.
     */
    var resultsBound: Boolean = false

    lateinit var analyticsManager: AnalyticsDispatcher
    lateinit var traceSink: TraceSink
    lateinit var dianomiConsentInjector: net.sydalor.android.consent.DianomiConsentInjector
    lateinit var videoScreenHolder: VideoScreenHolder

    /** The host's navigation, set by the injection base like the fields above. */
    lateinit var screenHelper: NavigationHelper
    /**
     * Assigned once every required child view has been found; onSaveInstanceState checks
     * isInitialized because it can run before any view is created.
     */
    lateinit var binding: e

    /**
     * A single adapter serves both the recent-search rows and the result rows, so
     * showRecentSearches clears it before refilling, and renderPage receives the same instance.
     */
    val adapter = GroupieAdapter()

    lateinit var viewModel: ExploreViewModel

    /**
     * Holds the host context from onAttach until onDetach and is passed to renderPage, so it is
     * null there if results are bound after detach.
     */
    var bookmarkListener: net.sydalor.android.callbacks.NavigationHelper? = null

    /**
     * Refreshed from the current colour theme in onResume and showRecentSearches; it selects the
     * loading animations, the list background, the text colour and the style of the list rows.
     */
    @JvmField
    var isDarkMode: Boolean = false
    /**
     * Written in onPause, read from the saved bundle in onViewCreated only when still null, and
     * cleared by search(true), so an in-memory position always wins over the bundle.
     */
    @JvmField
    var scrollState: Parcelable? = null

    /**
     * Taken from the "query" argument in onCreate when present; while it stays empty, onResume
     * runs no search and search hides the loading prompt.
     */
    @JvmField
    var query: String = ""
    /**
     * Its index in SearchSortOption.entries is the spinner position, and search appends its sortId
     * to the query.
     */
    @JvmField
    var sortOption: SearchSortOption = SearchSortOption.RELEVANCE

    /**
     * Set in onCreateView through a safe cast, so it stays null when the host is not a
     * MainActivity.
     */
    @JvmField
    var mainActivity: MainActivity? = null
    lateinit var jwPlayerPool: net.sydalor.android.player3.PlayerPool

    /**
     * pageViewModel is scoped to this fragment, while the next three are shared with the activity
     * and keep their state after this fragment is gone.
     */
    val pageViewModel: TopNewsViewModel by viewModels()
    val sessionViewModel: net.sydalor.android.eq.SessionViewModel by activityViewModels()
    val filterViewModel: net.sydalor.android.viafoura.ViafouraViewModel by activityViewModels()
    val favoritesViewModel: net.sydalor.android.bookmarksui.BookmarksViewModel by activityViewModels()

    /** The sports poll's week and voter last chosen in the results. */
    @JvmField
    var selectedWeek: String = ""
    @JvmField
    var selectedVoter: String = ""

    /**
     * Registered in onResume and removed in onPause, so it handles back presses only while this
     * fragment is resumed.
     */
    val backPressedCallback = net.sydalor.android.explore.ExploreBackPressCallback(this)

    /**
     * Starts the trace named "search_page_rendering_time" and then sets a title attribute on that
     * same trace; the trace must be started first, and both casts need traceSink to be an
     * AdTraceRecorder or a ClassCastException is thrown.
     */
    suspend fun trackRenderingTime() {
        val tracker = traceSink
        val placement = ScreenTypeAdsPlacement.EXPLORE
        val enabled = net.sydalor.android.coroutine3.AdLiteChecker.isAdLiteEnabled()
        (tracker as net.sydalor.android.adtracing.AdTraceRecorder).startTrace("search_page_rendering_time", placement, enabled, "/search")
        (traceSink as net.sydalor.android.adtracing.AdTraceRecorder).putAttribute("search_page_rendering_time", "title", "/search")
    }

    /**
     * Nothing is bound while adsController is null, which happens when onCreate ran without a
     * context. result.data must be the list type cast below, or this throws ClassCastException.
     */
    fun bindResults(result: net.sydalor.android.result.SuccessResult, config: net.sydalor.android.networkstate.NetworkSnapshot? = null) {
        val controller = adsController
        if (controller != null) {
            val items = result.data as kotlinx.collections.immutable.ImmutableList<*>
            val hostActivity = activity as? MainActivity
            // The ad data is built fresh on each call, so a change to the ad-lite flag shows up
            // the next time results are bound.
            val adsData = net.sydalor.android.perfads.PerfAdsData(
                ScreenTypeAdsPlacement.EXPLORE,
                net.sydalor.android.adliteconfig.AdLiteConfig.isEnabled(),
                "/search"
            )
            // Hands the items, the shared adapter, the poll selection and the ad controller to the
            // page renderer; each ExploreAction or SearchCallback passed here is this fragment
            // paired with a different integer.
            net.sydalor.android.explore.renderPage(
                items, config, false, null, { _: Any? -> }, adapter, null, null, null,
                net.sydalor.android.explore.ExploreAction(this, 0), net.sydalor.android.explore.ExploreAction(this, 1), favoritesViewModel,
                bookmarkListener, net.sydalor.android.explore.ExploreAction(this, 2), filterViewModel, hostActivity,
                viewLifecycleOwner, jwPlayerPool, childFragmentManager, analyticsManager, dianomiConsentInjector,
                selectedWeek, selectedVoter, net.sydalor.android.explore.SearchCallback(this, 3), net.sydalor.android.explore.SearchCallback(this, 4),
                net.sydalor.android.explore.SearchCallback(this, 0), null, null, null, isDarkMode, adsData, traceSink,
                net.sydalor.android.explore.SearchCallback(this, 1), videoScreenHolder, controller, null, 939525000
            )
        }
    }

    /**
     * Attaching fails with a RuntimeException unless the host context implements NavigationHelper;
     * on success that context becomes bookmarkListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is net.sydalor.android.callbacks.NavigationHelper) {
            throw RuntimeException("$context must implement BookmarkClickedListener")
        }
        bookmarkListener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves query as it was, which is the empty string on a new instance.
        arguments?.getString("query")?.let { query = it }
        // One player pool per fragment instance, bound to the host activity; onStop detaches its
        // players.
        jwPlayerPool = net.sydalor.android.player3.PlayerPool(requireActivity(), requireActivity(), this)
        val currentContext = context
        // Without a context adsController stays null, and every later bindResults call becomes a
        // no-op.
        if (currentContext != null) {
            adsController = r(videoScreenHolder, this, currentContext)
        }
    }

    /**
     * Records the current screen and asks pageViewModel to load "/search" with the current session
     * state before inflating, so the data request starts while the views are still being looked
     * up.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        CurrentScreenBook.write(CurrentScreen.EXPLORE)
        net.sydalor.android.logging.LogTree.e()
        pageViewModel.refreshNews("/search", null, null, sessionViewModel.sessionStateFlow.value)
        val view = inflater.inflate(R.layout.fragment_explore, container, false)
        // missingId always names the lookup in progress, so the throw at the end reports the first
        // view that was not found; for example, if the recycler is absent, missingId is
        // R.id.recycler when control falls out of the nested ifs to the throw after the loading
        // block.
        var missingId = R.id.loading
        val loading = net.sydalor.android.views.ViewFinder.findChildViewById<View>(view, R.id.loading)
        if (loading != null) {
            val loadingLayout = loading as LinearLayout
            // Lookups inside the loading layout track their own id and are reported through the
            // loading view's resources.
            var missingLoadingId = R.id.lottieAnimationView
            val loadingAnimation =
                net.sydalor.android.views.ViewFinder.findChildViewById(loading, R.id.lottieAnimationView) as LottieAnimationView?
            if (loadingAnimation != null) {
                missingLoadingId = R.id.searchText
                val searchText = net.sydalor.android.views.ViewFinder.findChildViewById(loading, R.id.searchText) as ScaledExcerptTextView?
                if (searchText != null) {
                    val loadingBinding = MultiRootBinding(loadingLayout, loadingLayout, loadingAnimation, searchText, 2)
                    missingId = R.id.loading_indicator
                    val loadingIndicator =
                        net.sydalor.android.views.ViewFinder.findChildViewById(view, R.id.loading_indicator) as LottieAnimationView?
                    if (loadingIndicator != null) {
                        // The inflated root itself must be a ConstraintLayout, or this cast
                        // throws.
                        val root = view as ConstraintLayout
                        missingId = R.id.recycler
                        val recycler = net.sydalor.android.views.ViewFinder.findChildViewById(view, R.id.recycler) as RecyclerView?
                        if (recycler != null) {
                            missingId = R.id.refresh
                            val refresh = net.sydalor.android.views.ViewFinder.findChildViewById(view, R.id.refresh) as SwipeRefreshLayout?
                            if (refresh != null) {
                                missingId = R.id.searchContainer
                                // searchContainer, textLayoutSearch, textTitle and toolbar are
                                // only checked for presence; none of them is kept in the binding.
                                if ((net.sydalor.android.views.ViewFinder.findChildViewById(view, R.id.searchContainer) as ConstraintLayout?) != null) {
                                    missingId = R.id.spinnerSort
                                    val spinner = net.sydalor.android.views.ViewFinder.findChildViewById(view, R.id.spinnerSort) as AppCompatSpinner?
                                    if (spinner != null) {
                                        missingId = R.id.textInputSearch
                                        val searchInput =
                                            net.sydalor.android.views.ViewFinder.findChildViewById(view, R.id.textInputSearch) as TextInputEditText?
                                        if (searchInput != null) {
                                            missingId = R.id.textLayoutSearch
                                            if ((net.sydalor.android.views.ViewFinder.findChildViewById(view, R.id.textLayoutSearch) as TextInputLayout?) != null) {
                                                missingId = R.id.textTitle
                                                if ((net.sydalor.android.views.ViewFinder.findChildViewById(view, R.id.textTitle) as ScaledHeadlineTextView?) != null) {
                                                    missingId = R.id.toolbar
                                                    if ((net.sydalor.android.views.ViewFinder.findChildViewById(view, R.id.toolbar) as ConstraintLayout?) != null) {
                                                        binding = e(
                                                            root, loadingBinding, loadingIndicator, recycler, refresh,
                                                            spinner, searchInput, 2
                                                        )
                                                        mainActivity = activity as? MainActivity
                                                        return binding.c as ConstraintLayout
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached when a required view after the loading block is missing; missingId
                    // holds the id that was being looked up.
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(missingId)
                    )
                }
            }
            // Reached when the loading layout lacks its animation or its search text.
            throw NullPointerException(
                "Missing required view with ID: " + loading.resources.getResourceName(missingLoadingId)
            )
        }
        // Reached only when the loading layout itself is missing, because missingId still holds
        // R.id.loading at this point.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs when the fragment is destroyed, not when only its view is, so the analytics manager
        // is reset once per fragment instance.
        analyticsManager.reset()
    }

    override fun onDetach() {
        super.onDetach()
        bookmarkListener = null
    }

    override fun onPause() {
        super.onPause()
        // Saves the recycler position before leaving, so it survives into onSaveInstanceState and
        // the next resume unless search(true) clears it.
        scrollState = (binding.f as RecyclerView).layoutManager?.onSaveInstanceState()
        // The callback is disabled and then removed, matching onResume, which adds it and then
        // enables it.
        backPressedCallback.isEnabled = false
        backPressedCallback.remove()
    }

    override fun onResume() {
        super.onResume()
        val dispatcher = requireActivity().onBackPressedDispatcher
        val callback: androidx.activity.OnBackPressedCallback = backPressedCallback
        dispatcher.addCallback(callback)
        callback.isEnabled = true
        isDarkMode = net.sydalor.android.tasks3.WelredorHolder.getCurrentColorTheme().isDarkMode()
        // Dark mode uses the white animation and light mode the dark one, so the animation
        // contrasts with the background.
        val animationRes = if (isDarkMode) R.raw.loading_white else R.raw.loading_dark
        (binding.e as LottieAnimationView).setAnimation(animationRes)
        // The list is rebuilt from stored recent searches on every resume, before any search this
        // method may start.
        showRecentSearches()
        net.sydalor.android.logging.LogTree.a.I("FragmentLifecycle")
        net.sydalor.android.logging.LogTree.e()
        CurrentScreenBook.write(CurrentScreen.EXPLORE)
        val tracker = analyticsManager
        val hostActivity = activity
        val pageLocation = net.sydalor.android.routing.AppRoutes.exploreUrl
        // Sends the page-view event for the explore tab with the explore URL as page location; a
        // null ad-lite flag counts as false.
        net.sydalor.android.routing.ArticleShareRouter.showArticleDialogDefaults(
            tracker, hostActivity, "Explore Tab", "ExploreFragment", null, null, null, null, null, null, "Search",
            "NO", null, pageLocation, null, null, null, null, null, null,
            net.sydalor.android.adliteconfig.AdLiteConfig.enabled ?: false, net.sydalor.android.adliteconfig.AdLiteConfig.isEnabled(), false, 83705848
        )
        analyticsManager.openTitledUrl(pageLocation, "Search")
        (binding.f as RecyclerView).setBackgroundResource(if (isDarkMode) R.color.black else R.color.white)
        ((binding.d as MultiRootBinding).promptContainer as ScaledExcerptTextView).setTextColor(
            requireContext().getColor(if (!isDarkMode) R.color.black else R.color.white)
        )
        // Restores the spinner to the current sortOption so that the two match after returning to
        // the screen.
        val selectedIndex = SearchSortOption.entries.indexOf(sortOption)
        (binding.h as AppCompatSpinner).setSelection(selectedIndex, false)
        val loadingAnimation = (binding.d as MultiRootBinding).backgroundLineView as LottieAnimationView
        if (net.sydalor.android.tasks3.WelredorHolder.getCurrentColorTheme().isDarkMode()) {
            loadingAnimation.setAnimation(R.raw.loading_white)
        } else {
            loadingAnimation.setAnimation(R.raw.loading_dark)
        }
        // A non-empty query reruns the search without resetting scroll, so the saved position is
        // kept.
        if (query.length > 0) {
            net.sydalor.android.logging.LogTree.a.I("ExploreFrag")
            net.sydalor.android.logging.LogTree.e()
            search(false)
        } else {
            net.sydalor.android.logging.LogTree.a.I("ExploreFrag")
            net.sydalor.android.logging.LogTree.e()
        }
        // Posts the explore navigation id on the default EventBus each time the screen resumes.
        org.greenrobot.eventbus.EventBus.getDefault().post(com.torvalix.app.models.NavState(R.id.navigation_explore))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Prefers the position saved in onPause; otherwise it reads the recycler directly if a
        // view exists, and writes nothing when both give null.
        var state = scrollState
        if (state == null) {
            state = if (::binding.isInitialized) {
                (binding.f as RecyclerView).layoutManager?.onSaveInstanceState()
            } else {
                null
            }
        }
        if (state != null) {
            outState.putParcelable("scroll_state", state)
        }
    }

    override fun onStop() {
        super.onStop()
        jwPlayerPool.detachAll(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The page-state collection is launched in the view's scope, before the binding is touched
        // (SuspendTask variant 0), so it ends when this view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // The page-state collector runs as a child job in the view's lifecycle scope, and the
            // refresh layout and recycler are configured inside the same coroutine.
            launch(block = net.sydalor.android.explore.ExploreTask(this@ExploreFragment, null, 0))
            (binding.g as SwipeRefreshLayout).setOnChildScrollUpCallback(net.sydalor.android.explore.SearchRefreshHandler(this@ExploreFragment))
            (binding.f as RecyclerView).isNestedScrollingEnabled = true
        }
        // viewModel is scoped to this fragment and assigned here, which is before onResume can
        // call search, since search reads it.
        viewModel = ViewModelProvider(this)[ExploreViewModel::class.java]
        // A position already kept in memory is not overwritten by the bundle.
        if (scrollState == null) {
            scrollState = if (savedInstanceState != null) {
                try {
                    // API 33 and up use the typed lookup; older releases use the untyped one. A
                    // missing key ends as null on both branches, on the typed branch through the
                    // caught exception.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        savedInstanceState.getParcelable("scroll_state", Parcelable::class.java)!!
                    } else {
                        savedInstanceState.getParcelable<Parcelable>("scroll_state")
                    }
                } catch (error: Throwable) {
                    error.message
                    net.sydalor.android.logging.LogTree.o()
                    null
                }
            } else {
                null
            }
        }
        net.sydalor.android.donation.DonationPromptTracker.trackScreenView(ScreenView.EXPLORE)
        (binding.i as TextInputEditText).addTextChangedListener(net.sydalor.android.explore.SearchTextWatcher(this))
        (binding.i as TextInputEditText).setOnEditorActionListener(net.sydalor.android.explore.SearchEditorActionListener(this))
        val recycler = binding.f as RecyclerView
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = adapter
        // The infeed scroll listener shares the adapter so it can act on the rows as they scroll.
        recycler.addOnScrollListener(net.sydalor.android.callbacks.InfeedScrollListener(adapter, InfeedAdSlotManager.Screen.EXPLORE))
        (binding.f as RecyclerView).setItemViewCacheSize(50)
        (binding.g as SwipeRefreshLayout).setOnRefreshListener(net.sydalor.android.explore.SearchRefreshHandler(this))
        // Labels follow the order of entries, so spinner position i always maps to
        // SearchSortOption.entries[i].
        val sortLabels = SearchSortOption.entries.map { getString(it.labelRes) }
        val typeface: Typeface? = ResourcesCompat.getFont(requireContext(), R.font.ap_var)
        val sortAdapter: ArrayAdapter<*> = net.sydalor.android.explore.ExploreSpinnerAdapter(ArrayList(sortLabels), this, typeface, requireContext())
        sortAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        (binding.h as AppCompatSpinner).adapter = sortAdapter
        (binding.h as AppCompatSpinner).setPopupBackgroundResource(R.drawable.bg_spinner_dropdown)
        // The selection is set before the listener is attached on the next lines.
        val selectedIndex = SearchSortOption.entries.indexOf(sortOption)
        (binding.h as AppCompatSpinner).setSelection(selectedIndex, false)
        (binding.h as AppCompatSpinner).onItemSelectedListener = net.sydalor.android.explore.SortOptionListener(this)
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed while
        // the view model and its results live on.
        viewModel.results.value.observe(viewLifecycleOwner) { SearchCallback(this, 2).invoke(it) }
    }

    /**
     * Passing true discards the saved scroll position, so the new results are not restored to the
     * old one.
     */
    fun search(resetScroll: Boolean) {
        if (resetScroll) {
            scrollState = null
        }
        net.sydalor.android.views.ViewFinder.show((binding.d as MultiRootBinding).promptView as LinearLayout)
        // An empty query hides the prompt that was just shown and stops the refresh indicator, so
        // nothing is requested.
        if (query.length > 0) {
            (binding.g as SwipeRefreshLayout).isRefreshing = true
            // For a query "tax", the text sent is "tax&s=" followed by the current option's
            // sortId.
            val model = viewModel
            // The sort order travels as an extra "&s=" parameter on the query
            val searchQuery = query + "&s=" + sortOption.sortId
            val loader = model.scope
            val results = model.results.value
            // The query runs in the view model's scope and writes into its results holder, so it
            // can finish after this view is gone and reach the observer set in onViewCreated.
            loader.launch { runSearchResultsQuery(searchQuery, results) }
            return
        }
        net.sydalor.android.views.ViewFinder.hide((binding.d as MultiRootBinding).promptView as LinearLayout)
        (binding.g as SwipeRefreshLayout).isRefreshing = false
    }

    /**
     * Shows the refresh indicator and reloads the "/search" page with the caller's key, value and
     * flag; this is the same call onCreateView makes with session state.
     */
    fun loadSearchPage(key: String?, value: String?, enabled: Boolean?) {
        (binding.g as SwipeRefreshLayout).isRefreshing = true
        net.sydalor.android.logging.LogTree.e()
        pageViewModel.refreshNews("/search", key, value, enabled)
    }

    fun showRecentSearches() {
        // Reads and writes the shared list adapter; nothing here checks whether a result page is
        // already on screen before the list is cleared.
        val adapter = adapter
        try {
            isDarkMode = net.sydalor.android.tasks3.WelredorHolder.getCurrentColorTheme().isDarkMode()
            (binding.g as SwipeRefreshLayout).isRefreshing = false
            // The manager is boxed so the clear-all listener holds the same reference the rows
            // here were built from.
            val managerRef = kotlin.jvm.internal.Ref.ObjectRef<RecentSearchManager>()
            val manager: RecentSearchManager = try {
                // A missing entry or a read failure both give an empty manager, which leads to the
                // "No recent searches" row.
                Paper.book().read<RecentSearchManager>("recent_searches") ?: RecentSearchManager()
            } catch (error: Exception) {
                net.sydalor.android.logging.LogTree.a.I("RecentSearchBook")
                net.sydalor.android.logging.LogTree.o()
                RecentSearchManager()
            }
            managerRef.element = manager
            try {
                // Clearing has its own try, so a failure there is logged and new rows are still
                // added to whatever the adapter already holds.
                adapter.clear()
            } catch (error: Exception) {
                net.sydalor.android.logging.LogTree.a.I("ExploreFrag")
                net.sydalor.android.logging.LogTree.o()
            }
            // No terms gives one placeholder row; otherwise a divider, a clear-all row and then
            // one row per term in stored order.
            if (managerRef.element.recentSearchTerms.isEmpty()) {
                adapter.add(net.sydalor.android.article4.HubRowItem(requireContext(), "No recent searches", isDarkMode))
            } else {
                adapter.add(net.sydalor.android.listitems.DividerAndFooterItem(isDarkMode, 1))
                adapter.add(
                    net.sydalor.android.article4.HubRowItem(
                        requireContext(), isDarkMode,
                        net.sydalor.android.explore.ClearRecentSearchesListener(managerRef, this)
                    )
                )
                for (term in managerRef.element.recentSearchTerms) {
                    adapter.add(net.sydalor.android.listitems.SearchTermHolder(requireContext(), term, isDarkMode, net.sydalor.android.search.EventStoreAdapter(this)))
                }
            }
            val items = pendingItems
            if (items != null) {
                // toPersistentList gives an ImmutableList, which is the type bindResults casts
                // result.data to.
                bindResults(net.sydalor.android.result.SuccessResult(items.toPersistentList(), null, false, 6))
                resultsBound = true
            }
        } catch (error: Exception) {
            net.sydalor.android.logging.LogTree.a.I("ExploreFrag")
            net.sydalor.android.logging.LogTree.o()
        }
    }

    fun trackSearch(searchQuery: String) {
        val tracker = analyticsManager
        // The click URL is searchUrl with the raw query appended, so "tax" gives searchUrl
        // followed by "tax", with no encoding applied here.
        val clickUrl = net.sydalor.android.routing.AppRoutes.searchUrl + searchQuery
        val pageLocation = net.sydalor.android.routing.AppRoutes.exploreUrl
        // A null ad-lite flag is sent as false.
        val consent = net.sydalor.android.adliteconfig.AdLiteConfig.enabled ?: false
        val adsEnabled = net.sydalor.android.adliteconfig.AdLiteConfig.isEnabled()
        tracker.trackClick(
            net.sydalor.android.analytics5.GenericClickEventData(
                "search", "", searchQuery, "search_bar", clickUrl, null, "Search", pageLocation, consent,
                adsEnabled, null, null, "6.32.1 PROD"
            )
        )
    }
}
