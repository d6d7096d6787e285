/*
 * Lays out children left to right and wraps to a new line when the next child would pass the
 * available width, with optional spacing and per-line centering read from XML attributes.
 * onMeasure places each visible child by writing its x, y and line index into the child's
 * LayoutParams and filling lineOffsets and lineHeights. onLayout only reads these values, so it
 * depends on a measure pass having run first. Horizontal centering shifts a whole line, and
 * vertical centering aligns each child within the height of its line's tallest child.
 */
package mnn.Android.ui.controls

import android.content.Context
import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import mnn.Android.R
import kotlin.math.max

class FlowLayout(context: Context, attrs: AttributeSet) : ViewGroup(context, attrs) {

    /**
     * Keyed by line index: lineOffsets holds each line's x shift for centering, and lineHeights
     * holds the tallest child height in that line.
     */
    private val lineOffsets: SparseIntArray = SparseIntArray()
    private val lineHeights: SparseIntArray = SparseIntArray()

    private var horizontalSpacing = 0
    private var verticalSpacing = 0
    private var centerHorizontal = false
    private var centerVertical = false

    init {
        // Attributes default to zero spacing and no centering; recycle runs in finally so the
        // TypedArray is released even if reading fails.
        val array = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout)

        try {
            horizontalSpacing = array.getDimensionPixelSize(R.styleable.FlowLayout_horizontal_spacing, 0)
            verticalSpacing = array.getDimensionPixelSize(R.styleable.FlowLayout_vertical_spacing, 0)
            centerHorizontal = array.getBoolean(R.styleable.FlowLayout_center_horizontal, false)
            centerVertical = array.getBoolean(R.styleable.FlowLayout_center_vertical, false)
        } finally {
            array.recycle()
        }
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        return p is LayoutParams
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = childCount

        for (i in 0 until count) {
            val child = getChildAt(i)

            if (child.visibility == View.GONE) {
                continue
            }

            val lp = child.layoutParams as LayoutParams
            val offsetX = lineOffsets.get(lp.line)
            // For example, a line height of 40 and a child height of 24 give offsetY (40-24)/2 =
            // 8.
            val offsetY = if (centerVertical) (lineHeights.get(lp.line) - child.measuredHeight) / 2 else 0

            child.layout(
                    offsetX + lp.x,
                    offsetY + lp.y,
                    offsetX + lp.x + child.measuredWidth,
                    offsetY + lp.y + child.measuredHeight)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxW = MeasureSpec.getSize(widthMeasureSpec)

        var currentW = 0
        var currentH = 0
        var posY = 0
        var maxHeight = 0
        var lineIndex = 0

        lineOffsets.clear()

        val count = childCount

        for (i in 0 until count) {
            val child = getChildAt(i)

            if (child.visibility == View.GONE) {
                continue
            }

            measureChild(child, widthMeasureSpec, heightMeasureSpec)

            // The test leaves out the spacing that follows this child. Example: maxW 300, spacing
            // 10, widths 120 then 150: after the first, currentW is 130, and 130+150=280 fits, so
            // the second goes at x 130.
            if (currentW + child.measuredWidth > maxW) {
                // This closes the full line. currentW includes one trailing spacing, which is
                // removed before centering. Example: maxW 300, currentW 290, spacing 10 gives
                // (300-280)/2 = 10.
                lineOffsets.put(lineIndex, if (centerHorizontal) (maxW - (currentW - horizontalSpacing)) / 2 else 0)

                posY += maxHeight + verticalSpacing
                maxHeight = 0
                lineIndex ++

                val lp = child.layoutParams as LayoutParams
                lp.x = 0
                lp.y = posY
                lp.line = lineIndex

                // The wrapping child starts the new line at x 0, and the next child goes after its
                // width plus one spacing.
                currentW = horizontalSpacing + child.measuredWidth
                currentH = currentW
            } else {
                val lp = child.layoutParams as LayoutParams
                lp.x = currentW
                lp.y = posY
                lp.line = lineIndex

                currentW += horizontalSpacing + child.measuredWidth
                currentH += horizontalSpacing + child.measuredWidth
            }

            // lineHeights is rewritten after every child, so the current line's entry always holds
            // its running maximum.
            maxHeight = max(maxHeight, child.measuredHeight)
            lineHeights.put(lineIndex, maxHeight)
        }

        // The total height is the y of the last line plus that line's tallest child.
        currentH = posY + maxHeight

        // The last line never reaches the wrap branch, so its centering offset is stored here.
        lineOffsets.put(lineIndex, if (centerHorizontal) (maxW - (currentW - horizontalSpacing)) / 2 else 0)
        lineHeights.put(lineIndex, maxHeight)

        setMeasuredDimension(maxW, currentH)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return LayoutParams(context, attrs)
    }

    /**
     * Copies only width and height, so the margins of the new params start at zero.
     */
    override fun generateLayoutParams(p: ViewGroup.LayoutParams): LayoutParams {
        return LayoutParams(p.width, p.height)
    }

    /**
     * onMeasure writes x, y and line and onLayout reads them; any values set elsewhere are
     * overwritten on the next measure.
     */
    class LayoutParams : ViewGroup.MarginLayoutParams {
        internal var x: Int
        internal var y: Int
        internal var line: Int

        init {
            x = 0
            y = 0
            line = 0
        }

        constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

        constructor(w: Int, h: Int) : super(w, h)
    }
}
