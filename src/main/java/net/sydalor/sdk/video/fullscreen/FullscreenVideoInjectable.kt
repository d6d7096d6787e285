/*
 * Drives a custom fullscreen video screen: it binds its views, picks a layout by orientation,
 * wires play/pause and tap-to-show, and in landscape fades the overlay out after a delay. The
 * nested event listener receives the player when fullscreen starts, attaches the seek-bar
 * listener, and reflects state and progress on the controls. Seek-bar positions are read as a
 * percentage of the player's duration, both when drawing progress and when seeking. bindViews must
 * run before any event callback, because the callbacks touch the lateinit views. Until
 * onVideoFullscreen supplies a player, play/pause taps do nothing.
 */
package net.sydalor.sdk.video.fullscreen

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.Configuration
import android.view.SurfaceView
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import java.util.Formatter
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mnn.Android.R
import net.sydalor.sdk.injectable.NtvFullscreenVideoInjectable
import net.sydalor.sdk.video.VideoEventListener
import net.sydalor.sdk.video.VideoPlaybackError
import net.sydalor.sdk.video.VideoPlayer
import net.sydalor.sdk.video.VideoState

internal class FullscreenVideoInjectable : NtvFullscreenVideoInjectable {
    /**
     * Its callbacks write to the lateinit views, so they would throw if they arrived before
     * bindViews.
     */
    override val eventListener: VideoEventListener = FullScreenVideoEventListener()

    private lateinit var view: View
    private lateinit var surfaceView: SurfaceView
    private lateinit var currentTimeView: TextView
    private lateinit var durationTimeView: TextView
    private lateinit var seekBar: SeekBar
    private lateinit var playPauseButton: ImageButton
    private lateinit var bufferingProgressBar: ProgressBar
    /**
     * Stays null when the layout has no overlay view; showControls then shows controls one by one,
     * and the auto-hide fade does nothing.
     */
    private var overlayView: View? = null // Optional
    private lateinit var titleLabel: TextView
    private lateinit var authorLabel: TextView
    private lateinit var previewTextLabel: TextView
    private lateinit var learnMoreButton: Button
    private lateinit var shareButton: Button
    private lateinit var exitButton: ImageButton


    /**
     * Null until onVideoFullscreen; the safe calls make play/pause taps no-ops before then.
     */
    private var player: VideoPlayer? = null
    /**
     * Read once in bindViews and used only to decide whether the overlay auto-hides.
     */
    private var orientation: Int = Configuration.ORIENTATION_UNDEFINED
    /**
     * Holds at most one pending hide; scheduling or showing cancels the previous one.
     */
    private var hideControlsJob: Job? = null // To manage auto-hide coroutine

    override fun getAuthorLabel(): TextView = authorLabel

    override fun getSurfaceView(): SurfaceView = surfaceView

    override fun getTitleLabel(): TextView = titleLabel

    override fun getPreviewTextLabel(): TextView = previewTextLabel

    override fun getLearnMoreButton(): Button = learnMoreButton

    override fun getShareButton(): Button = shareButton

    override fun getExitButton(): ImageButton = exitButton

    override fun bindViews(v: View) {
        view = v
        surfaceView = v.findViewById(R.id.video)
        titleLabel = v.findViewById(R.id.title)
        authorLabel = v.findViewById(R.id.author)
        previewTextLabel = v.findViewById(R.id.description)
        learnMoreButton = v.findViewById(R.id.learn_more)
        seekBar = v.findViewById(R.id.mediacontroller_progress)
        currentTimeView = v.findViewById(R.id.current_time)
        durationTimeView = v.findViewById(R.id.end_time)
        shareButton = v.findViewById(R.id.share)
        playPauseButton = v.findViewById(R.id.play_pause)
        exitButton = v.findViewById(R.id.exit_fullscreen)
        bufferingProgressBar = v.findViewById(R.id.video_progress_bar)
        overlayView = v.findViewById(R.id.overlay)

        // Get initial orientation
        orientation = v.resources.configuration.orientation
        // The overlay starts fading 3 s after binding, but only in landscape.
        hideControlsIfLandscape()


        // Setup listeners
        playPauseButton.setBackgroundResource(0)
        playPauseButton.setOnClickListener {
            // With a null player, isPlaying() == true is false, so the else branch runs, and
            // play() on null does nothing.
            if (player?.isPlaying() == true) player?.pause() else player?.play()
        }


        // Set up Surface click listener to show controls
        surfaceView.setOnClickListener {
            // showControls cancels the pending hide and nothing here restarts it; the next hide is
            // scheduled only when a seek drag ends.
            showControls() // Show controls immediately on tap
        }

    }

    override fun getTheme(): Int {
        return R.style.VideoDialogTheme
    }

    override fun getView(): View {
        return view
    }

