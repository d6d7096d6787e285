package net.sydalor.android.jwpoverlay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.torvalix.app.ui.video.customviews.FullScreenVerticalVideoJwpOverlay
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.view.StandInPlayer
import kotlinx.coroutines.awaitCancellation

suspend fun collectPlaybackTimer(
  owner: LifecycleOwner,
  overlay: FullScreenVerticalVideoJwpOverlay,
  playerController: JWPlayer,
) {
  // TIMER_ENDED is sent only once playbackTimer has been silent for 3 seconds; each new value
  // restarts that wait.
  overlay.playbackTimer
    .debounce(
      3.toDuration(DurationUnit.SECONDS),
    )
    // The stand-in player has no visibility controller of its own to tell TIMER_ENDED; the
    // overlay's polling step hides the controls itself.
    .collectLatest(PlaybackPollingCoroutine(owner, overlay, playerController, null) as suspend (Long) -> Unit)
}

suspend fun observeResumed(
  owner: LifecycleOwner,
  overlay: FullScreenVerticalVideoJwpOverlay,
  playerController: JWPlayer,
) {
  // The block restarts on every resume and is cancelled below RESUMED; this call returns only
  // after the lifecycle is destroyed.
  owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
    doOnSwitchingSuspend(overlay, playerController)
  }
}

/**
 * While resumed the overlay follows the player's play and pause events (the play and pause icons,
 * the active flag the polling step reads, analytics); the listeners go when it drops below.
 */
private suspend fun doOnSwitchingSuspend(
  overlay: FullScreenVerticalVideoJwpOverlay,
  playerController: JWPlayer,
) {
  val player = playerController as StandInPlayer
  val playListener = PlayStateListener(overlay, playerController)
  val pauseListener = PauseStateListener(overlay)
  player.registerListener(EventType.PLAY, playListener)
  player.registerListener(EventType.PAUSE, pauseListener)
  try {
    awaitCancellation()
  } finally {
    player.unregisterListener(EventType.PLAY, playListener)
    player.unregisterListener(EventType.PAUSE, pauseListener)
  }
}
