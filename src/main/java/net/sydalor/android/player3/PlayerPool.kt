/*
 * Keeps a pool of JW Player views keyed by playlist id, or by the video key when the playlist id
 * is null or empty, and pairs each view with a JwPlayerPoolItem that holds its mute, autostart,
 * position, playing, overlay and visibility flags. acquirePlayer and createPlayer build views on
 * demand. configurePlaylist then builds the playlist and settings, sets up the player and attaches
 * a JwpControlsView overlay. play, releasePlayer and updatePosition move an item between playing,
 * paused and saved-position states. Items are replaced whole, so every update reads the item,
 * copies it and stores it with putState. A lifecycle observer added at construction ties the pool
 * to ownerFragment, and releaseAll tears down listeners, lifecycle owners and views but keeps a
 * blank entry under each key.
 */
package net.sydalor.android.player3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.torvalix.app.core.common.model.video.JwVideoModel
import com.jwplayer.pub.api.UiGroup
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.media.captions.Caption
import com.jwplayer.pub.api.media.captions.CaptionType
import com.jwplayer.pub.view.JWPlayerView
import mnn.Android.R
import com.jwplayer.pub.view.StandInPlayer
import net.sydalor.android.captions.CaptionBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.sydalor.android.playerconfig.PlayerSettings
import com.jwplayer.pub.api.configuration.UiConfig
import net.sydalor.android.playerconfig.UiGroupVisibility
import net.sydalor.android.display.DisplayUtils
import net.sydalor.android.imagesettings.ImageSettings
import net.sydalor.android.helpers.AppUtils
import net.sydalor.android.jwpcontrols.JwpControlsView
import net.sydalor.android.jwpcontrols.SuspendTask
import net.sydalor.android.jwplayerpool.JwPlayerPoolItem
import net.sydalor.android.jwplayerpool.copy
import net.sydalor.android.lifecycle.LifecycleOwners
import net.sydalor.android.logging.LogTree
import net.sydalor.android.autostart.AutoStartHelper
import com.jwplayer.pub.api.JWPlayer
import net.sydalor.android.playlist2.PlaylistConfig
import androidx.appcompat.view.ContextThemeWrapper
import net.sydalor.android.video.LinkedMapHolder

/**
 * hostFragment is typed as a FragmentActivity and is only handed on to the controls view, while
 * ownerFragment supplies the lifecycle, the coroutine scope and the owner used when pausing views.
 */
