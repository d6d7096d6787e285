package net.sydalor.android.touch

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Keeps taps on an ad in a list that are shorter than a minimum (the remote
 * AndroidAdMinTouchDurationMs, clamped by the ad items to 0..150 ms) from reaching the ad, so a
 * brush while scrolling does not open it. The ad view is put in a frame that takes such a tap
 * away from it; a minimum of 0 leaves the ad view as it is.
 */
object AdTouchGuard {

    @JvmStatic
    fun applyMinTouchDuration(container: ViewGroup, adView: View, minTouchMs: Long) {
        // Frames left empty when the ad view moved on (a rebind) are taken out first.
        for (i in container.childCount - 1 downTo 0) {
            val child = container.getChildAt(i)
            if (child is MinTouchDurationFrame && child.childCount == 0) container.removeViewAt(i)
        }
        val index = container.indexOfChild(adView)
        if (minTouchMs <= 0 || index < 0) return
        val params = adView.layoutParams
        container.removeViewAt(index)
        val frame = MinTouchDurationFrame(container.context, minTouchMs)
        frame.addView(adView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        container.addView(frame, index, params)
    }
}

/** A frame that takes a tap released sooner than [minTouchMs] after it began away from its child. */
class MinTouchDurationFrame(context: Context, private val minTouchMs: Long) : FrameLayout(context) {
    private var downAt = 0L

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downAt = ev.eventTime
            MotionEvent.ACTION_UP -> return ev.eventTime - downAt < minTouchMs
        }
        return false
    }

    // A tap taken from the child ends here.
    override fun onTouchEvent(event: MotionEvent): Boolean = true
}
