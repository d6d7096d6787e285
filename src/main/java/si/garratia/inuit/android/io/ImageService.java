package si.garratia.inuit.android.io;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import si.garratia.inuit.android.util.Descriptor;
import si.garratia.inuit.android.util.DescriptorUtil;

/**
 * Image service offering image loads from url. Loaded images are cached
 * in memory and, if a file storage is available, on disk.
 * 
 */
public class ImageService extends BaseService<ImageRequest, Bitmap> {
	private GroupCache<Descriptor<Bitmap>> memoryCache;
	private Map<String, Boolean> groupActive = new HashMap<String, Boolean>();
	private ImageServiceManagerImpl manager;

	/**
	 * @param context Unused.
	 * @param manager The parent manager to register this service with.
	 *
	 * @deprecated Use {@link #get(android.content.Context)} instead.
	 */
	@Deprecated
	public ImageService(Context context, ImageServiceManager manager) {
		this(manager);
	}

	/**
	 * Must run on the main looper; invalid requests are dropped from the bound set.
	 */
	private void releaseLowMemoryRequests() {
		for (Iterator<ImageRequest> i = boundRequests.iterator(); i.hasNext();) {
			ImageRequest imageRequest = i.next();
			if (imageRequest.isValid()) {
				imageRequest.onMemoryLow();
			} else{
				i.remove();
			}
		}
	}

	/**
	 * Gets a convenience instance of the service. Instantiates it if need be. Please see {@link si.garratia.inuit.android.io.ImageServiceManager#getInstance} for details.
	 * @param context Any context.
	 * @return A global ImageService.
	 */
	public static synchronized ImageService get(Context context) {
		ImageServiceManager manager = ImageServiceManager.getInstance(context);

		ImageService service = manager.get(context);

		if (service == null) {
			service = new ImageService(manager);
			manager.add(context, service);
		}

		return service;
	}

	private boolean isGroupActive(ImageRequest imageRequest) {
		String group = imageRequest.getGroup();
		// Ungrouped requests always run; a grouped one runs only after its group was resumed,
		// unknown groups count as suspended.
		return group == null || Boolean.TRUE.equals(groupActive.get(group));
	}

	private boolean hasLocalCache(ImageRequest imageRequest) {
		Boolean localCacheExists = imageRequest.getLocalCacheExists();
		// The file lookup result is memoized on the request, but an IOException is not stored, so
		// it is retried next time.
		if (localCacheExists == null) {
			try {
				Descriptor<File> localFile = requestHandler.getLocalCache(imageRequest.getFileCacheKey());
				localCacheExists = localFile != null && localFile.getValue().exists();

				imageRequest.setLocalCacheExists(localCacheExists);
			}
			catch (IOException e) {
				localCacheExists = Boolean.FALSE;
			}
		}

		return localCacheExists;
	}

	@Override
	protected synchronized int getPendingSize() {
		int size = 0;
		for (ImageRequest imageRequest : pendingRequests) {
			if (isGroupActive(imageRequest)) {
				size++;
			}
		}
		return size;
	}

	@Override
	protected void onDestroy() {
		for (Iterator<ImageRequest> i = pendingRequests.iterator(); i.hasNext();) {
			ImageRequest ir = i.next();
			i.remove();
			ir.cancel();
		}
	}

	/**
	 * Callback for when the system says it is low on memory.
	 */
	public void onMemoryLow() {
		if (Looper.getMainLooper() == Looper.myLooper()) {
			releaseLowMemoryRequests();
		}
		else {
			// Off the main thread, the work is posted to the front of the handler queue and this
			// thread blocks until it ends.
			final Object lock = new Object();
			final boolean[] running = { true };

			synchronized (lock) {
				running[0] = handler.postAtFrontOfQueue(new Runnable() {
					@Override
					public void run() {
						try {
							releaseLowMemoryRequests();
						}
						finally {
							synchronized (lock) {
								running[0] = false;
								lock.notify();
							}
						}
					}
				});
			}

			// If posting failed, running is already false and no wait happens; the loop also
			// guards against spurious wakeups.
			synchronized (lock) {
				while (running[0]) {
					try {
						lock.wait();
					}
					catch (InterruptedException e) {
						// Interruption is logged and waiting continues, so the caller always waits
						// for the release to finish.
						Log.w("ImageService", "Interrupted while notifying low memory", e);
					}
				}
			}
		}
	}

	public synchronized void resumeGroup(String group) {
		groupActive.put(group, true);
		handler.post(notifyPending);
	}

	void reloadRequestsForUrl(String url) {
		// Gather all ImageRequests that belong to the specified URL.
		List<ImageRequest> requests = new ArrayList<>();

		synchronized (this) {
			for (ImageRequest request : boundRequests) {
				if (request.isValid() && request.getUrl().equals(url)) {
					requests.add(request);
				}
			}
		}

		// Reload each request.
		for (ImageRequest request : requests) {
			// Reloads run outside the service lock, since load() takes the request lock and may
			// call back into execute().
			request.load(true);
		}
	}

	public synchronized void setActiveGroup(String group) {
		// Suspends every other known group, then resumes this one, adding it if new.
		for (String currentGroup : groupActive.keySet()) {
			if (!currentGroup.equals(group)) {
				suspendGroup(currentGroup);
			}
		}

		resumeGroup(group);
	}

	public synchronized void suspendGroup(String group) {
		groupActive.put(group, false);
	}

