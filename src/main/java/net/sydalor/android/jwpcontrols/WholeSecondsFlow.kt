package net.sydalor.android.jwpcontrols

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The control bar model's positions in whole seconds, the timeline's unit (the controls' variant 2
 * of the merged tracking.VariantCollector): a position that is not a number passes as it is.
 */
class WholeSecondsFlow(private val upstream: Flow<*>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { position ->
            collector.emit(if (position is Number) position.toInt() else position)
        }
    }
}
