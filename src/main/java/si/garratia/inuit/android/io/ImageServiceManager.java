/*
 * Process-wide singleton that builds the image pipeline once: a bitmap memory cache sized from the
 * heap, a disk store under the app cache directory, and an ImageRequestHandler over both. It hands
 * the disk store to package code, asks every registered ImageService to reload requests for a URL,
 * and on low memory calls expunge() before telling each service to free memory.
 */
package si.garratia.inuit.android.io;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Pair;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import si.garratia.inuit.android.util.Descriptor;

public class ImageServiceManager extends ServiceManager<ImageService, ImageRequestHandler> implements
		ImageServiceManagerImpl {

	private final GroupCache<Descriptor<Bitmap>> memoryCache;

	private final FileStorage fileStorage;

	private static ImageServiceManager instance;

	private ImageServiceManager(Context context) {
		// Memory cache size in bytes is 20% of the max heap unless the MaxImageCacheSize system
		// property overrides it; for example, a 256 MiB heap gives about 51 MiB.
		long maxMemory = Runtime.getRuntime().maxMemory();
		String imageCacheSize = System.getProperty("MaxImageCacheSize");
		if (imageCacheSize == null) {
			maxMemory *= 0.2;
		} else {
			maxMemory = Long.parseLong(imageCacheSize);
		}

		memoryCache = new GroupCacheHelper<Descriptor<Bitmap>>(new ImageMemoryCache((int) maxMemory));

		// The disk cache defaults to 20 MiB (20,971,520 bytes), and the MaxImageFileCacheSize
		// property replaces it, parsed as an int.
		long maxImageFileCacheSize = 20 * 1024 * 1024;
		String imageFileCacheSize = System.getProperty("MaxImageFileCacheSize");
		if (imageFileCacheSize != null) {
			maxImageFileCacheSize = Integer.parseInt(imageFileCacheSize);
		}

		File cacheDir = context.getCacheDir();
		fileStorage = new FileStorage(new File(cacheDir, "bm"), maxImageFileCacheSize);
		setRequestHandler(new ImageRequestHandler(memoryCache, fileStorage));
	}

	/**
	 * Passing the application context keeps the singleton from holding an activity.
	 */
	public static synchronized ImageServiceManager getInstance(Context context) {
		if (instance == null) {
			instance = new ImageServiceManager(context.getApplicationContext());
		}

		return instance;
	}

	/**
	 * Creates the singleton first if it does not exist yet.
	 */
	public static void onContextDestroyed(Context context) {
		ImageServiceManager instance = getInstance(context);
		instance.contextDestroyed(context);
	}

	FileStorage getFileStorage() {
		return fileStorage;
	}

	void notifyServices(String url) {
		for (Pair<WeakReference<Context>, ImageService> pair : services) {
			pair.second.reloadRequestsForUrl(url);
		}
	}

	@Override
	public synchronized GroupCache<Descriptor<Bitmap>> getMemoryCache() {
		return memoryCache;
	}

	@Override
	public void onLowMemory() {
		List<Pair<WeakReference<Context>, ImageService>> serviceList;
		// The service list is copied under the lock so the onMemoryLow callbacks run without
		// holding it.
		synchronized (this) {
			expunge();
			serviceList = new ArrayList<Pair<WeakReference<Context>, ImageService>>(services);
		}

		for (Pair<WeakReference<Context>, ImageService> entry : serviceList) {
			entry.second.onMemoryLow();
		}

		System.gc();
	}
}
