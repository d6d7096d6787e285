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
import net.sydalor.android.pageloader.TaskSuspendLambda
import kotlin.jvm.internal.Reflection
import net.sydalor.android.articlefeed.t
import net.sydalor.android.tasks3.WelredorHolder
import net.sydalor.android.e1.c0
import net.sydalor.android.e9.y0
import net.sydalor.android.bridge.v
import net.sydalor.android.fanout.AnalyticsDispatcher
import net.sydalor.android.fy.s0
import net.sydalor.android.player3.PlayerPool
import net.sydalor.android.delay.switching.p
import net.sydalor.android.l60.t1
import net.sydalor.android.sections.a0
import net.sydalor.android.sections.SectionsDetailViewModelProvider
import net.sydalor.android.sections.SectionsViewModelFactory
import net.sydalor.android.sections.ViewModelAccessor
import net.sydalor.android.sections.h0
import net.sydalor.android.sections.i
import net.sydalor.android.sections.SectionsDetailCallback
import net.sydalor.android.sections.x
import net.sydalor.android.sections.y
import com.google.android.material.snackbar.Snackbar
import net.sydalor.android.po.a
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModelProvider.Factory
import net.sydalor.android.v9.q
import net.sydalor.android.lifecycle.LifecycleOwners
import net.sydalor.android.viewbinding.n0
import net.sydalor.android.managers.f
import net.sydalor.android.managers.j
import net.sydalor.android.version.c
import kotlinx.coroutines.launch

class SectionsDetailFragment : b(), net.sydalor.android.yo0.b {

    var backPressHandler: v? = null

    var darkModeFlag: Boolean? = null
    var isDarkMode = false

    var viafouraEnabled = false

    var commentsVisible = false
    var pageLoaded = false

    var pageData: PageData? = null

    lateinit var jwPlayerPool: PlayerPool

    var videoPlayerController: r? = null

    lateinit var viewModelHolder: c

    lateinit var vfAmountOfComments: net.sydalor.android.j7.e

    lateinit var performanceTracker: net.sydalor.android.adtracing.TraceSink

    lateinit var featurePromoteManager: a

    var componentContext: j? = null

    var contextAttached: Boolean = false

    @Volatile
    var generatedComponentManager: f? = null

    lateinit var bookmarkActions: net.sydalor.android.cs.v

    lateinit var analyticsManager: AnalyticsDispatcher

    lateinit var videoState: net.sydalor.android.video.VideoScreenHolder

    var _binding: n0? = null

    var appInteractionListener: net.sydalor.android.callbacks.NavigationHelper? = null

    var mainActivity: MainActivity? = null
    var application: MyApplication? = null

    var bottomSheetController: Snackbar? = null

    var anchorViews: List<Any?>? = null

    val componentLock = Any()

    var hasInjected = false

    val sectionTitleLazy: Lazy = t1.z(SectionsDetailCallback(this, 6))
    val sectionIdLazy: Lazy = t1.z(SectionsDetailCallback(this, 7))

    val sectionViewModel: com.lansano.otpublishers.headless.UI.DataModels.j
    val privacyViewModelLazy: com.lansano.otpublishers.headless.UI.DataModels.j
    val commentsViewModel: com.lansano.otpublishers.headless.UI.DataModels.j
    val logViewModel: com.lansano.otpublishers.headless.UI.DataModels.j
    val bookmarkViewModel: com.lansano.otpublishers.headless.UI.DataModels.j
    val viafouraViewModel: com.lansano.otpublishers.headless.UI.DataModels.j

    val showNavTooltip: MutableState
    val sectionsAdapterLazy: Lazy

    var sectionUrl = ""
    var sectionName = ""

    val showSectionControls: MutableState
    val isBookmarked: MutableState
    val commentsHintState: MutableState
    val bookmarkHintState: MutableState

    var sectionSlug = ""