	/**
	 * Creates a new service instance under a specified manager.
	 *
	 * @param manager Manager to associate with.
	 *
	*/
	public ImageService(ImageServiceManagerImpl manager) {
		super(manager.getRequestHandler());

		this.memoryCache = manager.getMemoryCache();
		this.manager = manager;
	}

	@Override
	public synchronized void execute(ImageRequest imageRequest) {
		// Get possible descriptor, if any.
		Descriptor<Bitmap> currentDescriptor = this.memoryCache.get(imageRequest.getCacheUrlKey(),
				imageRequest.getSizeKey());

		// A fresh memory hit finishes at once without the loader; release() comes first so the
		// request is idle when listeners run.
		if (currentDescriptor != null && !Boolean.TRUE.toString().equals(imageRequest.getAttribute(ImageRequest.ATTRIBUTE_MUST_REVALIDATE))) {
			// No need to bother the ImageRequest about this.
			imageRequest.release();

			imageRequest.onRequestFinished(currentDescriptor, null);
			return;
		}
		else if (currentDescriptor != null) {
			if (!DescriptorUtil.isBitmapCacheExpired(currentDescriptor, imageRequest)) {
				// No need to bother the ImageRequest about this.
				imageRequest.release();

				imageRequest.onRequestFinished(currentDescriptor, null);
				return;
			}
			else {
				// An expired memory hit is shown right away, then the load continues to fetch a
				// newer image.
				imageRequest.onRequestFinished(currentDescriptor, null);
				imageRequest.setAttribute("InMemoryCache", Boolean.TRUE.toString());
			}
		}

		super.execute(imageRequest);
	}

	@Override
	protected ImageRequest onCreateRequest(Object creator, String url) {
		return new ImageRequest(this, creator, url);
	}

	@Override
	protected RequestResult<ImageRequest, Bitmap> onProcessRequestFinished(ImageRequest request, Descriptor<Bitmap> value) {
		boolean wasRedownloading = Boolean.valueOf(request.getAttribute("InuitBaseReqRedownloading"));
		boolean isCacheExpired = Boolean.valueOf(request.getAttribute("InuitBaseReqCacheExpired"));
		// After an expired disk hit, the same request is requeued as a refresh while its stale
		// result is still delivered below.
		if (isCacheExpired && !wasRedownloading) {
			request.setAttribute("InuitBaseReqRedownloading", Boolean.TRUE.toString());
			request.setAttribute("InuitImageRequestStaleImage", Boolean.TRUE.toString());

			synchronized (this) {
				addToPendingQueueAndNotify(request);

				handler.post(notifyPending);
			}
		}

		if (wasRedownloading) {
			request.setAttribute("InuitBaseReqCacheExpired", Boolean.FALSE.toString());
			request.setAttribute("InuitBaseReqRedownloading", Boolean.FALSE.toString());
		}

		return super.onProcessRequestFinished(request, value);
	}

	@Override
	protected RequestResult<ImageRequest, Bitmap> onProcessRequestOutOfMemory(ImageRequest imageRequest, Throwable th) {
		RequestResult<ImageRequest, Bitmap> result = null;

		try {
			// Clear everything before retrying.
			manager.onLowMemory();

			// Each request gets one retry after clearing memory; a second out-of-memory error
			// fails it.
			if (!Boolean.valueOf(imageRequest.getAttribute("Inuit-ImgReq-Retried"))) {
				// May still have a chance for it to succeed. Retry spawning it
				// after clearing up.
				Log.w("ImageService", "Retrying image download because of OOM");
				imageRequest.setAttribute("Inuit-ImgReq-Retried", String.valueOf(true));
				synchronized (this) {
					// This time with custom priority.
					imageRequest.setPriority(RequestPriority.HIGH);
					pendingRequests.add(imageRequest);

					// Notify that a request is pending.
					handler.post(notifyPending);
				}
			}
			else {
				// Can't do anything useful with this one anymore.
				Log.w("ImageService", "OOM " + imageRequest + " even after clearing up references", th);

				result = RequestResult.failure(imageRequest, th);
			}
		}
		finally {
			// Resume execution.
			resume();
		}

		// Null while a retry is pending, so no result is delivered yet.
		return result;
	}

	@Override
	protected synchronized ImageRequest peekNextPendingRequest() {
		for (ImageRequest imageRequest : pendingRequests) {
			if (isGroupActive(imageRequest)) {
				return imageRequest;
			}
		}
		return null;
	}

	@Override
	protected synchronized ImageRequest takeRequest() {
		// Try to find a request that already has local cache - it's super cheap!
		for (Iterator<ImageRequest> iterator = pendingRequests.iterator(); iterator.hasNext();) {
			ImageRequest imageRequest = iterator.next();
			// Requests above LOW priority with a file on disk skip the queue order and the
			// canExecuteRequest check.
			if (imageRequest.getPriority().ordinal() > RequestPriority.LOW.ordinal() && isGroupActive(imageRequest) && hasLocalCache(imageRequest)) {
				iterator.remove();
				return imageRequest;
			}
		}
		for (Iterator<ImageRequest> iterator = pendingRequests.iterator(); iterator.hasNext(); ) {
			ImageRequest request = iterator.next();

			if (isGroupActive(request)) {
				if (canExecuteRequest(request)) {
					iterator.remove();
					return request;
				} else {
					// Stops at the first active request that can't run yet instead of skipping
					// past it, keeping queue order.
					return null;
				}
			}
		}
		return null;
	}

	@Override
	protected int getMaxThreadCount() {
		return 4;
	}
}
