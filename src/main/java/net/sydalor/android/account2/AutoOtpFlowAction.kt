/*
 * A single Function1 whose six captured values and a mode number choose one of four behaviours.
 * Mode 0 rechecks whether this app's package is among the enabled packages, updates two Compose
 * states and sends a sign-up OTP event. Mode 1 binds a pooled JW Player view and its controller to
 * a video, then selects or loads the right playlist item. Mode 2 places clipped children during
 * layout, and any other mode forwards an analytics event through a tracker host. Each branch casts
 * the six slots in its own fixed order, so values passed in a different order throw
 * ClassCastException; p1 carries the per-call argument, which mode 0 ignores.
 */
package net.sydalor.android.account2

import android.content.Context
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import com.torvalix.app.core.common.model.video.JwVideoModel
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.state.PermissionState
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpEntryReason
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpFlowType
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.view.JWPlayerView
import com.welredor.android.EventProperties
import com.welredor.android.event.api.model.ClientInfo
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import net.sydalor.android.autostart.AutoStartHelper
import net.sydalor.android.boxlayout.ClipModifiers
import net.sydalor.android.boxlayout.ClipScope
import net.sydalor.android.boxlayout.ContainerScope
import net.sydalor.android.bridge.FlowCollectorUtil
import net.sydalor.android.callbacks2.DispatchingLambda
import net.sydalor.android.coroutine2.EventStore
import net.sydalor.android.coroutine2.TrackerHost
import net.sydalor.android.au0.CallbackDispatcher
import net.sydalor.android.videoplayer2.JwPlayerPoolView
import net.sydalor.android.videoplayer2.JwVideoPlayerHolder
import net.sydalor.android.logging.LogTree
import net.sydalor.android.messages.LogMessageBlock
import net.sydalor.android.otplog.Logger2
import net.sydalor.android.otpevents.OtpFlowEvent
import net.sydalor.android.ui.state.OtpUiState
import net.sydalor.android.permissions.PermissionUtils
import com.jwplayer.pub.view.StandInPlayer
import net.sydalor.android.playercontrol.PlayerController
import com.jwplayer.pub.view.StandInPlayer.State
import net.sydalor.android.poolstate.PlayerPoolData
import net.sydalor.android.player3.PlayerPool

