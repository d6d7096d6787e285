/*
 * Shows one section's page as a scrolling list and keeps its toolbar (share, comments, bookmark
 * and overflow menu) in step with the loaded page. Both onAttach() overloads wrap the context and
 * inject dependencies from a component that provideData() builds once, and onCreate() then makes
 * the player pool from them. onViewCreated() wires the list, the refresh gesture and the back
 * callback, then starts collectSection(). That coroutine asks TopNewsViewModel for the section and
 * passes each successful result to showSection(), which rebuilds the adapter rows and then sets up
 * comments, bookmark state and toolbar layout. The toolbar, the comments count and the
 * feature-promote badges share the fragment's fields and Compose states, so each refresh goes
 * through updateNavigationActions().
 */
package com.torvalix.app.ui.sections

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvalix.app.activity.MainActivity
import com.torvalix.app.application.MyApplication
import com.torvalix.app.core.common.model.ads.ScreenTypeAdsPlacement
import com.torvalix.app.core.common.model.article.Article
import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag
import com.torvalix.app.core.common.model.firebase.featurepromote.FeaturePromoteTarget
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType
import com.torvalix.app.core.common.model.page.PageData
import com.torvalix.app.core.common.model.screen.CurrentScreen
import com.torvalix.app.core.common.model.theme.ColorTheme
import com.torvalix.app.core.storage.db.paper.screen.CurrentScreenBook
import com.torvalix.app.util.InfeedAdSlotManager
import net.sydalor.android.youtube3.YouTubePlayerHolder as r
import kotlin.LazyThreadSafetyMode
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import com.torvalix.app.core.common.model.graphql.KitchenSinkData
import com.torvalix.app.core.common.model.graphql.KitchenSinkDataType
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import kotlinx.collections.immutable.toImmutableList
import net.sydalor.android.appdi.FragmentComponentImpl
import net.sydalor.android.articlefeed.ArticleSyncer
import net.sydalor.android.tasks3.WelredorHolder
import net.sydalor.android.callbacks.InfeedAdSlotTracker
import net.sydalor.android.callbacks.ListItemClickHandler
import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.perfads.PerfAdsData
import net.sydalor.android.featureflags.FeatureFlags
import net.sydalor.android.listitems.KitchenSinkListItem
import net.sydalor.android.explore.adSlotRow
import net.sydalor.android.explore.isPlainStory
import net.sydalor.android.explore.moduleRows
import net.sydalor.android.fanout.AnalyticsDispatcher
import net.sydalor.android.events.ScreenEvents
import net.sydalor.android.player3.PlayerPool
import net.sydalor.android.overlay.HtmlFormatter
import net.sydalor.android.page.PageDataProvider
import net.sydalor.android.result.SuccessResult
import net.sydalor.android.results.ResultChecks
import net.sydalor.android.sections.SectionsDetailBackPressCallback
import net.sydalor.android.sections.SectionsDetailViewModelProvider
import net.sydalor.android.sections.SectionsViewModelFactory
import net.sydalor.android.sections.ViewModelAccessor
import net.sydalor.android.sections.SectionOverflowMenu
import net.sydalor.android.sections.ToolbarActions
import net.sydalor.android.sections.ToolbarActionsLayout
import net.sydalor.android.topnews.TopNewsViewModel
import com.google.android.material.snackbar.Snackbar
import net.sydalor.android.promote.FeaturePromoteManager as a
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.LifecycleCoroutineScope as q
import net.sydalor.android.lifecycle.LifecycleOwners
import net.sydalor.android.viewbinding.FragmentPageBinding as n0
import net.sydalor.android.managers.ComponentHolder as f
import net.sydalor.android.managers.LayoutInflaterContext as j
import net.sydalor.android.callbacks.NavigationHelper as c
import net.sydalor.android.provider.DataProvider
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

/**
 * Serves as its own DataProvider: provideData() hands out a component built on first use and
 * shared by every later call on this instance.
 */
class SectionsDetailFragment : Fragment(), DataProvider {

    /**
     * Null until onCreateView() creates it; every later lifecycle step reaches it through a null
     * check.
     */
    var backPressHandler: SectionsDetailBackPressCallback? = null

    var darkModeFlag: Boolean? = null
    /**
     * Read again from the current color theme in onViewCreated() and onResume(), and passed to
     * each row that showSection() builds, so rows keep the value they were built with until the
     * next showSection().
     */
    var isDarkMode = false

    /**
     * Set only by setupComments(): true when native commenting is on and the page has a non-empty
     * comments container id. ToolbarActions.forScreen() takes it into account when choosing the
     * toolbar layout.
     */
    var viafouraEnabled = false

    /**
     * True once the comments-count callback reports a count above zero; the count label shows only
     * while this and the layout's showComments are both true.
     */
    var commentsVisible = false
    /**
     * Set to true by showSection() only; while false, updateNavigationActions() hides all four
     * toolbar actions and returns.
     */
    var pageLoaded = false

    /**
     * The page most recently shown by showSection().
     */
    var pageData: PageData? = null

    /**
     * Created in onCreate(); onPause() and onStop() both call detachAll(false) on it.
     */
    lateinit var jwPlayerPool: PlayerPool

