/*
 * Puts a fullscreen vertical video overlay on top of a JW Player and keeps it in step with that
 * player. The constructor inflates a layout and gathers its required child views into an
 * OverlayBinding, and it fails at once if any view is absent. attachPlayer resets the views and
 * session flags, cancels coroutines from any earlier attach and opens a new comScore playback
 * session. It then wires listeners and lifecycle-scoped jobs to the given player. Every job it
 * launches is kept in pendingJobs so the next attach can cancel it, and the player is cast to
 * StandInPlayer throughout.
 */
package com.torvalix.app.ui.video.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView
import com.comscore.streaming.AdvertisementMetadata
import com.comscore.streaming.ContentMetadata
import com.comscore.streaming.StreamingAnalytics
import com.jwplayer.pub.api.UiGroup
import com.jwplayer.pub.api.events.EventType
import mnn.Android.R
import com.jwplayer.pub.view.ControlbarViewModel
import com.jwplayer.pub.view.StandInPlayer
import net.sydalor.android.articlefeed.CallbackForwarder
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import net.sydalor.android.jwpcontrols.OverlayEventListener
import net.sydalor.android.jwpoverlay.FullScreenBackListener
import net.sydalor.android.jwpoverlay.OverlayCloseListener
import net.sydalor.android.jwpoverlay.OverlayJob
import net.sydalor.android.jwpoverlay.PlaybackClickListener
import net.sydalor.android.jwpoverlay.OverlayCaptionsClickListener
import net.sydalor.android.jwpoverlay.OverlayResumedJob
import net.sydalor.android.jwpoverlay.OverlaySeekBarListener
import net.sydalor.android.jwpoverlay.OverlayTimelineTask
import net.sydalor.android.jwpoverlay.OverlayUiStateCallback
import net.sydalor.android.jwpcontrols.TimelineTouchListener
import net.sydalor.android.lifecycle.LifecycleOwners
import net.sydalor.android.logging.LogTree
import net.sydalor.android.util3.VideoDurations
import com.jwplayer.pub.api.JWPlayer
import androidx.lifecycle.LifecycleOwner
import net.sydalor.android.viewbinding.OverlayBinding
import net.sydalor.android.views.ViewFinder

/**
 * defStyleAttr is always passed as 0 to ConstraintLayout, so only a context and attributes come
 * from the caller.
 */
class FullScreenVerticalVideoJwpOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    @JvmField
    val binding: OverlayBinding
    var componentLock: ViewComponentManager? = null
    @JvmField
    var isActive = false
    @JvmField
    var isNewSession = false
    @JvmField
    var isNewContent = false
    @JvmField
    var contentMetadata: ContentMetadata? = null
    @JvmField
    var adMetadata: AdvertisementMetadata? = null
    /** The back callback registered while the player is fullscreen (FullScreenBackListener). */
    @JvmField
    var stateHolder: OnBackPressedCallback? = null

    init {
        // The layout is inflated with attachToRoot false and then added by hand, so its root
        // becomes the single child of this ConstraintLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.custom_jwp_player_fullscreen_vertical, this, false)
        addView(view)
        // Each lookup falls back to missingView, which throws, so construction fails at once if
        // the layout lacks any of these IDs.
        val volumeControl = ViewFinder.findChildViewById(view, R.id.audioBtn) as ImageButton?
            ?: missingView(view, R.id.audioBtn)
        val captionsButton = ViewFinder.findChildViewById(view, R.id.ccBtn) as ImageButton?
            ?: missingView(view, R.id.ccBtn)
        val controls = ViewFinder.findChildViewById(view, R.id.controlsContainer) as ConstraintLayout?
            ?: missingView(view, R.id.controlsContainer)
        val durationText = ViewFinder.findChildViewById(view, R.id.jwpDurationTv) as ScaledTagTextView?
            ?: missingView(view, R.id.jwpDurationTv)
        val timelineSeekBar = ViewFinder.findChildViewById(view, R.id.jwpTimelineSb) as AppCompatSeekBar?
            ?: missingView(view, R.id.jwpTimelineSb)
        val loadingIndicator = ViewFinder.findChildViewById(view, R.id.loading_indicator) as LottieAnimationView?
            ?: missingView(view, R.id.loading_indicator)
        // This cast throws ClassCastException if the layout's root is not a FrameLayout, and the
        // same root is passed to the binding twice.
        val root = view as FrameLayout
        val playPauseButton = ViewFinder.findChildViewById(view, R.id.playPauseBtn) as ImageButton?
            ?: missingView(view, R.id.playPauseBtn)
        binding = OverlayBinding(
            root,
            volumeControl,
            captionsButton,
            controls,
            durationText,
            timelineSeekBar,
            loadingIndicator,
            root,
            playPauseButton,
        )
    }

    // Time of the last user interaction with the overlay
    @JvmField
    val playbackTimer: MutableStateFlow<Long> = MutableStateFlow(System.currentTimeMillis())
    /**
     * Holds the jobs launched by attachPlayer, which cancels and clears them at the start of its
     * next call.
     */
    @JvmField
    val pendingJobs = ArrayList<Job>()
    /**
     * One instance per overlay, reused across attaches, and each attach calls
     * createPlaybackSession on it.
     */
    @JvmField
    val analytics = StreamingAnalytics()

    companion object {
        @JvmStatic
        fun attachPlayer(
            overlay: FullScreenVerticalVideoJwpOverlay,
            player: JWPlayer,
            lifecycleOwner: LifecycleOwner,
            fa: FragmentActivity,
        ) {
            val analytics = overlay.analytics
            val binding = overlay.binding

            // Jobs are cancelled before the list is cleared, so coroutines from a previous player
            // stop updating this overlay once a new player is attached.
            for (job in overlay.pendingJobs) {
                job.cancel(null)
            }
            overlay.pendingJobs.clear()

            overlay.isActive = false

            ViewFinder.show(overlay)
            // Controls start hidden, and resetView shows them again.
            ViewFinder.hide(binding.controls)

            val loadingIndicator = binding.loadingIndicator
            val playPauseButton = binding.playPauseButton
            val tapArea = binding.tapArea
            val timelineSeekBar = binding.timelineSeekBar

            // The Lottie animation is stopped as well as hidden, and the play/pause button is
            // shown, so the overlay starts out of its loading state.
            ViewFinder.hide(loadingIndicator)
            binding.loadingIndicator.cancelAnimation()
            ViewFinder.show(playPauseButton)

            // Progress and duration text are cleared so values from a previous video don't show.
            timelineSeekBar.progress = 0
            binding.durationText.text = ""

            overlay.playbackTimer.value = System.currentTimeMillis()

            analytics.setMediaPlayerName("JW")
            // Set together with the session created below.
            overlay.isNewSession = true
            overlay.isNewContent = true

            // Content metadata reported to comScore for the new playback session
            overlay.contentMetadata = ContentMetadata.Builder()
                .mediaType(if (VideoDurations.isLongerThanTenMinutes(null)) 112 else 111)
                .uniqueId("")
                .publisherName(overlay.context.getString(R.string.app_name))
                .length(VideoDurations.parseDurationMillis(null))
                .stationTitle("")
                .dictionaryClassificationC3("*null")
                .dictionaryClassificationC4("*null")
                .dictionaryClassificationC6("*null")
                .classifyAsCompleteEpisode(true)
                .build()

            // Runs after contentMetadata is built, and the metadata is stored on the overlay
            // rather than passed here.
            analytics.createPlaybackSession()
            LogTree.tag("FullScreenVerticalVideoJwp")
            LogTree.debug()

            val group = UiGroup.CONTROLBAR
            // A direct cast: this throws if the player is not a StandInPlayer; a player without a
            // control-bar model (the stand-in builds none) skips the observer below.
            val controlsModel: ControlbarViewModel? = (player as StandInPlayer).getViewModelForUiGroup(group)

            // Making the tap area clickable and focusable lets taps on the video surface reach
            // OverlayCloseListener, which uses mode 0 here and mode 1 for the controls container.
            tapArea.isClickable = true
            tapArea.isFocusable = true
            tapArea.setOnClickListener(OverlayCloseListener(overlay, 0))
            binding.controls.setOnClickListener(OverlayCloseListener(overlay, 1))

            // Observing the control-bar state is optional: a missing model or LiveData skips it,
            // and any exception is only logged, so the attach goes on.
            if (controlsModel != null) {
                try {
                    val visibility = controlsModel.model?.liveData
                    if (visibility != null) {
                        val callback = OverlayUiStateCallback(overlay)
                        // Observed against lifecycleOwner, so updates stop when that owner is
                        // destroyed.
                        visibility.observe(lifecycleOwner, CallbackForwarder(1, callback))
                    }
                } catch (e: Exception) {
                    LogTree.tag("FullScreenVerticalVideoJwp")
                    LogTree.error()
                }
            }

            // This job and the timeline task run in lifecycleOwner's scope, while the resumed job
            // below runs in the activity's scope.
            overlay.pendingJobs.add(
                LifecycleOwners.getScope(lifecycleOwner).launch(
                    block = OverlayJob(overlay, lifecycleOwner, player, null) as suspend CoroutineScope.() -> Unit
                )
            )

            // One listener class serves play/pause with mode 0 and volume with mode 1.
            playPauseButton.setOnClickListener(PlaybackClickListener(overlay, player, 0))

            // The icon shows the player's mute state at the moment of attaching.
            val shouldMute = overlay.isMuted(player)
            binding.volumeControl.setImageResource(if (shouldMute) R.drawable.ic_jwp_audio_mute else R.drawable.ic_jwp_audio_full)
            binding.volumeControl.setOnClickListener(PlaybackClickListener(overlay, player, 1))

            // Scoped to the activity and kept in pendingJobs, so it is cancelled on re-attach or
            // when the activity scope ends.
            overlay.pendingJobs.add(
                LifecycleOwners.getScope(fa).launch(
                    block = OverlayResumedJob(lifecycleOwner, overlay, player, null) as suspend CoroutineScope.() -> Unit
                )
            )

            overlay.pendingJobs.add(
                LifecycleOwners.getScope(lifecycleOwner).launch(
                    block = OverlayTimelineTask(overlay, player, null) as suspend CoroutineScope.() -> Unit
                )
            )

            // Registered on the player itself, so it is tied neither to pendingJobs nor to
            // lifecycleOwner.
            player.addListener(EventType.FULLSCREEN, FullScreenBackListener(overlay, fa, player))
            timelineSeekBar.setOnSeekBarChangeListener(OverlaySeekBarListener(overlay, player as StandInPlayer))
            // The seek bar gets both a change listener and a separate touch listener.
            timelineSeekBar.setOnTouchListener(TimelineTouchListener())

            // Captions are wired last, after the casts above have already required a
            // StandInPlayer.
            overlay.setupCaptions(player)
        }

        @JvmStatic
        fun resetView(overlay: FullScreenVerticalVideoJwpOverlay) {
            // Shows the controls and records now as the last interaction time, so any idle timing
            // based on playbackTimer starts over.
            ViewFinder.show(overlay.binding.controls)
            overlay.playbackTimer.value = System.currentTimeMillis()
        }
    }

    /**
     * The Nothing return type lets callers use it after ?: and keep a non-null type, and the
     * message names the resource rather than its numeric ID.
     */
    private fun missingView(view: View, resId: Int): Nothing {
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(resId))
    }

    /**
     * Listens for CAPTIONS_CHANGED through OverlayEventListener mode 1 and passes the button's
     * clicks to OverlayCaptionsClickListener.
     */
    private fun setupCaptions(player: JWPlayer) {
        val type = EventType.CAPTIONS_CHANGED
        val captionsListener = OverlayEventListener(this, player, 1)
        val bridge = player as StandInPlayer
        bridge.addListener(type, captionsListener)
        binding.captionsButton.setOnClickListener(
            OverlayCaptionsClickListener(this, bridge)
        )
    }

    /**
     * Throws ClassCastException for any player that is not a StandInPlayer.
     */
    fun isMuted(player: JWPlayer): Boolean {
        return (player as StandInPlayer).playerState.isMuted
    }

    fun updateCaptionsButton(player: JWPlayer) {
        // runCatching swallows any failure while reading tracks and treats it as an empty list,
        // which hides the button.
        val captions = runCatching { (player as StandInPlayer).playerState.captionTracks }.getOrNull()
        val isEmpty = (captions ?: emptyList<Any>()).isEmpty()
        binding.captionsButton.visibility = if (!isEmpty) View.VISIBLE else View.GONE
        if (isEmpty) return

        // Index 0 counts as off and any other index as on, and a failed read falls back to 0; for
        // example, index 2 gives ic_jwp_cc_on.
        val captionsIndex = runCatching { (player as StandInPlayer).playerState.currentCaptionIndex }.getOrDefault(0)
        val captionsOn = captionsIndex.toInt() != 0
        binding.captionsButton.setImageResource(if (captionsOn) R.drawable.ic_jwp_cc_on else R.drawable.ic_jwp_cc_off)
    }
}
