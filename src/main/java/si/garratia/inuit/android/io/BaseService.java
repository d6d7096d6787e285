package si.garratia.inuit.android.io;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import si.garratia.inuit.android.util.Descriptor;

/**
 * Runs requests: they wait in a queue ordered by priority and are handed, up to
 * {@link #getMaxThreadCount()} at a time, to worker threads where the request handler loads them;
 * the outcome goes back to the request on the main thread. A suspended service keeps its queue
 * and starts nothing new until it is resumed.
 *
 * @param <TRequest> request type
 * @param <TResult> type of the loaded value
 */
public abstract class BaseService<TRequest extends BaseRequest<?, TResult>, TResult> {
    private static final String LOG_TAG = "BaseService";

    /**
     * The outcome of one request as the service reports it: the value or the error.
     */
    public static class RequestResult<TRequest, TResult> {
        final TRequest request;
        final Descriptor<TResult> value;
        final Throwable error;

        private RequestResult(TRequest request, Descriptor<TResult> value, Throwable error) {
            this.request = request;
            this.value = value;
            this.error = error;
        }

        public static <TRequest, TResult> RequestResult<TRequest, TResult> success(TRequest request, Descriptor<TResult> value) {
            return new RequestResult<>(request, value, null);
        }

        public static <TRequest, TResult> RequestResult<TRequest, TResult> failure(TRequest request, Throwable error) {
            return new RequestResult<>(request, null, error);
        }
    }

    protected final BaseRequestHandler<TRequest, ?, TResult> requestHandler;
    /** Requests waiting to run, highest priority first. */
    protected final List<TRequest> pendingRequests = new ArrayList<>();
    /** Every request made by this service that is still kept. */
    protected final List<TRequest> boundRequests = new ArrayList<>();
    protected final List<TRequest> runningRequests = new ArrayList<>();
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected final Runnable notifyPending = new Runnable() {
        @Override
        public void run() {
            startPendingRequests();
        }
    };

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private boolean suspended;
    private boolean destroyed;

    protected BaseService(BaseRequestHandler<TRequest, ?, TResult> requestHandler) {
        this.requestHandler = requestHandler;
    }

    public BaseRequestHandler<TRequest, ?, TResult> getRequestHandler() {
        return requestHandler;
    }

    protected abstract TRequest onCreateRequest(Object owner, String url);

    /** A new request for the given owner and URL, kept by the service while its owner lives. */
    public synchronized TRequest createRequest(Object owner, String url) {
        TRequest request = onCreateRequest(owner, url);
        boundRequests.add(request);
        return request;
    }

    /** The latest valid request made for the owner, or null. */
    public synchronized TRequest getRequestForOwner(Object owner) {
        for (int i = boundRequests.size() - 1; i >= 0; i--) {
            TRequest request = boundRequests.get(i);
            if (request.getOwner() == owner && request.isValid()) {
                return request;
            }
        }
        return null;
    }

    /** Queues the request for loading. */
    public synchronized void execute(TRequest request) {
        if (destroyed) {
            return;
        }
        request.acquire();
        if (!boundRequests.contains(request)) {
            boundRequests.add(request);
        }
        addToPendingQueueAndNotify(request);
    }

    protected synchronized void addToPendingQueueAndNotify(TRequest request) {
        pendingRequests.remove(request);
        int index = 0;
        while (index < pendingRequests.size()
                && pendingRequests.get(index).getPriority().ordinal() >= request.getPriority().ordinal()) {
            index++;
        }
        pendingRequests.add(index, request);
        handler.post(notifyPending);
    }

    protected synchronized int getPendingSize() {
        return pendingRequests.size();
    }

    protected synchronized TRequest peekNextPendingRequest() {
        return pendingRequests.isEmpty() ? null : pendingRequests.get(0);
    }

    /** Takes the next request to run out of the queue, or null when none may run now. */
    protected synchronized TRequest takeRequest() {
        TRequest next = peekNextPendingRequest();
        if (next == null || !canExecuteRequest(next)) {
            return null;
        }
        pendingRequests.remove(next);
        return next;
    }

    protected synchronized boolean canExecuteRequest(TRequest request) {
        return runningRequests.size() < getMaxThreadCount();
    }

    protected int getMaxThreadCount() {
        return 2;
    }

    private void startPendingRequests() {
        while (true) {
            final TRequest request;
            synchronized (this) {
                if (suspended || destroyed) {
                    return;
                }
                request = takeRequest();
                if (request == null) {
                    return;
                }
                if (!request.isValid()) {
                    request.release();
                    boundRequests.remove(request);
                    continue;
                }
                runningRequests.add(request);
            }
            request.notifyLoadingStarted();
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    runRequest(request);
                }
            });
        }
    }

    private void runRequest(final TRequest request) {
        RequestResult<TRequest, TResult> result;
        request.setExecutingThread(Thread.currentThread());
        try {
            Descriptor<TResult> value = requestHandler.processRequest(request);
            result = onProcessRequestFinished(request, value);
        } catch (OutOfMemoryError e) {
            result = onProcessRequestOutOfMemory(request, e);
        } catch (Throwable e) {
            Log.d(LOG_TAG, "Request failed: " + request, e);
            result = RequestResult.failure(request, e);
        } finally {
            request.setExecutingThread(null);
            synchronized (this) {
                runningRequests.remove(request);
            }
        }
        final RequestResult<TRequest, TResult> finished = result;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (finished != null) {
                    request.release();
                    request.onRequestFinished(finished.value, finished.error);
                }
                startPendingRequests();
            }
        });
    }

    /**
     * Called on the worker thread with the loaded value (null when nothing was loaded); null
     * means the request was queued again and reports later.
     */
    protected RequestResult<TRequest, TResult> onProcessRequestFinished(TRequest request, Descriptor<TResult> value) {
        return RequestResult.success(request, value);
    }

    protected RequestResult<TRequest, TResult> onProcessRequestOutOfMemory(TRequest request, Throwable error) {
        return RequestResult.failure(request, error);
    }

    /** Removes the request from the queue and stops its download; true when it was queued or running. */
    public boolean cancel(TRequest request) {
        boolean found;
        synchronized (this) {
            found = pendingRequests.remove(request) || runningRequests.contains(request);
            boundRequests.remove(request);
        }
        requestHandler.cancel(request);
        request.release();
        return found;
    }

    public synchronized void changeRequestPriority(TRequest request, RequestPriority priority) {
        if (pendingRequests.contains(request)) {
            addToPendingQueueAndNotify(request);
        }
    }

    public void changePriority(TRequest request, RequestPriority priority) {
        changeRequestPriority(request, priority);
    }

    /** Marks the kept requests of the given URLs as cached permanently, or not. */
    public synchronized void changePermanentStatus(List<String> urls, boolean permanent) {
        for (TRequest request : boundRequests) {
            if (urls.contains(request.getUrl())) {
                request.setPermanentCache(permanent);
            }
        }
    }

    /** Stops starting requests; queued ones wait. */
    public synchronized void suspend() {
        suspended = true;
    }

    public synchronized void resume() {
        suspended = false;
        handler.post(notifyPending);
    }

    public synchronized boolean isSuspended() {
        return suspended;
    }

    /** Cancels the queued requests and runs nothing more. */
    public void destroy() {
        synchronized (this) {
            if (destroyed) {
                return;
            }
            onDestroy();
            destroyed = true;
            for (Iterator<TRequest> i = boundRequests.iterator(); i.hasNext(); ) {
                i.next();
                i.remove();
            }
        }
        executor.shutdown();
    }

    protected void onDestroy() {
        pendingRequests.clear();
    }
}
