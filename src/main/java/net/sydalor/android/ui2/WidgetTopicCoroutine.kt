/*
 * Runs one of several actions picked by branch, casting input to the type that action needs, so a
 * mismatched input fails with ClassCastException. Branch 0 keeps posting a new dispatcher while
 * its scope is active. Branch 1 returns a result built from the source's flow. Branches 2 to 5
 * emit an empty value to a collector. Branch 6 and any other value store a key derived from stage.
 * Every branch except 1 returns Unit.
 */
package net.sydalor.android.ui2

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import net.sydalor.android.classificationmodels.ClassificationModelActivations
import net.sydalor.android.callbacks.FunctionDispatcher
import net.sydalor.android.widget.WidgetPrefKeys

class WidgetTopicCoroutine(
    val branch: Int,
    val stage: Int,
    val input: Any?,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(): Any? {
        when (branch) {
            0 -> {
                val cs = input as CoroutineScope
                // Keeps requesting frames for as long as the scope is active.
                while (cs.coroutineContext.isActive) {
                    // A new dispatcher is made on every pass, and the loop ends only when cs is
                    // cancelled.
                    val dispatcher = FunctionDispatcher(5)
                    net.sydalor.android.state3.ComposerUtils.s(coroutineContext).V(dispatcher)
                }
            }

            1 -> {
                val source = input as net.sydalor.android.lp0.b
                val flow = source.b()
                return net.sydalor.android.ff.f.R(flow).e()
            }

            2, 4 -> {
                val collector = input as FlowCollector<Any?>
                // Branches 2 and 4 share this path and emit activations built from two empty
                // lists.
                val prefs = ClassificationModelActivations(emptyList(), emptyList())
                collector.emit(prefs)
            }

            3, 5 -> {
                val collector = input as FlowCollector<Any?>
                val list = emptyList<Any>()
                collector.emit(list)
            }

            6 -> {
                val writer = input as net.sydalor.android.n8.b
                // Stage 3 gives the key name "widget_topic_3".
                val prefs = net.sydalor.android.c20.b.O("widget_topic_$stage")
                writer.d(prefs)
            }

            else -> {
                val writer = input as net.sydalor.android.n8.b
                // Any branch value above 6, or below 0, lands here and uses WidgetPrefKeys.keyFor
                // in place of the literal pattern.
                writer.d(WidgetPrefKeys.keyFor(stage))
            }
        }
        return Unit
    }
}
