/*
 * Shows notification settings as Compose content once the view model holds a successful result.
 * The settings are reloaded on every resume and whenever the push SDK reports ready. onAttach
 * pulls the analytics and push managers from the app component that provideData returns, and
 * provideData creates its ComponentHolder lazily. Listener registrations are paired with their
 * removal lambdas: the id listener lives from onCreate to onDestroy, and the ready listener lives
 * from onViewCreated to onDestroyView.
 */
package com.torvalix.app.ui.preferences.notifications.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.lansano.otpublishers.headless.databinding.b
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import javax.inject.Inject
import mnn.Android.R
import net.sydalor.android.adliteconfig.AdLiteConfig
import net.sydalor.android.alerts.AlertsUiState
import net.sydalor.android.appdi.FragmentComponentImpl
import net.sydalor.android.fanout.AnalyticsDispatcher
import net.sydalor.android.functions2.NotificationIntentHandler
import net.sydalor.android.managers.ComponentHolder
import net.sydalor.android.notifications.NotificationSettingsViewModel
import net.sydalor.android.notificationsui.NotificationSettingsKt
import net.sydalor.android.donation.OneSignalManager
import net.sydalor.android.provider.DataProvider
import net.sydalor.android.result.SuccessResult
import net.sydalor.android.routing.AppRoutes
import net.sydalor.android.tracking.sendScreenView
import net.sydalor.android.uikit.AppScaffold

@AndroidEntryPoint
class NotificationConfigFragment : Fragment(), DataProvider {

    private lateinit var binding: b

    @get:JvmName("getViewModel")
    internal val viewModel by viewModels<NotificationSettingsViewModel>()

    @Inject
    lateinit var analyticsManager: AnalyticsDispatcher

    @Inject
    lateinit var oneSignal: OneSignalManager

    /**
     * Created on the first provideData call and cached, so every later call goes through the same
     * holder.
     */
    private var componentHolder: ComponentHolder? = null

    /** Removes the push SDK listener that onCreate adds; run at onDestroy. */
    private var removeIdListener: (() -> Any?)? = null

    /** Removes the ready listener that onViewCreated sets; run at onDestroyView. */
    private var removeReadyListener: (() -> Any?)? = null

    /** Hilt's part, as the app's other settings screens do it by hand: the app graph's members. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the holder supplies anything other than a
        // FragmentComponentImpl, so onAttach depends on that type.
        val appComponent = (provideData() as FragmentComponentImpl).appComponent
        analyticsManager = appComponent.dmProvider.get() as AnalyticsDispatcher
        oneSignal = appComponent.oneSignalManagerProvider.get() as OneSignalManager
    }

    override fun provideData(): Any =
        (componentHolder ?: ComponentHolder(this).also { componentHolder = it }).provideData()

    /**
     * Wraps the default factory with Hilt's fragment factory, so that the viewModels delegate
     * above gets a Hilt-built NotificationSettingsViewModel.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The push SDK's answer: notifications are turned on when it reports true.
        removeIdListener = OneSignalManager.addOneSignalIdListener(NotificationIntentHandler(this, 0))
    }

    override fun onDestroy() {
        // A safe call, so nothing runs if onCreate never set the remover; the listener is removed
        // before the fragment finishes destruction.
        removeIdListener?.invoke()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_notifications_config, container, false)
        // If the layout lacks the compose view id, this throws a NullPointerException that names
        // the missing resource.
        val composeView =
            ViewBindings.findChildViewById<ComposeView>(view, R.id.notifications_config_compose_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(R.id.notifications_config_compose_view),
                    ),
                )
        // The layout root must be a LinearLayout, or this cast throws.
        val layout = view as LinearLayout
        binding = b(layout, composeView, layout, 4)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Built once per view and handed to the settings composable below as its handler.
        val onIntent = NotificationIntentHandler(this, 1)
        (binding.d as ComposeView).setContent {
            AppScaffold.Scaffold(true) {
                // The settings list once a sync has succeeded; nothing while it loads.
                val state = viewModel.uiState.collectAsState().value
                if (state is SuccessResult) {
                    // The result's data is cast to AlertsUiState, so a success carrying any other
                    // type would throw during composition.
                    NotificationSettingsKt.NotificationSettings(state.data as AlertsUiState, null, onIntent, currentComposer, 0)
                }
            }
        }

        // Start the push SDK first so the listener below reloads with current subscription state.
        oneSignal.initialize()

        // Registered on every view creation; each call replaces the ready listener.
        removeReadyListener = oneSignal.addListener {
            viewModel.syncSettings()
        }
    }

    override fun onDestroyView() {
        // Removed before super so the ready listener stops calling syncSettings once this view is
        // gone; the next onViewCreated registers a fresh one.
        removeReadyListener?.invoke()
        super.onDestroyView()
    }

    override fun onResume() {
        // Runs on every resume, so the settings are reloaded each time the screen returns to the
        // foreground, not only on first display.
        viewModel.syncSettings()
        super.onResume()
        // A null AdLiteConfig.enabled is reported as false.
        analyticsManager.sendScreenView(
            activity, "Notification Settings", "NotificationConfigFragment", "Notifications", "NO",
            AppRoutes.notificationsUrl, AdLiteConfig.enabled ?: false, AdLiteConfig.isEnabled(),
        )
    }
}
