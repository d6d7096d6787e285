/*
 * Handles values from several MainActivity flows, with the stage number choosing the handling.
 * Stage 0 turns theme events into header content. Stage 1 delays and then opens login/register.
 * Stage 2 reacts to a Boolean session value. Every other stage runs the main startup: theme, ad
 * SDK setup, Compose content, network callback seeding, video-state collection, the alert banner,
 * and then either navigation setup or data migration, depending on stored terms acceptance. The
 * stages share state only through activity fields such as isSplashShown, isInitialized, colorTheme
 * and topStoriesController.
 */
package net.sydalor.android.mainactivity

import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.RecyclerView
import com.torvalix.app.activity.MainActivity
import com.torvalix.app.application.MyApplication
import com.torvalix.app.core.common.models.TermsAccepting
import com.torvalix.app.ui.bindable.nativo.NativeAdInjectable
import com.torvalix.app.ui.bindable.nativo.NativeVideoAdInjectable
import com.torvalix.app.ui.bindable.nativo.NativoAdInjectable
import com.torvalix.app.ui.bindable.nativo.SponsoredContentActivity
import io.paperdb.Paper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import mnn.Android.R
import net.sydalor.android.mainscreen.MainActivityCallback
import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.adsinit.AdsInitializer
import net.sydalor.android.alerts.AlertBannerController
import net.sydalor.android.appdi.startBackgroundTasks
import net.sydalor.android.articlefeed.CallbackForwarder
import net.sydalor.android.background.BackgroundRunner
import net.sydalor.android.tasks3.WelredorHolder
import net.sydalor.android.contextactions.ContextAction
import net.sydalor.android.e20.LanguageParser
import net.sydalor.android.logging.LogTree
import net.sydalor.android.migration.MigrationLoader
import net.sydalor.android.sections.StartupTask
import net.sydalor.android.systembars.applySystemBarStyle
import net.sydalor.android.theme.ThemeEvent
import net.sydalor.android.views.ViewFinder
import net.sydalor.sdk.NativoSDK
import net.sydalor.sdk.NtvTestAdType