    /**
     * Checked at call time: landscape gets the alt layout, and portrait or undefined gets the
     * default one.
     */
    override fun getLayout(context: Context): Int {
        return if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            R.layout.full_screen_custom_controls_landscape_alt
        } else {
            R.layout.full_screen_custom_controls
        }
    }

    /**
     * Waits on a background dispatcher, then moves to Main because view animation must run on the
     * UI thread; the fade takes 500 ms and then sets the overlay to GONE so it stops taking space
     * and touches.
     */
    private fun hideControlsIfLandscape() {
        // Only apply auto-hide for landscape layout
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideControlsJob?.cancel() // Cancel any previous job
            hideControlsJob = CoroutineScope(Dispatchers.Default).launch {
                delay(3000)
                if (isActive) { // Check if job wasn't cancelled
                    withContext(Dispatchers.Main) {
                        try {
                            overlayView?.animate()?.alpha(0f)?.setDuration(500)
                                ?.setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        overlayView?.visibility = View.GONE
                                    }
                                })
                        } catch (e: Exception) {
                            // Handle exceptions during animation or view state changes
                            overlayView?.visibility = View.GONE // Fallback
                        }
                    }
                }
            }
        }
    }

    /**
     * With an overlay, only the overlay itself is reset; the children's own visibility is left as
     * it is.
     */
    private fun showControls() {
        hideControlsJob?.cancel() // Cancel pending hide job if user interacts

        val viewsToShow = if (overlayView != null) {
            listOf(overlayView!!) // Show the overlay as a whole
        } else {
            // Without an overlay, show individual controls
            listOf(
                playPauseButton, seekBar, currentTimeView, durationTimeView,
                titleLabel, authorLabel, previewTextLabel, learnMoreButton, shareButton, exitButton
            )
        }

        viewsToShow.forEach { view ->
            view.visibility = View.VISIBLE
            // Resetting alpha is needed because the fade leaves it at 0, and making the view
            // VISIBLE alone would keep it transparent.
            view.alpha = 1f // Ensure visibility without animation
        }
    }


    // Helper function to format time
    private fun formatDuration(millis: Long): String {
        // Example: 3,725,000 ms gives 3725 s, so 1 hour, 2 minutes and 5 seconds, shown as
        // "1:02:05"; 65,000 ms has no hours and shows "01:05". Hours are not wrapped, so 25 hours
        // shows as "25:…".
        val totalSeconds = millis / 1000
        val seconds = totalSeconds % 60
        val minutes = (totalSeconds / 60) % 60
        val hours = totalSeconds / 3600

        val formatBuilder = StringBuilder()
        val formatter = Formatter(formatBuilder, Locale.getDefault())
        formatBuilder.setLength(0) // Clear the builder

        return if (hours > 0) {
            formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            formatter.format("%02d:%02d", minutes, seconds).toString()
        }
    }

    /**
     * Progress is read as a percentage: with progress 25 and a duration of 200,000 ms, the
     * position is 50,000 ms, shown as "00:50".
     */
    private inner class SeekBarChangedListener(private val player: VideoPlayer) :
        SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // fromUser is ignored, so the time label follows both user drags and the progress
            // updates pushed by onVideoProgress, in steps of 1% of the duration.
            val newPosition = (progress.toLong() * this.player.getDuration()) / 100
            currentTimeView.text = formatDuration(newPosition)
        }

        /**
         * showControls also cancels any pending hide, so the overlay stays up for the whole drag.
         */
        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // Pause player while seeking
            this.player.pause()
            // Ensure controls remain visible while interacting
            showControls()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // Seek to the final position and resume playback
            if (seekBar != null) {
                // Uses the same percentage formula as onProgressChanged; playback then resumes
                // after every drag, even if the video was paused before it began.
                val newPosition = (seekBar.progress.toLong() * this.player.getDuration()) / 100
                this.player.seekTo(newPosition)
                this.player.play()
                // Restart hide timer on LANDSCAPE after seeking finishes
                hideControlsIfLandscape()
            }
        }
    }

    private inner class FullScreenVideoEventListener : VideoEventListener {
        override fun onVideoFullscreen(player: VideoPlayer) {
            // Keeps the player for the play/pause button; each fullscreen entry installs a new
            // seek listener that replaces the old one.
            this@FullscreenVideoInjectable.player = player
            seekBar.setOnSeekBarChangeListener(SeekBarChangedListener(player))
        }

        override fun onVideoError(error: VideoPlaybackError, player: VideoPlayer) {
            // Handle error if needed
        }

        override fun onVideoLearnMore(player: VideoPlayer) {
            // Handle learn more if needed
        }

        /**
         * Only the seek listener is detached; the stored player reference is kept.
         */
        override fun onVideoExitFullscreen(player: VideoPlayer) {
            // Clean up listeners
            seekBar.setOnSeekBarChangeListener(null)
        }

        override fun onVideoLoaded(player: VideoPlayer) {

        }

        /**
         * Play swaps in the pause icon, refreshes the duration label and hides the spinner, using
         * INVISIBLE so the layout keeps its space. Buffering only shows the spinner and leaves the
         * icon as it is. Finished, like every other state, shows the play icon.
         */
        override fun onVideoStateChange(state: VideoState, player: VideoPlayer) {
            when (state) {
                VideoState.Play -> {
                    playPauseButton.setImageResource(R.drawable.vid_pause)
                    durationTimeView.text = formatDuration(player.getDuration())
                    bufferingProgressBar.visibility = View.INVISIBLE
                }
                VideoState.Finished -> {
                    playPauseButton.setImageResource(R.drawable.vid_play)
                }
                VideoState.Buffering -> {
                    bufferingProgressBar.visibility = View.VISIBLE
                }
                else -> {
                    playPauseButton.setImageResource(R.drawable.vid_play)
                }
            }

        }

        /**
         * Both values are cut to whole seconds before dividing, then scaled to 0–100. For example,
         * 90,500 ms played of 181,000 gives 90 / 181 × 100 ≈ 49.7, which becomes 49. The secondary
         * bar shows the buffered position the same way.
         */
        override fun onVideoProgress(millisecondsPlayed: Long, player: VideoPlayer) {
            seekBar.progress =
                ((millisecondsPlayed / 1000).toDouble() / (player.getDuration() / 1000).toDouble() * 100.0).toInt()
            seekBar.secondaryProgress =
                ((player.getBufferPosition() / 1000).toDouble() / (player.getDuration() / 1000).toDouble() * 100.0).toInt()
        }
    }
}
