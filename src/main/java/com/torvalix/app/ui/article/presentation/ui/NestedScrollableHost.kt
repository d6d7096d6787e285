/*
 * Wraps one scrollable child inside a ViewPager2 and decides, gesture by gesture, whether the
 * pager may take the drag. On touch down it blocks interception by its parent. On each move it
 * compares the distance from the down point on both axes. A drag across the pager's axis releases
 * the block, while a drag along the axis keeps it for as long as the child can still scroll that
 * way. The host never consumes events itself and only toggles the parent's disallow flag.
 */
package com.torvalix.app.ui.article.presentation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import mnn.Android.R
import kotlin.math.abs
import kotlin.math.sign

class NestedScrollableHost(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Read from the allowParentIntercept attribute, false by default. When true, the pager gets
     * the gesture once the child cannot scroll further in the drag direction.
     */
    private val allowParentIntercept: Boolean
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    // Choose whether to let the parent handle touches the child can't scroll anymore:
    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.NestedScrollableHost)
        allowParentIntercept = ta.getBoolean(R.styleable.NestedScrollableHost_allowParentIntercept, false)
        // The TypedArray is a pooled object, so it is recycled as soon as the flag is read.
        ta.recycle()
    }

    /**
     * Only the first child is consulted. With no children every scroll check returns false.
     */
    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    private val parentViewPager: ViewPager2?
        get() {
            // Walks up the ancestors until it meets a ViewPager2 or a parent that is not a View,
            // so the nearest pager is returned and null means there is none.
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val parentVP = parentViewPager ?: return super.onInterceptTouchEvent(ev)
        val orientation = parentVP.orientation

        val origX = ev.x
        val origY = ev.y

        // Only take part when the child can scroll along the parent's axis in either direction.
        val canChildScrollBackward = canChildScroll(orientation, -1f)
        val canChildScrollForward = canChildScroll(orientation, 1f)

        // When the child cannot scroll either way on the pager's axis, the gesture is left to the
        // default behaviour.
        if (!canChildScrollBackward && !canChildScrollForward) {
            return super.onInterceptTouchEvent(ev)
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // lastTouchX and lastTouchY change only here, so move deltas are measured from the
                // down point, not from the previous move.
                lastTouchX = origX
                lastTouchY = origY
                this.parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dxParent = origX - lastTouchX
                val dyParent = origY - lastTouchY

                // Map parent orientation to scrolling axes
                val isHorizontalParent = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                // Distance along the pager's axis counts half. On a horizontal pager, dx 30 and dy
                // 20 give scaledDx 15 and scaledDy 20, so the drag is treated as vertical.
                val biasDistX = if (isHorizontalParent) 0.5f else 1.0f
                val biasDistY = if (isHorizontalParent) 1.0f else 0.5f

                val scaledDx = abs(dxParent) * biasDistX
                val scaledDy = abs(dyParent) * biasDistY

                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // True when the larger scaled distance lies across the pager: vertical on a
                    // horizontal pager, or horizontal on a vertical one.
                    if (isHorizontalParent == (scaledDy > scaledDx)) {
                        // Primary axis is against the parent's orientation
                        this.parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Primary axis follows the parent's orientation
                        // Decide whether the *child* is able to scroll in the requested direction.
                        val childCanScroll = canChildScroll(
                            orientation,
                            if (isHorizontalParent) dxParent else dyParent
                        )

                        if (childCanScroll) {
                            // Let the child handle the gesture
                            this.parent.requestDisallowInterceptTouchEvent(true)
                        } else if (allowParentIntercept) {
                            // Without allowParentIntercept nothing changes here, so the block set
                            // on touch down stays in place and the pager does not move.
                            this.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    // Requires that the child implements canScrollHorizontally/Vertically, e.g., RecyclerView, etc.
    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // A positive delta, such as a drag to the right, asks whether the child can scroll toward
        // its start, which is direction -1. A zero delta gives direction 0.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            // 0 and 1 match ViewPager2's horizontal and vertical orientation constants, and any
            // other value throws.
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }
}
