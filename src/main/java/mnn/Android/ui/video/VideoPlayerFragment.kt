/*
 * Plays a progressive media stream from a URI in the fragment arguments with a Media3 player bound
 * to the layout's PlayerView, and finishes the host activity when playback ends. initPlayer builds
 * the player and releasePlayer frees it: above API 23 (M) from onStart/onStop, at or below it from
 * onResume/onPause. playPosition and isPaused carry state across these cycles and, through the
 * saved Bundle, across recreation. Audio focus follows playback: the player listener takes focus
 * when ready and playing and gives it back on pause, and onStop always abandons it.
 */
package mnn.Android.ui.video

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.SimpleExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.common.util.Util
import mnn.Android.R
import mnn.Android.analytics.Analytics
import mnn.Android.analytics.data.ReferringPageAnalytics
import mnn.Android.analytics.data.VideoAnalyticsContent
import mnn.Android.ui.BaseFragment

class VideoPlayerFragment : BaseFragment() {
    /**
     * Position in milliseconds that the next player seeks to; written by releasePlayer and
     * onSaveInstanceState, and read back from restored state.
     */
    private var playPosition = 0L
    /**
     * True after a pause; it keeps a rebuilt player from auto-starting and keeps onResume from
     * requesting audio focus.
     */
    private var isPaused = false
    private lateinit var exoPlayer: SimpleExoPlayer
    private lateinit var audioAttributes: AudioAttributes
    /**
     * Built only in onViewCreated on API 26 and up, and read only behind the same version check,
     * so lower API levels never touch it uninitialized.
     */
    private lateinit var audioFocusRequest: AudioFocusRequest

    private val playPositionKey = "VideoPlayerFragment.playPosition"
    private val isPausedKey = "VideoPlayerFragment.isPaused"
    /**
     * initPlayer parses this argument string as the media URI.
     */
    private val videoIdLazy = lazy { arguments?.getString("VideoPlayerFragment.videoId") ?: "" }
    private val analyticsContentLazy = lazy {
        arguments?.getParcelable<VideoAnalyticsContent>("VideoPlayerActivity.content") ?: VideoAnalyticsContent()
    }
    /**
     * Resolved on first use, so the first audio focus call must come while the fragment has a
     * context.
     */
    private val audioManagerLazy = lazy { context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager }

    /**
     * Only a permanent loss stops playback; the pause this causes then reaches the player
     * listener, which sets isPaused and abandons focus.
     */
    private val audioFocusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS -> exoPlayer.playWhenReady = false
        }
    }

    private val audioManager by audioManagerLazy

    private fun abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.abandonAudioFocusRequest(audioFocusRequest)
        } else {
            audioManager.abandonAudioFocus(audioFocusListener)
        }
    }

    /**
     * On API 26 and up the prebuilt request carries the media attributes and listener; below that
     * the stream-type overload asks for the same full gain.
     */
    private fun requestAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.requestAudioFocus(audioFocusRequest)
        } else {
            @Suppress("DEPRECATION")
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }
    }

    private val analyticsContent by analyticsContentLazy
    private val videoUrl by videoIdLazy

    private fun initPlayer() {
        // When the fragment is detached nothing runs and exoPlayer stays unset.
        context?.let { ctx ->
            exoPlayer = SimpleExoPlayer.Builder(requireContext()).build()
            // A restored paused state leaves playWhenReady false, so the rebuilt player waits at
            // the saved position.
            if (!isPaused) {
                exoPlayer.playWhenReady = true
            }
            val playerView = view!!.findViewById<PlayerView>(R.id._player_view)

            playerView.player = exoPlayer

            exoPlayer.addListener(object : Player.Listener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    // Each time the player becomes ready or playWhenReady changes while ready,
                    // isPaused follows playWhenReady, so a pause made with the player controls is
                    // saved and survives recreation.
                    if (playbackState == Player.STATE_READY) {
                        if (exoPlayer.playWhenReady) {
                            isPaused = false
                            requestAudioFocus()
                        } else {
                            isPaused = true
                            abandonAudioFocus()
                        }
                    }
                    // The end of the stream reports completion to analytics and closes the host
                    // activity.
                    if (playbackState == Player.STATE_ENDED) {
                        Analytics.reportVideoFinished(analyticsContent)
                        activity?.finish()
                    }
                }
            })
            // The factory tags requests with a user agent built from the app name and feeds a
            // progressive, non-adaptive source for the single URI.
            val dataSourceFactory = DefaultDataSourceFactory(
                ctx, Util.getUserAgent(requireContext(), getString(R.string.app_name))
            )
            val mediaItem = MediaItem.fromUri(Uri.parse(videoUrl))
            val source = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)

            exoPlayer.setMediaSource(source)
            exoPlayer.prepare()
            // Seeking after prepare resumes at the position releasePlayer or onSaveInstanceState
            // recorded; it is 0 on first start.
            exoPlayer.seekTo(playPosition)
        }
    }

    override fun onCreateViewEx(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_video_player, container, false)
    }

    override fun onDestroy() {
        // Avoid leaving the "Video" page pushed on the stack
        if (ReferringPageAnalytics.referringPage == "Video") {
            ReferringPageAnalytics.popReferringPage()
        }

        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Up to API 23 the player lives between onResume and onPause; later levels use
        // onStart/onStop, and the paired checks keep one build for each release.
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            releasePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            initPlayer()
        }
        // Focus is re-requested only if the user had not paused.
        if (!isPaused) {
            requestAudioFocus()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Up to API 27 state is saved before onStop releases the player, so a live player's
        // position is read here as releasePlayer reads it.
        if (::exoPlayer.isInitialized && !exoPlayer.isReleased) {
            playPosition = exoPlayer.currentPosition
        }
        outState.putLong(playPositionKey, playPosition)
        outState.putBoolean(isPausedKey, isPaused)
    }

    override fun onStart() {
        super.onStart()
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            initPlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            releasePlayer()
        }
        // Focus is dropped on every stop, whichever API path released the player.
        abandonAudioFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restored before onStart and onResume run, so initPlayer sees the saved position and
        // pause state.
        if (savedInstanceState != null) {
            playPosition = savedInstanceState.getLong(playPositionKey, 0)
            isPaused = savedInstanceState.getBoolean(isPausedKey, false)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build()

            audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(audioAttributes)
                .setAcceptsDelayedFocusGain(false)
                .setOnAudioFocusChangeListener(audioFocusListener)
                .build()
        }

        // Reported from onViewCreated, so it is sent again whenever the view is recreated.
        Analytics.reportVideoPlayed(analyticsContent)
    }

    /**
     * Captures the position before releasing so the next initPlayer can seek back to it; exoPlayer
     * must already have been built by initPlayer.
     */
    private fun releasePlayer() {
        playPosition = exoPlayer.currentPosition
        exoPlayer.release()
    }
}
