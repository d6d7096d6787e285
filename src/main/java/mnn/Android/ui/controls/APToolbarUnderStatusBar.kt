/*
 * Keeps a toolbar under a transparent status bar: each constructor pads its top by the status
 * bar's height, and measuring adds that height back so the area below the padding keeps the
 * requested size.
 */
package mnn.Android.ui.controls

import android.content.Context
import android.util.AttributeSet
import mnn.Android.ui.UiUtils

/**
 * Toolbar drawn under a transparent status bar: it is padded by the status bar's height.
 */
class APToolbarUnderStatusBar : APToolbar {

    constructor(context: Context) : super(context) {
        setPadding(0, UiUtils.getStatusBarHeight(), 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setPadding(0, UiUtils.getStatusBarHeight(), 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setPadding(0, UiUtils.getStatusBarHeight(), 0, 0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With a 168px height spec and a 72px status bar, the toolbar is measured against 240px in
        // the same mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(heightMeasureSpec) + UiUtils.getStatusBarHeight(), MeasureSpec.getMode(heightMeasureSpec)))
    }
}
