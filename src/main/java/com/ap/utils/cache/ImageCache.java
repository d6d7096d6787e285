package com.ap.utils.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The bitmaps of loaded images in memory (an eighth of the heap at most) and their files on
 * disk.
 */
public class ImageCache {

	private final LruCache<String, Bitmap>	memoryCache;
	private final DiskLruCache				diskCache;

	public ImageCache(DiskLruCache diskCache) {
		this.diskCache = diskCache;
		int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
		memoryCache = new LruCache<String, Bitmap>(maxKb) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				return Math.max(1, bitmap.getByteCount() / 1024);
			}
		};
	}

	public DiskLruCache getDiskCache() {
		return diskCache;
	}

	public Bitmap getBitmapFromMemCache(String key) {
		return memoryCache.get(key);
	}

	public void addBitmapToCache(String key, Bitmap bitmap) {
		if (key != null && bitmap != null) {
			memoryCache.put(key, bitmap);
		}
	}
}
