package com.torvalix.app.ui.preferences.notifications.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.lansano.otpublishers.headless.databinding.b
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import mnn.Android.R
import net.sydalor.android.background.BackgroundHandler
import net.sydalor.android.common.BackPressHandler
import net.sydalor.android.notifications.NotificationConfigViewModel
import net.sydalor.android.preferences.PreferenceStore
import net.sydalor.android.donation.OneSignalManager

@AndroidEntryPoint
class NotificationConfigFragment : Fragment() {

    /**
     * View binding built by hand in onCreateView; it is not valid before that runs.
     */
    private lateinit var binding: b

    private val viewModel by viewModels<NotificationConfigViewModel>()

    @Inject
    lateinit var preferenceStore: PreferenceStore

    @Inject
    lateinit var oneSignal: OneSignalManager

    var backgroundHandler: BackgroundHandler? = null

    private var backPressedCallback: BackPressHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to the fragment lifecycle, not the view, so effect collection starts once per
        // fragment and stops on destroy.
        lifecycleScope.launch {
            viewModel.observeEffects()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_notifications_config, container, false)
        // Fails fast with the resource name when the layout lacks the compose view, as generated
        // bindings do.
        val composeView =
            ViewBindings.findChildViewById<ComposeView>(view, R.id.notifications_config_compose_view)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(R.id.notifications_config_compose_view),
                    ),
                )
        // The layout root must be a LinearLayout or this cast throws.
        val layout = view as LinearLayout
        binding = b(layout, composeView, layout, 4)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Built here because backgroundHandler is an externally set public field that may still be
        // null.
        backPressedCallback = BackPressHandler(this, backgroundHandler)

        (binding.d as ComposeView).setContent {
            AppMaterialTheme {
                NotificationConfigScreen(
                    viewModel = viewModel,
                    onGoBack = {
                        setNavigationResult(SettingsNavigationResult.NavigateBack)
                    },
                )
            }
        }

        // Refresh first so the observer below reloads with current subscription state.
        oneSignal.refresh()

        // Registered on every view creation; each call adds another observer.
        oneSignal.addObserver {
            viewModel.load()
        }
    }

    override fun onResume() {
        // Reloads on every resume so returning from system settings shows current permission
        // state.
        viewModel.load()
        super.onResume()
        backPressedCallback?.callback?.let { callback ->
            callback.isEnabled = true
            // A new registration happens on every resume; onPause only disables it, so the flag
            // decides which one is active.
            requireActivity().onBackPressedDispatcher.addCallback(callback)
        }
    }

    override fun onPause() {
        backPressedCallback?.callback?.isEnabled = false
        // Stops background work whenever the screen leaves the foreground.
        backgroundHandler?.stop(3)
        super.onPause()
    }
}
