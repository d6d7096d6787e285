package mnn.Android.ui.controls

import android.content.Context
import android.util.AttributeSet

/**
 * Text view of one of the story text roles (tag).
 */
open class ScaledTagTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : APTextView(context, attrs, defStyleAttr)
