package com.ap.utils.cache;

import android.content.Context;

import java.io.File;

/**
 * Helpers of the image cache.
 */
public final class Utils {

	private static final long	THUMBNAIL_DISK_CACHE_SIZE	= 10L * 1024L * 1024L;
	private static ImageCache	thumbnailCache;

	private Utils() {
	}

	/** Connection reuse is broken only on versions before Froyo, which this app does not run on. */
	public static void disableConnectionReuseIfNecessary() {
	}

	public static synchronized ImageCache getThumbnailImageCache(Context context) {
		if (thumbnailCache == null) {
			File dir = new File(context.getCacheDir(), "thumbnails-lru");
			thumbnailCache = new ImageCache(new DiskLruCache(dir, THUMBNAIL_DISK_CACHE_SIZE));
		}
		return thumbnailCache;
	}
}
