/*
 * Drives a float value held in valueHolder toward the value in targetHolder, running passes until
 * the flag is left false. Each pass measures the remaining gap. Unless the mode's direct flag is
 * set or the gap is already under threshold, the pass moves the value by one signed step of
 * threshold, animates toward the target over a duration derived from the rest of the gap, and lets
 * onFrame or k.b request another pass. Otherwise the whole gap goes to handler in one call.
 */
package net.sydalor.android.ui2

import com.lansano.otpublishers.headless.UI.UIProperty.k
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class ScrollSettleCoroutine(
    val targetHolder: Ref.FloatRef,
    val valueHolder: Ref.ObjectRef<net.sydalor.android.z1.i>,
    val animatable: Ref.ObjectRef<MotionMode>,
    val threshold: Float,
    val handler: k,
    val percentScale: Float,
    val source: MotionState,
) {
    suspend fun settle(scope: MotionScope) {
        val continueFlag = Ref.BooleanRef()
        // Starting true makes the loop run at least once.
        continueFlag.element = true

        while (continueFlag.element) {
            // Cleared at the top of each pass, so only a later assignment starts another pass.
            continueFlag.element = false

            val diff = targetHolder.element - (valueHolder.element.c_3.getValue() as Number).toFloat()
            val settled = animatable.element.direct

            // Large distances are covered in animated steps of at most [threshold];
            // otherwise the remaining distance is applied at once.
            if (!settled && !(Math.abs(diff) < threshold)) {
                // With diff 400 and threshold 150, the step is 150, and with diff -400 it is -150.
                val step = Math.signum(diff) * threshold
                handler.d(scope, step)
                val current = valueHolder.element
                val moved = net.sydalor.android.z1.c.k(
                    current,
                    (current.c_3.getValue() as Number).toFloat() + step,
                    0.0F,
                    30,
                )
                valueHolder.element = moved
                var duration = (Math.abs(targetHolder.element - (moved.c_3.getValue() as Number).toFloat())
                    / this.percentScale).roundToInt()
                if (duration > 100) {
                    duration = 100
                }
                val state = valueHolder.element
                val target = targetHolder.element
                val onFrame = net.sydalor.android.ad.i(handler, animatable, targetHolder, source, continueFlag)
                // Seeded with the value before the animation call, which receives it as previous.
                val previous = Ref.FloatRef()
                previous.element = (state.c_3.getValue() as Number).toFloat()
                val spec = net.sydalor.android.z1.c.q(duration, 2, net.sydalor.android.z1.u.c)
                net.sydalor.android.z1.c.h(
                    state,
                    target,
                    spec,
                    true,
                    net.sydalor.android.a70.i(previous, handler, scope, onFrame, 6),
                )
                // onFrame holds continueFlag and may set it during the animation, so k.b is asked
                // only if it did not. The delay 50L - duration runs from 50 down to -50.
                if (!continueFlag.element) {
                    continueFlag.element =
                        k.b(handler, animatable, targetHolder, source, valueHolder, 50L - duration)
                }
            } else {
                handler.d(scope, diff)
                continueFlag.element = k.b(handler, animatable, targetHolder, source, valueHolder, 50L)
            }
        }
    }
}