    /**
     * Stays null when getContext() returned null during onCreate().
     */
    var videoPlayerController: r? = null

    /**
     * Assigned once in inject() from the fragment component's createScreenHelper().
     */
    lateinit var viewModelHolder: c

    /**
     * Created in inject() and handed to HtmlFormatter.setupCommentsCountDefault() each time
     * comments are set up.
     */
    lateinit var vfAmountOfComments: net.sydalor.android.widgets.CommentsFlipper

    /**
     * Taken from the app component in inject(); trackRenderingTime() casts it to AdTraceRecorder,
     * and adSlotRow() receives it for each ad row.
     */
    lateinit var performanceTracker: net.sydalor.android.adtracing.TraceSink

    /**
     * Assigned in inject(); showFeaturePromote() and updateFeaturePromoteHints() ask it which
     * promote target is current.
     */
    lateinit var featurePromoteManager: a

    /**
     * Built once by initializeComponentContext() and returned by getContext() from then on.
     */
    var componentContext: j? = null

    /**
     * Set by initializeComponentContext(); lets getContext() still return the wrapped context
     * after super.getContext() has turned null.
     */
    var contextAttached: Boolean = false

    @Volatile
    var generatedComponentManager: f? = null

    /**
     * Receives an Article carrying the new bookmarked flag each time toggleBookmark() runs.
     */
    lateinit var bookmarkActions: ArticleSyncer

    /**
     * Passed to the module rows in showSection() and reset in onDestroyView().
     */
    lateinit var analyticsManager: AnalyticsDispatcher

    /**
     * Used in onCreate() to build the video controller and passed to the module rows, so inject()
     * has to run before either.
     */
    lateinit var videoState: net.sydalor.android.video.VideoScreenHolder

    /**
     * Set in onCreateView() and cleared in onDestroyView(); most methods read it with !!, while
     * showSection() and updateNavigationActions() return when it is null.
     */
    var _binding: n0? = null

    /**
     * Set in onAttach(Context) only after the type check passes, and cleared in onDetach().
     */
    var appInteractionListener: net.sydalor.android.callbacks.NavigationHelper? = null

    /**
     * Captured in onCreate(); when the host is a different activity it stays null, and the nav-up
     * click, the bookmark snackbar and the destroyed-fragment notice are skipped.
     */
    var mainActivity: MainActivity? = null
    /**
     * Captured in onCreate() with as?, so it is null when the application is a different class.
     */
    var application: MyApplication? = null

    /**
     * Passed to the back-press handler when the view is created and dismissed in onDestroy().
     */
    var bottomSheetController: Snackbar? = null

    var anchorViews: List<Any?>? = null

    /**
     * The lock provideData() takes while building the component for the first time.
     */
    val componentLock = Any()

    /**
     * Both onAttach() overloads call inject(), and an Activity host can reach both of them; this
     * flag keeps the lateinit fields from being assigned a second time.
     */
    var hasInjected = false

    /**
     * The "title" argument, or empty when it is missing. It is the last fallback for sectionName
     * and the title attribute of the rendering trace.
     */
    val sectionTitleLazy: Lazy<String> = lazy { arguments?.getString("title") ?: "" }
    /**
     * The "path" argument, or empty when it is missing. It is the key passed to loadNews(), the
     * trace's id, and the bookmark key when the page has no canonical link.
     */
    val sectionIdLazy: Lazy<String> = lazy { arguments?.getString("path") ?: "" }

    /**
     * Each ViewModelLazy below resolves on its first .value, which is never inside the
     * constructor, so building them here does not touch arguments or the activity.
     */
    val sectionViewModel: Lazy<ViewModel>
    /**
     * Resolves to SessionViewModel; read through privacyViewModel().
     */
    val privacyViewModelLazy: Lazy<ViewModel>
    val commentsViewModel: Lazy<ViewModel>
    /**
     * Resolves to ViafouraViewModel; onResume() resets its bookmarkRequested to false.
     */
    val logViewModel: Lazy<ViewModel>
    val bookmarkViewModel: Lazy<ViewModel>
    /**
     * Resolves to CommentsController from the activity's store, so the comments sheet and this
     * page share one instance.
     */
    val viafouraViewModel: Lazy<ViewModel>

    /**
     * One state shared by the three HtmlFormatter calls that show and bind the comments overlay.
     */
    val showNavTooltip: MutableState<Boolean>
    /**
     * One adapter for the fragment's lifetime, reused when the view is recreated; showSection()
     * clears and refills it.
     */
    val sectionsAdapterLazy: Lazy<GroupAdapter<GroupieViewHolder>>

    /**
     * Cleared in onViewCreated() and set to the page's canonical link in showSection(); while it
     * is empty, bookmarking falls back to sectionId().
     */
    var sectionUrl = ""
    /**
     * Display name, then page title, then the "title" argument, whichever is first non-blank; it
     * is shown as the toolbar title and used as the bookmark's title.
     */
    var sectionName = ""

