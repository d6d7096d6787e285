package si.garratia.inuit.android.io;

import android.graphics.Bitmap;

import si.garratia.inuit.android.util.Descriptor;

/**
 * Adapter implementation for ImageRequest listener. Enables implementer to only implement the
 * things he is interested in.
 * 
 */
public abstract class ImageRequestAdapter implements ImageRequestListener {
	/**
	 * Defaults do nothing; only onImageLoaded must be implemented.
	 */
	@Override
	public void onImageLoadFailed(ImageRequest request, Throwable t) {
		// Do nothing.
	}

	@Override
	public abstract void onImageLoaded(ImageRequest request, Descriptor<Bitmap> bitmapDescriptor);

	@Override
	public void onImageLoadingStarted(ImageRequest request) {
		// Do nothing.
	}

	@Override
	public boolean onLowMemory(ImageRequest request) {
		// False tells the request no listener changed, keeping it pending for later low-memory
		// calls.
		return false;
	}
}
