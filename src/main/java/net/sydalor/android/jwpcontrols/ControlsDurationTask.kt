package net.sydalor.android.jwpcontrols

import androidx.lifecycle.asFlow
import com.jwplayer.pub.view.ControlbarViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The controls' duration job (their variant 0 of the merged jwpcontrols.SuspendTask): the control
 * bar model's duration sets the timeline's length and the time text. Without a model it ends at
 * once. The completion argument is kept for the caller's form and is not read.
 */
class ControlsDurationTask(
    private val controlbarModel: Lazy<*>,
    private val controls: JwpControlsView,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val model = controlbarModel.value as ControlbarViewModel? ?: return
        val durations = model.durationSeconds ?: return
        durations.asFlow().collect { duration ->
            if (duration is Number) {
                ControlsTimeline.showDuration(controls, duration.toDouble())
            }
        }
    }
}
