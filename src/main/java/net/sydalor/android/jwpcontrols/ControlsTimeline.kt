/*
 * showDuration sets the timeline's length and showPosition moves its thumb; each recomputes the
 * time left from the value the other last stored, so they may arrive in either order.
 */
package net.sydalor.android.jwpcontrols

import android.text.format.DateUtils

/** The controls' timeline and time text: whole seconds, the time left shown as "m:ss". */
object ControlsTimeline {

    @JvmStatic
    fun showDuration(controls: JwpControlsView, durationSeconds: Double) {
        // A zero or negative duration leaves the timeline and the text as they were.
        if (durationSeconds <= 0.0) {
            return
        }
        val timeline = controls.binding.jwpTimelineSb
        timeline.max = durationSeconds.toInt()
        // For example, a duration of 125.7 s with progress 30 gives a max of 125 and 95 seconds
        // left; a progress past the end shows zero.
        controls.binding.jwpDurationTv.text =
            DateUtils.formatElapsedTime((durationSeconds.toLong() - timeline.progress).coerceAtLeast(0L))
    }

    @JvmStatic
    fun showPosition(controls: JwpControlsView, positionSeconds: Int) {
        val timeline = controls.binding.jwpTimelineSb
        timeline.progress = positionSeconds
        if (timeline.max > 0) {
            controls.binding.jwpDurationTv.text =
                DateUtils.formatElapsedTime((timeline.max - positionSeconds).coerceAtLeast(0).toLong())
        }
    }
}
