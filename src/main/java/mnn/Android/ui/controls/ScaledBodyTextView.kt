package mnn.Android.ui.controls

import android.content.Context
import android.util.AttributeSet

/**
 * Text view of one of the story text roles (body).
 */
open class ScaledBodyTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : APTextView(context, attrs, defStyleAttr)
