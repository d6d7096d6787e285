package si.garratia.inuit.android.io;

import java.util.List;
import android.util.Pair;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import si.garratia.inuit.android.util.Descriptor;

/**
 * One request of a {@link BaseService}: the URL to load, the owner it is loaded for (held weakly:
 * once the owner is gone the request is no longer valid), its priority and free-form attributes.
 * The service runs it on a worker thread and reports the outcome through {@link RequestListener2}
 * on the main thread.
 *
 * @param <TService> service that runs the request
 * @param <TResult> type of the loaded value
 */
public abstract class BaseRequest<TService extends BaseService<?, TResult>, TResult> {
    private volatile List<Pair<String, String>> requestHeaders;

    /**
     * Callbacks of one request, on the main thread.
     */
    public interface RequestListener2<T> {
        void onLoadingStarted();

        void onLoaded(Descriptor<T> descriptor);

        void onLoadFailed(Throwable error);

        void onLoadingCanceled();
    }

    protected final TService service;
    protected final WeakReference<Object> owner;
    protected final String url;
    protected final Map<String, String> attributes = new HashMap<>();
    protected int errorResourceId;
    protected boolean canceled;

    private RequestListener2<TResult> listener;
    private RequestPriority priority = RequestPriority.NORMAL;
    private String fileCacheKey;
    private boolean permanentCache;
    private boolean closeConnectionOnCancel;
    private volatile Thread executingThread;
    private int acquireCount;

    protected BaseRequest(TService service, Object owner, String url) {
        this.service = service;
        this.owner = new WeakReference<>(owner);
        this.url = url;
    }

    protected void setListener(RequestListener2<TResult> listener) {
        this.listener = listener;
    }

    /** Marks the request as taken by the service for loading. */
    synchronized void acquire() {
        acquireCount++;
    }

    /** Marks the end of one loading by the service. */
    synchronized void release() {
        if (acquireCount > 0) {
            acquireCount--;
        }
    }

    protected abstract void callServiceChangePriority(RequestPriority priority);

    protected abstract boolean cancelInService();

    public abstract boolean isLoading();

    /**
     * Starts loading; subclasses hand the request to their service. Loading again after a
     * cancel is allowed.
     */
    public synchronized boolean load() {
        canceled = false;
        return true;
    }

    /**
     * Cancels the request: it leaves the service's queue, and a running download is stopped.
     */
    public boolean cancel() {
        synchronized (this) {
            canceled = true;
        }
        boolean removed = cancelInService();
        RequestListener2<TResult> l = listener;
        if (l != null) {
            l.onLoadingCanceled();
        }
        return removed;
    }

    /** A request stays valid while its owner exists. */
    public synchronized boolean isValid() {
        return owner.get() != null;
    }

    public Object getOwner() {
        return owner.get();
    }

    public String getUrl() {
        return url;
    }

    public synchronized String getAttribute(String name) {
        return attributes.get(name);
    }

    public synchronized void setAttribute(String name, String value) {
        if (value == null) {
            attributes.remove(name);
        } else {
            attributes.put(name, value);
        }
    }

    public synchronized RequestPriority getPriority() {
        return priority;
    }

    public void setPriority(RequestPriority priority) {
        boolean changed;
        synchronized (this) {
            changed = this.priority != priority;
            this.priority = priority;
        }
        if (changed) {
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

    /** The key of the request's file in the disk cache: the URL unless set otherwise. */
    public synchronized String getFileCacheKey() {
        return fileCacheKey != null ? fileCacheKey : url;
    }

    public synchronized void setFileCacheKey(String fileCacheKey) {
        this.fileCacheKey = fileCacheKey;
    }

    public synchronized boolean isPermanentCache() {
        return permanentCache;
    }

    public synchronized void setPermanentCache(boolean permanentCache) {
        this.permanentCache = permanentCache;
    }

    public synchronized boolean isCloseConnectionOnCancel() {
        return closeConnectionOnCancel;
    }

    public synchronized void setCloseConnectionOnCancel(boolean closeConnectionOnCancel) {
        this.closeConnectionOnCancel = closeConnectionOnCancel;
    }

    /** The worker thread running the request, or null while it is not running. */
    public Thread getExecutingThread() {
        return executingThread;
    }

    void setExecutingThread(Thread thread) {
        this.executingThread = thread;
    }

    public URLConnection createUrlConnection() throws IOException {
        URLConnection connection = new URL(url).openConnection();
        List<Pair<String, String>> headers = requestHeaders;
        if (headers != null) {
            for (Pair<String, String> header : headers) {
                connection.setRequestProperty(header.first, header.second);
            }
        }
        return connection;
    }

    /** Headers sent with the request, e.g. authorization. */
    public synchronized void setRequestHeaders(List<Pair<String, String>> requestHeaders) {
        this.requestHeaders = requestHeaders;
    }

    /** Called by the service on the main thread when it starts loading the request. */
    protected void notifyLoadingStarted() {
        RequestListener2<TResult> l = listener;
        if (l != null) {
            l.onLoadingStarted();
        }
    }

    /**
     * Called by the service on the main thread with the loaded value, or with the error.
     */
    protected synchronized void onRequestFinished(Descriptor<TResult> value, Throwable error) {
        RequestListener2<TResult> l = listener;
        // A request whose owner went meanwhile is dropped, as the service drops it before it runs.
        if (l == null || canceled || !isValid()) {
            return;
        }
        if (value != null) {
            l.onLoaded(value);
        } else {
            l.onLoadFailed(error != null ? error : new IOException("Nothing loaded from " + url));
        }
    }
}