// Shared callback holder: `mode` selects which of the four callbacks runs.
class AutoOtpFlowAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val mode: Int
) : Function1<Any?, Any?> {

    /**
     * Maps the video-binding arguments onto the six slots in the order branch 1 casts them, fixes
     * mode to 1 and drops scope.
     */
    constructor(
        video: JwVideoModel,
        jwPlayerPool: PlayerPool,
        @Suppress("UNUSED_PARAMETER") scope: ContainerScope,
        shouldShowCells: Function0<*>,
        videoList: List<*>,
        playerHolder: JwVideoPlayerHolder,
        containerHeightDp: FloatState
    ) : this(video, jwPlayerPool, shouldShowCells, videoList, playerHolder, containerHeightDp, 1)

    /**
     * Every branch ends by returning Unit, so callers only rely on the side effects.
     */
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                // Mode 0: the slots hold the context, flow id, event callback, OTP UI state and
                // two Boolean states, in that order.
                val context: Context = first as Context
                val otpFlowId: String = second as String
                val callback: CallbackDispatcher = third as CallbackDispatcher
                val otpState: OtpUiState = fourth as OtpUiState
                @Suppress("UNCHECKED_CAST")
                val hasNotificationPermission: MutableState<Boolean> = fifth as MutableState<Boolean>
                @Suppress("UNCHECKED_CAST")
                val didReturnFromNotifications: MutableState<Boolean> = sixth as MutableState<Boolean>
                // Permission counts as granted only when this app's own package name appears in
                // the enabled-package list.
                val permissionsEnabled = PermissionUtils.getEnabledPackages(context).contains(
                    context.packageName
                )
                hasNotificationPermission.value = permissionsEnabled
                // Only a grant clears the returned-from-notifications flag, so after a denial it
                // stays as it was.
                if (permissionsEnabled) {
                    didReturnFromNotifications.value = false
                }
                // The tag is set before the result is logged.
                LogTree.tree.tag("AutoOtpUI")
                Logger2.logPermissionResult(permissionsEnabled, otpFlowId)
                // The event always reports SIGN_UP with the returned-from-permission reason, and
                // passes the email as the OTP input.
                callback.invoke(
                    OtpFlowEvent(
                    otpFlowType = OtpFlowType.SIGN_UP,
                    otpInput = otpState.email,
                    permissionState = if (permissionsEnabled) PermissionState.GRANTED else PermissionState.DENIED,
                    reason = OtpEntryReason.RETURNED_FROM_PERMISSION_SCREEN,
                    otpFlowId = otpFlowId
                ))
            }
            1 -> {
                val video: JwVideoModel = first as JwVideoModel
                val jwPlayerPool: PlayerPool = second as PlayerPool
                val shouldShowCells: Function0<*> = third as Function0<*>
                @Suppress("UNCHECKED_CAST")
                val videoList: List<JwVideoModel> = fourth as List<JwVideoModel>
                val playerHolder: JwVideoPlayerHolder = fifth as JwVideoPlayerHolder
                val containerHeightDp: FloatState = sixth as FloatState
                // Mode 1: p1 is the pool view being bound, and the six slots hold the video, pool,
                // cell callback, video list, holder and container height.
                val poolView: JwPlayerPoolView = p1 as JwPlayerPoolView
                // An empty playlist id falls back to the video key.
                val playerId: String = video.playlistId?.takeIf { it.isNotEmpty() } ?: video.key
                // Rebinding happens only when this pool view is keyed to a different player id.
                // For example, playlistId "" with key "k1" gives "k1", and a view already keyed
                // "k1" skips straight to the refresh below.
                if (poolView.poolId != playerId) {
                    poolView.release()
                    poolView.boundItem = null
                    poolView.poolId = playerId
                    val poolData: PlayerPoolData? = jwPlayerPool.getPlayer(playerId)
                    // A player is created when the pool has no entry or the entry lacks a view. An
                    // empty video list falls back to a one-item list of this video.
                    if (poolData == null || poolData.jwPlayerView == null) {
                        jwPlayerPool.createPlayer(
                            playerId,
                            if (videoList.isNotEmpty()) videoList else listOf(video)
                        )
                    }
                    val playerView: JWPlayerView? = jwPlayerPool.acquirePlayer(video, false)
                    if (playerView != null) {
                        val controller: PlayerController = jwPlayerPool.getPlayerController(playerView)
                        // This callback is stored as the view's fullscreenCheck only on the rebind
                        // path below.
                        val fullscreenCallback = DispatchingLambda(
                            controller,
                            13,
                            jwPlayerPool,
                            playerId
                        )
                        val onReleaseCallback = LogMessageBlock(
                            playerHolder,
                            9
                        )
                        // If this pool view already holds the acquired view and the owner map
                        // points back to it, the view is only refreshed and nothing is released.
                        if (poolView.attachedView === playerView &&
                            JwPlayerPoolView.viewOwners[playerView]?.get() === poolView
                        ) {
                            poolView.updatePlayerView(false)
                        } else {
                            // The previous owner and the hidden flag are read before either
                            // release call runs.
                            val previousOwner: JwPlayerPoolView? =
                                JwPlayerPoolView.viewOwners[playerView]?.get()
                            val wasHidden: Boolean = JwPlayerPoolView.hiddenViews[playerView] == true
                            poolView.release()
                            previousOwner?.release()
                            poolView.attachedView = playerView
                            poolView.fullscreenCheck = fullscreenCallback
                            poolView.onReleased = onReleaseCallback
                            // The owner map holds a WeakReference, so it does not keep a pool view
                            // reachable on its own.
                            JwPlayerPoolView.viewOwners[playerView] = WeakReference(poolView)
                            // Passes true unless the view was recorded as hidden before the
                            // takeover.
                            poolView.updatePlayerView(!wasHidden)
                        }
                        val itemCallback = LogMessageBlock(poolView, 10)
                        // The holder is released and its three listeners are registered only when
                        // the controller changes. This keeps repeated binds with the same
                        // controller from registering duplicate listeners.
                        if (playerHolder.controller !== controller) {
                            playerHolder.release()
                            playerHolder.controller = controller
                            playerHolder.itemCallback = itemCallback
                            val controllerBridge: StandInPlayer = controller as StandInPlayer
                            controllerBridge.registerListener(
                                EventType.PLAYLIST_ITEM,
                                playerHolder.playlistItemListener
                            )
                            controllerBridge.registerListener(
                                EventType.COMPLETE,
                                playerHolder.completeListener
                            )
                            controllerBridge.registerListener(
                                EventType.FULLSCREEN,
                                playerHolder.fullscreenListener
                            )
                        }
                        val currentData: PlayerPoolData? = jwPlayerPool.getPlayer(playerId)
                        if (currentData != null) {
                            // Clears the not-visible pause flag on the stored pool state.
                            jwPlayerPool.setPoolState(
                                playerId,
                                currentData.copy(shouldPauseBecauseIsNotVisible = false)
                            )
                        }
                    }
                }
                // Runs on every call, whether or not a rebind happened above.
                poolView.updatePlayerView(false)
                // If the attached view is not a JWPlayerView, playback setup is skipped and only
                // the cell callback runs.
                val jwPlayerView: JWPlayerView? = poolView.playerView as? JWPlayerView
                if (jwPlayerView != null) {
                    val controller: PlayerController = jwPlayerPool.getPlayerController(jwPlayerView)
                    val videoUrl: String? = video.player.videoSourceUrl
                    val autoStart: Boolean = video.videoSettings?.appAutoStart == true
                    // Nothing changes when the same source and auto-start setting are already applied.
                    val needsUpdate: Boolean = !(playerHolder.initialized &&
                        (if (playerHolder.sourceUrl == videoUrl) playerHolder.autoStart == autoStart
                        else playerHolder.currentItemUrl == videoUrl))
                    // The holder fields are overwritten only after needsUpdate is computed, so
                    // that comparison sees the previous values. For example, if the holder was
                    // initialized with sourceUrl "a" and the current item is already "b", a new
                    // url "b" gives needsUpdate false.
                    playerHolder.sourceUrl = videoUrl
                    playerHolder.autoStart = autoStart
                    playerHolder.initialized = true
                    val playerBridge: StandInPlayer = controller as StandInPlayer
                    val playerState: State = playerBridge.playerState
                    val currentPlaylist = playerState.playlist
                    // A non-empty playlist is reused by seeking to the matching item; an empty or
                    // null one is configured from scratch.
                    if (!currentPlaylist.isNullOrEmpty()) {
                        if (needsUpdate &&
                            playerState.currentItem?.file != video.player.videoSourceUrl
                        ) {
                            // indexOfFirst returns -1 when no playlist item's file matches, and in
                            // that case no selection is made.
                            val itemIndex: Int = currentPlaylist.indexOfFirst {
                                it.file == video.player.videoSourceUrl
                            }
                            if (itemIndex >= 0) {
                                playerBridge.playerService.selectItem(itemIndex)
                            }
                        }
                        if (needsUpdate) {
                            // Reads the same setting already stored as the holder's autoStart.
                            val autoStartEnabled: Boolean = video.videoSettings?.appAutoStart == true
                            AutoStartHelper.applyAutoStart(
                                controller,
                                jwPlayerPool,
                                playerId,
                                autoStartEnabled
                            )
                        }
                    } else {
                        // The first size argument is the container height divided by 1.7777778 and
                        // rounded, and the second is the rounded height. For example, a height of
                        // 320f gives 180 and 320.
                        jwPlayerPool.configurePlaylist(
                            playerId,
                            if (videoList.isEmpty()) listOf(video) else videoList,
                            jwPlayerView,
                            (containerHeightDp.floatValue / 1.7777778f).roundToInt(),
                            containerHeightDp.floatValue.roundToInt()
                        )
                    }
                }
                // Invoked last on every mode-1 call; its return value is discarded.
                shouldShowCells.invoke()
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val placeables: Array<Placeable?> = first as Array<Placeable?>
                val measurables: List<*> = second as List<*>
                val measureScope: MeasureScope = third as MeasureScope
                val leftMargin: Ref.IntRef = fourth as Ref.IntRef
                val rightMargin: Ref.IntRef = fifth as Ref.IntRef
                val clipScope: ClipScope = sixth as ClipScope
                val placementScope: Placeable.PlacementScope = p1 as Placeable.PlacementScope
                var index = 0
                // Each placeable is paired with the measurable at the same index. The measurable
                // list must be at least as long as the array, and every entry must be non-null, or
                // the casts fail.
                for (placeable in placeables) {
                    ClipModifiers.placeClipped(
                        placementScope,
                        placeable as Placeable,
                        measurables[index] as Measurable,
                        measureScope.layoutDirection,
                        leftMargin.element,
                        rightMargin.element,
                        clipScope.density
                    )
                    index++
                }
                // Returns from the same placement call; the value is identical to the shared
                // return at the end.
                return Unit
            }
            else -> {
                // Default mode: p1 is the tracker host, and the slots hold the event store, event
                // name, properties, client info, referrer URL and root event type.
                val shouldStartOverride: EventStore = first as EventStore
                val event: String = second as String
                val properties: EventProperties = third as EventProperties
                val registered: ClientInfo = fourth as ClientInfo
                val sessionReferrerUrl: String = fifth as String
                val rootEvent: com.welredor.android.EventType =
                    sixth as com.welredor.android.EventType
                val host: TrackerHost = p1 as TrackerHost
                // Readiness on the event store is ensured before the event is tracked.
                FlowCollectorUtil.ensureReady(shouldStartOverride)
                host.eventTracker.track(
                    event,
                    properties,
                    registered,
                    sessionReferrerUrl,
                    rootEvent
                )
            }
        }
        // Reached by modes 0, 1 and the default mode.
        return Unit
    }
}
