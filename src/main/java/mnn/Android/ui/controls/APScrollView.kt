/*
 * A ScrollView that hands each change of scroll position to one optional listener, passing itself
 * along with the new and previous offsets, so callers can react to scrolling without subclassing.
 */
package mnn.Android.ui.controls

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView

import androidx.annotation.RequiresApi

class APScrollView : ScrollView {
    interface OnScrollChangedListener {
        fun onScrollChanged(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
    }

    /**
     * Holds at most one listener, so setting a new one replaces the old one, and null stops
     * forwarding.
     */
    private var scrollChangedListener: OnScrollChangedListener? = null

    constructor(context: Context): super(context, null)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes)

    fun setOnScrollChangedListener(l: OnScrollChangedListener?) {
        scrollChangedListener = l
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // The super call runs first, so the view's own scroll handling finishes before the
        // listener is told.
        scrollChangedListener?.onScrollChanged(this, l, t, oldl, oldt)
    }
}
