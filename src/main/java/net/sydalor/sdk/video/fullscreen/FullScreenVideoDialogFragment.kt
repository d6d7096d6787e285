/*
 * Shows a fullscreen video dialog whose layout, theme, bound views, surface and event listener all
 * come from an injectable object. That object is built by reflection from injectableClass, and the
 * default implementation is used if that fails. The companion keeps one shared fragment and two
 * flags that outlive any single instance. onCreate resets the flags, and the dialog injects the
 * video once it is shown. A configuration change dismisses the dialog and relaunches it through
 * VideoPlayer. onDismiss detaches the player, and it releases the player only when the user really
 * closed the dialog.
 */
package net.sydalor.sdk.video.fullscreen

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import com.sydalor.core.CoreCompositeError
import com.sydalor.core.CoreErrorReporting
import com.sydalor.core.Log
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import androidx.fragment.app.DialogFragment
import net.sydalor.sdk.injectable.NtvFullscreenVideoInjectable
import net.sydalor.sdk.video.VideoPlayer

class FullScreenVideoDialogFragment : DialogFragment() {

    /**
     * The injectable is built on first access. Any exception, such as a missing no-arg constructor
     * or a class that can't be cast, is logged, and FullscreenVideoInjectable is used instead.
     */
    private val injectable = lazy {
        try {
            injectableClass.newInstance() as NtvFullscreenVideoInjectable
        } catch (e: Exception) {
            Log.warn(
                "Failed to instantiate $injectableClass. " +
                    "Fallback to ${FullscreenVideoInjectable::class.java}. Exception: $e"
            )
            FullscreenVideoInjectable()
        }
    }

    private val ntvInjectable: NtvFullscreenVideoInjectable
        get() = injectable.value

    companion object {
        private var instance: FullScreenVideoDialogFragment? = null
        /**
         * Set to true in onCreate and cleared after the first release in onDismiss, so each
         * created fragment releases the player at most once.
         */
        private var releasePlayerOnDismiss = false
        /**
         * Tells onDismiss that the dismissal is part of a configuration relaunch, so it must keep
         * the player and the fullscreen state alive.
         */
        private var isConfigurationChanging = false
        /**
         * The class set here needs a no-arg constructor and must implement
         * NtvFullscreenVideoInjectable, or the fallback is used.
         */
        internal var injectableClass: Class<*> = FullscreenVideoInjectable::class.java

        // Returns the shared fragment, creating it on first use
        fun getInstance(): FullScreenVideoDialogFragment {
            if (instance == null) {
                instance = FullScreenVideoDialogFragment()
            }
            return instance!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = context
        return if (context != null) {
            val rootView = inflater.inflate(ntvInjectable.getLayout(context), container)
            // Binding the views here lets onDismiss later read surfaceView from the same
            // injectable.
            ntvInjectable.bindViews(rootView)
            rootView
        } else {
            Log.error("Failed to get context for full screen video player.")
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        isConfigurationChanging = false
        releasePlayerOnDismiss = true
        super.onCreate(savedInstanceState)
    }

    override fun getTheme() = ntvInjectable.theme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        try {
            dialog.window?.attributes?.windowAnimations = android.R.style.Animation_Dialog
            dialog.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

            // Android 11+: hide the navigation bar in landscape, show it otherwise
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        dialog.window?.insetsController?.hide(WindowInsets.Type.navigationBars())
                    }
                } else {
                    dialog.window?.insetsController?.show(WindowInsets.Type.navigationBars())
                }
            }
            // The video is injected only after the dialog is on screen. If the window setup above
            // throws, this listener is never set.
            dialog.setOnShowListener { injectVideo() }
            return dialog
        } catch (e: Exception) {
            Log.error("Failed to setup fullscreen video dialog. Exception: $e")
            CoreErrorReporting.stashError(
                CoreCompositeError(e, "Failed to setup fullscreen video dialog")
            )
            return dialog
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // This must be set before dismiss(), because dismiss() leads to onDismiss, which reads the
        // flag.
        isConfigurationChanging = true
        dismiss()
        // Reopen the fullscreen player for the new configuration
        MainScope().launch {
            // The relaunch runs later on the main thread and needs VideoPlayer's ad data to still
            // be set at that point.
            VideoPlayer.launchFullscreen(VideoPlayer.fullScreenAdData.get()!!)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!isConfigurationChanging) {
            VideoPlayer.fullScreenActive = false
        }

        // Nothing is cleaned up when no ad data or no player exists.
        VideoPlayer.fullScreenAdData.get()?.let { fullScreenAdData ->
            val videoPlayer = fullScreenAdData.videoPlayer
            videoPlayer?.let { player ->
                ntvInjectable.eventListener?.let { listener ->
                    player.removeEventListener(listener)
                }
                val surfaceView = ntvInjectable.surfaceView
                player.cleanSurface()
                surfaceView.setOnClickListener(null)
                player.didCloseFullscreen()
                // The player is released only on a real close, never during a rotation relaunch.
                if (releasePlayerOnDismiss && !isConfigurationChanging) {
                    player.releasePlayer()
                    releasePlayerOnDismiss = false
                }
            }
        }
    }
}
