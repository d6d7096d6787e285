package si.garratia.inuit.android.io;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import si.garratia.inuit.android.util.Descriptor;

/**
 * Request that loads a Bitmap and is its own load listener; fan-out to the ImageRequestListeners
 * happens in the callbacks below. All mutable state is guarded by the instance monitor.
 */
public class ImageRequest extends BaseRequest<ImageService, Bitmap> implements BaseRequest.RequestListener2<Bitmap> {
	/**
	 * Header holding the last modified time of the locally cached file.
	 */
	public static final String HEADER_LOCAL_FILE_TIME = "LocalFileTime";
	/**
	 * Attribute that requests an image found in the memory cache to be revalidated once it has expired.
	 */
	public static final String ATTRIBUTE_MUST_REVALIDATE = "MustRevalidate";
	/**
	 * This attribute hints that this cache should not check expired time for the file in the cache
	 */
	public static final String ATT_NEVER_CHECK_FILE_CACHE_EXPIRE_TIME = "InuitImageRequestNeverCheckFileCacheExpire";

	/**
	 * Group this request belongs to, or null if it isn't part of a group.
	 */
	public String group;
	private Long cacheExpirationTime;
	private int loadingResourceId;
	private int maxHeight;
	private int maxWidth;
	private List<ImageRequestListener> listeners = new ArrayList<>();
	private boolean loading;
	/**
	 * Starts true so the first load() always queues; setters only ever raise it, and only a queued
	 * load clears it.
	 */
	private boolean changed = true;
	private int targetHeight;
	private int targetWidth;
	private ImageQuality quality;
	private boolean memoryLowPending;
	private Boolean localCacheExists;
	private boolean staleImageShown;
	/**
	 * Counts acquire() calls since the last queued load; load() and prefetch() reset it to zero
	 * before executing.
	 */
	private int activeCount = 0;

	public ImageRequest(ImageService serviceContainer, Object creator, String url) {
		super(serviceContainer, creator, url);
		setListener(this);
	}

	@Override
	synchronized void acquire() {
		super.acquire();
		activeCount++;
	}

	/**
	 * Adds an image load listener.
	 * 
	 * @param listener The listener to add.
	 * @return This object for chaining.
	 */
	public synchronized ImageRequest addImageLoadListener(ImageRequestListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);

