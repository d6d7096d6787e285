package mnn.Android.ui.controls

import android.content.Context
import android.util.AttributeSet
import mnn.Android.R
import si.garratia.inuit.android.ui.InovaImageView

/**
 * Image view that loads its image from a URL, with the app's placeholder while loading and on
 * error.
 */
open class NetworkImageView : InovaImageView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun load(imageUrl: String?) {
        super.load(imageUrl)
    }

    /**
     * Shows the error placeholder in place of the image.
     */
    fun showError() {
        setImageResource(errorResourceId)
    }

    /**
     * Shows no image: the view is left empty, without a placeholder.
     */
    fun showEmpty() {
        setImageDrawable(null)
    }

    override fun getLoadingResourceId(): Int = R.color.gallery_image_placeholder

    override fun getErrorResourceId(): Int = R.color.gallery_image_placeholder
}
