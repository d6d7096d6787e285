package net.sydalor.android.jwpcontrols

import com.jwplayer.pub.api.JWPlayer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The controls' positions job (their case 16 of the merged cmp.api.d, with its collector, case 8
 * of ak0.c): each position (whole seconds) from the control bar model moves the timeline. With no
 * positions it ends at once. The completion argument is kept for the caller's form and is not read.
 */
class ControlsPositionsTask(
    private val positions: Flow<*>?,
    private val player: JWPlayer?,
    private val controls: JwpControlsView,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        positions?.collect { position ->
            if (position is Number) {
                ControlsTimeline.showPosition(controls, position.toInt())
            }
        }
    }
}
