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
    .collectLatest {
      playerController
        .getVisibilityController()
        .notifyEvent(PlayerVisibilityEvent.State.TIMER_ENDED)
    }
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
