package net.sydalor.android.jwpoverlay

import android.text.format.DateUtils
import androidx.lifecycle.asFlow
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.UiGroup
import com.jwplayer.pub.view.StandInPlayer
import com.torvalix.app.ui.video.customviews.FullScreenVerticalVideoJwpOverlay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The overlay's timeline job (the overlay's case 0 of the undeclared SuspendWork): the control bar
 * model's duration sets the timeline's length, its positions (seconds) move it, and the time text
 * shows the time left as "m:ss". Without a control bar model it ends at once. The completion
 * argument is kept for the caller's form and is not read.
 */
class OverlayTimelineTask(
    private val overlay: FullScreenVerticalVideoJwpOverlay,
    private val player: JWPlayer,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val model = (player as StandInPlayer).getViewModelForUiGroup(UiGroup.CONTROLBAR) ?: return
        val timeline = overlay.binding.timelineSeekBar
        coroutineScope {
            model.durationSeconds?.let { durations ->
                launch {
                    durations.asFlow().collect { duration ->
                        if (duration is Number && duration.toDouble() > 0.0) {
                            timeline.max = duration.toInt()
                            showTimeLeft()
                        }
                    }
                }
            }
            model.positionSeconds?.let { positions ->
                launch {
                    positions.asFlow().collect { position ->
                        if (position is Number) {
                            timeline.progress = position.toInt()
                            showTimeLeft()
                        }
                    }
                }
            }
        }
    }

    private fun showTimeLeft() {
        val timeline = overlay.binding.timelineSeekBar
        if (timeline.max > 0) {
            overlay.binding.durationText.text =
                DateUtils.formatElapsedTime((timeline.max - timeline.progress).coerceAtLeast(0).toLong())
        }
    }
}
