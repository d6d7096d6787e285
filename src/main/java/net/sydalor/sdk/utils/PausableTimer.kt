/*
 * Counts down a duration with a CountDownTimer ticking every 100 ms, tracking the time left and
 * calling callback with the PausableTimer when it reaches zero. The first timer is created but not
 * started; resume starts it.
 */
package net.sydalor.sdk.utils

import android.os.CountDownTimer
import com.sydalor.core.Log

class PausableTimer(
    private val duration: Long,
    private val callback: (PausableTimer) -> Unit
) {
    class InternalTimer(
        private val pausableTimer: PausableTimer,
        duration: Long
    ) : CountDownTimer(duration, 100) {

        var remainingMillis = pausableTimer.duration

        override fun onTick(millisUntilFinished: Long) {
            remainingMillis = millisUntilFinished
        }

        override fun onFinish() {
            remainingMillis = 0
            pausableTimer.callback(pausableTimer)
        }
    }

    private var timer: InternalTimer = InternalTimer(this, duration)

    private var resumed: Boolean = false

    fun resume() {
        // The resumed flag keeps repeated calls from starting a second timer; each start builds a
        // fresh InternalTimer from remainingMillis, and with nothing left the callback runs at
        // once.
        if (!resumed) {
            if (timer.remainingMillis > 0) {
                Log.log("Resuming visibility timer with ${timer.remainingMillis} millis left")
                timer = InternalTimer(this, timer.remainingMillis).also {
                    it.start()
                }
                resumed = true
            } else {
                callback(this)
            }
        }
    }

}
