/*
 * Plays a video ad by building one player and drawing it on a SurfaceView inside the injectable's
 * container. It tries the ad's video sources in order and moves to the next one whenever loading
 * or playback fails. Player callbacks in ExoplayerEventListener assign videoState, and its setter
 * updates the overlay views, starts or stops position polling, takes or releases audio focus, and
 * notifies the registered VideoEventListeners. Debounced scroll changes and process lifecycle
 * callbacks drive autoplay and out-of-screen handling, both based on the container's visible
 * percentage. Companion state shared by all instances tracks the fullscreen dialog; while
 * fullScreenActive is set, scroll handling is skipped and the fullscreen surface is used for
 * sizing. releasePlayer undoes the receiver, listener and lifecycle registrations made in init.
 */
package net.sydalor.sdk.video

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.view.Gravity
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.common.collect.ImmutableList
import com.sydalor.core.CoreCache
import com.sydalor.core.CoreCompositeError
import com.sydalor.core.CoreErrorReporting
import com.sydalor.core.CoreUtil
import com.sydalor.core.Log
import com.sydalor.core.VideoOnClickAction
import com.sydalor.core.VideoOutOfScreenAction

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import mnn.Android.R

import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.analytics.NtvVideoTracker
import net.sydalor.sdk.injectable.NtvVideoAdInjectable
import net.sydalor.sdk.section.NtvSectionConfig
import net.sydalor.sdk.utils.NtvDebouncer
import net.sydalor.sdk.utils.NtvUtils
import net.sydalor.sdk.utils.PausableTimer
import net.sydalor.sdk.video.fullscreen.FullScreenVideoDialogFragment

/**
 * Only a weak reference to adData is kept, so settings read later (autoplay thresholds, tracking
 * events, CTA URL) fall back to defaults or are skipped once the ad data has been collected.
 * setVideoInjectable can swap the injectable at any time.
 */
open class VideoPlayer(adData: NtvAdData, injectable: NtvVideoAdInjectable) {

    /**
     * Created on first use, so minViewableAreaTime is read only once, at that moment. The duration
     * is 0 when the ad data or the setting is missing. Converting to Long truncates, so 1500.7
     * becomes 1500. When the timer fires it mutes before calling play, so autoplay always starts
     * silent.
     */
    private val autoplayTimer: PausableTimer by lazy {
        val minViewableTime = adDataRef.get()?.videoAutoPlaySettings?.minViewableAreaTime ?: 0f
        PausableTimer(minViewableTime.toLong()) {
            Log.debug("Autoplay timer complete. Starting video.")
            mute()
            play()
        }
    }

    /**
     * Becomes false at the first ready state and never returns to true. Until then, the lifecycle
     * resume callback skips the autoplay check.
     */
    private var awaitingFirstLoad = true
    /**
     * Index into videoSources. It only ever increases; once it reaches the list size, the ad is
     * marked invalid.
     */
    private var currentVideoIndex: Int = 0
    private val adDataRef = WeakReference<NtvAdData>(adData)
    private var injectable: NtvVideoAdInjectable = injectable
    /**
     * Fraction from 0 to 1 that is multiplied by 100 before comparing with visiblePercent, so 0.5
     * means 50 percent visible.
     */
    private val defaultAutoplayThreshold = .5f
    /**
     * Holds the request built by the most recent requestAudioFocus call. Each call replaces it, so
     * Pause, Finished and releasePlayer abandon only the latest request.
     */
    private var audioFocusRequest: AudioFocusRequest? = null
    private val player: net.sydalor.android.b.p
    /**
     * Suppresses the autoplay timer and mute tracking. Within this class it is only reset to
     * false, in onScroll's RESTART branch.
     */
    internal var hasBeenClicked = false
    /**
     * Captured once in init, right after the player is built. unmute restores this value, not
     * whatever level was in effect before mute.
     */
    private val defaultVolume: Float
    private val audioManager: AudioManager?
    private val positionPollIntervalMs = 250L
    private val lifecycleListener: androidx.lifecycle.DefaultLifecycleObserver
    private var positionPollingJob: Job? = null
    /**
     * Kept so releasePlayer can unregister the receiver. It is nulled afterwards so a second
     * release does not unregister it again.
     */
    private var volumeReceiverRef: BroadcastReceiver? = null

    /**
     * Surface last passed to prepareSurface. It is used for inline sizing and for removing the
     * scroll listener.
     */
    internal var videoSurface: SurfaceView? = null
    /**
     * Captured at construction and may be null. In that case loadCurrentVideoSource's !! throws
     * into its catch, and loadNextVideoSource then does nothing, leaving the state unchanged.
     */
    private val videoSources = adData.videoSources

