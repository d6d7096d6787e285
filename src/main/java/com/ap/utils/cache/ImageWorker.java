package com.ap.utils.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.ap.utils.NetworkThreadPool;

import java.lang.ref.WeakReference;

/**
 * Loads bitmaps into image views off the main thread: from the memory cache at once, otherwise
 * the loading image is shown while a worker makes the bitmap (processBitmap) and caches it.
 * A view that was given other data in between keeps that data's bitmap.
 */
public abstract class ImageWorker {

	protected Context			mContext;
	protected ImageCache		mImageCache;
	private Bitmap				mLoadingBitmap;
	private volatile boolean	mExitTasksEarly	= false;
	private final Handler		mainHandler		= new Handler(Looper.getMainLooper());

	protected ImageWorker(Context context) {
		mContext = context;
	}

	public void setLoadingImage(int resId) {
		mLoadingBitmap = BitmapFactory.decodeResource(mContext.getResources(), resId);
	}

	public void setImageCache(ImageCache cache) {
		mImageCache = cache;
	}

	/** While true, queued loads give up before making their bitmap (e.g. while a list scrolls away). */
	public void setExitTasksEarly(boolean exitTasksEarly) {
		mExitTasksEarly = exitTasksEarly;
	}

	public void loadImage(final Object data, ImageView imageView, final ImageLoadedHandler handler) {
		if (data == null || imageView == null) {
			return;
		}
		final String key = String.valueOf(data);
		Bitmap cached = mImageCache == null ? null : mImageCache.getBitmapFromMemCache(key);
		imageView.setTag(key);
		if (cached != null) {
			deliver(imageView, cached, handler);
			return;
		}
		if (mLoadingBitmap != null) {
			imageView.setImageBitmap(mLoadingBitmap);
		}
		final WeakReference<ImageView> viewRef = new WeakReference<ImageView>(imageView);
		NetworkThreadPool.run(new Runnable() {
			@Override
			public void run() {
				if (mExitTasksEarly) {
					return;
				}
				final Bitmap bitmap = processBitmap(data);
				if (bitmap == null) {
					return;
				}
				if (mImageCache != null) {
					mImageCache.addBitmapToCache(key, bitmap);
				}
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						ImageView view = viewRef.get();
						if (view != null && key.equals(view.getTag()) && !mExitTasksEarly) {
							deliver(view, bitmap, handler);
						}
					}
				});
			}
		});
	}

	private void deliver(ImageView view, Bitmap bitmap, ImageLoadedHandler handler) {
		if (handler != null) {
			handler.onImageLoaded(view, bitmap);
		} else {
			view.setImageBitmap(bitmap);
		}
	}

	/** Makes the bitmap of the data; runs on a worker thread. */
	protected abstract Bitmap processBitmap(Object data);
}