    /**
     * Set to false while the page is not loaded or while the layout hides the overflow menu.
     */
    val showSectionControls: MutableState<Boolean>
    /**
     * Mirrors the bookmark icon; setBookmarked() writes it.
     */
    val isBookmarked: MutableState<Boolean>
    /**
     * Both hint states are rewritten by updateFeaturePromoteHints() with whether comments or
     * bookmark is the current promote target.
     */
    val commentsHintState: MutableState<Boolean>
    val bookmarkHintState: MutableState<Boolean>

    var sectionSlug = ""

    init {
        lazy { arguments?.getString("topic_title") ?: "" }
        val sectionsOwnerProducer = SectionsDetailViewModelProvider(this, 12)
        val mode = LazyThreadSafetyMode.NONE
        // With LazyThreadSafetyMode.NONE the owner is looked up once, on first access, without
        // synchronization.
        val sectionsOwner: Lazy<ViewModelStoreOwner> = lazy(mode) { sectionsOwnerProducer.invoke() as ViewModelStoreOwner }
        val sectionsClass = TopNewsViewModel::class
        val sectionsStore = ViewModelAccessor(sectionsOwner, 0)
        val sectionsExtras = ViewModelAccessor(sectionsOwner, 1)
        val sectionsFactory = SectionsViewModelFactory(this, sectionsOwner, 1)
        // ViewModelLazy takes the class, then the store, factory and extras producers; producer()
        // only retypes each provider to the function type it expects.
        sectionViewModel = ViewModelLazy(
            sectionsClass, producer(sectionsStore), producer(sectionsFactory), producer(sectionsExtras)
        )
        // The next four view models each take their store, extras and factory from a
        // SectionsDetailViewModelProvider over this fragment, told apart by its second argument.
        val privacyClass = net.sydalor.android.eq.SessionViewModel::class
        val privacyStore = SectionsDetailViewModelProvider(this, 3)
        val privacyExtras = SectionsDetailViewModelProvider(this, 4)
        val privacyFactory = SectionsDetailViewModelProvider(this, 5)
        privacyViewModelLazy = ViewModelLazy(
            privacyClass, producer(privacyStore), producer(privacyFactory), producer(privacyExtras)
        )
        val commentsClass = net.sydalor.android.comments.CommentContainerViewModel::class
        val commentsStore = SectionsDetailViewModelProvider(this, 6)
        val commentsExtras = SectionsDetailViewModelProvider(this, 7)
        val commentsFactory = SectionsDetailViewModelProvider(this, 8)
        commentsViewModel = ViewModelLazy(
            commentsClass, producer(commentsStore), producer(commentsFactory), producer(commentsExtras)
        )
        val logClass = net.sydalor.android.viafoura.ViafouraViewModel::class
        val logStore = SectionsDetailViewModelProvider(this, 9)
        val logExtras = SectionsDetailViewModelProvider(this, 10)
        val logFactory = SectionsDetailViewModelProvider(this, 11)
        logViewModel = ViewModelLazy(
            logClass, producer(logStore), producer(logFactory), producer(logExtras)
        )
        val bookmarkClass = net.sydalor.android.bookmarksui.BookmarksViewModel::class
        val bookmarkStore = SectionsDetailViewModelProvider(this, 0)
        val bookmarkExtras = SectionsDetailViewModelProvider(this, 1)
        val bookmarkFactory = SectionsDetailViewModelProvider(this, 2)
        bookmarkViewModel = ViewModelLazy(
            bookmarkClass, producer(bookmarkStore), producer(bookmarkFactory), producer(bookmarkExtras)
        )
        // The comments sheet is the main screen's (finder/ViewFinder opens on the activity's
        // controller), so the page's comments controller is the activity's too.
        val viafouraOwner: Lazy<ViewModelStoreOwner> = lazy(mode) { requireActivity() }
        val viafouraClass = net.sydalor.android.comments.CommentsController::class
        val viafouraStore = ViewModelAccessor(viafouraOwner, 0)
        val viafouraExtras = ViewModelAccessor(viafouraOwner, 1)
        val viafouraFactory = SectionsViewModelFactory(this, viafouraOwner, 0)
        viafouraViewModel = ViewModelLazy(
            viafouraClass, producer(viafouraStore), producer(viafouraFactory), producer(viafouraExtras)
        )
        // Every Compose state starts false, so no menu, bookmark fill or hint shows before the
        // first page arrives.
        showNavTooltip = androidx.compose.runtime.mutableStateOf(false)
        sectionsAdapterLazy = lazy { GroupAdapter<GroupieViewHolder>() }
        showSectionControls = androidx.compose.runtime.mutableStateOf(false)
        isBookmarked = androidx.compose.runtime.mutableStateOf(false)
        commentsHintState = androidx.compose.runtime.mutableStateOf(false)
        bookmarkHintState = androidx.compose.runtime.mutableStateOf(false)
    }

    /**
     * Returns null until a context exists or was attached before; otherwise it lazily builds the
     * wrapped component context, so callers never get the raw context from super.getContext().
     */
    override fun getContext(): Context? = if (super.getContext() == null && !contextAttached) null else { initializeComponentContext(); componentContext }

