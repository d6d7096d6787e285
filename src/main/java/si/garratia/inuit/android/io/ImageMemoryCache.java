/*
 * An LRU bitmap cache whose size is measured in approximate bytes and which keeps evicted bitmaps
 * as weak references along with their headers. When a lookup misses the LRU, the create hook first
 * tries to revive the bitmap from its weak entry, so a bitmap not yet garbage collected returns
 * without being reloaded. cacheSize adds the bytes of live weak entries to the LRU size. Both
 * create and cacheSize prune weak entries whose bitmaps were collected.
 */
package si.garratia.inuit.android.io;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.collection.LruCache;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import si.garratia.inuit.android.util.Descriptor;
import si.garratia.inuit.android.util.DescriptorBuilder;

public class ImageMemoryCache extends LruCache<String, Descriptor<Bitmap>>
		implements Cache<String, Descriptor<Bitmap>> {

	// Weak references to evicted entries, so that bitmaps which are still
	// referenced elsewhere can be resurrected
	private Map<String, Descriptor<WeakReference<Bitmap>>> weakEntries =
		new HashMap<>();

	public ImageMemoryCache(int maxSize) {
		super(maxSize);
	}

	private int sizeOfBitmap(Bitmap value) {
		// For example, a 100x50 bitmap counts as 100*50*4 = 20000, so the maxSize given to the
		// constructor is in bytes.
		return value != null
			? value.getWidth() * value.getHeight() * 4 // 4 bytes per pixel
			: 0;
	}

	private synchronized void purgeCollected() {
		Iterator<Map.Entry<String, Descriptor<WeakReference<Bitmap>>>> iterator =
			weakEntries.entrySet()
				.iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, Descriptor<WeakReference<Bitmap>>> e =
				iterator.next();

			Bitmap bitmap =
				e.getValue().getValue().get();
			if (bitmap == null) { // Already garbage collected
				Log.d("ImageMemoryCache",
					"Image " + e.getKey() +
						" was garbage collected");
				iterator.remove();
			}
		}
	}

	/**
	 * Gets approximate size in bytes of the cache.
	 *
	 * @return Size of cache.
	 */
	@Override
	public synchronized int cacheSize() {
		Iterator<Map.Entry<String, Descriptor<WeakReference<Bitmap>>>> iterator =
			weakEntries.entrySet()
				.iterator();
		int weakSize = 0;
		while (iterator.hasNext()) {
			Map.Entry<String, Descriptor<WeakReference<Bitmap>>> e =
				iterator.next();
			Bitmap bitmap = e.getValue().getValue().get();
			if (bitmap == null) {
				iterator.remove();
			} else {
				weakSize += sizeOfBitmap(bitmap);
			}
		}
		return size() + weakSize;
	}

	@Override
	protected synchronized Descriptor<Bitmap> create(String key) {
		purgeCollected();
		Descriptor<Bitmap> descriptor = null;
		Bitmap bitmap = null;
		// The weak entry is removed whether or not it revives, because LruCache stores create's
		// return value, so a revived bitmap must not stay in both maps.
		Descriptor<WeakReference<Bitmap>> weakDescriptor =
			weakEntries.remove(key);
		if (weakDescriptor != null) {
			bitmap = weakDescriptor.getValue().get();
		}
		if (bitmap != null) {
			Log.d("ImageMemoryCache",
				"Resurrected image for " + key);
			// Resurrected
			DescriptorBuilder<Bitmap> builder =
				new DescriptorBuilder<>(bitmap);
			builder.addHeaders(weakDescriptor);
			descriptor = builder.build();
		} else {
			// LruCache's default create returns null, so a miss with no live weak entry makes get
			// return null.
			descriptor = super.create(key);
		}
		return descriptor;
	}

	@Override
	protected synchronized void entryRemoved(boolean evicted, String key,
		Descriptor<Bitmap> oldValue, Descriptor<Bitmap> newValue) {
		// Evicted bitmaps are kept only as weak references
		if (evicted) {
			// Only evictions are kept as weak entries; an explicit remove or a replacement by put
			// (evicted false) leaves weakEntries unchanged.
			Bitmap bitmap = oldValue.getValue();
			if (bitmap != null) {
				DescriptorBuilder<WeakReference<Bitmap>> builder =
					new DescriptorBuilder<>();
				builder.addHeaders(oldValue);
				builder.setValue(new WeakReference<>(bitmap));
				weakEntries.put(key, builder.build());
			} else {
				// No bitmap to keep
				weakEntries.remove(key);
			}
		}
	}

	@Override
	protected int sizeOf(String key, Descriptor<Bitmap> value) {
		return sizeOfBitmap(value.getValue());
	}

}
