/*
 * A toolbar variant that pads its top by the status bar height and its right side by half the
 * space left beside a centered feed column, then adds the status bar height to its measured height
 * so the content area keeps its size. Each constructor applies the same padding after APToolbar
 * builds its views.
 */
package mnn.Android.ui.controls

import android.content.Context
import android.util.AttributeSet

import mnn.Android.DeviceUtils
import mnn.Android.R
import mnn.Android.ui.UiUtils

class APToolbarTopics : APToolbar {
    constructor(context: Context) : super(context) {
        setPadding(0, UiUtils.getStatusBarHeight(), computeRightPadding(), 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setPadding(0, UiUtils.getStatusBarHeight(), computeRightPadding(), 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setPadding(0, UiUtils.getStatusBarHeight(), computeRightPadding(), 0)
    }

    private fun computeRightPadding(): Int =
        if (UiUtils.isFeedAdditionalPaddingRequired(resources))
            (DeviceUtils.getScreenWidthPixelSize(resources) - resources.getDimensionPixelSize(R.dimen.feed_recycler_width)) / 2
        else 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is forced EXACTLY to the given size plus the status bar, whatever mode came
        // in; e.g. 56 + 24 = 80 px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + UiUtils.getStatusBarHeight(), MeasureSpec.EXACTLY))
    }
}