    init {
        t1.z(SectionsDetailCallback(this, 8))
        val sectionsOwnerProducer = SectionsDetailViewModelProvider(this, 12)
        val mode = LazyThreadSafetyMode.NONE
        val sectionsOwner: Lazy = t1.y(mode, p(sectionsOwnerProducer, 26))
        val reflection = Reflection.a
        val sectionsClass = reflection.b(net.sydalor.android.vs.f::class.java)
        val sectionsStore = com.lansano.otpublishers.headless.UI.fragment.p(sectionsOwner, 28)
        val sectionsExtras = com.lansano.otpublishers.headless.UI.fragment.p(sectionsOwner, 29)
        val sectionsFactory = SectionsViewModelFactory(this, sectionsOwner, 1)
        sectionViewModel = com.lansano.otpublishers.headless.UI.DataModels.j(
            sectionsClass, sectionsStore, sectionsFactory, sectionsExtras
        )
        val privacyClass = reflection.b(net.sydalor.android.eq.SessionViewModel::class.java)
        val privacyStore = SectionsDetailViewModelProvider(this, 3)
        val privacyExtras = SectionsDetailViewModelProvider(this, 4)
        val privacyFactory = SectionsDetailViewModelProvider(this, 5)
        privacyViewModelLazy = com.lansano.otpublishers.headless.UI.DataModels.j(
            privacyClass, privacyStore, privacyFactory, privacyExtras
        )
        val commentsClass = reflection.b(net.sydalor.android.ut.b::class.java)
        val commentsStore = SectionsDetailViewModelProvider(this, 6)
        val commentsExtras = SectionsDetailViewModelProvider(this, 7)
        val commentsFactory = SectionsDetailViewModelProvider(this, 8)
        commentsViewModel = com.lansano.otpublishers.headless.UI.DataModels.j(
            commentsClass, commentsStore, commentsFactory, commentsExtras
        )
        val logClass = reflection.b(net.sydalor.android.viafoura.ViafouraViewModel::class.java)
        val logStore = SectionsDetailViewModelProvider(this, 9)
        val logExtras = SectionsDetailViewModelProvider(this, 10)
        val logFactory = SectionsDetailViewModelProvider(this, 11)
        logViewModel = com.lansano.otpublishers.headless.UI.DataModels.j(
            logClass, logStore, logFactory, logExtras
        )
        val bookmarkClass = reflection.b(net.sydalor.android.bookmarksui.BookmarksViewModel::class.java)
        val bookmarkStore = SectionsDetailViewModelProvider(this, 0)
        val bookmarkExtras = SectionsDetailViewModelProvider(this, 1)
        val bookmarkFactory = SectionsDetailViewModelProvider(this, 2)
        bookmarkViewModel = com.lansano.otpublishers.headless.UI.DataModels.j(
            bookmarkClass, bookmarkStore, bookmarkFactory, bookmarkExtras
        )
        val viafouraOwnerProducer = SectionsDetailViewModelProvider(this, 13)
        val viafouraOwner: Lazy = t1.y(mode, p(viafouraOwnerProducer, 27))
        val viafouraClass = reflection.b(net.sydalor.android.comments.CommentsController::class.java)
        val viafouraStore = ViewModelAccessor(viafouraOwner, 0)
        val viafouraExtras = ViewModelAccessor(viafouraOwner, 1)
        val viafouraFactory = SectionsViewModelFactory(this, viafouraOwner, 0)
        viafouraViewModel = com.lansano.otpublishers.headless.UI.DataModels.j(
            viafouraClass, viafouraStore, viafouraFactory, viafouraExtras
        )
        showNavTooltip = androidx.compose.runtime.mutableStateOf(false)
        sectionsAdapterLazy = t1.z(SectionsDetailCallback(this, 9))
        showSectionControls = androidx.compose.runtime.mutableStateOf(false)
        isBookmarked = androidx.compose.runtime.mutableStateOf(false)
        commentsHintState = androidx.compose.runtime.mutableStateOf(false)
        bookmarkHintState = androidx.compose.runtime.mutableStateOf(false)
    }

    /**
     * Returns null until a context exists or was attached before; otherwise it lazily builds the
     * wrapped component context, so callers never get the raw context from super.n().
     */
    override fun n(): Context? = if (super.n() == null && !contextAttached) null else { initializeComponentContext(); componentContext }

    override fun B(activity: Activity) {
        super.B(activity)
        val context = componentContext
        // A repeated attach is allowed only when the existing component context wraps this same
        // activity; attaching to a different activity fails the check with the message below.
        net.sydalor.android.lx.d.v(
            context == null || f.d(context) === activity,
            "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained."
        )
        // Context setup runs before inject(), because the injected dependencies come from b(),
        // which needs the component to exist.
        initializeComponentContext()
        inject()
    }

