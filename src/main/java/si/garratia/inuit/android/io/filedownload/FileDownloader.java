/*
 * Manages file downloads keyed by a string id on top of FileService and FileStorage. Each id gets
 * a RequestHolder, used as the request owner so that its live FileRequest can be found again. Each
 * id also gets a FileLoadListener that turns request callbacks into progress updates, view binding
 * calls and listener notices. Progress lives in a 100-entry LRU cache of objects updated in place.
 * Cancelling either marks the id as removed while its request cancels itself, or queues the id for
 * a background RemovalThread that deletes its stored files.
 */
package si.garratia.inuit.android.io.filedownload;

import android.os.Handler;
import android.os.Looper;

import androidx.collection.LruCache;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import si.garratia.inuit.android.io.FileRequest;
import si.garratia.inuit.android.io.FileRequestHandler;
import si.garratia.inuit.android.io.FileRequestListener;
import si.garratia.inuit.android.io.FileService;
import si.garratia.inuit.android.io.FileStorage;
import si.garratia.inuit.android.log.Logger;
import si.garratia.inuit.android.util.Descriptor;

public class FileDownloader {

	/**
	 * The owner object passed to FileService for one id: getRequestForOwner(holder) finds that
	 * id's live request, and setRequest records the request the id currently uses.
	 */
	static class RequestHolder {
		private FileRequest request;

		public synchronized FileRequest getRequest() {
			return request;
		}

		public synchronized void setRequest(FileRequest request) {
			this.request = request;
		}
	}

	/**
	 * There is one listener per id, and its tag is the request it was last attached to, so
	 * callbacks from an older request never drop the listener of a newer one.
	 */
	private class FileLoadListener implements FileRequestListener {

		private Object tag;

		private String key;

		public FileLoadListener(String key) {
			super();
			this.key = key;
		}

		public synchronized Object getTag() {
			return tag;
		}

		public synchronized void setTag(Object tag) {
			this.tag = tag;
		}

		@Override
		public void onFileLoadFailed(FileRequest request, Throwable e) {
			// On failure the last known progress is kept, or -1 when the status cannot be read,
			// and the download is marked inactive.
			updateProgress(key, getProgressValue(request), false);

			ViewProgressBinding binding = getViewBinding(key);
			if (binding != null) {
				binding.onFailed();
			}

			clearFileListener(key, request);
			notifyFailed(key);
		}

		@Override
		public void onFileLoaded(FileRequest request, Descriptor<File> descriptor) {
			// 100 is the value that attach and getFile treat as complete.
			updateProgress(key, 100, false);

			ViewProgressBinding binding = getViewBinding(key);
			if (binding != null) {
				binding.onFinished();
			}

			clearFileListener(key, request);
			notifyFinished(key, descriptor.getValue());
		}

		@Override
		public void onFileLoadingCanceled(FileRequest request) {
			// Cancellation has finished, so the removed mark set by cancel is lifted, and the
			// listener and holder are dropped if they still belong to this request.
			removeRemovedKey(key);
			clearFileListener(key, request);
			clearRequestHolder(key, request);
		}

		@Override
		public void onFileLoadingProgress(FileRequest request) {
			// Progress arrives as a string attribute, and a missing value counts as 0.
			String progressStr = request.getAttribute("FileProgress");
			float progress = 0;
			if (progressStr != null) {
				progress = Float.parseFloat(progressStr);
			}

			updateProgress(key, progress, true);
		}

		@Override
		public void onFileLoadingStarted(FileRequest request) {
			// A removed id restarts at 0 instead of reusing cached progress.
			if (isRemovedKey(key)) {
				updateProgress(key, 0, true);
				return;
			}

			// Otherwise cached progress wins, with negatives clamped so that -1 becomes 0. Without
			// a cache entry the request status is read, falling back to 0 on IOException.
			FileDownloadProgress cachedProgress = getCachedProgress(key);
			if (cachedProgress != null) {
				float progress = cachedProgress.getProgress();
				updateProgress(key, progress < 0 ? 0 : progress, true);
			} else {
				try {
					updateProgress(key, request.getStatus().getProgress(), true);
				} catch (IOException e) {
					updateProgress(key, 0, true);
				}
			}
		}

	}

