/*
 * A NetworkImageView with the same loading and error placeholder, made through three of its
 * constructors.
 */
package mnn.Android.ui.controls

import android.content.Context
import android.util.AttributeSet

/**
 * The sponsor's logo, loaded from its URL.
 */
class SponsorImageView : NetworkImageView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
