package net.sydalor.android.gallery

import android.view.View

/**
 * A tap on the inline gallery's photo (kind 0) or on its expand icon (kind 1): either opens the
 * full-screen gallery through the page's callback.
 */
class GalleryItemClickListener(private val fragment: GalleryItemFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.callback?.invoke()
    }
}