// Each stage handles the values of a different MainActivity flow.
class MainActivityStartup(
    val activity: MainActivity,
    val stage: Int,
) : FlowCollector<Any?> {
    /**
     * The stage is fixed at construction, so one instance applies the same branch to every value
     * it receives.
     */
    override suspend fun emit(value: Any?) {
        when (stage) {
            0 -> {
                // Stage 0 must only receive ThemeEvent values, because any other type makes this
                // cast throw. A null event value skips the whole branch.
                val themeEvent = value as ThemeEvent
                val currentTheme = themeEvent.value
                activity.run {
                    if (currentTheme != null) {
                        // The connection check counts a null state as not good, since it compares
                        // against true. Setting firstLoad makes this branch run at most once for
                        // each view model.
                        if (!mainViewModel.firstLoad && mainViewModel.connection.state.value?.connectionState?.isGood() != true) {
                            mainViewModel.firstLoad = true
                            LogTree.error()
                        }
                        LogTree.error()
                        if (currentTheme) {
                            // When the event value is true, any pending terms value is cleared
                            // before the header is rebuilt.
                            termsFlow.value = null
                        }
                        // The header's Compose content is replaced on each non-null event, so the
                        // latest event wins.
                        binding.headerView.setContent { RegistrationGateContentLambda(themeEvent, activity, currentTheme).invoke(currentComposer, 0) }
                    }
                }
            }

            1 -> {
                if (value != null) {
                    // Suspending here also holds back later emissions from this flow until the
                    // prompt is shown. If the collecting coroutine is cancelled during the 300 ms
                    // wait, nothing is shown.
                    delay(300)
                    activity.showLoginRegister()
                }
            }

            2 -> {
                val viewModel = activity.notificationViewModel
                // Only an exact true triggers launchFlow. False, null and non-Boolean values skip
                // it.
                if (value == true) viewModel.launchFlow(true, true, null)
                if (value != null) {
                    // Any non-null value must be a Boolean at this point, or the cast throws.
                    val it = value as Boolean
                    LogTree.error()
                    if (it) {
                        activity.run {
                            analyticsManager.updateConfig(AdLiteConfig.current())
                            oneSignal.syncOneSignalId()
                            bookmarksViewModel.value.refreshNotifications()
                        }
                    } else {
                        // On false, background tasks start only when the application is a
                        // MyApplication, and they run on its IO scope.
                        val action = (activity.application as? MyApplication)
                        if (action != null) {
                            action.startBackgroundTasks(action.appIoCoroutineScope)
                        }
                    }
                }
                // The isSplashShown flag limits this to the first non-null value. The main startup
                // stage's terms-accepted path also checks this flag before it handles the deep
                // link itself.
                if (value != null && !activity.isSplashShown) {
                    activity.isSplashShown = true
                    MainActivity.getDeepLinkUri(activity.intent)?.let { activity.handleDeepLink(it, true) }
                }
                if (value != null) activity.bookmarkActions.onSessionChanged()
                // A new StartupTask coroutine is launched for every emission, null included. Each
                // one is tied to lifecycleScope and ends when the activity is destroyed.
                activity.lifecycleScope.launch(block = StartupTask(activity, 8))
                if (value == true) {
                    activity.sectionsViewModel.value.showVersionInfo(activity.getString(R.string.using_ap_news_version, "6.32.1 PROD", "10464"))
                }
            }

            else -> {
                // currentTheme resolves to a dark-mode Boolean. With "system_dark_mode" stored as
                // true, or missing, or unreadable, the value comes from the system night mask. For
                // example, a UI_MODE_NIGHT_YES configuration gives true. With it stored as false,
                // the value comes from the current color theme.
                val currentTheme = with(activity) {
                    val isDarkMode = try {
                        // A failed read is logged and treated as true, so the app follows the
                        // system setting.
                        Paper.book().read<Boolean>("system_dark_mode") ?: true
                    } catch (e: Exception) {
                        LogTree.tree.tag("SystemColorThemeBook")
                        LogTree.warn()
                        true
                    }
                    LogTree.debug()
                    if (isDarkMode) {
                        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                    } else {
                        WelredorHolder.getCurrentColorTheme().isDarkMode()
                    }
                }
                activity.run {
                    // colorTheme is assigned here, before the alert banner below reads
                    // colorTheme.isDarkMode().
                    activity.colorTheme = WelredorHolder.getCurrentColorTheme()
                    mainViewModel.setVisible(currentTheme)
                    activity.lifecycleScope.launch(block = StartupTask(activity, 16))
                    applySystemBarStyle()
                    LanguageParser.activity = activity
                    // A missing value or a read failure yields null, and null takes the logging
                    // branch below.
                    val targeting = try {
                        Paper.book().read<String?>("targeting")
                    } catch (e: Exception) {
                        LogTree.tree.tag("OneTrustConsentBook")
                        LogTree.warn()
                        null
                    }
                    // Only the exact string "1" enables Nativo setup and ad initialization.
                    if (targeting == "1") {
                        // When tracking is disabled, the SDK is switched to native test ads,
                        // placeholder mode and dev logs before the classes are registered.
                        if (!activity.isTrackingEnabled) {
                            NativoSDK.enableTestAdvertisements(NtvTestAdType.NATIVE)
                            NativoSDK.enablePlaceholderMode(true)
                            NativoSDK.enableDevLogs()
                        }
                        // The landing page and the injectable classes for each ad format are
                        // registered before AdsInitializer runs.
                        NativoSDK.registerClassForLandingPage(SponsoredContentActivity::class.java)
                        NativoSDK.registerClassForNativeAd(NativeAdInjectable::class.java)
                        NativoSDK.registerClassForStandardDisplayAd(NativoAdInjectable::class.java)
                        NativoSDK.registerClassForVideoAd(NativeVideoAdInjectable::class.java)
                        NativoSDK.disableAutoPrefetch(true)
                        AdsInitializer.getInstance().initialize(activity, EmptyHolder())
                    } else {
                        LogTree.tree.tag("OneTrustLoggingConsent")
                        LogTree.error()
                    }
                    binding.contentView.setContent { ContentLambda(activity, 0).invoke(currentComposer, 0) }
                    // The same listener object is registered for updates and then fed the current
                    // network state by hand.
                    val _cb: ConnectivityManager.NetworkCallback = activity.deepLinkListener
                    try {
                        // If registration throws a RuntimeException, it is logged and startup
                        // continues. The manual seeding below still runs.
                        baseContext.getSystemService(ConnectivityManager::class.java)?.registerDefaultNetworkCallback(
                            _cb
                        )
                    } catch (e7: RuntimeException) {
                        LogTree.tree.tag("MainAct")
                        LogTree.info()
                    }
                    // The listener is seeded in one of three ways. No active network calls
                    // onUnavailable. Null capabilities or missing INTERNET capability also calls
                    // onUnavailable. Otherwise onAvailable is called with the active network. Each
                    // getSystemService call is null-safe, so a missing service counts as no
                    // network.
                    val activeNetwork = baseContext.getSystemService(ConnectivityManager::class.java)?.activeNetwork
                    if (activeNetwork != null) {
                        val _caps: NetworkCapabilities? =
                            baseContext.getSystemService(ConnectivityManager::class.java)?.getNetworkCapabilities(
                                activeNetwork
                            )
                        when {
                            _caps != null && _caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> {
                                _cb.onAvailable(activeNetwork)
                            }

                            else -> {
                                _cb.onUnavailable()
                            }
                        }
                    } else {
                        _cb.onUnavailable()
                    }
                    activity.lifecycleScope.launch(block = StartupTask(activity, 9))
                    // The back-press callback becomes the handler inside the SuspendDispatcher.
                    // Variant 1 makes video-state collection follow the STARTED lifecycle.
                    val callback = BackPressCallback(activity, 1)
                    activity.lifecycleScope.launch(block = MainActivityCollector(activity, callback, 1))
                    // The banner controller is built only once, so a later run of this stage keeps
                    // the existing controller and its views.
                    if (activity.topStoriesController == null) {
                        val banner: View = binding.notificationBinding.alertBanner
                        // Each banner view is looked up by id inside alertBanner rather than in
                        // the whole activity layout.
                        val bannerContainer = banner.findViewById<View>(R.id.bannerContainer)
                        val topTextBackground = banner.findViewById<View>(R.id.notificationTopTextBackground)
                        val textTitle = banner.findViewById<TextView>(R.id.textTitle)
                        val expandCollapse = banner.findViewById<ImageView>(R.id.ivExpandCollapseNotification)
                        val notificationCounter = banner.findViewById<TextView>(R.id.tvNotificationCounter)
                        val notifications = banner.findViewById<RecyclerView>(R.id.rvNotifications)
                        val darkMode = colorTheme.isDarkMode()
                        topStoriesController = AlertBannerController(
                            activity,
                            banner,
                            bannerContainer,
                            topTextBackground,
                            textTitle,
                            expandCollapse,
                            notificationCounter,
                            notifications,
                            darkMode,
                            MainActivityCallback(activity, 2)
                        )
                    }
                    val termsAccepting = try {
                        // A stored null or a failed read both fall back to a fresh TermsAccepting,
                        // and a fresh one takes the migration path only if it reports that terms
                        // were not accepted.
                        Paper.book().read<TermsAccepting>("has_done_privacy", TermsAccepting()) ?: TermsAccepting()
                    } catch (e8: Exception) {
                        LogTree.warn()
                        TermsAccepting()
                    }
                    if (termsAccepting.wereTermsAccepted()) {
                        // With terms accepted, the app is marked initialized and the bottom
                        // navigation is wired to the nav controller before any deep-link, widget
                        // or shortcut handling.
                        isInitialized = true
                        activity.colorTheme = WelredorHolder.getCurrentColorTheme()
                        ViewFinder.bindNavView(binding.bottomNavigation)
                        activity.findNavController()?.let {
                            NavigationUI.setupWithNavController(binding.bottomNavigation, it)
                        }
                        // Selection and reselection get separate MainNavigationListener instances.
                        binding.bottomNavigation.setOnItemSelectedListener(MainNavigationListener(activity))
                        binding.bottomNavigation.setOnItemReselectedListener(MainNavigationListener(activity))
                        updateFeaturePromoteBadges()
                        handleExtraArticleIntent()
                        trackPhotoWidgetClick()
                        trackWidgetCtaClick()
                        MainActivity.getDeepLinkUri(activity.intent)?.let {
                            // A deep link is handled here only if stage 2 has already set
                            // isSplashShown. Otherwise stage 2 handles it when its first non-null
                            // value arrives.
                            if (isSplashShown) {
                                handleDeepLink(it, true)
                            }
                        }
                        activity.intent?.let { activity.handleSaveNotificationIntent(it) }
                        // navController is stored after the navigation setup above has used the
                        // same lookup.
                        activity.navController = activity.findNavController()
                        handleShortcut(activity.intent)
                        BackgroundRunner.run(ContextAction(applicationContext, 6))
                    } else {
                        // Without accepted terms, the deep link is handled at once, passing false
                        // instead of true.
                        MainActivity.getDeepLinkUri(activity.intent)?.let { activity.handleDeepLink(it, false) }
                        try {
                            val migrationData = MigrationLoader.loadMigrationData(activity)
                            // When there is no migration data, navigation is initialized directly
                            // and the lists stay untouched.
                            if (migrationData == null) {
                                isInitialized = true
                                activity.findNavController()?.let { ViewFinder.initNavigation(it) }
                            } else {
                                // The observers are attached before the lists are filled and
                                // sendIds is called, so the results of sending are observed.
                                activity.idsLiveData.observe(activity, CallbackForwarder(3, MainActivityCallback(activity, 4)))
                                activity.tagsLiveData.observe(activity, CallbackForwarder(3, MainActivityCallback(activity, 1)))
                                migrationData.favoriteContentObjs.forEach {
                                    activity.idsList.add(it.getParsedId())
                                }
                                migrationData.tagObjs.forEach {
                                    // Hyphens in tag names become spaces, for example "world-news"
                                    // becomes "world news".
                                    activity.tagsList.add(it.canonicalName.replace('-', ' '))
                                }
                                activity.sendIds()
                            }
                        } catch (e9: Exception) {
                            // Any exception from loading, observing or filling the lists is
                            // logged, and startup ends without rethrowing.
                            LogTree.tree.tag("MainAct")
                            LogTree.warn()
                        }
                    }
                }
            }
        }
    }
}