	/**
	 * Drains pendingRemovals in batches: each pass copies and clears the list under its lock so
	 * new ids can be queued meanwhile, and the deletion runs outside the lock. The loop ends at
	 * the first empty check, and clearing removalRunning lets a later cancel start a new thread.
	 */
	private class RemovalThread extends Thread {

		@Override
		public void run() {
			for (;;) {
				boolean worked = false;
				synchronized (pendingRemovals) {
					worked = !pendingRemovals.isEmpty();
				}

				if (worked) {
					List<String> filesToRemove;
					synchronized (pendingRemovals) {
						filesToRemove = new ArrayList<String>(pendingRemovals);
						pendingRemovals.clear();
					}

					try {
						fileStorage.remove(filesToRemove);
					} catch (IOException e) {
						Logger.d("FileDownloader removing files failed");
					}
				}

				if (!worked) {
					break;
				}
			}

			removalRunning.set(false);
		}

	}

	private final ConcurrentHashMap<String, ViewProgressBinding> viewBindings = new ConcurrentHashMap<String, ViewProgressBinding>();

	private final ConcurrentHashMap<String, FileLoadListener> fileListeners = new ConcurrentHashMap<String, FileLoadListener>();

	/**
	 * Holds at most 100 ids, and getProgress rebuilds an evicted id from its request status. Every
	 * access in this class locks on the cache.
	 */
	private final LruCache<String, FileDownloadProgress> progressCache = new LruCache<String, FileDownloadProgress>(100);

	/**
	 * Ids whose loading request accepted cancelAndRemove. Until the cancel callback arrives,
	 * getProgress reports them as inactive at -1 and updateProgress sends them no view updates.
	 */
	private final List<String> removedKeys = new ArrayList<String>();

	/**
	 * Ids whose stored files the RemovalThread deletes; download takes an id back out of this
	 * queue.
	 */
	private final List<String> pendingRemovals = new ArrayList<String>();

	/**
	 * Set by cancel when it starts a RemovalThread and cleared when that thread finishes.
	 */
	private AtomicBoolean removalRunning = new AtomicBoolean(false);

	private final ConcurrentHashMap<String, RequestHolder> requestHolders = new ConcurrentHashMap<String, RequestHolder>();

	/**
	 * Listener lists per id; the key FileDownloader.globalListeners holds the listeners that are
	 * told about every id.
	 */
	private final HashMap<String, List<FileDownloaderListener>> listenersById = new HashMap<String, List<FileDownloaderListener>>();

	private final FileStorage fileStorage;

	private final FileService fileService;

	private final Handler mainHandler;

	/**
	 * Constructors without a size pass -1000 as the FileStorage limit, and those without a timeout
	 * pass 60000 to FileRequestHandler.
	 */
	public FileDownloader(File fileStorage, int maxThreads) {
		this(fileStorage, -1000, maxThreads, 60000);
	}

	public FileDownloader(File fileStorage, int maxThreads, int fileReadTimeout) {
		this(fileStorage, -1000, maxThreads, fileReadTimeout);
	}

	public FileDownloader(File fileStorage, long maxFileSize, int maxThreads) {
		this(fileStorage, maxFileSize, maxThreads, 60000);
	}

	public FileDownloader(File fileStorage, long maxFileSize, int maxThreads, int fileReadTimeout) {
		this.fileStorage = new FileStorage(fileStorage, maxFileSize);
		// This main-looper handler is given to every ViewProgressBinding that attachView creates.
		fileService = new FileService(new FileRequestHandler(this.fileStorage, fileReadTimeout), maxThreads);
		mainHandler = new Handler(Looper.getMainLooper());
	}

	private void addRemovedKey(String id) {
		synchronized (removedKeys) {
			removedKeys.add(id);
		}
	}

	private void removeRemovedKey(String id) {
		synchronized (removedKeys) {
			removedKeys.remove(id);
		}
	}

	private boolean isRemovedKey(String id) {
		synchronized (removedKeys) {
			return removedKeys.contains(id);
		}
	}

	private float getProgressValue(FileRequest request) {
		try {
			return request.getStatus().getProgress();
		} catch (IOException e) {
			return -1;
		}
	}

