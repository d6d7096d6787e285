package net.sydalor.android.jwpcontrols

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.view.StandInPlayer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The controls' timeline job (their case 15 of the merged cmp.api.d, with its block, case 9 of
 * cmp.api.n): while the video's owner is resumed, the player's duration and position are shown on
 * the timeline once a second. The completion argument is kept for the caller's form and is not
 * read.
 */
class ControlsResumedTask(
    private val lifecycleOwner: LifecycleOwner,
    private val controls: JwpControlsView,
    private val player: JWPlayer?,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            val state = (player as StandInPlayer? ?: return@repeatOnLifecycle).playerState
            while (isActive) {
                ControlsTimeline.showDuration(controls, state.duration)
                ControlsTimeline.showPosition(controls, state.position.toInt())
                delay(TICK_MS)
            }
        }
    }

    companion object {
        private const val TICK_MS = 1000L
    }
}
