package com.torvalix.app.activity

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelProvider
import viewmodel.ConfigViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.torvalix.app.MessagingService
import com.torvalix.app.models.NativoClickUrl
import com.torvalix.app.models.NavState
import com.torvalix.app.books.Bookmark
import com.torvalix.app.core.common.model.article.Article
import com.torvalix.app.core.common.model.firebase.featurepromote.FeaturePromoteTarget
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType
import com.torvalix.app.core.common.model.graphql.KitchenSinkData
import com.torvalix.app.core.common.model.graphql.TopNewsList
import com.torvalix.app.core.common.model.notification.NotificationData
import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.RegistrationGateVariant
import com.torvalix.app.core.common.model.theme.ColorTheme
import com.torvalix.app.toGraphqlQueryType
import com.torvalix.app.ui.topstories.TopStoriesFragment
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mnn.Android.R
import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.alerts.AlertBannerController
import net.sydalor.android.analytics3.AnalyticsData
import net.sydalor.android.author.ContentItem
import net.sydalor.android.articlefeed.ArticleSyncer
import net.sydalor.android.bookmarksui.BookmarksViewModel
import net.sydalor.android.callbacks.ConnectivityCallback
import net.sydalor.android.callbacks.NavigationHelper
import net.sydalor.android.continuations3.runRegistrationGate
import net.sydalor.android.donation.OneSignalManager
import net.sydalor.android.eq.SessionViewModel
import net.sydalor.android.environment.AppEnvironment
import net.sydalor.android.explore.ModuleEvent
import net.sydalor.android.fanout.AnalyticsDispatcher
import net.sydalor.android.mainactivity.BackPressCallback
import net.sydalor.android.mainactivity.BaseInjectActivity
import net.sydalor.android.mainactivity.MainActivityActions
import net.sydalor.android.config3.EnvironmentConfig
import net.sydalor.android.mainactivity.ViewModelProviderLambda
import net.sydalor.android.otpflow.RegistrationViewModel
import net.sydalor.android.promote.FeaturePromoteManager
import net.sydalor.android.registration.RegistrationTrigger
import net.sydalor.android.routing.AppRoutes
import net.sydalor.android.search.SearchResult
import net.sydalor.android.sections.SectionsViewModel
import net.sydalor.android.sections.StartupTask
import net.sydalor.android.signin2.SignInSheetAction
import net.sydalor.android.topnews.TopNewsViewModel
import net.sydalor.android.ui.state.AuthEvent
import net.sydalor.android.ui.state.SignUpCreateUsername
import net.sydalor.android.ui.state.UserNameUiState
import net.sydalor.android.video.VideoScreenHolder
import net.sydalor.android.viewbinding.ActivityMainBinding
import net.sydalor.android.webview.AndroidWebViewBridge
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The launcher: hosts the navigation graph under the bottom navigation, the sign-in sheet, the
 * alert banner and the overlays. Its start-up steps are the [StartupTask]s and the collectors in
 * net.sydalor.android.mainactivity; [BaseInjectActivity] fills the injected fields.
 */
class MainActivity : BaseInjectActivity(), NavigationHelper {

    lateinit var binding: ActivityMainBinding

    /** Null until the nav host is attached; set again once the terms were accepted. */
    var navController: NavController? = null

    @Inject
    lateinit var analyticsManager: AnalyticsDispatcher

    @Inject
    lateinit var oneSignal: OneSignalManager

    @Inject
    lateinit var featurePromoteManager: FeaturePromoteManager

    @Inject
    lateinit var bookmarkActions: ArticleSyncer

    @Inject
    lateinit var androidWebViewBridge: AndroidWebViewBridge

    @Inject
    lateinit var videoState: VideoScreenHolder

    /** The palette in use; the start-up collector sets it from the stored theme. */
    @JvmField
    var colorTheme: ColorTheme = ColorTheme.DAY

