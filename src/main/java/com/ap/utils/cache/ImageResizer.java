/*
 * Bitmaps are decoded in two passes: the first reads only the bounds, calculateInSampleSize picks
 * a power-of-two factor from them, and the second decodes at that factor, for resource ids in
 * processBitmap and for files in decodeSampledBitmapFromFile.
 */
package com.ap.utils.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * An ImageWorker that decodes images scaled down near the size they are shown at; its data is a
 * drawable resource id.
 */
public class ImageResizer extends ImageWorker {

	protected int	mImageWidth;
	protected int	mImageHeight;

	public ImageResizer(Context context, int imageWidth, int imageHeight) {
		super(context);
		mImageWidth = imageWidth;
		mImageHeight = imageHeight;
	}

	public ImageResizer(Context context, int imageSize) {
		this(context, imageSize, imageSize);
	}

	@Override
	protected Bitmap processBitmap(Object data) {
		// The data must print as an integer resource id; anything else throws
		// NumberFormatException on the worker thread.
		int resId = Integer.parseInt(String.valueOf(data));
		BitmapFactory.Options options = new BitmapFactory.Options();
		// With only bounds decoded, outWidth and outHeight are filled without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(mContext.getResources(), resId, options);
		options.inSampleSize = calculateInSampleSize(options, mImageWidth, mImageHeight);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(mContext.getResources(), resId, options);
	}

	public static Bitmap decodeSampledBitmapFromFile(String filename, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filename, options);
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(filename, options);
	}

	/** The largest power of two that keeps the image at least the requested size. */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		int inSampleSize = 1;
		// A zero or negative requested size means no scaling, so 1 is returned.
		if (reqWidth <= 0 || reqHeight <= 0) {
			return inSampleSize;
		}
		// A 1200x800 image requested at 300x200 gives 2, then 4 (300x200 still fits); 8 would give
		// 150x100, so 4 is returned.
		while (options.outHeight / (inSampleSize * 2) >= reqHeight && options.outWidth / (inSampleSize * 2) >= reqWidth) {
			inSampleSize *= 2;
		}
		return inSampleSize;
	}
}