	private FileLoadListener getOrCreateFileListener(String key) {
		FileLoadListener listener = fileListeners.get(key);
		if (listener == null) {
			listener = new FileLoadListener(key);
			fileListeners.put(key, listener);
		}

		return listener;
	}

	/**
	 * Progress is always stored, but the views of a removed id are not updated.
	 */
	private void updateProgress(String id, float progress, boolean active) {
		storeProgress(id, progress, active);

		if (!isRemovedKey(id)) {
			ViewProgressBinding binding = getViewBinding(id);
			if (binding != null) {
				binding.onProgress(progress);
			}
		}
	}

	/**
	 * Per-id listeners are called before global ones, and iterating a copy lets a listener remove
	 * itself during its callback.
	 */
	private void notifyFinished(String id, File file) {
		List<FileDownloaderListener> listeners = listenersById.get(id);
		if (listeners != null) {
			for (FileDownloaderListener l : new ArrayList<FileDownloaderListener>(listeners)) {
				l.onDownloadFinished(id, file);
			}
		}

		listeners = listenersById.get("FileDownloader.globalListeners");
		if (listeners != null) {
			for (FileDownloaderListener l : new ArrayList<FileDownloaderListener>(listeners)) {
				l.onDownloadFinished(id, file);
			}
		}
	}

	/**
	 * Removes the listener only when its tag is this exact request, compared by identity.
	 */
	private void clearFileListener(String key, FileRequest request) {
		FileLoadListener listener = fileListeners.get(key);
		if (listener != null && listener.getTag() == request) {
			fileListeners.remove(key);
		}
	}

	/**
	 * Unlike storeProgress, an existing entry is forced active and takes only the new value,
	 * ignoring the given object's active flag.
	 */
	private void cacheProgress(String id, FileDownloadProgress progress) {
		synchronized (progressCache) {
			FileDownloadProgress cached = progressCache.get(id);
			if (cached != null) {
				cached.setActive(true);
				cached.setProgress(progress.getProgress());
			} else {
				progressCache.put(id, progress);
			}
		}
	}

	/**
	 * The view is first detached from every binding, so it follows at most one id, and the id's
	 * binding is created on first use.
	 */
	private void attachView(String id, FileProgressView view) {
		if (view == null) {
			return;
		}

		detach(view);

		ViewProgressBinding binding = viewBindings.get(id);
		if (binding == null) {
			binding = new ViewProgressBinding(this, mainHandler);
			viewBindings.put(id, binding);
		}

		binding.addView(view);
	}

	private FileDownloadProgress getCachedProgress(String key) {
		synchronized (progressCache) {
			return progressCache.get(key);
		}
	}

	/**
	 * An existing entry is updated in place so that callers holding the object from getProgress
	 * see the change.
	 */
	private void storeProgress(String id, float progress, boolean active) {
		synchronized (progressCache) {
			FileDownloadProgress downloadProgress = progressCache.get(id);
			if (downloadProgress == null) {
				downloadProgress = new FileDownloadProgress(active, progress);
				progressCache.put(id, downloadProgress);
			} else {
				downloadProgress.setActive(active);
				downloadProgress.setProgress(progress);
			}
		}
	}

	/**
	 * Leaves the holder alone when a newer request has replaced this one.
	 */
	private void clearRequestHolder(String key, FileRequest request) {
		if (requestHolders.get(key).getRequest() == request) {
			requestHolders.remove(key);
		}
	}

	private void notifyFailed(String id) {
		List<FileDownloaderListener> listeners = listenersById.get(id);
		if (listeners != null) {
			for (FileDownloaderListener l : new ArrayList<FileDownloaderListener>(listeners)) {
				l.onDownloadFailed(id);
			}
		}

		listeners = listenersById.get("FileDownloader.globalListeners");
		if (listeners != null) {
			for (FileDownloaderListener l : new ArrayList<FileDownloaderListener>(listeners)) {
				l.onDownloadFailed(id);
			}
		}
	}

	private RequestHolder getOrCreateRequestHolder(String key) {
		RequestHolder requestHolder = requestHolders.get(key);
		if (requestHolder == null) {
			requestHolder = new RequestHolder();
			requestHolders.put(key, requestHolder);
		}

		return requestHolder;
	}