    val mainViewModel: SessionViewModel by ViewModelLazy(
        SessionViewModel::class,
        ViewModelProviderLambda(this, 1) as () -> ViewModelStore,
        ViewModelProviderLambda(this, 0) as () -> ViewModelProvider.Factory,
        ViewModelProviderLambda(this, 2) as () -> CreationExtras,
    )

    @JvmField
    val sectionsViewModel: Lazy<SectionsViewModel> = ViewModelLazy(
        SectionsViewModel::class,
        ViewModelProviderLambda(this, 4) as () -> ViewModelStore,
        ViewModelProviderLambda(this, 3) as () -> ViewModelProvider.Factory,
        ViewModelProviderLambda(this, 5) as () -> CreationExtras,
    )

    @JvmField
    val bookmarksViewModel: Lazy<BookmarksViewModel> = ViewModelLazy(
        BookmarksViewModel::class,
        ViewModelProviderLambda(this, 7) as () -> ViewModelStore,
        ViewModelProviderLambda(this, 6) as () -> ViewModelProvider.Factory,
        ViewModelProviderLambda(this, 8) as () -> CreationExtras,
    )

    val topNewsViewModel: TopNewsViewModel by ViewModelLazy(
        TopNewsViewModel::class,
        ViewModelProviderLambda(this, 11) as () -> ViewModelStore,
        ViewModelProviderLambda(this, 10) as () -> ViewModelProvider.Factory,
        ViewModelProviderLambda(this, 12) as () -> CreationExtras,
    )

    internal val notificationViewModel: RegistrationViewModel by ViewModelLazy(
        RegistrationViewModel::class,
        ViewModelProviderLambda(this, 13) as () -> ViewModelStore,
        ViewModelProviderLambda(this, 15) as () -> ViewModelProvider.Factory,
        ViewModelProviderLambda(this, 14) as () -> CreationExtras,
    )

    /** Network callback registered at start-up; it forwards connectivity to this activity. */
    @JvmField
    val deepLinkListener = ConnectivityCallback(this, 9)

    /** Built once by the start-up collector from the alert banner views. */
    @JvmField
    var topStoriesController: AlertBannerController? = null

    @JvmField
    var isInitialized = false

    var isSplashShown = false

    @JvmField
    var shouldShowTopNews = true

    @JvmField
    var shouldRefresh = false

    /** Reconnect work started when the network comes back; a newer one cancels it. */
    @JvmField
    var connectionJob: Job? = null

    /** The top news last shown, redrawn by the alert banner when the theme changes. */
    @JvmField
    var topNewsList: TopNewsList? = null

    @JvmField
    var navigateToRoot = false

    /** Height of the comments container before it was expanded; -1 while none is saved. */
    @JvmField
    var savedHeight = -1

    /** Picks the content that decides the registration gate's variant. */
    var selectedNavId: (() -> RegistrationTrigger)? = null

    /** Navigation is wired once the terms were accepted. */
    val isReady: Boolean
        get() = isInitialized

    val isOnline: Boolean
        get() = mainViewModel.hasInternet()

    /** False in debug set-ups: ads then run in test mode. */
    @JvmField
    var isTrackingEnabled = true

    /** Label of the article swipe destination; the no-internet screen is not shown over it. */
    @JvmField
    val swipeContainerTag = "ArticleSwipeContainerFragment"

    /** Failed sync attempts in a row; a retry snackbar replaces the quiet one after three. */
    @JvmField
    val requestCounter = java.util.concurrent.atomic.AtomicInteger(0)

    @JvmField
    var pendingCallback: (() -> Unit)? = null

    @JvmField
    var pendingJobCallback: (() -> Unit)? = null

    /** Source of the sign-in flow that is in progress, opened again once it completes. */
    @JvmField
    var pendingTitle: String? = null

    @JvmField
    val termsFlow = MutableStateFlow<Boolean?>(null)

    /** Compose state: the notification settings dialog of the main screen's content shows while it is set. */
    @JvmField
    val showNotificationsFlag: MutableState<Boolean> = mutableStateOf(false)

    @JvmField
    val showBanner = MutableStateFlow(false)

    @JvmField
    val isLoginVisible = MutableStateFlow(false)

