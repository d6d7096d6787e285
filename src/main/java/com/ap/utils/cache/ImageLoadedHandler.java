/*
 * makeDefault ignores its context and worker and returns a handler that only sets the bitmap on
 * the view.
 */
package com.ap.utils.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Puts a loaded bitmap into its view.
 */
public class ImageLoadedHandler {

	public static ImageLoadedHandler makeDefault(Context context, ImageWorker worker) {
		return new ImageLoadedHandler();
	}

	public void onImageLoaded(ImageView view, Bitmap bitmap) {
		view.setImageBitmap(bitmap);
	}
}