class PlayerPool(
    @JvmField val activity: FragmentActivity,
    @JvmField val hostFragment: FragmentActivity,
    @JvmField val ownerFragment: Fragment
) {
    /**
     * Only cleared here, in releaseAll.
     */
    @JvmField
    val viewCache = LinkedMapHolder()
    /**
     * Entries are overwritten but never removed; after releaseAll every key maps to a blank item
     * with no view.
     */
    @JvmField
    val players = mutableMapOf<String, JwPlayerPoolItem>()
    /**
     * Holds one FragmentLifecycleOwner per view, created lazily by getPlayerController, so
     * repeated lookups for the same view reuse one owner; releaseAll destroys and clears them.
     */
    val viewListeners = mutableMapOf<JWPlayerView, FragmentLifecycleOwner>()
    /**
     * Reverse lookup from view to pool key, filled by createPlayer and cleared by releaseAll.
     */
    val viewKeys = mutableMapOf<JWPlayerView, String>()

    /**
     * Set by play and by acquirePlayer with forceNewInstance; cleared by releasePlayer for the
     * same key and by releaseAll.
     */
    @Volatile
    @JvmField
    var currentKey: String = ""

    /**
     * One-shot flag: the next releasePlayer call that finds a view saves position 0.0 instead of
     * the player's current position, then clears the flag.
     */
    @Volatile
    @JvmField
    var pendingSeek = false

    /**
     * Consumed once by configurePlaylist, which copies it into exitedFullScreen, and cleared by
     * play.
     */
    @Volatile
    @JvmField
    var pendingAutoPlay = false

    /**
     * One-shot flag: the next releasePlayer call that finds a view resets exitedFullScreen to
     * false, then clears the flag.
     */
    @Volatile
    @JvmField
    var pendingRestart = false

    /**
     * Job started by play, which cancels the previous one first; configurePlaylist, releasePlayer,
     * updatePosition and releaseAll also cancel it, so at most one job started here is active at a
     * time.
     */
    @Volatile
    @JvmField
    var adsController: Job? = null

    init {
        // Registered once per pool instance, at construction.
        ownerFragment.lifecycle.addObserver(PoolLifecycleHandler(this))
    }

    /**
     * Returns the view for a video and creates it when missing. For example, playlistId "pl1"
     * gives key "pl1", while a null or empty playlistId falls back to video.key. With
     * forceNewInstance the key becomes current and every other pooled view is paused.
     */
    fun acquirePlayer(
        video: JwVideoModel,
        forceNewInstance: Boolean
    ): JWPlayerView? {
        // Serialises concurrent acquisitions so two callers cannot both build a view for one key;
        // most other methods here change players without taking this lock.
        synchronized(players) {
            val key = video.playlistId
                ?.takeIf { it.isNotEmpty() }
                ?: video.key

            if (forceNewInstance) {
                currentKey = key
                video.videoCaptionUrl
            }

            val existing = players[key]
            // A new player is built when there is no item, or when the item has been blanked by
            // releaseAll (no view). The player is created under the same key used for the lookup
            // below.
            if (existing == null || existing.jwPlayerView == null) {
                createPlayer(key, listOf(video))
            }

            if (forceNewInstance) {
                // Runs after the create step, so the player just built or reused is excluded by
                // its key and only the others are paused.
                pauseOthers(key)
            }

            val player = players[key]
            return player?.jwPlayerView
        }
    }

    /**
     * Keys by video.key even when the video has a playlist id; this is a no-op when that key
     * already holds a view.
     */
    fun preparePlayer(video: JwVideoModel) {
        createPlayer(video.key, listOf(video))
    }

    /**
     * Builds the playlist items and player settings, decides autostart and ads, sets up the
     * controller and replaces the overlay on jwpPlayerView. width sizes the thumbnail, while pos
     * is only logged. An empty list returns before anything changes.
     */
    fun configurePlaylist(
        playListId: String,
        playList: List<JwVideoModel>,
        jwpPlayerView: JWPlayerView,
        width: Int,
        pos: Int
    ) {
        if (playList.isEmpty()) return
        val video = playList.first()
        // This snapshot is taken once, but later checks read players again, because putState
        // replaces the item and the snapshot goes stale.
        val currentStateProvider = getPlayerState(
            idProvider = playListId
        )
        if (currentStateProvider != null) {
            putState(
                id = playListId,
                newState = currentStateProvider
            )

            if (pendingAutoPlay) {
                val updated =
                    currentStateProvider.copy(
                        exitedFullScreen = true
                    )
                putState(
                    id = playListId,
                    newState = updated
                )
                pendingAutoPlay = false
            }

            players[playListId]
            LogTree.debug()
        }

        // Build playlist
        val items = playList.map { entry ->
            PlaylistConfig().apply {
                entry.player.videoSourceUrl?.let { file = it }
                entry.player.closedCaptionsUrl?.let { url ->
                    val captionBuilder =
                        CaptionBuilder().apply {
                            file = url
                            label = "English"
                            kind = CaptionType.CAPTIONS
                            isDefault = false
                        }
                    this.tracks = listOf(Caption(captionBuilder))
                }
                entry.thumbnailImage?.apImage
                    ?.let { apImage ->
                        val url =
                            if (ImageSettings.useDimsUrl) {
                                // Derives a 16:9 size from the given width: width 360 gives 360 *
                                // 16 / 9 = 640, so 640 and 360 are passed to buildDimsUrl.
                                val displayWidth =
                                    DisplayUtils.roundToInt(width * 16f / 9f)
                                AppUtils.buildDimsUrl(
                                    apImage,
                                    displayWidth,
                                    width,
                                    false
                                )
                            } else {
                                apImage.dims4Url
                            }
                        url?.let {
                            LogTree.debug(
                                "[Image][DIMS]",
                                pos,
                                width,
                                apImage.width,
                                apImage.height,
                                it
                            )
                            image = it
                        }
                    }
                // seekSeconds sets the start first, and a non-zero saved position then overrides
                // it; a saved 42.5 beats seekSeconds 10, while a saved 0.0 is treated as no saved
                // position.
                entry.player.seekSeconds?.let { startTime = it.toDouble() }

                currentStateProvider?.let {
                    LogTree.debug()
                    if (currentStateProvider.position != 0.0) {
                        startTime = currentStateProvider.position
                    }
                }
            }.toPlaylistItem()
        }
        video.videoSettings?.appAutoStart

        LogTree.debug()
        // The player uses a texture view for portrait videos, follows cross-protocol redirects,
        // shows only the four UI groups marked after reset, does not preload and starts muted.
        val playerSettings =
            PlayerSettings().apply {
                useTextureView = video.orientation.isPortrait
                allowCrossProtocolRedirects = true

                uiConfig =
                    UiConfig(
                        UiGroupVisibility().apply {
                            reset()
                            markVisible(UiGroup.ADS_CONTROL)
                            markVisible(UiGroup.OVERLAY)
                            markVisible(UiGroup.SETTINGS_MENU)
                            // Captions menu
                            markVisible(UiGroup.SETTINGS_CAPTIONS_SUBMENU)
                        }
                    )
                preload = false
                mute = true
                this.playlist = items
            }

        getPlayerState(
            idProvider = playListId
        )
        LogTree.debug()
        val latestState = getPlayerState(
            idProvider = playListId
        )
        // With a stored item that has not exitedFullScreen, autostart follows appAutoStart.
        // Otherwise it autostarts only when an item exists and wasManuallyPaused is false. A
        // missing item compares null with false and yields false.
        val autostarts =
            if (latestState != null &&
                !latestState.exitedFullScreen
            ) {
                video.videoSettings?.appAutoStart
                LogTree.debug()
                (video.videoSettings?.appAutoStart == true)
            } else {
                players[playListId]
                LogTree.debug()
                players[playListId]
                    ?.wasManuallyPaused == false
            }
        LogTree.debug()
        playerSettings.autostart = autostarts

        val appPlayerId = video.videoSettings?.appPlayerId ?: ""
        playerSettings.playerId = appPlayerId

        LogTree.debug()
        // Ads are attached only when an item existed at the start, its ad has not completed or
        // been skipped, and the current item's exitedFullScreen is false. An item just marked by
        // pendingAutoPlay above therefore gets no ads.
        if (currentStateProvider != null &&
            !currentStateProvider.adCompletedOrSkipped &&
            players[playListId]?.exitedFullScreen == false
        ) {
            playerSettings.advertisingConfig = AutoStartHelper.buildAdvertisingConfig(video)
        } else {
            players[playListId].toString()
            LogTree.info()
        }
        val configSettings = playerSettings.toPlayerConfig()
        // A failure to get the controller is logged and becomes null, which skips the auto-start
        // setup, player setup and overlay work below.
        val player = try {
            getPlayerController(jwpPlayerView)
        } catch (error: Throwable) {
            LogTree.error()
            null
        }
        players[playListId]
        players[playListId]
        LogTree.debug()
        if (player != null) {
            // The item is reset when the video asks to autostart or the pooled item is currently
            // marked as playing.
            val shouldReset =
                video.videoSettings?.appAutoStart == true ||
                    players[playListId]?.isPlaying == true
            PoolAutoStart.configureAutoStart(
                player,
                this,
                playListId,
                shouldReset
            )
        }
        // Cancelled before setupPlayer, so the previous job started by play does not keep running
        // into the new configuration.
        adsController?.cancel(null)
        if (player != null) {
            (player as StandInPlayer).setupPlayer(configSettings)
            currentStateProvider?.customJwpOverlay.toString()
            LogTree.debug()
            // Releases the overlay recorded in the snapshot and detaches it from the view, so the
            // old controls do not stay on the view under the new one.
            if (currentStateProvider != null) {
                currentStateProvider.customJwpOverlay?.let {
                    it.releaseListeners()
                    jwpPlayerView.removeView(it)
                }
            }

            // The controls view is created with the activity wrapped in the app theme.
            val jwpControlsView =
                JwpControlsView(
                    ContextThemeWrapper(
                        activity,
                        R.style.Theme_TorvaLix
                    )
                )
            jwpPlayerView.addView(jwpControlsView)
            players[playListId].toString()
            val currentPosition =
                players[playListId]?.jwPlayerView?.let {
                    (getPlayerController(it) as StandInPlayer).playerState.position
                }
            LogTree.debug()
            players[playListId]?.customJwpOverlay?.releaseListeners()
            // Listener events are routed through PoolEventHandler, tagged with this playlist id,
            // back to this pool.
            jwpControlsView.registerListeners(
                player,
                hostFragment,
                ownerFragment,
                PoolEventHandler(
                    playListId,
                    this
                )
            )
            jwpControlsView.attachPlayer(
                player,
                ownerFragment,
                hostFragment,
                video,
                this,
                playListId,
                PoolMuteCallback(
                    this,
                    playListId,
                    jwpPlayerView
                )
            )
            currentStateProvider.toString()
            jwpControlsView.toString()
            LogTree.debug()
            // The new overlay is recorded, with adCompletedOrSkipped reset to false, only when an
            // item existed at the start; when there was none, nothing is stored for this overlay.
            currentStateProvider?.let {
                val customJwpOverlay =
                    jwpControlsView
                putState(
                    id = playListId,
                    newState =
                        currentStateProvider.copy(
                            customJwpOverlay = customJwpOverlay,
                            adCompletedOrSkipped = false
                        )
                )
            }
        }
    }

    /**
     * Does nothing for an empty list or when the key already holds a view; blank items left by
     * releaseAll have no view and are rebuilt. Otherwise it creates the view, hooks completion and
     * play events to pool handlers, and stores a fresh item built from the first video's settings.
     */
    fun createPlayer(
        playListId: String,
        playList: List<JwVideoModel>
    ) {
        if (playList.isEmpty()) return

        if (players[playListId]?.jwPlayerView != null) {
            return
        }
        val view = JWPlayerView(activity)
        view.a(activity)

        val primary = playList.first()
        val controller =
            try {
                getPlayerController(view)
            } catch (error: Throwable) {
                LogTree.error()
                null
            }
        controller?.let {
            (controller as StandInPlayer).registerListener(
                EventType.COMPLETE,
                PoolCompletionHandler(this)
            )
        }
        controller?.let {
            (controller as StandInPlayer).registerListener(
                EventType.PLAY,
                PoolKeepScreenOnSetter(this)
            )
        }
        LogTree.logger.tag("Fenwick")
        primary.videoSettings?.appMuteOnStart
        LogTree.warn()

        // The third flag is true only for an explicit appAutoStart of false: null gives false in
        // both autostart slots, and false gives false then true.
        players[playListId] =
            JwPlayerPoolItem(
                view,
                primary.videoSettings?.appMuteOnStart ?: false,
                primary.videoSettings?.appAutoStart ?: false,
                primary.videoSettings?.appAutoStart == false,
                0
            )
        // Lets callers map the view back to its key.
        viewKeys[view] = playListId
    }

    /**
     * Returns null when the key has no item or only a blank one.
     */
    fun getPlayer(id: String): JWPlayer? {
        return players[id]?.jwPlayerView?.let { getPlayerController(it) }
    }

    fun getPlayerState(idProvider: String): JwPlayerPoolItem? {
        return players[idProvider]
    }

    fun releasePlayer(playListId: String) {
        players[playListId].toString()
        LogTree.verbose()
        val tr = players[playListId]
        tr?.let { player ->
            player.jwPlayerView?.let { getPlayerController(it) }.toString()
            LogTree.warn()
            putState(
                id = playListId,
                newState =
                    player.copy(
                        shouldPauseBecauseIsNotVisible = true
                    )
            )

            player.jwPlayerView?.let { jwpView ->
                val playerController = getPlayerController(jwpView)
                LogTree.debug()
                AutoStartHelper.stop(playerController)
                adsController?.cancel(null)

                if (pendingRestart) {
                    pendingRestart = false
                    getPlayerState(
                        idProvider = playListId
                    )?.let {
                        val updated = it.copy(exitedFullScreen = false)
                        putState(
                            id = playListId,
                            newState = updated
                        )
                    }
                }
                if (pendingSeek) {
                    pendingSeek = false
                    LogTree.info()
                    updatePosition(
                        idProvider = playListId,
                        position = 0.0
                    )
                } else if ((playerController as StandInPlayer)
                        .playerState.position != 0.0
                ) {
                    LogTree.debug()
                    updatePosition(
                        idProvider = playListId,
                        position = playerController.playerState.position
                    )
                }

                (playerController as StandInPlayer).setMute(true)
                if (currentKey == playListId) {
                    currentKey = ""
                }
            }
        }
    }

    /**
     * Lazily creates one FragmentLifecycleOwner per view and passes it to the view's b call.
     * Callers in configurePlaylist and createPlayer wrap this call in try, but the other callers
     * do not.
     */
    fun getPlayerController(view: JWPlayerView): JWPlayer {
        val listener =
            viewListeners.getOrPut(view) {
                FragmentLifecycleOwner(ownerFragment)
            }
        return view.b(listener)
    }

    /**
     * Does nothing when the key has no item. Otherwise a null position keeps the stored position,
     * the item is always marked as not playing, and any running ads job is cancelled.
     */
    fun updatePosition(
        idProvider: String,
        position: Double?
    ) {
        LogTree.debug()
        getPlayerState(
            idProvider = idProvider
        )?.let { st ->
            val updated1 =
                if (position != null) {
                    st.copy(
                        position = position
                    )
                } else {
                    st
                }

            val updated =
                updated1.copy(
                    isPlaying = false
                )

            putState(
                id = idProvider,
                newState = updated
            )
            adsController?.cancel(null)
        }
    }

    /**
     * Skipped while shouldPauseBecauseIsNotVisible is set, which releasePlayer sets. Otherwise the
     * key is made current, other views are paused, the item is marked playing, pendingAutoPlay is
     * cleared and a fresh job replaces the old one.
     */
    fun play(playListId: String) {
        getPlayerState(
            idProvider = playListId
        )?.let { st ->
            if (st.shouldPauseBecauseIsNotVisible) {
                return
            }
            currentKey = playListId

            pauseOthers(playListId)
            putState(
                id = playListId,
                newState =
                    st.copy(
                        isPlaying = true
                    )
            )
            pendingAutoPlay = false
            adsController?.cancel(null)

            // The job runs in ownerFragment's lifecycle scope, so it ends with that lifecycle as
            // well as on explicit cancel.
            adsController = LifecycleOwners.lifecycleScope(ownerFragment).launch(
                block = SuspendTask(this, playListId, null, 24) as suspend CoroutineScope.() -> Unit
            )
        }
        LogTree.logger.tag("Fenwick")
        getPlayerState(
            idProvider = playListId
        ).toString()
        LogTree.debug()
    }

    /**
     * Defers work until the view's next pre-draw pass through PlayerPreDrawListener; a key with no
     * view registers nothing.
     */
    fun preloadOnDraw(
        id: String,
        playList: List<JwVideoModel>
    ) {
        players[id]?.jwPlayerView?.let { view ->
            view.toString()
            LogTree.debug()
            view.viewTreeObserver.addOnPreDrawListener(
                PlayerPreDrawListener(view, this, id, playList, view)
            )
        }
    }

    /**
     * Teardown order: cancel the job, clear the current key and the cache, pause every view,
     * destroy the per-view lifecycle owners, clear the view maps, then blank every pool item.
     */
    fun releaseAll() {
        adsController?.cancel(null)
        adsController = null

        currentKey = ""

        viewCache.entries.clear()
        detachAll(deepClean = false)

        // Iterates over a copy before clearing. Each owner's registry steps through CREATED so the
        // move to DESTROYED never starts from INITIALIZED, which LifecycleRegistry rejects.
        viewListeners.values.toList().forEach { wrapper ->
            wrapper.activity.lifecycle.removeObserver(wrapper.observer)
            val reg = wrapper.lifecycleRegistry
            if (reg.currentState == Lifecycle.State.INITIALIZED) {
                reg.currentState = Lifecycle.State.CREATED
            }
            reg.currentState = Lifecycle.State.DESTROYED
        }
        viewListeners.clear()
        viewKeys.clear()

        players.forEach { (key, item) ->
            item.customJwpOverlay?.releaseListeners()
            item.toString()
            LogTree.trace()
            // Only values for existing keys are replaced, so the map's structure is unchanged
            // during iteration. The blank item has no view, which makes acquirePlayer and
            // createPlayer rebuild a view on next use.
            players[key] = JwPlayerPoolItem(null, false, false, false, 0x1B)
            players[key].toString()
            LogTree.trace()
        }
    }

    /**
     * Pauses every view except the one under currentId; blank items are skipped.
     */
    fun pauseOthers(currentId: String) {
        for ((id, st) in players) {
            LogTree.trace()
            if (id == currentId) continue
            st.jwPlayerView?.let { jp ->
                AutoStartHelper.pause(jp, ownerFragment)
            }
        }
    }

    /**
     * Pauses every pooled view; with deepClean it also releases each overlay's listeners and
     * removes the overlay from its view. releaseAll passes false, so overlays stay attached there.
     */
    fun detachAll(deepClean: Boolean) {
        players.forEach { (_, st) ->
            st.toString()
            LogTree.trace()
            st.jwPlayerView?.let { jwView ->
                AutoStartHelper.pause(jwView, ownerFragment)
            }
            if (deepClean) {
                val overlay = st.customJwpOverlay
                overlay?.let {
                    it.releaseListeners()
                    st.jwPlayerView
                        ?.removeView(overlay)
                }
            }
        }
    }

    /**
     * Replaces the whole item; no fields are merged, so callers must copy from the latest item to
     * keep its other fields.
     */
    fun putState(
        id: String,
        newState: JwPlayerPoolItem
    ) {
        players[id] = newState
    }

    companion object {
        // Pauses and mutes every pooled player view.
        @JvmStatic
        fun pauseAll(player: PlayerPool) {
            val all = player.players
            // Takes the same lock as acquirePlayer, so this does not interleave with an
            // acquisition.
            synchronized(all) {
                for ((_, item) in all) {
                    // Blank items from releaseAll have no view and are skipped.
                    val playerView = item.jwPlayerView ?: continue
                    val owner = player.ownerFragment
                    AutoStartHelper.pause(playerView, owner)

                    LogTree.logger.tag("Fenwick")
                    LogTree.info()
                    (
                        playerView.b(owner) as StandInPlayer
                        ).setMute(true)
                }
            }
        }
    }
}
