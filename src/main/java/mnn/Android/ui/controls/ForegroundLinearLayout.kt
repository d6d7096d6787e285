package mnn.Android.ui.controls

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Linear layout that draws its foreground (the touch feedback) over its children.
 */
class ForegroundLinearLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
