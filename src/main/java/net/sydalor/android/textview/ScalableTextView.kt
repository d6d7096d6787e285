package net.sydalor.android.textview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import net.sydalor.android.display.DisplayScale
import net.sydalor.android.preferences.FontSize

/**
 * A text view whose text size follows the reader's font-size setting: the size given in the
 * layout times the scale that each subclass picks from the FontSize (headline, excerpt, topic or
 * body).
 */
abstract class ScalableTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private var baseSize: Float = textSize

    abstract fun getFontScale(settings: FontSize): Float

    init {
        applyScale()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyScale()
    }

    /** A size set in code (the font size screen's samples) follows the setting too. */
    override fun setTextSize(size: Float) {
        baseSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, resources.displayMetrics)
        applyScale()
    }

    private fun applyScale() {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSize * getFontScale(fontSize))
    }

    companion object {
        /** The reader's current font sizes, as the font size screen stores them (DisplayScale). */
        @JvmStatic
        val fontSize: FontSize get() = FontSize(DisplayScale.headlineScale(), DisplayScale.excerptScale(), DisplayScale.topicsScale(), DisplayScale.bodyScale())
    }
}
