package mnn.Android.ui.controls

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Frame that keeps a ratio between its sides. Mode 0 measures as usual; mode 1 makes the width
 * ratio times the height; mode 2 makes the height the width divided by the ratio. A ratio of 0
 * turns the rule off.
 */
class RatioFrameLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var ratio: Float = 0f
        @JvmName("updateRatio") set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    var ratioMode: Int = 2
        @JvmName("updateRatioMode") set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    fun setRatio(ratio: Float) {
        this.ratio = ratio
    }

    fun setRatioMode(ratioMode: Int) {
        this.ratioMode = ratioMode
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSpec = widthMeasureSpec
        var heightSpec = heightMeasureSpec
        if (ratio > 0f) {
            if (ratioMode == 1) {
                val width = (ratio * MeasureSpec.getSize(heightMeasureSpec)).toInt()
                widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
            } else if (ratioMode == 2) {
                val height = (MeasureSpec.getSize(widthMeasureSpec) / ratio).toInt()
                heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            }
        }
        super.onMeasure(widthSpec, heightSpec)
    }
}