    /**
     * On Activity hosts this overload runs as well as onAttach(Context); hasInjected keeps
     * injection to one pass.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // On a repeat attach, the wrapped context must unwrap to this same activity; a fragment
        // re-attached to a new activity stops here instead of keeping a component built for the
        // old one.
        ResultChecks.checkState(
            context == null || f.unwrapContext(context) === activity,
            "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
        // Injection has already happened by the time this check runs, so a host that is not a
        // NavigationHelper gets its fields injected and then the exception.
        if (context !is net.sydalor.android.callbacks.NavigationHelper) {
            throw RuntimeException("$context must implement AppInteractionListener")
        }
        appInteractionListener = context
    }

    override fun provideData(): Any {
        // !!! CONCURRENCY CRITICAL !!!
        // This code has been optimized to avoid locks if the Component has already been built.
        // However this requires that the generatedComponentManager property is @Volatile.

        // Standard double-checked locking with volatile
        if (generatedComponentManager == null) {
            synchronized(componentLock) {
                if (generatedComponentManager == null) {
                    // f is given this fragment, so each fragment instance has its own component
                    // manager.
                    generatedComponentManager = f(this)
                }
            }
        }

        // Volatile guarantees that if generatedComponentManager is non-null, then the Component has been
        // fully built and available for use.
        return generatedComponentManager!!.provideData()
    }

    /**
     * getContext() and both onAttach() overloads call this, so whichever runs first fixes the
     * wrapped context for the fragment's lifetime.
     */
    fun initializeComponentContext() {
        // Builds the component context once; later calls keep the first one even if super.getContext() has
        // changed since.
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = j(context, this)
            // Records whether the super context was present at build time, which decides whether
            // getContext() may return the wrapped context when super.getContext() is null.
            contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Pulls dependencies from the fragment component and its app component. It has to run before
     * onCreate(), which reads videoState, and before the lifecycle methods that read the lateinit
     * fields.
     */
    fun inject() {
        if (!hasInjected) {
            hasInjected = true
            // provideData() builds the component on its first call, so this cast is also the point
            // where that happens.
            val ga = provideData() as FragmentComponentImpl
            val application = ga.appComponent
            bookmarkActions = application.articleSyncerProvider.get() as ArticleSyncer
            analyticsManager = application.analyticsDispatcherProvider.get() as AnalyticsDispatcher
            videoState = application.videoScreenHolderProvider.get() as net.sydalor.android.video.VideoScreenHolder
            viewModelHolder = ga.createScreenHelper()
            // Constructed directly here rather than taken from the component.
            vfAmountOfComments = net.sydalor.android.widgets.CommentsFlipper()
            performanceTracker = application.traceSinkProvider.get() as net.sydalor.android.adtracing.TraceSink
            featurePromoteManager = application.featurePromoteManagerProvider.get() as a
        }
    }

    /**
     * Callers asking this fragment for its default factory get Hilt's fragment factory wrapped
     * around the platform default.
     */
    override val defaultViewModelProviderFactory: Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The player pool and controller are created before super.onCreate(), so anything super.onCreate()
        // triggers can already use them; the controller is skipped when getContext() is null.
        jwPlayerPool = PlayerPool(
            requireActivity(),
            requireActivity(),
            this
        )
        context?.let {
            videoPlayerController = r(
                videoState,
                this, it
            )
        }
        // as? leaves each field null when the host or the application is another type; nothing is
        // thrown here.
        mainActivity = activity as? MainActivity
        application = requireActivity().application as? MyApplication

        // super.onCreate() runs last, after the activity and application references are captured.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding exists only between onCreateView() and onDestroyView(), which clears it, so code that uses _binding!!
        // outside that window throws.
        _binding = n0.inflate(inflater, container)
        // Receives bottomSheetController's value at this moment, not a live link to the field.
        backPressHandler = SectionsDetailBackPressCallback(
            this,
            bottomSheetController
        )
        // The overflow ComposeView draws SectionOverflowMenu with this fragment, so the menu can
        // reach the fragment's states such as showSectionControls.
        _binding?.sectionOverflow?.setContent {
            SectionOverflowMenu(this)
        }
        val root: CoordinatorLayout = _binding!!.rootCoordinator
        return root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // init on backpressed listener
        val handler = backPressHandler
        if (handler != null) {
            val callback = handler
            if (callback != null) {
                val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
                // The back callback is registered with the view available, and onResume() and onPause() switch
                // it on and off, so back presses are only handled while the fragment is resumed.
                onBackPressedDispatcher.addCallback(callback)
            }
        }

        isDarkMode = WelredorHolder.getCurrentColorTheme().isDarkMode()
        // Pull-to-refresh stays off until showSection() switches it on, so no refresh can start
        // before the first load.
        _binding!!.refresh.setEnabled(false)
        // The bookmark is hidden and does nothing until setBookmarked() makes it clickable after a
        // page is shown.
        net.sydalor.android.views.ViewFinder.hide(_binding!!.bookmark)
        _binding!!.bookmark.setClickable(false)
        _binding!!.bookmark.setFocusable(false)
        // The other actions (the comments icon among them) stay hidden too until the page has loaded.
        updateNavigationActions()
        // The lambda delays resolving the activity's CommentsController until HtmlFormatter calls
        // it, which keeps requireActivity() out of the view setup.
        if (FeatureFlags.isEnabled(FirebaseFeatureFlag.AndroidCommentingNative)) {
            val commentsView: ComposeView = _binding!!.nativeComments
            val darkMode = WelredorHolder.getCurrentColorTheme().isDarkMode()
            HtmlFormatter.showSnackbar(this, commentsView, showNavTooltip, darkMode, { HtmlFormatter.bindFooter(commentsView, _binding!!.commentsOverlayBackground, showNavTooltip, viafouraViewModel.value as net.sydalor.android.comments.CommentsController) })
        }
        // This scope is the fragment's, not the view's, and the trace work runs on the IO
        // dispatcher.
        val scope: q = LifecycleOwners.getLifecycleScope(this)
        scope.launch(kotlinx.coroutines.Dispatchers.IO) { trackRenderingTime(this@SectionsDetailFragment) }

        // Cleared for each new view; showSection() fills them from the page it shows.
        sectionUrl = ""
        sectionName = ""

        // Day gives the list a white background and night a black one.
        when (WelredorHolder.getCurrentColorTheme()) {
            ColorTheme.DAY -> {
                _binding!!.recycler.setBackgroundResource(mnn.Android.R.color.white)
            }
            ColorTheme.NIGHT -> {
                _binding!!.recycler.setBackgroundResource(mnn.Android.R.color.black)
            }
        }

        _binding!!.imageNavIcon.setImageResource(mnn.Android.R.drawable.ic_navigation_up)

        // Nav-up goes through the activity's back press, which reaches backPressHandler only while
        // it is enabled.
        _binding!!.imageNavIcon.setOnClickListener { mainActivity?.onBackPressed() }

        val list: RecyclerView = _binding!!.recycler
        // The adapter and the scroll listener share one adapter instance, and the listener uses
        // SECTION_DETAIL, the same screen key showSection() resets and prefetches.
        list.setLayoutManager(LinearLayoutManager(requireContext()))
        list.setAdapter(sectionsAdapter())
        list.addOnScrollListener(
            net.sydalor.android.callbacks.InfeedScrollListener(
                sectionsAdapter(),
                InfeedAdSlotManager.Screen.SECTION_DETAIL
            )
        )

        // setup swipe to refresh view
        _binding!!.refresh.setOnRefreshListener { loadSection(isRefresh = true) }

        // This coroutine is tied to the view's lifecycle scope, so it ends when this view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { collectSection() }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val superInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this fragment's inflater get a context that j builds from the
        // platform inflater and this fragment.
        return superInflater.cloneInContext(j(superInflater, this))
    }