    @JvmField
    val showRegistrationGate = MutableStateFlow(false)

    @JvmField
    val registrationGateVariant = MutableStateFlow(RegistrationGateVariant.entries.first())

    @JvmField
    val authEvent = MutableStateFlow<AuthEvent?>(null)

    /** Migration of the previous app's favorites and followed tags. */
    @JvmField
    val idsLiveData = MutableLiveData<Boolean>()

    @JvmField
    val tagsLiveData = MutableLiveData<Boolean>()

    @JvmField
    val idsList = ArrayList<String>()

    @JvmField
    val tagsList = ArrayList<String>()

    /** Completed once the first layout of the main screen is done. */
    private val pendingState = CompletableDeferred<Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val night = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        colorTheme = if (night) ColorTheme.NIGHT else ColorTheme.DAY
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 0))
        binding.root.post { pendingState.complete(Unit) }
        navController = findNavController()
        // The app's CMS configuration is fetched at each start, as the earlier launcher did.
        ViewModelProvider(this).get(ConfigViewModel::class.java).loadConfig()
        // Step 6 follows the pro state; its first value wires the screen (steps 8, 7, 9 and 4 in
        // turn). Step 3 is the version check, step 10 the link or article the app was opened for.
        lifecycleScope.launch { StartupTask(this@MainActivity, 6).run() }
        lifecycleScope.launch { StartupTask(this@MainActivity, 3).run() }
        lifecycleScope.launch { StartupTask(this@MainActivity, 10).run() }
        // The page navigation's sections; once they are in, the home feed's donation button shows
        // while the remote configuration offers donations (action 8).
        lifecycleScope.launch { sectionsViewModel.value.state.collect { MainActivityActions(this@MainActivity, 8).invoke() } }
        sectionsViewModel.value.loadSections(EnvironmentConfig.config?.pageNavigationUUID ?: "", null, false)
    }

    /** The event bus subscribers below receive events between onStart and onStop. */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * The alerts received while the app is open (MessagingService posts all it holds): the alert
     * banner shows them, a tapped one opens its story. Alerts without a story id are not shown.
     */
    @Subscribe
    fun handleNotificationData(notificationList: ArrayList<MessagingService.NotificationData>) {
        val alerts = notificationList.filter { it.uuid.isNotEmpty() }.map {
            NotificationData(it.title, it.message, it.imageUrl, it.expiryDate, it.url, it.notificationType, it.uuid, it.graphqlQueryType)
        }
        runOnUiThread {
            topStoriesController?.showStories(alerts, topNewsList, false, colorTheme.isDarkMode())
        }
    }

    /**
     * A tab's screen, once shown, marks its tab selected in the bottom navigation (the item is
     * checked: the screen is already there, so nothing navigates again).
     */
    @Subscribe
    fun updateBottomNav(state: NavState) {
        binding.bottomNavigation.menu.findItem(state.direction)?.isChecked = true
    }

    /** A native ad's click-out url opens where the system can show it; without a handler the click is ignored. */
    @Subscribe
    fun onNativoUrlClicked(data: NativoClickUrl) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data.url))
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    /** Google's sign-in screen, started by the sign-in sheet, answers here; its answer goes to the sheet. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SignInSheetAction.GOOGLE_SIGN_IN_REQUEST) notificationViewModel.onGoogleSignInResult(data)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        getDeepLinkUri(intent)?.let { handleDeepLink(it, isInitialized) }
        handleSaveNotificationIntent(intent)
        handleShortcut(intent)
    }

    /** Suspends until the main screen has been laid out once. */
    suspend fun awaitPendingState() {
        pendingState.await()
    }

    fun findNavController(): NavController? {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as? NavHostFragment
        return host?.navController
    }

    /** The fragment shown by the nav host, if any. */
    private fun currentFragment(): Fragment? {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) ?: return null
        return host.childFragmentManager.primaryNavigationFragment
            ?: host.childFragmentManager.fragments.firstOrNull()
    }

    fun getTopStoriesFragment(): TopStoriesFragment? = currentFragment() as? TopStoriesFragment

    fun findTopStoriesFragment(): TopStoriesFragment? = getTopStoriesFragment()

    /** Recomputes the tab badges and the bottom navigation state after a tab change. */
    fun refresh() {
        updateFeaturePromoteBadges()
        updateNavigation(this)
    }

    fun updateFeaturePromoteBadges() {
        val target = featurePromoteManager.findTarget()
        val menu = binding.bottomNavigation.menu
        for (i in 0 until menu.size()) {
            val itemId = menu.getItem(i).itemId
            val promoted = target != null && tabForMenuId(itemId) == target
            if (promoted) {
                binding.bottomNavigation.getOrCreateBadge(itemId).isVisible = true
            } else {
                binding.bottomNavigation.removeBadge(itemId)
            }
        }
    }

    fun openArticle(article: Article?, title: String?, list: List<Article>?, fromStart: Boolean) {
        val controller = navController ?: return
        if (article == null) return
        val articles = (list ?: listOf(article)).toTypedArray()
        navigateToRoot = fromStart
        controller.navigate(R.id.navigation_article_swipe, bundleOf("selected" to article.url, "list" to articles, "title" to title))
    }

    fun openNotificationArticle(data: NotificationData) {
        val url = data.url.ifEmpty { return }
        handleDeepLink(Uri.parse(url), isInitialized)
    }

    /** Opens the section page of a module header: only the path of its url is passed. */
    fun openSection(data: ContentItem) {
        val path = Uri.parse(data.url).path.orEmpty()
        navigateToSection(id = path, title = data.title, graphqlQueryType = data.graphqlQueryType, graphqlPath = path)
    }

    fun openResult(result: SearchResult) {
        handleDeepLink(Uri.parse(result.url), true)
    }

    fun openSectionDetail(event: ModuleEvent) {
        handleDeepLink(Uri.parse(event.url), true)
    }

    fun showKitchenSink(data: KitchenSinkData) {
        openSection(data)
    }

    fun openSectionRoute(route: String?) {
        if (route.isNullOrEmpty()) return
        navigateToSection(id = route, title = route, graphqlQueryType = null, graphqlPath = route)
    }

    fun navigateToSection(
        id: String,
        title: String,
        graphqlQueryType: GraphqlQueryType?,
        graphqlPath: String? = null,
        parentTopicTitle: String? = null,
        isRightArrowClick: Boolean = false,
    ) {
        val controller = navController ?: return
        controller.navigate(
            R.id.navigation_section_detail,
            bundleOf(
                "id" to id,
                "title" to title,
                "path" to (graphqlPath ?: id),
                "topic_title" to (parentTopicTitle ?: title),
                "graphql_query_type" to graphqlQueryType,
                "is_right_arrow_click" to isRightArrowClick,
            )
        )
    }

    fun navigateToSectionDetails(id: String) {
        navigateToSection(id = id, title = id, graphqlQueryType = null)
    }

    fun navigateToSectionTopStoryDetails(id: String) {
        navigateToSection(id = id, title = id, graphqlQueryType = null, isRightArrowClick = true)
    }

    /** Opens a link of the app's own site in the matching screen, or the site itself; a link to another site opens in the web screen. */
    fun handleDeepLink(uri: Uri, navigate: Boolean) {
        val controller = navController
        if (!navigate || controller == null) {
            pendingTitle = uri.path
            return
        }
        val path = uri.path.orEmpty().ifEmpty { "/" }
        val tab = registry[path.trimEnd('/').ifEmpty { "/" }]
        // A link to a host that isn't the app's own site (its web hosts) opens in the web screen, whatever its path.
        val outside = uri.host != null && uri.host != Uri.parse(AppEnvironment.webUrl()).host && uri.host != Uri.parse(AppEnvironment.wwwUrl()).host
        when {
            outside -> controller.navigate(R.id.navigation_web, bundleOf("extra_url" to uri.toString(), "extra_title" to ""))
            tab != null -> controller.navigate(tab, uri.getQueryParameter("q")?.let { bundleOf("query" to it) })
            path.startsWith("/article/") -> openArticle(Article(url = uri.toString()), null, null, false)
            path.startsWith("/hub/") -> openSectionRoute(path)
            else -> controller.navigate(R.id.navigation_web, bundleOf("extra_url" to uri.toString(), "extra_title" to ""))
        }
    }

    fun handleSaveNotificationIntent(intent: Intent) {
        // A tapped FCM notification (MessagingService) names its story as a bookmark.
        androidx.core.content.IntentCompat.getParcelableExtra(intent, "notification_bookmark", Bookmark::class.java)?.let {
            intent.removeExtra("notification_bookmark")
            openBookmarkUrl(it)
        }
        if (!intent.getBooleanExtra("is_from_save_notification", false)) return
        val url = androidx.core.content.IntentCompat.getParcelableExtra(intent, "bookmark", Article::class.java)?.url ?: return
        intent.removeExtra("is_from_save_notification")
        handleDeepLink(Uri.parse(url), true)
    }

    fun handleExtraArticleIntent() {
        val url = intent?.getStringExtra("extra_article_url") ?: return
        intent.removeExtra("extra_article_url")
        handleDeepLink(Uri.parse(url), true)
    }

    fun trackPhotoWidgetClick() {
        if (intent?.getBooleanExtra("photo_widget_click", false) == true) {
            val title = intent.getStringExtra("photo_widget_title").orEmpty()
            intent.removeExtra("photo_widget_click")
            lifecycleScope.launch { analyticsManager.sendAdEvent("Widget", "Photo", title) }
        }
    }

    /** A story tapped on the home widget: logged with the widget's topic, then opened. */
    fun trackWidgetCtaClick() {
        if (intent?.getBooleanExtra("opened_from_widget", false) == true) {
            val topic = intent.getStringExtra("widget_topic").orEmpty()
            intent.removeExtra("opened_from_widget")
            lifecycleScope.launch { analyticsManager.sendAdEvent("Widget", "Open", topic) }
            openBookmarkUrl(Bookmark(title = intent.getStringExtra("title").orEmpty(), url = intent.getStringExtra("url").orEmpty(),
                graphqlQueryType = intent.getStringExtra("graphqlQueryType").orEmpty().toGraphqlQueryType()))
        }
    }

    /** Opens the story [bookmark] names (its url before [url]); nothing when neither is set. */
    fun openBookmarkUrl(bookmark: Bookmark? = null, url: String? = null) {
        val target = bookmark?.url?.ifEmpty { null } ?: url ?: return
        val article = Article(title = bookmark?.title.orEmpty(), url = target, imageUrl = bookmark?.imageUrl.orEmpty(),
            graphqlQueryType = bookmark?.graphqlQueryType ?: GraphqlQueryType.UNKNOWN, bookmarked = bookmark?.bookmarked == true)
        openArticle(article, article.title, null, true)
    }

    /** Follows a launcher shortcut: its destination is a path of the app. */
    fun handleShortcut(intent: Intent?) {
        val type = intent?.getStringExtra("shortcut_type") ?: return
        val destination = intent.getStringExtra("shortcut_destination") ?: return
        shortcutPaths[type] = destination
        intent.removeExtra("shortcut_type")
        handleDeepLink(Uri.parse(destination), true)
    }

    fun sendIds() {
        idsLiveData.value = idsList.isNotEmpty()
    }

    fun sendTags() {
        tagsLiveData.value = tagsList.isNotEmpty()
    }

    fun showLoginRegister(source: String? = null, onDone: (() -> Unit)? = null) {
        pendingTitle = source
        pendingCallback = onDone
        isLoginVisible.value = true
        showRegistrationGate.value = true
    }

    fun showLogin(source: String?, onDone: () -> Unit) {
        showLoginRegister(source, onDone)
    }

    fun loginAndShow(source: String?, onDone: () -> Unit) {
        pendingJobCallback = onDone
        showLoginRegister(source, null)
    }

    /** A signed-in user without a display name gives one in the sign-in sheet's user-name step. */
    fun showProfileSetup(source: String?, onDone: (() -> Unit)?) {
        val step = UserNameUiState(AdLiteConfig.currentItem?.email.orEmpty(), AnalyticsData("4-Username", AppRoutes.registerUrl, "Register"), 0)
        notificationViewModel.moveToState(SignUpCreateUsername(step))
        showLoginRegister(source, onDone)
    }

    /**
     * Runs [onContinue] now, or once the registration gate lets the user through when the content
     * requires a login; [resolver] names the content the gate is shown for.
     */
    fun setPendingCallback(fragment: Fragment, requiresLogin: Boolean, resolver: () -> RegistrationTrigger, onContinue: () -> Unit) {
        pendingCallback = onContinue
        if (requiresLogin) {
            fragment.lifecycleScope.launch { runRegistrationGate(this@MainActivity, resolver) }
        } else {
            continueLaunch()
        }
    }

    /** Runs the callback the registration gate held back. */
    fun continueLaunch() {
        val callback = pendingCallback
        pendingCallback = null
        callback?.invoke()
    }

    fun hideSignInUpFlow() {
        isLoginVisible.value = false
        showRegistrationGate.value = false
    }

    fun exitRegistrationGate() {
        hideSignInUpFlow()
        net.sydalor.android.continuations3.RegistrationGateState.isDismissed.value = true
        pendingTitle = null
        pendingCallback = null
    }

    fun trackRegistrationGateImpression() {
        lifecycleScope.launch { analyticsManager.sendAdEvent("Registration Gate", "Impression", pendingTitle.orEmpty()) }
    }

    fun setTermsState(accepted: Boolean) {
        termsFlow.value = accepted
    }

    /** Hides the dimmed overlay over the top stories. */
    fun resetTopNewsOverlay() {
        binding.topStoriesOverlayBackground50Percent.visibility = View.GONE
        binding.overlayContainer.visibility = View.GONE
        binding.overlayContainer.removeAllViews()
    }

    fun detachFragment(fragment: Fragment) {
        if (fragment.isAdded) {
            supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    fun onFragmentDestroyed(fragment: Fragment) {
        if (currentFragment() == null || currentFragment() === fragment) {
            updateNavigation(this)
        }
    }

    companion object {
        /** Launcher shortcut types and the app paths they last opened. */
        @JvmField
        val shortcutPaths: MutableMap<String, String> = LinkedHashMap()

        /** Paths of the app's own site that open a tab. */
        @JvmField
        val registry: Map<String, Int> = mapOf(
            "/" to R.id.navigation_top_news,
            "/hub" to R.id.navigation_sections,
            "/video" to R.id.navigation_videos,
            "/search" to R.id.navigation_explore,
        )

        /**
         * The link the activity was opened with: the intent's web link, or a notification's url. A
         * widget's tap carries Glance's own glance-action: data, no link of the app.
         */
        @JvmStatic
        fun getDeepLinkUri(intent: Intent?): Uri? {
            if (intent == null) return null
            intent.data?.takeIf { it.scheme == "https" || it.scheme == "http" }?.let { return it }
            return intent.getStringExtra("deep_link")?.let { Uri.parse(it) }
        }

        /** The feature promotion shown on a bottom navigation tab. */
        @JvmStatic
        fun tabForMenuId(itemId: Int): FeaturePromoteTarget? = when (itemId) {
            R.id.navigation_settings -> FeaturePromoteTarget.NavAccount
            else -> null
        }

        /** Keeps the selected tab in step with the current destination. */
        @JvmStatic
        fun updateNavigation(activity: MainActivity) {
            val destination = activity.navController?.currentDestination ?: return
            val menu = activity.binding.bottomNavigation.menu
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                if (item.itemId == destination.id) {
                    item.isChecked = true
                }
            }
        }

        @JvmStatic
        fun showLoginRegister(activity: MainActivity, source: String?, mask: Int) {
            activity.showLoginRegister(if (mask and 1 != 0) null else source, null)
        }
    }
}