	private ViewProgressBinding getViewBinding(String key) {
		return viewBindings.get(key);
	}

	public void addListener(FileDownloaderListener l) {
		addListener("FileDownloader.globalListeners", l);
	}

	/**
	 * Replays the current state to the view. At 100 it gets the progress and then finished; above
	 * -1 it gets the value and, if inactive, paused; at -1 it gets nothing. For example, an
	 * inactive entry at 40 yields onDownloadProgress(40) and then onDownloadProgressPaused().
	 */
	public void attach(String key, FileProgressView view) {
		attachView(key, view);

		FileDownloadProgress progress = getProgress(key);
		float progressValue = progress.getProgress();
		if (progressValue == 100) {
			view.onDownloadProgress(100);
			view.onDownloadProgressFinished();

		} else if (progressValue > -1) {
			view.onDownloadProgress(progressValue);

			if (!progress.isActive()) {
				view.onDownloadProgressPaused();
			}
		}
	}

	public void cancel(String id) {
		List<String> l = new ArrayList<String>(1);
		l.add(id);
		cancel(l);
	}

	/**
	 * Shuts down the file service and forgets every request holder.
	 */
	public void destroy() {
		fileService.destroy();
		requestHolders.clear();
	}

	/**
	 * Removes the view from every binding, and prunes bindings only when at least one was left
	 * without views.
	 */
	public void detach(FileProgressView view) {
		Set<Map.Entry<String, ViewProgressBinding>> entrySet = viewBindings.entrySet();
		boolean allHaveViews = true;
		for (Map.Entry<String, ViewProgressBinding> entry : entrySet) {
			ViewProgressBinding b = entry.getValue();
			b.removeView(view);

			if (allHaveViews && !b.hasViews()) {
				allHaveViews = false;
			}
		}

		// prune bindings that were left without any view
		if (!allHaveViews) {
			pruneViewBindings();
		}
	}

	public void download(String id, String url) {
		download(id, url, null);
	}

	void pruneViewBindings() {
		Set<Map.Entry<String, ViewProgressBinding>> entrySet = viewBindings.entrySet();
		for (Iterator<Map.Entry<String, ViewProgressBinding>> iter = entrySet.iterator(); iter.hasNext();) {
			Map.Entry<String, ViewProgressBinding> entry = iter.next();
			if (!entry.getValue().hasViews()) {
				iter.remove();
			}
		}
	}

	/**
	 * Returns a file only when progress is exactly 100 and the stored file exists; otherwise it
	 * returns null, including when reading storage fails.
	 */
	public File getFile(String id) {
		float progress = getProgress(id).getProgress();
		if (progress == 100) {
			try {
				Descriptor<File> descriptor = fileStorage.get(id);
				File file = descriptor != null ? descriptor.getValue() : null;
				return file != null && file.exists() ? file : null;
			} catch (IOException e) {
				return null;
			}
		}

		return null;
	}

	/**
	 * Checks, in order: a removed id gets a new inactive entry at -1; a cached entry is returned
	 * as is; a live request gives its loading flag and status. Otherwise a request with a null URL
	 * is created only to read the stored status and is then cancelled. The result is cached, so
	 * later calls return the same object.
	 */
	public FileDownloadProgress getProgress(String id) {
		if (isRemovedKey(id)) {
			return new FileDownloadProgress(false, -1);
		}

		FileDownloadProgress progress = getCachedProgress(id);

		if (progress != null) {
			return progress;
		}

		RequestHolder holder = getOrCreateRequestHolder(id);
		FileRequest request = fileService.getRequestForOwner(holder);
		if (request != null) {
			progress = new FileDownloadProgress(request.isLoading(), getProgressValue(request));
		} else {
			request = fileService.createRequest(holder, null, id);
			progress = new FileDownloadProgress(false, getProgressValue(request));
			request.cancel();
		}

		cacheProgress(id, progress);

		return progress;
	}

