/*
 * A ViewPager whose swiping can be turned off at runtime and which ignores touches while it is
 * detached from a window. Both touch handlers return false unless the pager is attached and
 * scrolling is enabled. Any IllegalArgumentException thrown by the base ViewPager is dropped, and
 * that event counts as unhandled.
 */
package mnn.Android.ui.controls

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomScrollViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    private var scrollEnabled = true
    private var attached = false

    fun disableScrolling() {
        scrollEnabled = false
    }

    fun enableScrolling() {
        scrollEnabled = true
    }

    override fun onAttachedToWindow() {
        attached = true
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        attached = false
        super.onDetachedFromWindow()
    }

    /**
     * When scrolling is disabled, false is returned before super runs, so the event is left to the
     * children and pages still get their taps.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (attached) {
            try {
                return scrollEnabled && super.onInterceptTouchEvent(ev)
            } catch (e: IllegalArgumentException) {
            }
        }

        return false
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (attached) {
            try {
                return scrollEnabled && super.onTouchEvent(ev)
            } catch (e: IllegalArgumentException) {
            }
        }

        return false
    }
}