    private var resizeMode: VideoResizeMode = VideoResizeMode.Fit
    /**
     * Collapses bursts of scroll events into onScroll calls; 500 is passed to NtvDebouncer as its
     * interval.
     */
    private val scrollDebouncer = NtvDebouncer(this::onScroll, 500)

    private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
        scrollDebouncer.scheduleUpdate()
    }

    /**
     * Listeners are notified in registration order, with the tracker first. Being a list, it
     * accepts duplicates, and each copy is notified.
     */
    private val eventListeners: MutableList<VideoEventListener> = mutableListOf()

    internal var tracker: NtvVideoTracker? = null
    /**
     * The setter runs applyVideoState on every assignment, even when the value is unchanged, so
     * listeners can see the same state repeatedly.
     */
    var videoState: VideoState = VideoState.Init
        internal set(value) {
            field = value
            applyVideoState(value)
        }

    /**
     * Listeners are told first. Then every overlay is hidden and only the ones belonging to the
     * new state are shown, so each state starts from the same hidden baseline.
     */
    private fun applyVideoState(state: VideoState) {
        Log.debug("Video state: ${state.name}")
        eventListeners.forEach { it.onVideoStateChange(state, this) }

        injectable.apply {
            restartButton.visibility = View.INVISIBLE
            playButton.visibility = View.INVISIBLE
            restartButton.visibility = View.INVISIBLE
            progressBar?.visibility = View.INVISIBLE

            getPreviewImageView()?.visibility = View.INVISIBLE
            // getMutedImageView creates the muted icon when it is missing, so the first state
            // change inserts it into the container.
            getMutedImageView().visibility = View.INVISIBLE

            when (state) {
                VideoState.Init -> {
                    playButton.visibility = View.VISIBLE
                    getPreviewImageView()?.visibility = View.VISIBLE
                }
                VideoState.Buffering -> {
                    // Buffering and Play both start polling. startPositionPolling returns early
                    // while a job exists, so repeated transitions do not stack jobs.
                    startPositionPolling()
                    progressBar?.visibility = View.VISIBLE
                }
                VideoState.Finished -> {
                    // The job is cleared as well as cancelled, so the next Buffering or Play can
                    // start a new one.
                    positionPollingJob?.cancel()
                    positionPollingJob = null
                    restartButton.visibility = View.VISIBLE
                    audioFocusRequest?.let { audioManager?.abandonAudioFocusRequest(it) }
                }
                VideoState.Pause -> {
                    positionPollingJob?.cancel()
                    positionPollingJob = null
                    playButton.visibility = View.VISIBLE
                    audioFocusRequest?.let { audioManager?.abandonAudioFocusRequest(it) }
                }
                VideoState.Play -> {
                    startPositionPolling()
                    if (player.v() == 0f) getMutedImageView().visibility = View.VISIBLE
                    // Focus is requested only when not muted, so silent autoplay does not ask for
                    // audio focus.
                    if (!isMuted()) requestAudioFocus()
                }
                VideoState.Invalid -> {
                    getPreviewImageView()?.visibility = View.VISIBLE
                    if (fullScreenActive) {
                        FullScreenVideoDialogFragment.getInstance().g0(false, false)
                    }
                }
                else -> { }
            }
        }
    }

    /**
     * Polling is not started when no listener is registered. Init always registers the tracker
     * before any state change, so this check only matters after listeners are removed. A listener
     * added later does not trigger polling until the next Buffering or Play state.
     */
    private fun startPositionPolling() {
        if (positionPollingJob != null || eventListeners.size == 0) return

        // Emits the playback position every poll interval until playback has run past the duration.
        val posFlow = flow {
            while (player.r() <= player.u() || videoState == VideoState.Buffering) {
                emit(player.r())
                delay(positionPollIntervalMs)
            }
        }.conflate().cancellable()

        // Collected on the Main dispatcher, so onVideoProgress runs on the main thread. conflate
        // lets a slow listener skip stale positions and see only the latest one.
        positionPollingJob = CoroutineScope(Dispatchers.Main).launch {
            posFlow.collect { position ->
                eventListeners.forEach { it.onVideoProgress(position, this@VideoPlayer) }
            }
        }
    }

    /**
     * Everything here runs once, in order: build the player, read defaultVolume, register
     * listeners, observe the lifecycle, apply the Init state, attach the surface, register the
     * volume receiver, get the AudioManager. appContext!! throws if no app context is set.
     * audioManager is assigned last, and the Init branch run by applyVideoState does not use it.
     */
    init {
        val httpFactoryBuilder = net.sydalor.android.t0.q.a().b().c()
        val sourceFactoryBuilder = net.sydalor.android.d0.i(httpFactoryBuilder)
            .a(net.sydalor.android.t0.r(0))
        val builder = net.sydalor.android.b.o.b(CoreUtil.appContext!!)

        player = builder.a(sourceFactoryBuilder).a()
        defaultVolume = player.v()

        // Maps system volume changes onto mute state, reacting only to transitions: level 0 mutes
        // when unmuted, and any nonzero level unmutes when muted. A change from 3 to 5 does
        // nothing. A missing extra defaults to 0 and therefore mutes.
        val volumeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action == "android.media.VOLUME_CHANGED_ACTION") {
                    val volumeLevel = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", 0)
                    if (volumeLevel == 0 && !isMuted()) {
                        mute()
                    } else if (volumeLevel != 0 && isMuted()) {
                        unmute()
                    }
                }
            }
        }

        // One callback reruns the autoplay check, but only after the first load. The other pauses
        // playback and reports zero time on content to the tracker.
        lifecycleListener = object : androidx.lifecycle.DefaultLifecycleObserver {
            override fun e(owner: androidx.lifecycle.LifecycleOwner) {
                if (!awaitingFirstLoad) autoplayTimerIfNeeded()
            }

            override fun a(owner: androidx.lifecycle.LifecycleOwner) {
                pause()
                tracker?.reportTimeOnContent(0, NtvVideoTracker.TimeOnContentType.Total)
            }
        }

        // The tracker is registered as the first listener, and the same instance is stored in the
        // tracker field for direct reporting calls.
        addEventListener(NtvVideoTracker(adData, player).apply { tracker = this })
        injectable.videoEventListener?.let(::addEventListener)
        // Within this class, Play, Pause, Buffering and Finished are assigned only by this
        // listener; loadNextVideoSource assigns Invalid.
        player.a(ExoplayerEventListener())

        // Observe the process lifecycle.
        net.sydalor.android.v9.m0.j.g.a(lifecycleListener)

        // Called directly because the initial value of videoState never goes through its setter;
        // Init shows the play button and the preview image.
        applyVideoState(videoState)

        prepareSurface(getOrCreateSurfaceView())
        // Registered on the application context, so it outlives the ad's views until releasePlayer
        // unregisters it.
        CoreUtil.appContext?.registerReceiver(volumeReceiver, IntentFilter("android.media.VOLUME_CHANGED_ACTION"))
        volumeReceiverRef = volumeReceiver

        audioManager = CoreUtil.appContext!!.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    }

    /**
     * The old injectable's listener must be removed before the swap, because afterwards
     * injectable.videoEventListener refers to the new one. getOrCreateSurfaceView runs after the
     * swap, so the surface is found or created in the new container.
     */
    internal fun setVideoInjectable(value: NtvVideoAdInjectable) {
        injectable.videoEventListener?.let(::removeEventListener)
        cleanSurface()
        injectable = value
        prepareSurface(getOrCreateSurfaceView())

        injectable.videoEventListener?.let(::addEventListener)
    }

    /**
     * Sizes are in dp converted by screen density. At density 2.0 the icon is 50 by 50 px with 10
     * px margins. The "muted" tag lets getMutedImageView find this view later instead of adding
     * another.
     */
    internal open fun addMutedIcon(): ImageView {
        val context = injectable.view.context
        val muteImage = ImageView(context)
        muteImage.tag = "muted"
        val scale = context.resources.displayMetrics.density
        val size = (25f * scale).toInt()
        val margin = (5f * scale).toInt()
        val imgParam = FrameLayout.LayoutParams(size, size).apply {
            rightMargin = margin
            bottomMargin = margin
            gravity = Gravity.BOTTOM or Gravity.END
        }

        muteImage.layoutParams = imgParam
        muteImage.setImageDrawable(context.resources.getDrawable(R.drawable.muted_icon, null))
        muteImage.alpha = .65f

        injectable.videoContainer.addView(muteImage)
        return muteImage
    }

    /**
     * Turns player callbacks into videoState changes and source fallback; it is registered on the
     * player in init.
     */
    inner class ExoplayerEventListener : net.sydalor.android.b.l0.b {

        override fun b(error: net.sydalor.android.b.n) {
            // Stop the player and drop the failed media item.
            val exoplayer = player
            exoplayer.C()
            exoplayer.C()
            exoplayer.x.a(1, exoplayer.d())
            exoplayer.a(null as net.sydalor.android.b.n?)
            net.sydalor.android.i0.c(exoplayer.Z.r, ImmutableList.of())

            player.C()
            // removeCount is min(1, size), so with three entries only one is removed, and with
            // none the block is skipped.
            val size = player.n.size
            val removeCount = Math.min(1, size)
            if (size > 0 && removeCount != 0) {
                val playbackInfo = player.a(removeCount)
                player.a(
                    playbackInfo, 0, 1, false, playbackInfo.b.a != player.Z.b.a, 4,
                    player.a(playbackInfo), -1
                )
            }

            Log.error("Video error. Attempting to load next source file", error)
            // Advances to the next source. When none remain, the state becomes Invalid and
            // listeners get onVideoError.
            loadNextVideoSource()
        }

        override fun a(videoSize: net.sydalor.android.v0.l) {
            // A new video size means the surface layout must be recomputed for the current resize
            // mode.
            updateVideoAspectRatio()
        }

        /**
         * Only the first ready state has an effect. Later ready states leave videoState to the
         * playing-changed callback.
         */
        override fun c(playbackState: Int) {
            when (playbackState) {
                // Idle
                1 -> {
                    videoState = VideoState.Buffering
                }

                // Ended
                4 -> {
                    videoState = VideoState.Finished
                }

                // Ready
                3 -> {
                    // Runs once per player. If a source errors before its first ready state, the
                    // next source's ready state is the one that fires onVideoLoaded and play.
                    if (awaitingFirstLoad) {
                        awaitingFirstLoad = false
                        eventListeners.forEach { it.onVideoLoaded(this@VideoPlayer) }
                        play()
                    }
                }

                // Buffering
                2 -> {
                    videoState = VideoState.Buffering
                }
            }
        }

        override fun c(playing: Boolean) {
            if (playing) {
                videoState = VideoState.Play
            } else if (videoState != VideoState.Finished) {
                videoState = VideoState.Pause
            }
        }
    }

    /**
     * Records the surface, hands its holder and current frame to the player, and starts scroll
     * tracking for inline playback.
     */
    internal fun prepareSurface(surface: SurfaceView) {
        videoSurface = surface
        player.C()
        if (surface !is net.sydalor.android.w0.c) {
            var holder: SurfaceHolder? = surface.holder

            player.C()
            if (holder == null) {
                player.C()
                player.z()
                player.a(null as Surface?)
                player.a(0, 0)
            } else {
                player.z()
                player.P = true
                player.N = holder
                holder.addCallback(player.u_2)
                val surfaceHolderSurface = holder.surface
                if (surfaceHolderSurface != null && surfaceHolderSurface.isValid) {
                    player.a(surfaceHolderSurface)
                    val surfaceSize = holder.surfaceFrame
                    player.a(surfaceSize.width(), surfaceSize.height())
                } else {
                    player.a(null as Surface?)
                    player.a(0, 0)
                }
            }
            // cleanSurface applies the same fullScreenActive check when detaching. If the flag
            // changes between attach and detach, the scroll listener can stay attached.
            if (!fullScreenActive)
                surface.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        } else {
            player.z()
            player.O = surface
            val message = player.a(player.v)
            net.sydalor.android.u0.a.b(!message.j)
            message.e = 10000
            val sphericalView = player.O
            net.sydalor.android.u0.a.b(!message.j)
            message.f = sphericalView
            net.sydalor.android.u0.a.b(!message.j)
            message.j = true
            (message.b as net.sydalor.android.b.r).b(message)

            throw NullPointerException()
        }
    }

    /**
     * videoState is not changed here; the Pause state arrives when the player reports playing as
     * false to ExoplayerEventListener.
     */
    fun pause() {
        player.C()
        player.a(player.x.a(player.f(), false), 1, false)
    }

    /**
     * Runs through the debouncer. Init and Pause rerun the autoplay check. Play compares
     * visibility with outOfScreenViewableArea: with 0.3, a container 25 percent visible is below
     * 30. Then CONTINUE only mutes, and any other mode reports time and pauses.
     */
    private fun onScroll() {
        if (fullScreenActive) return
        when (videoState) {
            VideoState.Init, VideoState.Pause -> {
                autoplayTimerIfNeeded()
            }
            VideoState.Play -> {
                val percentage = NtvUtils.visiblePercent(injectable.videoContainer)
                // Falls back to 0.5, meaning below 50 percent, when the ad data or the setting is
                // missing.
                val threshold = adDataRef.get()?.videoAutoPlaySettings?.outOfScreenViewableArea ?: defaultAutoplayThreshold
                if (percentage < (threshold * 100)) {
                    val mode = adDataRef.get()?.videoAutoPlaySettings?.onOutOfScreen
                    if (mode == VideoOutOfScreenAction.CONTINUE) {
                        mute()
                    } else {
                        tracker?.reportTimeOnContent(0, NtvVideoTracker.TimeOnContentType.Total)
                        // RESTART also rewinds and clears hasBeenClicked, so the autoplay timer
                        // can start the video again when it scrolls back into view.
                        if (mode == VideoOutOfScreenAction.RESTART) {
                            seekTo(0)
                            hasBeenClicked = false
                        }
                        pause()
                    }
                }
            }
            else -> { }
        }
    }

    /**
     * Pause and Buffering resume, Finished rewinds then resumes, and Init loads the current
     * source. Any other state, such as Play or Invalid, is ignored.
     */
    fun play() {
        when (videoState) {
            VideoState.Pause, VideoState.Buffering -> {
                // Resume playback through the audio focus manager.
                player.C()
                val playerCommand = player.x.a(player.f(), true)
                player.a(playerCommand, if (playerCommand == 1) 1 else 2, true)
            }
            VideoState.Finished -> {
                // Seeking to the start first makes a finished video replay from the beginning
                // rather than ending again at once.
                player.a(0L)
                player.C()
                val playerCommand = player.x.a(player.f(), true)
                player.a(playerCommand, if (playerCommand == 1) 1 else 2, true)
            }
            VideoState.Init -> loadCurrentVideoSource()
            else -> { }
        }
    }

    /**
     * Any exception, including null sources or an index past the end, is stashed and handed to
     * loadNextVideoSource. Each failure raises the index by one, so the chain stops after at most
     * one attempt per source.
     */
    open fun loadCurrentVideoSource() {
        try {
            val mediaItem = net.sydalor.android.b.z.a(videoSources!![currentVideoIndex])
            player.a(mediaItem)
            player.x()
        } catch (e: Exception) {
            val videoSource = videoSources?.getOrNull(currentVideoIndex)
            CoreErrorReporting.stashError(CoreCompositeError(e, "Failed to load video", videoSource))
            loadNextVideoSource()
        }
    }

    /**
     * The index is raised before the bounds check. With three sources, a failure at index 2 makes
     * it 3, which is not below 3, so the ad is set invalid and listeners get error 190. With null
     * sources nothing happens.
     */
    fun loadNextVideoSource() {
        videoSources?.let {
            currentVideoIndex++

            if (currentVideoIndex < it.size) {
                Log.debug("Loading next video index: $currentVideoIndex for ad: ${adDataRef.get()?.adID}")

                loadCurrentVideoSource()
            } else {
                videoState = VideoState.Invalid
                adDataRef.get()?.setInvalid()

                CoreErrorReporting.stashError(CoreCompositeError(null, "Failed to load all videos", it.toString()))
                val errorMessage = "Video sources failed to load"
                eventListeners.forEach { it.onVideoError(VideoPlaybackError(190, errorMessage), this) }
            }
        }
    }

    fun isMuted(): Boolean {
        player.C()
        return player.T == 0f
    }

    /**
     * The early return keeps repeated volume or scroll events from firing the mute tracking again.
     * Mute tracking is skipped after a click, but unmute tracking is always fired.
     */
    fun mute() {
        if (isMuted()) return

        player.a(0f)
        getMutedImageView().visibility = View.VISIBLE

        if (!hasBeenClicked) {
            adDataRef.get()?.videoTracking?.events?.content?.mute?.let {
                tracker?.fireTrackingEvents(it, adDataRef.get())
            }
        }
    }

    fun unmute() {
        if (!isMuted()) return

        // Restores the volume captured in init and hides the icon with GONE, whereas
        // applyVideoState uses INVISIBLE. It requests focus because audio is now audible.
        player.a(defaultVolume)
        getMutedImageView().visibility = View.GONE
        requestAudioFocus()

        adDataRef.get()?.videoTracking?.events?.content?.unmute?.let {
            tracker?.fireTrackingEvents(it, adDataRef.get())
        }
    }

    /**
     * Builds a new transient-gain request each time, with media usage and movie content type. The
     * result is only logged, so playback continues even when focus is denied. It does nothing when
     * no AudioManager is available, and exceptions are stashed rather than thrown.
     */
    fun requestAudioFocus() {
        try {
            audioManager?.run {
                audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setAudioAttributes(
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                            .build()
                    )
                    .build()
                val focusRequest = requestAudioFocus(audioFocusRequest!!)
                if (focusRequest == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    Log.debug("Audio focus granted: $audioFocusRequest")
                } else {
                    Log.debug("Audio focus denied: $audioFocusRequest")
                }
            }
        } catch (e: Exception) {
            CoreErrorReporting.stashError(CoreCompositeError(e, "Failed request audio focus."))
        }
    }

    /**
     * In fullscreen, the dialog's surface and its own size are used; inline, the stored surface
     * and the container's size. Exceptions are only logged, so a failed layout leaves the previous
     * layout params in place.
     */
    private fun updateVideoAspectRatio() {
        try {
            val surfaceContainer: View?
            var containerWidth: Int
            var containerHeight: Int
            if (fullScreenActive) {
                val fullScreenSurface = FullScreenVideoDialogFragment.getInstance().getInjectable().surfaceView
                surfaceContainer = fullScreenSurface
                containerWidth = fullScreenSurface.width
                containerHeight = fullScreenSurface.height
            } else {
                surfaceContainer = videoSurface
                containerWidth = injectable.videoContainer.width
                containerHeight = injectable.videoContainer.height
            }

            // If we have a surface.
            if (surfaceContainer != null) {
                player.C()
                val videoWidth = player.J?.q
                player.C()
                val videoHeight = player.J?.r

                // If the video dimensions are known and the video should fit the container.
                if (videoWidth != null && videoHeight != null && resizeMode == VideoResizeMode.Fit) {

                    // Calculate the aspect ratio.
                    val aspectRatio = videoHeight.toDouble() / videoWidth.toDouble()

                    // Height of the video when it takes the full container width.
                    val newHeight = (containerWidth * aspectRatio).toInt()
                    // For a 1000 by 800 container and 1920 by 1080 video, the ratio is 0.5625, so
                    // newHeight is 562 and the surface becomes 1000 by 562. A 1000 by 400
                    // container instead keeps height 400 and gets width 711.
                    if (containerHeight > newHeight) {
                        // The container is taller than the video: keep the width and shrink the height.
                        containerHeight = newHeight
                    } else {
                        // Otherwise keep the height and shrink the width.
                        containerWidth = (containerHeight / aspectRatio).toInt()
                    }
                    (surfaceContainer.parent as ViewGroup)
                    // Surfaces that already use r6.e params get new ones of that type with the
                    // computed size and four fields set to 0. All others get FrameLayout params
                    // centered in the parent.
                    if (surfaceContainer.layoutParams is net.sydalor.android.r6.e) {
                        val constraintParams = net.sydalor.android.r6.e(containerWidth, containerHeight)
                        constraintParams.i = 0
                        constraintParams.l = 0
                        constraintParams.e = 0
                        constraintParams.h = 0
                        surfaceContainer.layoutParams = constraintParams
                    } else {
                        surfaceContainer.layoutParams =
                            FrameLayout.LayoutParams(
                                containerWidth,
                                containerHeight,
                                Gravity.CENTER
                            )
                    }
                } else {
                    // Fall back to filling the whole container.
                    surfaceContainer.layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            }
        } catch (e: Exception) {
            Log.exception("Caught exception adjusting video aspect ratio.", e)
        }
    }

    /**
     * Returns early from the first branch, from the Z.a check, and from the k.d comparison before
     * the general case. Only the b0 and u() exits return a value without passing it through h0.b.
     */
    fun getBufferPosition(): Long {
        val exoplayer = player
        exoplayer.C()
        if (exoplayer.a()) {
            // Playing an ad.
            val playbackInfo = exoplayer.Z
            if (playbackInfo.k == playbackInfo.b) {
                return net.sydalor.android.u0.h0.b(exoplayer.Z.p)
            }
            return exoplayer.u()
        }

        exoplayer.C()
        if (exoplayer.Z.a.c()) {
            return exoplayer.b0
        }
        val playbackInfo = exoplayer.Z
        if (playbackInfo.k.d != playbackInfo.b.d) {
            return net.sydalor.android.u0.h0.b(playbackInfo.a.a(exoplayer.l(), exoplayer.a_4, 0L).n)
        }
        var positionUs = playbackInfo.p
        if (exoplayer.Z.k.a()) {
            val adInfo = exoplayer.Z
            val period = adInfo.a.a(adInfo.k.a, exoplayer.m)
            val adGroupTimeUs = period.a(exoplayer.Z.k.b)
            // Long.MIN_VALUE from the period lookup is treated as a marker, in which case period.d
            // is used instead of the group time.
            positionUs = if (adGroupTimeUs == Long.MIN_VALUE) period.d else adGroupTimeUs
        }
        val loadingInfo = exoplayer.Z
        loadingInfo.a.a(loadingInfo.k.a, exoplayer.m)
        return net.sydalor.android.u0.h0.b(positionUs + exoplayer.m.e)
    }

    /**
     * Undoes init in order: polling, volume receiver, injectable listener, surface, player, audio
     * focus, lifecycle observer. All steps share one try block, so an exception skips the
     * remaining steps; it is logged and stashed, not rethrown.
     */
    internal open fun releasePlayer() {
        try {
            positionPollingJob?.cancel()
            positionPollingJob = null
            volumeReceiverRef?.let { CoreUtil.appContext?.unregisterReceiver(it) }
            volumeReceiverRef = null
            injectable.videoEventListener?.let(::removeEventListener)
            cleanSurface()
            player.y()
            val fetch = audioFocusRequest
            if (fetch != null) {
                audioManager?.abandonAudioFocusRequest(fetch)
            }
            net.sydalor.android.v9.m0.j.g.b(lifecycleListener)
        } catch (e: Exception) {
            Log.exception("Caught exception releasing video player", e)
            CoreErrorReporting.stashError(
                CoreCompositeError(e, "Releasing video player")
            )
        }
    }

    /**
     * Reuses the SurfaceView tagged "surface" when present. A new one is inserted at index 0, so
     * it is drawn beneath overlays such as the muted icon, which is appended later.
     */
    fun getOrCreateSurfaceView(): SurfaceView {
        val videoContainer = injectable.videoContainer
        return videoContainer.findViewWithTag<SurfaceView>("surface") ?: SurfaceView(videoContainer.context).also {
            it.tag = "surface"
            it.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            videoContainer.addView(it, 0)
        }
    }

    /**
     * The scroll listener is removed only outside fullscreen, matching the check in
     * prepareSurface.
     */
    internal fun cleanSurface() {
        val exoplayer = player
        exoplayer.C()
        exoplayer.z()
        exoplayer.a(null as Surface?)
        exoplayer.a(0, 0)

        if (!fullScreenActive) {
            videoSurface?.viewTreeObserver?.removeOnScrollChangedListener(scrollListener)
        }
    }

    /**
     * May return null when the container has no preview image, so callers use safe calls.
     */
    internal open fun getPreviewImageView(): ImageView? =
        injectable.videoContainer.findViewWithTag<ImageView>("previewImg")

    /**
     * Never returns null: when no view is tagged "muted", a new icon is added to the container and
     * returned.
     */
    open fun getMutedImageView(): ImageView =
        injectable.videoContainer.findViewWithTag<ImageView>("muted") ?: addMutedIcon()

    /**
     * Applies only to VIDEO_SCROLL_TO_PLAY ads that have not been clicked. Each call launches on a
     * new MainScope, so view visibility is read on the main thread. With minViewableArea 0.6, a
     * container 60 percent visible starts the timer, and 59 percent cancels it if it is running.
     */
    internal fun autoplayTimerIfNeeded() {
        if (adDataRef.get()?.adType == NtvAdData.AdType.VIDEO_SCROLL_TO_PLAY && !hasBeenClicked) {
            MainScope().launch {
                val injectableContainer = getVideoInjectable().videoContainer
                val visiblePercent = NtvUtils.visiblePercent(injectableContainer)
                val threshold = adDataRef.get()?.videoAutoPlaySettings?.minViewableArea ?: defaultAutoplayThreshold

                if (visiblePercent >= (threshold * 100)) {
                    autoplayTimer.start()
                } else {
                    val pausableTimer = autoplayTimer
                    if (pausableTimer.isRunning) {
                        pausableTimer.timer.cancel()
                        pausableTimer.isRunning = false
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the mode is unchanged. After the player is told the new scaling mode, the
     * layout is recomputed; Fill leads updateVideoAspectRatio to make the surface fill its parent.
     */
    fun setResizeMode(mode: VideoResizeMode) {
        if (resizeMode != mode) {
            resizeMode = mode
            // Video scaling mode: 1 scales to fit, 2 scales to fit with cropping.
            val scalingMode = when (mode) {
                VideoResizeMode.Fit -> 1
                VideoResizeMode.Fill -> 2
            }
            player.C()
            player.Q = scalingMode
            player.a(2, 4, scalingMode)

            updateVideoAspectRatio()
        }
    }

    /**
     * Adding the same listener twice makes it receive every event twice; remove takes out one
     * occurrence.
     */
    fun addEventListener(listener: VideoEventListener) { eventListeners.add(listener) }
    fun removeEventListener(listener: VideoEventListener) { eventListeners.remove(listener) }

    fun seekTo(millis: Long) { player.a(millis) }

    fun getDuration(): Long = player.u()
    fun getPosition(): Long = player.r()

    /**
     * Sends the current state again without touching any views, so a listener can catch up without
     * a state change.
     */
    internal fun syncState() { eventListeners.forEach { it.onVideoStateChange(videoState, this) } }
    internal fun getVideoInjectable(): NtvVideoAdInjectable = injectable

    /**
     * Ad playback requests reuse the content controls; stopAd only pauses and neither rewinds nor
     * releases the player.
     */
    open fun playAd(info: AdMediaInfo?) = play()
    open fun pauseAd(info: AdMediaInfo?) = pause()
    open fun stopAd(info: AdMediaInfo?) = pause()

    /**
     * Pauses before opening the CTA URL with ACTION_VIEW from the context of the ad's view. When
     * there is no view or context, it only logs a warning. If starting the activity fails, the
     * video stays paused.
     */
    internal open fun learnMore() {
        adDataRef.get()?.let { adData ->
            adData.associatedInjectable?.getView()?.context?.let { context ->
                pause()

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(adData.ctaURL))
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    Log.warning("Failed to launch learnMore: $e")
                }
            } ?: Log.warning("Could not find context associated with ad data: $adData view:${adData.associatedInjectable?.getView()}")
        }
    }

    /**
     * Moves playback back to the inline surface. prepareSurface re-adds scroll tracking only if
     * fullScreenActive is already false at this point.
     */
    internal fun didCloseFullscreen() {
        prepareSurface(getOrCreateSurfaceView())
        eventListeners.forEach { it.onVideoExitFullscreen(this@VideoPlayer) }
    }

    /**
     * During a configuration change the video is neither rewound nor unmuted again. Otherwise
     * onClickAction defaults to UNMUTE, UNMUTE_RESTART first seeks to 0, and the video is then
     * unmuted and played. Listeners are notified in both cases.
     */
    internal fun didLaunchFullscreen() {
        if (!FullScreenVideoDialogFragment.isConfigurationChanging) {
            val onClickAction = adDataRef.get()?.videoAutoPlaySettings?.onClickAction ?: VideoOnClickAction.UNMUTE
            if (onClickAction == VideoOnClickAction.UNMUTE_RESTART) {
                seekTo(0)
            }
            unmute()
            play()
        }
        eventListeners.forEach { it.onVideoFullscreen(this@VideoPlayer) }
    }

    /**
     * Shared by every VideoPlayer instance, so at most one fullscreen ad is tracked at a time.
     */
    companion object FullScreenCompanion {
        /**
         * Weak, so the fullscreen state does not keep ad data alive; it starts empty.
         */
        var fullScreenAdData: WeakReference<NtvAdData?> = WeakReference<NtvAdData?>(null)
        var fullScreenActive: Boolean = false

        /**
         * Returns early when fullscreen is already active, unless a configuration change is in
         * progress; then the dialog is shown again. fullScreenAdData is set before the
         * FragmentManager lookup, so it points at this data even when no dialog is shown.
         */
        fun launchFullscreen(data: NtvAdData) {
            // Fullscreen is already showing and no configuration change is in progress.
            if (fullScreenActive && !FullScreenVideoDialogFragment.isConfigurationChanging) {
                return
            }
            try {
                fullScreenAdData = WeakReference(data)

                // Uses the NtvSectionConfig adapter's FragmentManager when the cached section
                // provides one, and otherwise the child FragmentManager of the fragment containing
                // the view. findFragment throws when the view is not inside a fragment, and
                // sectionUrl!! throws when the URL is null; the catch below stashes both.
                val fm = data.associatedInjectable?.getView()?.let { view ->
                    val section = CoreCache.getSection(data.sectionUrl)

                    ((section as? NtvSectionConfig)?.adapter)?.takeIf { section is NtvSectionConfig }
                        ?.fragmentManagerForFullScreenPresentation(
                            data.sectionUrl!!, view
                        ) ?: view.findFragment<Fragment>().childFragmentManager
                } ?: run {
                    Log.warning("launchFullscreen: Could not find view associated with ad data: $data")
                    null
                }

                if (fm != null) FullScreenVideoDialogFragment.getInstance().n0(
                    fm, "ntvVideoDialog"
                ) else {
                    val view = data.associatedInjectable?.getView()
                    Log.warning("Could not find FragmentManager associated with ad data: $data view:$view")
                }
            } catch (e: Exception) {
                Log.error("Failed to launch fullscreen video", e)
                CoreErrorReporting.stashError(CoreCompositeError(e, "Launching fullscreen video"))
            }
        }
    }
}