	/**
	 * Cancels the running request but keeps the cached progress value and only marks it inactive,
	 * so attach later reports the download as paused.
	 */
	public void pause(String id) {
		FileRequest request = fileService.getRequestForOwner(getOrCreateRequestHolder(id));
		if (request != null) {
			request.cancel();
		}

		ViewProgressBinding binding = getViewBinding(id);
		if (binding != null) {
			binding.onPaused();
		}

		FileDownloadProgress progress = getCachedProgress(id);
		if (progress != null) {
			progress.setActive(false);
		}
	}

	public void removeListener(FileDownloaderListener l) {
		removeListener("FileDownloader.globalListeners", l);
	}

	/**
	 * Restarts through download with the same id and URL, then notifies the binding.
	 */
	public void resume(String id, String url) {
		download(id, url);

		ViewProgressBinding binding = getViewBinding(id);
		if (binding != null) {
			binding.onResumed();
		}
	}

	public void addListener(String id, FileDownloaderListener l) {
		if (l == null) {
			return;
		}

		List<FileDownloaderListener> listeners = listenersById.get(id);
		if (listeners == null) {
			listeners = new ArrayList<FileDownloaderListener>();
			listenersById.put(id, listeners);
		}

		if (!listeners.contains(l)) {
			listeners.add(l);
		}
	}

	public void download(String id, String url, FileProgressView view) {
		Logger.d("FileDownloader download, id: " + id + ", url: " + url);

		// Taking the id off the queue stops a queued deletion that has not yet been copied by the
		// thread from running for this id.
		synchronized (pendingRemovals) {
			pendingRemovals.remove(id);
		}

		FileLoadListener fileListener = getOrCreateFileListener(id);
		RequestHolder holder = getOrCreateRequestHolder(id);

		FileRequest request = fileService.getRequestForOwner(holder);

		// A request for the same URL is reused, with its listener removed and added again below;
		// any other request is cancelled and replaced by a new one for this holder.
		if (request != null && url.equals(request.getUrl())) {
			request.removeFileLoadListener(fileListener);
		} else {
			if (request != null) {
				request.cancel();
			}

			request = fileService.createRequest(holder, url, id);
		}

		// Recording the request and tagging the listener lets the clear helpers recognise
		// callbacks from this request.
		holder.setRequest(request);

		request.addFileLoadListener(fileListener);
		fileListener.setTag(request);

		attachView(id, view);

		// Marks existing progress active, or seeds an active entry at 0 for a new id, before
		// loading starts.
		FileDownloadProgress progress = getCachedProgress(id);
		if (progress != null) {
			progress.setActive(true);
		} else {
			cacheProgress(id, new FileDownloadProgress(true, 0));
		}

		request.load();
	}

	public void removeListener(String id, FileDownloaderListener l) {
		List<FileDownloaderListener> listeners = listenersById.get(id);
		if (listeners != null) {
			listeners.remove(l);
			if (listeners.size() == 0) {
				listenersById.remove(id);
			}
		}
	}

	/**
	 * For each id, a loading request that accepts cancelAndRemove marks the id as removed, and
	 * otherwise the id is queued for file removal. Bindings get onCanceled, and cached progress is
	 * reset to inactive at 0.
	 */
	public void cancel(Collection<String> ids) {
		for (String id : ids) {
			RequestHolder holder = getOrCreateRequestHolder(id);
			FileRequest request = fileService.getRequestForOwner(holder);
			if (request != null && request.isLoading()) {
				if (!request.cancelAndRemove()) {
					synchronized (pendingRemovals) {
						pendingRemovals.add(id);
					}
				} else {
					addRemovedKey(id);
				}
			} else {
				synchronized (pendingRemovals) {
					pendingRemovals.add(id);
				}
			}

			ViewProgressBinding binding = getViewBinding(id);
			if (binding != null) {
				binding.onCanceled();
			}

			FileDownloadProgress progress = getCachedProgress(id);
			if (progress != null) {
				progress.setActive(false);
				progress.setProgress(0);
			}
		}

		// A RemovalThread starts only when none is flagged as running and work is queued; the
		// check and the set both happen under the queue lock.
		synchronized (pendingRemovals) {
			if (!removalRunning.get() && !pendingRemovals.isEmpty()) {
				removalRunning.set(true);
				new RemovalThread().start();
			}
		}
	}

}
