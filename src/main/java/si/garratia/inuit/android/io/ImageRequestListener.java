package si.garratia.inuit.android.io;

import android.graphics.Bitmap;

import si.garratia.inuit.android.util.Descriptor;

/**
 * Receives the progress of an image request.
 */
public interface ImageRequestListener {

    void onImageLoadingStarted(ImageRequest request);

    void onImageLoaded(ImageRequest request, Descriptor<Bitmap> descriptor);

    void onImageLoadFailed(ImageRequest request, Throwable error);

    /**
     * Called when memory runs short while loading; true when the listener freed some.
     */
    boolean onLowMemory(ImageRequest request);
}