    override fun C(context: Context) {
        super.C(context)
        initializeComponentContext()
        inject()
        // Injection has already run before this check, so a context that does not implement the
        // listener still leaves the fragment injected when the exception is thrown.
        if (context !is net.sydalor.android.callbacks.NavigationHelper) {
            throw RuntimeException("$context must implement AppInteractionListener")
        }
        appInteractionListener = context
    }

    override fun b(): Any {
        // !!! CONCURRENCY CRITICAL !!!
        // This code has been optimized to avoid locks if the Component has already been built.
        // However this requires that the generatedComponentManager property is @Volatile.

        // Standard double-checked locking with volatile
        if (generatedComponentManager == null) {
            synchronized(componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = f(this)
                }
            }
        }

        // Volatile guarantees that if generatedComponentManager is non-null, then the Component has been
        // fully built and available for use.
        return generatedComponentManager!!.b()
    }

    fun initializeComponentContext() {
        // Builds the component context once; later calls keep the first one even if super.n() has
        // changed since.
        if (componentContext == null) {
            val context = super.n()
            componentContext = j(context, this)
            // Records whether the super context was present at build time, which decides whether
            // n() may return the wrapped context when super.n() is null.
            contextAttached = net.sydalor.android.zw.h.V(super.n())
        }
    }

    fun inject() {
        // The flag is set before any lookup, so when both attach callbacks run, the second call
        // skips injection and each dependency is assigned exactly once.
        if (!hasInjected) {
            hasInjected = true
            val ga = (b() as h0) as net.sydalor.android.zg.d
            val application = ga.a
            bookmarkActions = application.L.get() as net.sydalor.android.cs.v
            analyticsManager = application.t.get() as AnalyticsDispatcher
            videoState = application.D.get() as net.sydalor.android.video.VideoScreenHolder
            viewModelHolder = ga.a()
            vfAmountOfComments = ga.b()
            performanceTracker = application.O.get() as net.sydalor.android.adtracing.TraceSink
            featurePromoteManager = application.N.get() as a
        }
    }

    override fun getDefaultViewModelProviderFactory(): Factory {
        return net.sydalor.android.py.j.r(this, super.getDefaultViewModelProviderFactory())
    }

    override fun D(savedInstanceState: Bundle?) {
        // The player pool and controller are created before super.D(), so anything super.D()
        // triggers can already use them; the controller is skipped when n() is null.
        jwPlayerPool = PlayerPool(
            U(),
            U(),
            this
        )
        n()?.let {
            videoPlayerController = r(
                videoState,
                this, it
            )
        }
        mainActivity = Lazy() as? MainActivity
        application = U().application as? MyApplication

        // super.D() runs last, after the activity and application references are captured.
        super.D(savedInstanceState)
    }

    override fun E(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding exists only between E() and G(); G() clears it, so code that uses _binding!!
        // outside that window throws.
        _binding = n0.a(inflater, container)
        backPressHandler = v(
            this,
            bottomSheetController
        )
        // The title area is drawn with Compose, while the rest of the screen uses view-based
        // layout.
        _binding?.o?.setContent(
            androidx.compose.runtime.internal.ComposableLambdaImpl(-1840451437, net.sydalor.android.au.p(this, 22), true)
        )
        val root: CoordinatorLayout = _binding!!.n
        return root
    }

    override fun Q(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // init on backpressed listener
        val handler = backPressHandler
        if (handler != null) {
            val callback = handler.e_3 as net.sydalor.android.e1.d0?
            if (callback != null) {
                val onBackPressedDispatcher: c0 = U().onBackPressedDispatcher
                // The back callback is registered with the view available, and L() and K() switch
                // it on and off, so back presses are only handled while the fragment is resumed.
                onBackPressedDispatcher.b(callback)
            }
        }

        isDarkMode = WelredorHolder.getCurrentColorTheme().isDarkMode()
        // Swipe to refresh and the bookmark button start disabled; setBookmarked() later makes the
        // bookmark clickable once its state is known.
        _binding!!.m.setEnabled(false)
        net.sydalor.android.views.ViewFinder.hide(_binding!!.e)
        _binding!!.e.setClickable(false)
        _binding!!.e.setFocusable(false)
        if (net.sydalor.android.mo.a.b(FirebaseFeatureFlag.AndroidCommentingNative)) {
            val commentsView: ComposeView = _binding!!.i
            val darkMode = WelredorHolder.getCurrentColorTheme().isDarkMode()
            net.sydalor.android.overlay.HtmlFormatter.showSnackbar(this, commentsView, showNavTooltip, darkMode, SectionsDetailCallback(this, 10))
        }
        val scope: q = LifecycleOwners.getLifecycleScope(this)
        launch(scope, kotlinx.coroutines.Dispatchers.IO, null, a0(this, null, 3), 2)

        // The section URL and name are reset every time a view is created, so values from an
        // earlier view are never reused.
        sectionUrl = ""
        sectionName = ""

        when (WelredorHolder.getCurrentColorTheme()) {
            ColorTheme.DAY -> {
                _binding!!.l.setBackgroundResource(mnn.Android.R.color.white)
            }
            ColorTheme.NIGHT -> {
                _binding!!.l.setBackgroundResource(mnn.Android.R.color.black)
            }
        }

        _binding!!.g.setImageResource(mnn.Android.R.drawable.ic_navigation_up)

        _binding!!.g.setOnClickListener(net.sydalor.android.nt.v(this, 0))

        val list: RecyclerView = _binding!!.l
        list.setLayoutManager(LinearLayoutManager(W()))
        list.setAdapter(sectionsAdapter())
        list.addOnScrollListener(
            net.sydalor.android.callbacks.InfeedScrollListener(
                sectionsAdapter(),
                InfeedAdSlotManager.Screen.SECTION_DETAIL
            )
        )

        // setup swipe to refresh view
        _binding!!.m.setOnRefreshListener(y(this))

        // This coroutine is tied to the same LifecycleOwners.getLifecycleScope(this) scope used above, so it ends when that
        // scope ends.
        launch(LifecycleOwners.getLifecycleScope(this), null, null, a0(this, null, 2), 3)
    }

    override fun I(savedInstanceState: Bundle?): LayoutInflater {
        val superInflater = super.I(savedInstanceState)
        // The inflater is re-cloned with the wrapped component context so views inflated for this
        // fragment can resolve injected dependencies.
        return superInflater.cloneInContext(j(superInflater, this))
    }

    override fun O() {
        super.O()
        jwPlayerPool.detachAll(false)
    }

    override fun H() {
        super.H()
        appInteractionListener = null
    }

    override fun L() {
        super.L()

        isDarkMode = WelredorHolder.getCurrentColorTheme().isDarkMode()

        // Turning the back callback on here is matched by turning it off in K(), so it is only
        // active while the fragment is resumed.
        backPressHandler?.let { (it.e_3 as net.sydalor.android.e1.d0?)?.f(true) }

        (logViewModel.value as net.sydalor.android.viafoura.ViafouraViewModel).bookmarkRequested.l(false)

        CurrentScreenBook.write(CurrentScreen.SECTION_DETAIL)

        org.greenrobot.eventbus.EventBus.getDefault().post(s0.w())

        net.sydalor.android.logging.LogTree.a.I("FragmentLifecycle")

        net.sydalor.android.logging.LogTree.e()
    }

    override fun K() {
        // The callback is turned off before super.K(), so no back press reaches it while the
        // fragment is pausing.
        backPressHandler?.let { (it.e_3 as net.sydalor.android.e1.d0?)?.f(false) }

        super.K()

        jwPlayerPool.detachAll(false)
    }

    override fun G() {
        // The callback is disabled and removed before the view goes away, so the dispatcher keeps
        // no reference to this handler after G().
        backPressHandler?.let {
            val callback = it.e_3 as net.sydalor.android.e1.d0?
            if (callback != null) {
                callback.f(false)
                callback.e()
            }
        }

        mainActivity?.onFragmentDestroyed(this)

        super.G()

        // The binding is cleared after super.G(); from then on updateNavigationActions() and
        // updateFeaturePromoteHints() return early or skip the anchor updates.
        _binding = null

        analyticsManager.g()
    }

    override fun F() {
        bottomSheetController?.a(3)
        super.F()
    }

    fun showFeaturePromote(target: FeaturePromoteTarget, anchorView: View) {
        net.sydalor.android.promotion.FeaturePromoteHelper.showPromo(featurePromoteManager, target, anchorView)
        updateFeaturePromoteHints()
    }

    fun updateFeaturePromoteHints() {
        val manager = featurePromoteManager
        val binding = _binding
        // With no view, the anchor list is empty, but the Compose hint states below are still
        // updated from the manager.
        val anchors = if (binding != null) {
            listOf(
                kotlin.Pair(FeaturePromoteTarget.NavShare, binding.p),
                kotlin.Pair(FeaturePromoteTarget.NavBookmark, binding.e),
                kotlin.Pair(FeaturePromoteTarget.NavComments, binding.k)
            )
        } else {
            null
        }
        for (anchor in anchors ?: emptyList()) {
            val target = anchor.b as FeaturePromoteTarget
            net.sydalor.android.promotion.FeaturePromoteHelper.showBadge(anchor.c as View, manager.b(target))
        }

        commentsHintState.value = featurePromoteManager.b(FeaturePromoteTarget.NavComments)
        bookmarkHintState.value = featurePromoteManager.b(FeaturePromoteTarget.NavBookmark)
    }

    fun privacyViewModel() = privacyViewModelLazy.value as net.sydalor.android.eq.SessionViewModel

    fun sectionsAdapter() = sectionsAdapterLazy.value as net.sydalor.android.mu.a

    fun sectionId() =
        sectionIdLazy.value as String

    fun setupComments(pageData: PageData?) {
        val viafouraCointainerId = pageData?.viafouraCointainerId
        // Native comments need the feature flag, page data and a non-empty container id; if any is
        // missing, the comments entry is hidden and the nav actions are laid out again.
        if (net.sydalor.android.mo.a.b(FirebaseFeatureFlag.AndroidCommentingNative) && pageData != null && !viafouraCointainerId.isNullOrEmpty()) {
            this.viafouraEnabled = true
            val commentsContainer: ConstraintLayout = _binding!!.j
            val commentsCount: TextView = _binding!!.h
            net.sydalor.android.x0.a.o(
                this, viafouraCointainerId, commentsContainer, commentsCount, vfAmountOfComments, x(this, 5), 16
            )
            _binding!!.j.setOnClickListener(
                com.lansano.otpublishers.headless.Internal.syncnotif.SyncNotifActionClickListener(20, this, pageData)
            )
            return
        }

        this.viafouraEnabled = false
        this.commentsVisible = false
        net.sydalor.android.views.ViewFinder.hide(_binding!!.j)
        updateNavigationActions()
    }

    fun toggleBookmark(url: String, title: String, queryType: GraphqlQueryType) {
        // The bookmark state is read once; the remove or add path and the new UI state both follow
        // from that single value, so the UI flips right away without waiting for the write to
        // finish.
        val alreadyBookmarked = net.sydalor.android.fq.a.a.f(url)

        if (alreadyBookmarked) {
            val actions = bookmarkActions
            // Removal runs as a coroutine in the bookmark actions' own scope, so it is not
            // cancelled when this view goes away.
            val removal = t(actions, url, null, 0)
            launch(actions.c_3, null, null, TaskSuspendLambda(removal, actions, null), 3)
        } else {
            bookmarkActions.c(
                Article(title, url, null, null, queryType, true, 0L, 0L, 204, null)
            )
            mainActivity?.let {
                // The snackbar is shown only when the hosting activity is MainActivity, because
                // the message is anchored through that activity.
                val message = net.sydalor.android.w6.a.c(mnn.Android.R.string.bookmark_snackbar_section_text, W())
                net.sydalor.android.tw0.g.p(this, message, y0.w(it))
            }
        }

        setBookmarked(
            !alreadyBookmarked
        )
    }

    fun setBookmarked(
        bookmarked: Boolean
    ) {
        isBookmarked.value = bookmarked

        _binding!!.e.setClickable(true)
        _binding!!.e.setFocusable(true)
        _binding!!.e.setImageResource(
            if (bookmarked) mnn.Android.R.drawable.bookmark_full else mnn.Android.R.drawable.bookmark_empty
        )

        updateFeaturePromoteHints()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateNavigationActions()
    }

    fun loadSection(query: String? = null, cursor: String? = null, isRefresh: Boolean?) {
        _binding!!.m.setRefreshing(true)

        net.sydalor.android.logging.LogTree.a.I("SectionsDetailsFragment")
        // This call's result is not used; the id is read again below when the load request is
        // passed to the view model.
        sectionId()

        net.sydalor.android.logging.LogTree.e()
        net.sydalor.android.logging.LogTree.e()

        net.sydalor.android.vs.f.f(
            sectionViewModel.value as net.sydalor.android.vs.f, sectionId(), query, cursor, isRefresh, 978
        )
    }

    fun updateNavigationActions() {
        val binding = _binding ?: return
        val titleView: View = binding.o
        val bookmarkView: View = binding.e
        val commentsView: View = binding.j
        val shareView: View = binding.p
        // Until the page has loaded, every nav action is hidden and the section controls are off,
        // whatever the screen width.
        if (!pageLoaded) {
            shareView.visibility = View.GONE
            commentsView.visibility = View.GONE
            bookmarkView.visibility = View.GONE
            titleView.visibility = View.GONE
            showSectionControls.value = false
            return
        }

        // Which actions show depends on the screen width in dp, the smallest width in dp, and
        // whether comments are enabled; share is always shown once the page has loaded.
        val layout: i = net.sydalor.android.nt.a.b(
            q().configuration.screenWidthDp, q().configuration.smallestScreenWidthDp,
            viafouraEnabled
        )
        val showTitle = layout.d
        val showComments = layout.b
        shareView.visibility = View.VISIBLE
        commentsView.visibility = if (showComments) View.VISIBLE else View.GONE
        bookmarkView.visibility = if (layout.c) View.VISIBLE else View.GONE
        titleView.visibility = if (showTitle) View.VISIBLE else View.GONE
        // The comment count shows only when the comments action is shown and commentsVisible is
        // set.
        binding.h.visibility = if (showComments && commentsVisible) View.VISIBLE else View.GONE

        if (!showTitle) {
            showSectionControls.value = false
        }

        net.sydalor.android.nt.a.a(_binding!!.q, layout.a)
        _binding?.let {
            val availableViews: List<View> = listOf(it.p, it.j, it.e, it.o)
            // The end margin goes to every visible action except the last visible one. For
            // example, if only share and bookmark show, share gets a 16dp margin and bookmark gets
            // 0.
            val lastVisibleView = availableViews.lastOrNull { view -> view.visibility == View.VISIBLE }
            val navigationMargin = q().getDimensionPixelSize(mnn.Android.R.dimen._16dp)

            // the last visible action sits flush with the end edge
            for (view in availableViews) {
                val actionRightMargin =
                    if (view === lastVisibleView) 0 else navigationMargin

                val params = view.layoutParams as? ViewGroup.MarginLayoutParams
                // Layout params are reassigned only when the margin actually changes, which avoids
                // an extra layout pass on every update.
                if (params != null && params.marginEnd != actionRightMargin) {
                    params.marginEnd = actionRightMargin
                    view.layoutParams = params
                }
            }
        }
        updateFeaturePromoteHints()
    }

    fun openComments(pageData: PageData) {
        val viewModel = viafouraViewModel.value as net.sydalor.android.comments.CommentsController
        val toolbarEnabled = net.sydalor.android.adliteconfig.AdLiteConfig.enabled
        viewModel.g(
            pageData.canonicalLink,
            pageData.ga4PageType,
            "homepage_toolbar",
            toolbarEnabled ?: false,
            net.sydalor.android.adliteconfig.AdLiteConfig.isEnabled()
        )
        val commentsViewModel = viafouraViewModel.value as net.sydalor.android.comments.CommentsController
        val containerId = pageData.viafouraCointainerId
        val link = net.sydalor.android.x0.a.Q(pageData.canonicalLink)
        val displayName = pageData.displayName
        // A blank display name falls back to the page title.
        val title = if (displayName.isBlank()) pageData.title else displayName
        // The count passed along is whatever text the view currently shows, not a freshly fetched
        // value.
        val commentsCount = _binding!!.h.getText().toString()
        commentsViewModel.f(
            net.sydalor.android.mi.a(containerId, link, title, null, null, commentsCount, 984)
        )
        net.sydalor.android.x0.a.P(_binding!!.i, _binding!!.f_2, showNavTooltip)
    }

    companion object {
        @JvmStatic
        suspend fun trackRenderingTime(fragment: SectionsDetailFragment) {
            val tracker = fragment.performanceTracker
            val placement = ScreenTypeAdsPlacement.SECTION_PAGE
            // The rendering timer is tagged with the section id, and its title attribute uses
            // "unknown" when the section title is blank.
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