    override fun onStop() {
        super.onStop()
        // Players are detached here as well as in onPause(), with the same argument.
        jwPlayerPool.detachAll(false)
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to the host once it is detached.
        appInteractionListener = null
    }

    override fun onResume() {
        super.onResume()

        isDarkMode = WelredorHolder.getCurrentColorTheme().isDarkMode()

        // Turning the back callback on here is matched by turning it off in onPause(), so it is only
        // active while the fragment is resumed.
        backPressHandler?.let { it.isEnabled = true }

        (logViewModel.value as net.sydalor.android.viafoura.ViafouraViewModel).bookmarkRequested.value = false

        // Records this screen as the current one each time it resumes, and the next line posts a
        // viewed event on every resume, not only the first.
        CurrentScreenBook.write(CurrentScreen.SECTION_DETAIL)

        org.greenrobot.eventbus.EventBus.getDefault().post(ScreenEvents.sectionDetailViewed())

        net.sydalor.android.logging.LogTree.a.I("FragmentLifecycle")

        net.sydalor.android.logging.LogTree.e()
    }

    override fun onPause() {
        // The callback is turned off before super.onPause(), so no back press reaches it while the
        // fragment is pausing.
        backPressHandler?.let { it.isEnabled = false }

        super.onPause()

        jwPlayerPool.detachAll(false)
    }

    override fun onDestroyView() {
        // The callback is disabled and removed before the view goes away, so the dispatcher keeps
        // no reference to this handler after onDestroyView().
        backPressHandler?.let {
            val callback = it
            if (callback != null) {
                callback.isEnabled = false
                callback.remove()
            }
        }

        // MainActivity is told before super.onDestroyView() and before the binding is cleared, so
        // the views still exist when it runs.
        mainActivity?.onFragmentDestroyed(this)

        super.onDestroyView()

        // The binding is cleared after super.onDestroyView(); from then on updateNavigationActions() and
        // updateFeaturePromoteHints() return early or skip the anchor updates.
        _binding = null

        // Runs after the binding is cleared, so nothing here needs the views.
        analyticsManager.reset()
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy() so the snackbar does not outlive the fragment.
        bottomSheetController?.dismiss()
        super.onDestroy()
    }

    /**
     * Shows the promo anchored at the tapped view, then redraws the badges, because the current
     * target may have changed.
     */
    fun showFeaturePromote(target: FeaturePromoteTarget, anchorView: View) {
        net.sydalor.android.promotion.FeaturePromoteHelper.showPromo(featurePromoteManager, target, anchorView)
        updateFeaturePromoteHints()
    }

