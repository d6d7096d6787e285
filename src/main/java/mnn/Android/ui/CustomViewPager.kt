/*
 * A ViewPager whose swiping can be turned off: once setSwipeEnabled(false) is called, both touch
 * hooks return false before the ViewPager handling runs, so drags no longer change pages.
 */
package mnn.Android.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * Extension of ViewPager
 * Optional swipe behavior
 *
 */
class CustomViewPager : ViewPager {

    private var swipeEnabled: Boolean = true

    /**
     * A null context throws here because of the non-null assertion.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return this.swipeEnabled && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return this.swipeEnabled && super.onTouchEvent(event)
    }

    fun setSwipeEnabled(swipeEnabled: Boolean) {
        this.swipeEnabled = swipeEnabled
    }
}
