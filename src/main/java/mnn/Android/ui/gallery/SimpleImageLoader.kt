/*
 * A do-nothing ImageRequestListener, so subclasses override only the callbacks they need, as
 * GalleryItemFragment does for load success and failure.
 */
package mnn.Android.ui.gallery

import android.graphics.Bitmap
import si.garratia.inuit.android.io.ImageRequest
import si.garratia.inuit.android.io.ImageRequestListener
import si.garratia.inuit.android.util.Descriptor

open class SimpleImageLoader : ImageRequestListener {

    override fun onImageLoadingStarted(request: ImageRequest?) {
    }

    /**
     * Returns false unless a subclass overrides it.
     */
    override fun onLowMemory(request: ImageRequest?): Boolean {
        return false
    }

    override fun onImageLoaded(request: ImageRequest?, descriptor: Descriptor<Bitmap>?) {

    }

    override fun onImageLoadFailed(request: ImageRequest?, error: Throwable?) {

    }

}
