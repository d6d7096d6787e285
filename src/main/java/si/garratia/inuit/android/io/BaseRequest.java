package si.garratia.inuit.android.io;

import android.util.Pair;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import si.garratia.inuit.android.util.Descriptor;

/**
 * A load of one url through a {@link BaseService}: its owner (held weakly), attributes, priority
 * and the listener its results go to. Missing from the tree; written from its callers.
 *
 * @param <TService> the service the request runs in
 * @param <TResult> the result type
 */
public abstract class BaseRequest<TService extends BaseService, TResult> {

	/**
	 * Receives the results of a request, on the main thread.
	 */
	public interface RequestListener2<T> {
		void onLoadingStarted();

		void onLoaded(Descriptor<T> descriptor);

		void onLoadFailed(Throwable t);

		void onLoadingCanceled();
	}

	protected final TService service;
	protected final WeakReference<Object> owner;
	protected final String url;
	protected final Map<String, String> attributes = Collections.synchronizedMap(new HashMap<String, String>());
	protected int errorResourceId;
	protected boolean canceled;
	private RequestListener2<TResult> listener;
	private RequestPriority priority = RequestPriority.NORMAL;
	private boolean closeConnectionOnCancel = true;
	private boolean permanentCache;
	private String fileCacheKey;
	private List<Pair<String, String>> requestHeaders;
	private volatile Thread executingThread;

	public BaseRequest(TService service, Object owner, String url) {
		this.service = service;
		this.owner = new WeakReference<Object>(owner);
		this.url = url;
	}

	synchronized void acquire() {
	}

	synchronized void release() {
	}

	protected abstract void callServiceChangePriority(RequestPriority priority);

	protected abstract boolean cancelInService();

	public abstract boolean isLoading();

	/**
	 * Cancels the request: it leaves the service's queue, or its running load is cut short.
	 *
	 * @return true if the service held the request.
	 */
	public boolean cancel() {
		synchronized (this) {
			canceled = true;
		}
		return service != null && cancelInService();
	}

	public boolean load() {
		synchronized (this) {
			canceled = false;
		}
		return true;
	}

	public boolean isValid() {
		return owner.get() != null && !canceled;
	}

	public Object getOwner() {
		return owner.get();
	}

	public String getUrl() {
		return url;
	}

	public String getAttribute(String name) {
		return attributes.get(name);
	}

	public void setAttribute(String name, String value) {
		attributes.put(name, value);
	}

	public synchronized String getFileCacheKey() {
		return fileCacheKey != null ? fileCacheKey : url;
	}

	public synchronized void setFileCacheKey(String fileCacheKey) {
		this.fileCacheKey = fileCacheKey;
	}

	public synchronized RequestPriority getPriority() {
		return priority;
	}

	public void setPriority(RequestPriority priority) {
		synchronized (this) {
			if (this.priority == priority) {
				return;
			}
			this.priority = priority;
		}
		if (service != null) {
			callServiceChangePriority(priority);
		}
	}

	public synchronized int getErrorResourceId() {
		return errorResourceId;
	}

	public BaseRequest<TService, TResult> setErrorResourceId(int errorResourceId) {
		synchronized (this) {
			this.errorResourceId = errorResourceId;
		}
		return this;
	}

	public synchronized boolean isCloseConnectionOnCancel() {
		return closeConnectionOnCancel;
	}

	public synchronized void setCloseConnectionOnCancel(boolean closeConnectionOnCancel) {
		this.closeConnectionOnCancel = closeConnectionOnCancel;
	}

	public synchronized boolean isPermanentCache() {
		return permanentCache;
	}

	synchronized void setPermanentCache(boolean permanentCache) {
		this.permanentCache = permanentCache;
	}

	/**
	 * Headers sent with the request, e.g. authorization.
	 */
	public synchronized void setRequestHeaders(List<Pair<String, String>> requestHeaders) {
		this.requestHeaders = requestHeaders;
	}

	Thread getExecutingThread() {
		return executingThread;
	}

	void setExecutingThread(Thread thread) {
		this.executingThread = thread;
	}

	protected void setListener(RequestListener2<TResult> listener) {
		this.listener = listener;
	}

	RequestListener2<TResult> getListener() {
		return listener;
	}

	/**
	 * Opens the connection to the request's url, with its headers.
	 */
	protected URLConnection createUrlConnection() throws IOException {
		URLConnection connection = new URL(url).openConnection();
		List<Pair<String, String>> headers;
		synchronized (this) {
			headers = requestHeaders;
		}
		if (headers != null) {
			for (Pair<String, String> header : headers) {
				connection.setRequestProperty(header.first, header.second);
			}
		}
		return connection;
	}

	/**
	 * Hands the result of a load to the listener: the value, the error, or a cancel.
	 */
	protected void onRequestFinished(Descriptor<TResult> value, Throwable error) {
		if (listener == null) {
			return;
		}
		if (canceled) {
			listener.onLoadingCanceled();
		} else if (error != null) {
			listener.onLoadFailed(error);
		} else if (value != null) {
			listener.onLoaded(value);
		} else {
			listener.onLoadFailed(new IOException("No result for " + url));
		}
	}
}
