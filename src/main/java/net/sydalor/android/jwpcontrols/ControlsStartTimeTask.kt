package net.sydalor.android.jwpcontrols

import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * The controls' start-time job (their case of the merged jwpcontrols.SuspendTask with three
 * arguments): each session start time goes to [PlaybackTimeoutCheck], which hides the time text
 * of a prepared player while the owner is resumed. The completion argument is kept for the
 * caller's form and is not read.
 */
class ControlsStartTimeTask(
    private val controls: JwpControlsView,
    private val completion: Continuation<*>?,
    private val lifecycleOwner: LifecycleOwner
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val check = PlaybackTimeoutCheck(controls, null, lifecycleOwner) as suspend (Any?) -> Unit
        controls.sessionStartTime.collectLatest(check)
    }
}
