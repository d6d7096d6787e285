/*
 * Hosts the settings screen as a single Compose view and drives its view models, analytics,
 * consent listener and location requests. On attach, it builds a wrapping context, injects the
 * analytics dispatcher and device identifier once, and requires the host to implement
 * NavigationHelper. onViewCreated sets the view model's action handler, installs the Compose
 * content and creates the SDK held in otSdk. It then requests location when the stored flag allows
 * and syncs settings with the device's Android ID. Each onResume resets the screen state, reports
 * the screen and posts navigation events through EventBus, and each onPause resets the analytics
 * dispatcher.
 */
package com.torvalix.app.ui.topstories

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.torvalix.app.core.common.model.screen.CurrentScreen
import com.torvalix.app.core.libs.onesignal.utils.ScreenView
import com.torvalix.app.core.storage.db.paper.screen.CurrentScreenBook
import com.torvalix.app.models.NavState
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK

import io.paperdb.Paper


import mnn.Android.R

import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.fanout.AnalyticsDispatcher
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import org.greenrobot.eventbus.EventBus
import net.sydalor.android.callbacks.LocationHelper
import net.sydalor.android.callbacks.NavigationHelper
import net.sydalor.android.results.ResultChecks
import net.sydalor.android.managers.ComponentHolder
import net.sydalor.android.managers.LayoutInflaterContext
import androidx.compose.runtime.currentComposer
import dagger.hilt.android.flags.FragmentGetContextFix
import net.sydalor.android.donation.DonationPromptTracker
import net.sydalor.android.navigation.EntryPoints
import net.sydalor.android.identity.DeviceIdentifier
import net.sydalor.android.i60.BundleTranslator
import net.sydalor.android.location.LocationViewModel
import net.sydalor.android.logging.LogTree
import androidx.navigation.NavController
import net.sydalor.android.notifications.NotificationSettingsViewModel
import net.sydalor.android.provider.DataProvider
import net.sydalor.android.routing.AppRoutes
import net.sydalor.android.routing.ArticleShareRouter
import net.sydalor.android.eq.SessionViewModel
import net.sydalor.android.settings2.AttestationTestAction
import net.sydalor.android.settings2.ConsentEventListener
import net.sydalor.android.settings2.LocationResultAction
import net.sydalor.android.settings2.PreferencesContentLambda
import net.sydalor.android.settings2.PreferencesViewModelAccessor
import net.sydalor.android.settings2.TopStoriesMarker
import net.sydalor.android.state.DefaultSettingsState
import net.sydalor.android.event3.ThemeStateHolder
import net.sydalor.android.viewbinding.IndexedLinearBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import net.sydalor.android.views.ViewFinder

