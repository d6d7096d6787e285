/*
 * Contract for the image manager: its request handler, the shared bitmap memory cache and a
 * low-memory hook.
 */
package si.garratia.inuit.android.io;

import android.graphics.Bitmap;

import si.garratia.inuit.android.util.Descriptor;

public interface ImageServiceManagerImpl {

	BaseRequestHandler<ImageRequest, ?, Bitmap> getRequestHandler();

	GroupCache<Descriptor<Bitmap>> getMemoryCache();

	void onLowMemory();

}