			changed = true;
		}

		return this;
	}

	@Override
	synchronized void release() {
		super.release();

		// Reaching zero or below marks the request idle, so later low-memory callbacks reach
		// listeners and a new load can queue.
		activeCount--;
		if (activeCount <= 0) {
			// All resources were released, also must free own
			// resources.
			memoryLowPending = true;
			loading = false;
		}
	}

	@Override
	protected void callServiceChangePriority(RequestPriority priority) {
		service.changeRequestPriority(this, priority);
	}

	@Override
	protected boolean cancelInService() {
		return service.cancel(this);
	}

	synchronized void setLocalCacheExists(boolean exists) {
		this.localCacheExists = exists;
	}

	synchronized Boolean getLocalCacheExists() {
		return localCacheExists;
	}

	/**
	 * Gets the expiration time of the file cache for this request
	 * 
	 * @return expiration time for this file cache.
	 */
	@Nullable
	public synchronized Long getCacheExpirationTime() {
		return cacheExpirationTime;
	}

	/**
	 * Returns optional file cache for the given request.
	 * 
	 * @return File from the cache.
	 */
	public File getFileCache() {
		try {
			// Looks up by url, while the handler stores files under getFileCacheKey(); both must
			// map to the same entry for this to find anything.
			Descriptor<File> cache = this.service.getRequestHandler().getLocalCache(url);
			if (cache == null) {
				return null;
			}

			File file = cache.getValue();
			// A descriptor whose file was deleted is treated as no cache.
			return file == null || !file.exists() ? null : file;
		}
		catch (IOException e) {
			return null;
		}
	}

	/**
	 * Gets the group - string denoting a group this response belongs to (for example 'Userpics',
	 * 'Messages', etc.)
	 * 
	 * @return group name
	 */
	public synchronized String getGroup() {
		return group;
	}

	/**
	 * Getter for loadingResourceId.
	 * 
	 * @return Loading resource id.
	 */
	public synchronized int getLoadingResourceId() {
		return loadingResourceId;
	}

	/**
	 * Getter for maxHeight.
	 * 
	 * @return Max height.
	 */
	public synchronized int getMaxHeight() {
		return maxHeight;
	}

	/**
	 * Getter for maxWidth.
	 * 
	 * @return Max width.
	 */
	public synchronized int getMaxWidth() {
		return maxWidth;
	}

	/**
	 * Getter for quality.
	 * 
	 * @return Quality.
	 */
	public synchronized ImageQuality getQuality() {
		return quality;
	}

	/**
	 * Getter for targetHeight.
	 * 
	 * @return Target height.
	 */
	public synchronized int getTargetHeight() {
		return targetHeight;
	}

	/**
	 * Getter for targetWidth.
	 * 
	 * @return Target width.
	 */
	public synchronized int getTargetWidth() {
		return targetWidth;
	}

	synchronized String getCacheUrlKey() {
		return url;
	}

	synchronized String getSizeKey() {
		// Second-level memory cache key; the same url at two sizes is cached twice. For example,
		// target 100x50 with no max gives "tW=100_tH=50_mW=0_mH=0".
		return String.format("tW=%d_tH=%d_mW=%d_mH=%d", targetWidth, targetHeight, maxWidth, maxHeight);
	}

	@Override
	public synchronized boolean isLoading() {
		return loading;
	}

	public synchronized boolean load(boolean forceReload) {
		// Clears any prefetch-only mark so the handler decodes the bitmap instead of only storing
		// the file.
		super.load();
		attributes.remove("Inuit-Prefetch-Only");

		if (!isValid()) {
			Log.w("ImageRequest", "Trying to load an image on a invalid request");

			return false;
		}
		// Nothing is queued when no setter changed and reload isn't forced, or while a load is
		// already running; the return value still reports whether a reload was wanted.
		boolean queue = forceReload || changed;
		if (queue && !loading) {
			// A fresh load never starts as a stale-image refresh, so onRequestFinished treats its
			// result normally.
			setAttribute("InuitImageRequestStaleImage", Boolean.FALSE.toString());

			// Reset active count just in case.
			activeCount = 0;

			// We are now loading and we are to
			// renotify if we are culled.
			memoryLowPending = false;
			staleImageShown = false;
			loading = true;
			service.execute(this);

			this.changed = false;
		}

		return queue;
	}

	@Override
	public synchronized void onLoadFailed(Throwable t) {
		for (ImageRequestListener listener : listeners) {
			listener.onImageLoadFailed(this, t);
		}
	}

	@Override
	public void onLoadingCanceled() {
	}

	@Override
	public synchronized void onLoaded(Descriptor<Bitmap> descriptor) {
		for (ImageRequestListener listener : listeners) {
			listener.onImageLoaded(this, descriptor);
		}
	}

	@Override
	public synchronized void onLoadingStarted() {
		for (ImageRequestListener listener : listeners) {
			listener.onImageLoadingStarted(this);
		}
	}

	protected synchronized void onMemoryLow() {
		// Listeners are asked only once after the request went idle; if none report a change,
		// later low-memory calls ask again.
		if (!memoryLowPending) {
			return;
		}
		for (ImageRequestListener listener : listeners) {
			// Listener is called first so every listener is asked, even after an earlier one
			// returned true.
			changed = listener.onLowMemory(this) || changed;
		}
		memoryLowPending = !changed;
	}

	@Override
	protected synchronized void onRequestFinished(Descriptor<Bitmap> value, Throwable error) {
		// A bitmap arriving during a stale refresh means an image was already shown to listeners.
		if (Boolean.valueOf(getAttribute("InuitImageRequestStaleImage")) && value != null) {
			staleImageShown = true;
		}

		// Once a stale image is shown, a failed refresh with no bitmap is swallowed so the visible
		// image stays and no failure is reported.
		if (value != null || !staleImageShown) {
			super.onRequestFinished(value, error);
		}
	}

	/**
	 * Prefetches the image instead of loading it.
	 */
	public synchronized void prefetch() {
		super.load();

		setAttribute("Inuit-Prefetch-Only", Boolean.TRUE.toString());

		// An idle request stays idle on prefetch; only load() resets memoryLowPending.
		if (memoryLowPending) {
			return;
		}
		// Unlike load(), this ignores changed and keeps it set, so a later load() still queues.
		if (!loading) {
			activeCount = 0;
			loading = true;
			service.execute(this);
		}
	}

	/**
	 * Sets cache expiration time of this file cache
	 *
	 * @return This object for chaining.
	 */
	public synchronized ImageRequest setCacheExpirationTime(long cacheExpirationTime) {
		this.cacheExpirationTime = cacheExpirationTime;
		return this;
	}

	/**
	 * Sets if this file should be cached.
	 * 
	 * @param forceCaching - Specify true if you would like to force caching the
	 *        image, false otherwise.
	 * @return This object for chaining.
	 * @deprecated Has no effect.
	 */
	@Deprecated
	public synchronized ImageRequest setForceCaching(boolean forceCaching) {
		return this;
	}

	/**
	 * Sets the group - string denoting a group this response belongs to (for example 'Userpics',
	 * 'Messages', etc.)
	 * 
	 * @param group The group's name.
	 * @return This object for chaining.
	 */
	public synchronized ImageRequest setGroup(String group) {
		this.group = group;
		return this;
	}

	/**
	 * Sets a loading image to be set when the loading starts. 
	 * 
	 * @param loadingResourceId the resource image to set.
	 * @return This object for chaining.
	 */
	public synchronized ImageRequest setLoadingResourceId(int loadingResourceId) {
		// changed is sticky: once true it stays true until the next queued load.
		changed = changed || this.loadingResourceId != loadingResourceId;

		this.loadingResourceId = loadingResourceId;
		return this;
	}

	/**
	 * Sets a maximum size of this image.
	 * 
	 * @param maxWidth Max width.
	 * @param maxHeight Max height.
	 * @return This object for chaining.
	 */
	public synchronized ImageRequest setMaxSize(int maxWidth, int maxHeight) {
		changed = changed || this.maxWidth != maxWidth || this.maxHeight != maxHeight;

		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
		return this;
	}

	/**
	 * Sets a quality of the image to be loaded. Can be null to disable.
	 * 
	 * @param quality the quality level.
	 * @return This object for chaining.
	 */
	public synchronized ImageRequest setQuality(ImageQuality quality) {
		changed = changed || this.quality != quality;

		this.quality = quality;
		return this;
	}

	/**
	 * Sets a targetWidth and targetHeight of this image. Having target size defined will
	 * scale the image to that size.
	 * 
	 * @param targetWidth Target width.
	 * @param targetHeight Target height.
	 * @return This object for chaining.
	 */
	public synchronized ImageRequest setTargetSize(int targetWidth, int targetHeight) {
		changed = changed || this.targetWidth != targetWidth || this.targetHeight != targetHeight;

		this.targetWidth = targetWidth;
		this.targetHeight = targetHeight;
		return this;
	}

	/**
	 * Whether the loader should do scaling on resulting image. Scaling should be enable if a
	 * maximum or target size is specified.
	 * 
	 * @return true if image scaling should be done, false otherwise.
	 */
	public synchronized boolean shouldScaleImage() {
		// Zero or negative sizes mean unconstrained.
		return targetWidth > 0 || targetHeight > 0 || maxWidth > 0 || maxHeight > 0;
	}

	@Override
	public String toString() {
		return "[url: " + url + ", id:" + System.identityHashCode(this) + ", target width/height: " + targetWidth + "," + targetHeight + "]";
	}

	@Override
	public ImageRequest setErrorResourceId(int errorResourceId) {
		// Only the comparison is synchronized; the superclass setter runs outside the monitor.
		synchronized (this) {
			this.changed = this.changed || this.errorResourceId != errorResourceId;
		}

		super.setErrorResourceId(errorResourceId);

		return this;
	}

	@Override
	public synchronized boolean load() {
		return load(false);
	}
}