    /**
     * With a binding, each of share, bookmark and comments gets a badge exactly when it is the
     * manager's current target. Without a binding no badges change, but both hint states are still
     * updated. Example: if NavBookmark is current, only the bookmark shows a badge and
     * bookmarkHintState becomes true.
     */
    fun updateFeaturePromoteHints() {
        val manager = featurePromoteManager
        val binding = _binding
        val anchors = if (binding != null) {
            listOf(
                kotlin.Pair(FeaturePromoteTarget.NavShare, binding.share),
                kotlin.Pair(FeaturePromoteTarget.NavBookmark, binding.bookmark),
                kotlin.Pair(FeaturePromoteTarget.NavComments, binding.nativeImageComments)
            )
        } else {
            null
        }
        for (anchor in anchors ?: emptyList()) {
            val target = anchor.first as FeaturePromoteTarget
            net.sydalor.android.promotion.FeaturePromoteHelper.showBadge(anchor.second as View, manager.isCurrentTarget(target))
        }

        commentsHintState.value = featurePromoteManager.isCurrentTarget(FeaturePromoteTarget.NavComments)
        bookmarkHintState.value = featurePromoteManager.isCurrentTarget(FeaturePromoteTarget.NavBookmark)
    }

    fun privacyViewModel() = privacyViewModelLazy.value as net.sydalor.android.eq.SessionViewModel

    fun sectionsAdapter() = sectionsAdapterLazy.value

    /**
     * Empty when the fragment was created without a "path" argument.
     */
    fun sectionId() =
        sectionIdLazy.value as String

    /**
     * Sets up native comments only when the feature flag is on, the page exists and its container
     * id is neither null nor empty; otherwise it clears both comment flags and hides the icon.
     */
    fun setupComments(pageData: PageData?) {
        val viafouraCointainerId = pageData?.viafouraCointainerId
        if (FeatureFlags.isEnabled(FirebaseFeatureFlag.AndroidCommentingNative) && pageData != null && !viafouraCointainerId.isNullOrEmpty()) {
            this.viafouraEnabled = true
            val commentsContainer: ConstraintLayout = _binding!!.nativeCommentsIcon
            val commentsCount: TextView = _binding!!.nativeAmountOfComments
            // The callback reports how many comments are visible; a value above zero sets
            // commentsVisible, and each call redraws the toolbar so the count label follows.
            HtmlFormatter.setupCommentsCountDefault(
                this, viafouraCointainerId, commentsContainer, commentsCount, vfAmountOfComments, { visible: Int -> commentsVisible = visible > 0; updateNavigationActions() }, 16
            )
            // The click handler holds this page's data, so a tap opens the comments for the page
            // that was shown when setupComments() ran.
            _binding!!.nativeCommentsIcon.setOnClickListener(
                net.sydalor.android.topstoriesfeed.HeaderClickAction(20, this, pageData)
            )
            // Returning early skips the reset below; in this branch the toolbar redraws once the
            // count callback runs.
            return
        }

        this.viafouraEnabled = false
        this.commentsVisible = false
        net.sydalor.android.views.ViewFinder.hide(_binding!!.nativeCommentsIcon)
        updateNavigationActions()
    }

    /**
     * Reads the stored state first and sends the opposite. Example: if the url is already
     * bookmarked, an Article with bookmarked=false goes out, no snackbar appears and the icon
     * becomes empty. The snackbar shows only when adding a bookmark inside MainActivity.
     */
    fun toggleBookmark(url: String, title: String, queryType: GraphqlQueryType) {
        val alreadyBookmarked = storage.BookmarkStore.isBookmarked(url)

        if (alreadyBookmarked) {
            val actions = bookmarkActions
            actions.onArticleSelected(Article(title = title, url = url, graphqlQueryType = queryType, bookmarked = false))
        } else {
            bookmarkActions.onArticleSelected(
                Article(title = title, url = url, graphqlQueryType = queryType, bookmarked = true)
            )
            mainActivity?.let {
                val message = requireContext().getString(mnn.Android.R.string.bookmark_snackbar_section_text)
                net.sydalor.android.uiutil.BookmarkSnackbar.showBookmarkSnackbar(this, message, it.navController!!)
            }
        }

        setBookmarked(
            !alreadyBookmarked
        )
    }

    /**
     * Besides showing the state, this makes the bookmark clickable and focusable, which
     * onViewCreated() had turned off; it then refreshes the promote hints.
     */
    fun setBookmarked(
        bookmarked: Boolean
    ) {
        isBookmarked.value = bookmarked

        _binding!!.bookmark.setClickable(true)
        _binding!!.bookmark.setFocusable(true)
        _binding!!.bookmark.setImageResource(
            if (bookmarked) mnn.Android.R.drawable.bookmark_full else mnn.Android.R.drawable.bookmark_empty
        )

        updateFeaturePromoteHints()
    }

