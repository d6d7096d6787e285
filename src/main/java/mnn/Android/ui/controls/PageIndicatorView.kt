/*
 * Draws one dot a page, as many as the handler counts, with the dot at the selected position in a
 * highlight colour; setting the handler or the position redraws the row.
 */
package mnn.Android.ui.controls

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import mnn.Android.R

/**
 * A row of dots, one a page, with the selected page's dot highlighted.
 */
class PageIndicatorView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var handler: PageIndicatorHandler? = null
    private var selected = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Dot radius and the distance between dot centres, 3dp and 10dp turned into pixels.
     */
    private val radius = resources.displayMetrics.density * 3
    private val spacing = resources.displayMetrics.density * 10

    fun setHandler(handler: PageIndicatorHandler?) {
        this.handler = handler
        invalidate()
    }

    fun notifyPageSelected(position: Int) {
        selected = position
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = handler?.getCount() ?: 0
        // Asks for one spacing a page in width and four radii in height, which the parent's specs
        // may override.
        setMeasuredDimension(resolveSize((count * spacing).toInt(), widthMeasureSpec),
                resolveSize((radius * 4).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = handler?.getCount() ?: 0
        // No dots are drawn for zero or one page.
        if (count <= 1) return
        // Centres the row: at 30px spacing, four dots in a 300px view start at 105 and fall at
        // 105, 135, 165 and 195.
        val start = (width - (count - 1) * spacing) / 2
        for (i in 0 until count) {
            paint.color = ContextCompat.getColor(context,
                    if (i == selected) R.color.torvalix_orange_red else R.color.torvalix_gray)
            canvas.drawCircle(start + i * spacing, height / 2f, radius, paint)
        }
    }
}