class PreferencesFragment : Fragment(), DataProvider {
    /**
     * Set by inject. onResume reports through it and onPause resets it.
     */
    lateinit var analyticsManager: AnalyticsDispatcher
    /**
     * Set by inject alongside the dispatcher. onViewCreated reads its context to look up the
     * Android ID.
     */
    private lateinit var identifier: DeviceIdentifier
    /**
     * Holds the root layout and Compose view found in onCreateView, for use in onViewCreated.
     */
    private lateinit var binding: IndexedLinearBinding
    /**
     * Created in onViewCreated with the view's context. startLocationUpdatesIfEnabled depends on
     * it being set first.
     */
    lateinit var locationManager: LocationHelper
    /**
     * Replaced with a new instance on every onViewCreated, which also registers a new
     * ConsentEventListener on it.
     */
    lateinit var otSdk: OTPublishersHeadlessSDK
    /**
     * Built once from the first attach context and returned by getContext afterwards.
     */
    private var _context: LayoutInflaterContext? = null
    /**
     * Hilt flag value that decides whether getContext still returns the wrapper after detach.
     */
    private var contextRetained = false
    @Volatile
    private var _componentManager: ComponentHolder? = null
    private val componentLock = Any()
    /**
     * Lets the two onAttach paths inject only once.
     */
    private var injected = false


    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val existingContext = this._context
        // Fails if the fragment is attached again to an activity other than the one its wrapper
        // was built from.
        ResultChecks.checkState(
            existingContext == null || ComponentHolder.unwrapContext(existingContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        initializeComponentContext()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
        // Checked after injection, so a host that lacks NavigationHelper is still injected before
        // the RuntimeException ends the attach.
        if (context !is NavigationHelper) {
            throw RuntimeException("$context must implement BookmarkClickedListener")
        }
    }

    /**
     * Created lazily with this fragment as owner, through the Hilt-wrapped default factory below.
     */
    private val settingsViewModel: NotificationSettingsViewModel by viewModels()

    /**
     * Accessors 0 to 2 supply the store, factory and extras for this model; accessors 3 to 5 serve
     * viewModel below.
     */
    val sessionViewModel: SessionViewModel by androidx.lifecycle.ViewModelLazy(
        SessionViewModel::class,
        PreferencesViewModelAccessor(this, 0) as () -> ViewModelStore,
        PreferencesViewModelAccessor(this, 2) as () -> ViewModelProvider.Factory,
        PreferencesViewModelAccessor(this, 1) as () -> CreationExtras
    )

    val viewModel: ThemeStateHolder by androidx.lifecycle.ViewModelLazy(
        ThemeStateHolder::class,
        PreferencesViewModelAccessor(this, 3) as () -> ViewModelStore,
        PreferencesViewModelAccessor(this, 5) as () -> ViewModelProvider.Factory,
        PreferencesViewModelAccessor(this, 4) as () -> CreationExtras
    )

    /**
     * Kept as a Lazy and exposed as a plain JVM field, so other classes can resolve the model when
     * they need it.
     */
    @JvmField
    val locationViewModelLazy: Lazy<LocationViewModel> = viewModels()

    /**
     * Built when the fragment is constructed, and passed to LocationHelper.requestLocation as the
     * result callback.
     */
    @JvmField
    val locationCallback = LocationResultAction(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_preferences, container, false)
        val id = R.id.settings_screen_compose
        // The root is cast before the lookup, so a root that is not a LinearLayout fails with
        // ClassCastException rather than the missing-view error.
        val layout = rootView as LinearLayout
        val composeView = ViewFinder.findChildView(rootView, id) as ComposeView?
        if (composeView == null) {
            throw NullPointerException("Missing required view with ID: " + rootView.getResources()
                .getResourceName(id))
        } else {
            binding = IndexedLinearBinding(layout, composeView, 2)
            return layout
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this clone get a LayoutInflaterContext bound to this fragment as
        // their context.
        return inflater.cloneInContext(LayoutInflaterContext(inflater, this))
    }

    override fun onPause() {
        super.onPause()
        // Called on each pause, mirroring the screen report made on each resume.
        this.analyticsManager.reset()
    }

    override fun onResume() {
        super.onResume()
        // Resets the screen state to the default on every return, so state left by an earlier
        // visit does not carry over.
        this.viewModel.screenState.value = DefaultSettingsState

        this.viewModel.setVersionText(requireContext().getString(R.string.using_ap_news_version, "6.32.1 PROD", "10464"))
        LogTree.logger.tag("FragmentLifecycle")
        LogTree.debug()
        // Written on every resume here, whereas the font size screen writes it once in onCreate.
        CurrentScreenBook.write(CurrentScreen.PREFERENCES)
        val analytics = this.analyticsManager
        val fragment = this.requireActivity()
        // Reports the Settings screen with this class name and the settings route. A null
        // AdLiteConfig.enabled counts as false.
        ArticleShareRouter.showArticleDialogDefaults(
            analytics,
            fragment,
            "Settings Tab",
            "PreferencesFragment",
            null,
            null,
            null,
            null,
            null,
            null,
            "Settings",
            "NO",
            null,
            AppRoutes.settingsUrl,
            null,
            null,
            null,
            null,
            null,
            null,
            AdLiteConfig.enabled ?: false,
            AdLiteConfig.isEnabled(),
            false,
            83705848
        )
        // A separate analytics call that records the settings URL with its title.
        analytics.openTitledUrl(AppRoutes.settingsUrl, "Settings")
        // Posts the settings navigation ID and then the settings entry event to the default
        // EventBus for subscribers registered elsewhere.
        EventBus.getDefault()
            .post(NavState(R.id.navigation_settings))
        EventBus.getDefault()
            .post(EntryPoints.settingsEvent())

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before setContent so the handler already exists when the content is composed.
        this.viewModel.onAction = AttestationTestAction(this, 0)
        val content = PreferencesContentLambda(this, 0)
        this.binding.composeView
            .setContent { content.invoke(currentComposer, 0) }
        // A new SDK instance is created from the context on each view creation.
        otSdk = OTPublishersHeadlessSDK(requireContext())

        DonationPromptTracker.trackScreenView(ScreenView.SETTINGS)

        // Must be assigned before startLocationUpdatesIfEnabled, which passes it to
        // requestLocation; otherwise the lateinit access would throw.
        locationManager = LocationHelper(
            BundleTranslator(this), view
                .getContext(), this
        )
        startLocationUpdatesIfEnabled()

        // Reads Settings.Secure ANDROID_ID through the injected identifier's context, so inject
        // must already have run in onAttach.
        settingsViewModel.syncSettings(
            Settings.Secure.getString(
                this.identifier.context.contentResolver,
                "android_id"
            )
        )

        otSdk.addEventListener(ConsentEventListener(this))
    }

    override fun provideData(): Any {
        // Double-checked locking: the outer check avoids the lock once the holder exists, and the
        // inner check keeps two threads from each creating one.
        if (this._componentManager == null) {
            synchronized(this.componentLock) {
                if (this._componentManager == null) {
                    this._componentManager = ComponentHolder(this)
                }
            }
        }
        return this._componentManager!!.provideData()
    }

    /**
     * Returns this view's NavController, or null. requireView and findNavController both throw
     * when the view is gone or no controller is set, and any such exception is logged and
     * swallowed.
     */
    fun readSettings(): NavController? {
        try {
            return androidx.navigation.Navigation.findNavController(
                requireView()
            )
        } catch (e: Exception) {
            LogTree.error()
        }
        return null
    }

    private fun initializeComponentContext() {
        // Only the first call builds the wrapper; later calls from getContext or a second onAttach
        // do nothing.
        if (this._context == null) {
            this._context = LayoutInflaterContext(super.getContext(), this)
            this.contextRetained = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Wraps the default factory with Hilt's fragment factory so that view models resolved through
     * it can receive injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private fun inject() {
        if (!this.injected) {
            // Set before the lookups, so a failing cast is not retried on a later attach.
            this.injected = true
            val topStoriesMarker =
                provideData() as TopStoriesMarker
            val appComponent = (topStoriesMarker as net.sydalor.android.appdi.FragmentComponentImpl).appComponent
            // Both dependencies come from the app component's providers and are cast to their
            // expected types, so a mismatch throws ClassCastException.
            analyticsManager = appComponent.dmProvider.get() as AnalyticsDispatcher
            identifier = appComponent.ntProvider.get() as DeviceIdentifier
        }
    }


    override fun getContext(): Context? {
        // Returns null after detach unless the Hilt flag keeps the context; otherwise it returns
        // the first-attach wrapper.
        if (super.getContext() == null && !contextRetained) {
            return null
        }

        initializeComponentContext()
        return this._context
    }

    fun startLocationUpdatesIfEnabled() {
        // Reads the stored location flag from the default Paper book. A missing key gives null,
        // which counts as false, and a read error is logged and also counts as false.
        val isLocationBook: Boolean = try {
            Paper.book().read<Boolean>("is_location_book") ?: false
        } catch (e: Exception) {
            LogTree.logger.tag("LocationBook")
            LogTree.error()
            false
        }
        LogTree.info()
        // Location is requested only when the flag is explicitly true.
        if (isLocationBook == true) {
            LocationHelper.requestLocation(this.locationManager, this.locationCallback, 2)
        }
    }

    fun openUrl(url: String) {
        // ACTION_VIEW lets any installed app that handles the URI open it; Uri.parse does not
        // validate the string.
        val i = Intent("android.intent.action.VIEW", Uri.parse(url))
        try {
            startActivity(i)
        } catch (e: ActivityNotFoundException) {
            // When no activity can handle the intent, a long toast says no browser was found and
            // the error is logged, so the exception does not escape.
            Toast.makeText(
                requireContext(),
                getString(R.string.message_no_browser_found),
                Toast.LENGTH_LONG
            ).show()
            LogTree.error()
        }
    }


}