    /**
     * Screen width feeds ToolbarActions.forScreen(), so the toolbar layout is recomputed after
     * every configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateNavigationActions()
    }

    fun loadSection(query: String? = null, cursor: String? = null, isRefresh: Boolean?) {
        // Turns the spinner on; only showSection() turns it off again.
        _binding!!.refresh.setRefreshing(true)

        net.sydalor.android.logging.LogTree.a.I("SectionsDetailsFragment")
        sectionId()

        net.sydalor.android.logging.LogTree.e()
        net.sydalor.android.logging.LogTree.e()

        (sectionViewModel.value as TopNewsViewModel).loadNews(
            sectionId(), null, query, cursor, false, isRefresh, false, {}, {}, {}
        )
    }

    /**
     * Loads the section's page, then shows each page the view model holds for it: its stories, and
     * with the page its title, comments and bookmark state.
     */
    suspend fun collectSection() {
        // loadSection() is started before collecting, and each later refresh reaches the same
        // collector.
        val viewModel = sectionViewModel.value as TopNewsViewModel
        loadSection(isRefresh = false)
        // Only SuccessResult states are shown; any other state changes nothing here.
        viewModel.newsFlow.collect { (state, _) ->
            @Suppress("UNCHECKED_CAST")
            if (state is SuccessResult) showSection(state.data as List<KitchenSinkData>)
        }
    }

    /**
     * The page's rows: a container's modules in its place, a plain story as it is, every other
     * module as explore/PageRenderer's moduleRows makes it by its kind and list style. The page's own data (its name) is the one its rows carry, or, when none does (a page of
     * story promos), the one the feed builder stored for the page just built.
     */
    fun showSection(modules: List<KitchenSinkData>) {
        // Returns without touching the list once the view has been destroyed, since the collector
        // can still deliver late.
        val binding = _binding ?: return
        binding.refresh.setRefreshing(false)
        binding.refresh.setEnabled(true)
        // The first module that carries page data wins; when none carries any, the page comes from
        // PageDataProvider.
        val page = modules.firstNotNullOfOrNull { it.pageData } ?: PageDataProvider.currentPageData()
        pageData = page
        pageLoaded = true
        sectionUrl = page.canonicalLink
        // A blank display name falls back to the page title, as for the comments.
        sectionName = page.displayName.ifBlank { page.title }.ifBlank { sectionTitleLazy.value as String }
        binding.textTitle.text = sectionName
        binding.bookmark.setOnClickListener {
            // A tap first updates the promote hint, then toggles the bookmark, keyed by the
            // canonical link or, when that is empty, by sectionId().
            showFeaturePromote(FeaturePromoteTarget.NavBookmark, binding.bookmark); toggleBookmark(sectionUrl.ifEmpty { sectionId() }, sectionName, GraphqlQueryType.PAGE) }
        // Replaces a container that has children with those children and keeps any other module,
        // empty containers included. Example: [container(A, B), story C] becomes [A, B, C].
        val flat = modules.flatMap { module ->
            val children = module.items
            if (module.dataType == KitchenSinkDataType.CONTAINER && !children.isNullOrEmpty()) children else listOf(module)
        }
        // The tap handler gets only the plain stories, so the story pager never sees ads or other
        // modules.
        val stories = flat.filter { isPlainStory(it) }
        // A tap opens the story on the main screen, which pages through the section's other stories.
        val onListItemClick = ListItemClickHandler(mainActivity, stories.toImmutableList())
        // Cleared and refilled as a whole, so a refresh replaces every row rather than appending.
        sectionsAdapter().clear()
        // The ad slots (modules the page builder adds only with targeting consent) are the page's in-feed
        // slots, as on the home feed: the first is asked at once, the next ones as the list scrolls to them.
        InfeedAdSlotTracker.reset(InfeedAdSlotManager.Screen.SECTION_DETAIL)
        val perfAdsData = PerfAdsData(ScreenTypeAdsPlacement.SECTION_PAGE, AdLiteConfig.isEnabled(), sectionId())
        // A plain story is a story row; every other module gives the rows of its kind and list style.
        var position = 0
        sectionsAdapter().addAll(flat.flatMap { module ->
            if (isPlainStory(module)) listOf(KitchenSinkListItem(requireContext(), module, isDarkMode, onListItemClick, position++, null, null))
            else if (module.dataType == KitchenSinkDataType.GOOGLE_OR_PUBMATIC_AD || module.dataType == KitchenSinkDataType.NATIVO_AD)
                // adSlotRow() may return null, and listOfNotNull then drops that module from the
                // list.
                listOfNotNull(adSlotRow(requireContext(), module, isDarkMode, perfAdsData, performanceTracker, sectionsAdapter(), InfeedAdSlotManager.Screen.SECTION_DETAIL))
            else moduleRows(requireContext(), module, isDarkMode, mainActivity, analyticsManager, childFragmentManager, viewLifecycleOwner.lifecycle, videoState)
        })
        // Runs after all rows are in the adapter, so the first slot can be asked for at once.
        InfeedAdSlotTracker.prefetchNext(InfeedAdSlotManager.Screen.SECTION_DETAIL)
        // setupComments() runs before the bookmark is set, so the final updateNavigationActions()
        // sees both viafouraEnabled and the bookmark state.
        setupComments(page)
        setBookmarked(storage.BookmarkStore.isBookmarked(sectionUrl.ifEmpty { sectionId() }))
        updateNavigationActions()
    }

    fun updateNavigationActions() {
        val binding = _binding ?: return
        val titleView: View = binding.sectionOverflow
        val bookmarkView: View = binding.bookmark
        val commentsView: View = binding.nativeCommentsIcon
        val shareView: View = binding.share
        // Before the first page, every action is hidden and the overflow controls are turned off.
        if (!pageLoaded) {
            shareView.visibility = View.GONE
            commentsView.visibility = View.GONE
            bookmarkView.visibility = View.GONE
            titleView.visibility = View.GONE
            showSectionControls.value = false
            return
        }

        // Which actions fit depends on screen width, smallest width and whether comments are
        // enabled.
        val layout: ToolbarActionsLayout = ToolbarActions.forScreen(
            resources.configuration.screenWidthDp, resources.configuration.smallestScreenWidthDp,
            viafouraEnabled
        )
        val showTitle = layout.showMenu
        val showComments = layout.showComments
        // Once loaded, share is always shown; the other three follow the layout.
        shareView.visibility = View.VISIBLE
        commentsView.visibility = if (showComments) View.VISIBLE else View.GONE
        bookmarkView.visibility = if (layout.showBookmark) View.VISIBLE else View.GONE
        titleView.visibility = if (showTitle) View.VISIBLE else View.GONE
        binding.nativeAmountOfComments.visibility = if (showComments && commentsVisible) View.VISIBLE else View.GONE

        // A hidden overflow menu also closes its controls.
        if (!showTitle) {
            showSectionControls.value = false
        }

        ToolbarActions.applyTitle(_binding!!.textTitle, layout.titleMaxLines)
        _binding?.let {
            val availableViews: List<View> = listOf(it.share, it.nativeCommentsIcon, it.bookmark, it.sectionOverflow)
            // Example: with comments and overflow hidden, bookmark is the last visible view and
            // gets a zero end margin, and share gets the 16dp margin.
            val lastVisibleView = availableViews.lastOrNull { view -> view.visibility == View.VISIBLE }
            val navigationMargin = resources.getDimensionPixelSize(mnn.Android.R.dimen._16dp)

            // the last visible action sits flush with the end edge
            for (view in availableViews) {
                val actionRightMargin =
                    if (view === lastVisibleView) 0 else navigationMargin

                // Layout params are assigned only when the margin actually changes, because
                // assigning them asks for a new layout.
                val params = view.layoutParams as? ViewGroup.MarginLayoutParams
                if (params != null && params.marginEnd != actionRightMargin) {
                    params.marginEnd = actionRightMargin
                    view.layoutParams = params
                }
            }
        }
        // Badges are redrawn after every toolbar change, so a badge never sits on an action that
        // has just been hidden.
        updateFeaturePromoteHints()
    }

    /**
     * Logs the toolbar click, then opens the shared comments controller for this page and shows
     * the overlay.
     */
    fun openComments(pageData: PageData) {
        val viewModel = viafouraViewModel.value as net.sydalor.android.comments.CommentsController
        // A null flag is passed on as false.
        val toolbarEnabled = net.sydalor.android.adliteconfig.AdLiteConfig.enabled
        viewModel.trackCommentsClick(
            pageData.canonicalLink,
            pageData.ga4PageType,
            "homepage_toolbar",
            toolbarEnabled ?: false,
            net.sydalor.android.adliteconfig.AdLiteConfig.isEnabled()
        )
        val commentsViewModel = viafouraViewModel.value as net.sydalor.android.comments.CommentsController
        val containerId = pageData.viafouraCointainerId
        val link = HtmlFormatter.toAbsoluteUrl(pageData.canonicalLink)
        val displayName = pageData.displayName
        // A blank display name falls back to the page title.
        val title = if (displayName.isBlank()) pageData.title else displayName
        // Passes the count text as it is shown in the label, whatever it currently holds.
        val commentsCount = _binding!!.nativeAmountOfComments.getText().toString()
        commentsViewModel.openComments(
            net.sydalor.android.comments10.NativeCommentsData(containerId, link, title, null, null, commentsCount, 984)
        )
        HtmlFormatter.showView(_binding!!.nativeComments, _binding!!.commentsOverlayBackground, showNavTooltip)
    }

    /**
     * An unchecked cast: each provider must really return the type its ViewModelLazy slot expects,
     * or the error only appears on first use.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> producer(function: Function0<*>): () -> T = function as () -> T

    companion object {
        @JvmStatic
        suspend fun trackRenderingTime(fragment: SectionsDetailFragment) {
            val tracker = fragment.performanceTracker
            val placement = ScreenTypeAdsPlacement.SECTION_PAGE
            val enabled = net.sydalor.android.coroutine3.AdLiteChecker.isAdLiteEnabled() as Boolean
            (tracker as net.sydalor.android.adtracing.AdTraceRecorder).startTrace(
                "section_page_rendering_time", placement, enabled, fragment.sectionId()
            )
            val title = fragment.sectionTitleLazy.value as String
            (fragment.performanceTracker as net.sydalor.android.adtracing.AdTraceRecorder).putAttribute(
                "section_page_rendering_time", "title", if (title.isBlank()) "unknown" else title
            )
        }
    }
}
