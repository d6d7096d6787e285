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
 * Runs requests on worker threads: created requests are bound to their owner, executed ones wait
 * in a queue ordered by priority, and each is processed by the request handler; the results go
 * back to the requests on the main thread. Missing from the tree; written from its callers.
 *
 * @param <TRequest> the request type
 * @param <TResult> the result type
 */
public abstract class BaseService<TRequest extends BaseRequest<?, TResult>, TResult> {
	private static final String LOG_TAG = "BaseService";

	protected final BaseRequestHandler<TRequest, ?, TResult> requestHandler;
	protected final List<TRequest> pendingRequests = new ArrayList<TRequest>();
	protected final List<TRequest> boundRequests = new ArrayList<TRequest>();
	protected final Handler handler = new Handler(Looper.getMainLooper());
	private final List<TRequest> runningRequests = new ArrayList<TRequest>();
	private final ExecutorService executor = Executors.newCachedThreadPool();
	private boolean suspended;

	/**
	 * Starts pending requests while the service is not suspended; runs on the main thread.
	 */
	protected final Runnable notifyPending = new Runnable() {
		@Override
		public void run() {
			startPending();
		}
	};

	public BaseService(BaseRequestHandler<TRequest, ?, TResult> requestHandler) {
		this.requestHandler = requestHandler;
	}

	public BaseRequestHandler<TRequest, ?, TResult> getRequestHandler() {
		return requestHandler;
	}

	/**
	 * Creates a request for a url, bound to its owner until the owner is gone.
	 */
	public synchronized TRequest createRequest(Object owner, String url) {
		for (Iterator<TRequest> i = boundRequests.iterator(); i.hasNext();) {
			if (i.next().getOwner() == null) {
				i.remove();
			}
		}
		TRequest request = onCreateRequest(owner, url);
		boundRequests.add(request);
		return request;
	}

	protected abstract TRequest onCreateRequest(Object owner, String url);

	/**
	 * @return the valid request bound to the owner, or null.
	 */
	public synchronized TRequest getRequestForOwner(Object owner) {
		for (int i = boundRequests.size() - 1; i >= 0; i--) {
			TRequest request = boundRequests.get(i);
			if (request.getOwner() == owner && request.isValid()) {
				return request;
			}
		}
		return null;
	}

	/**
	 * Queues the request and starts it when a worker is free.
	 */
	public synchronized void execute(TRequest request) {
		if (!pendingRequests.contains(request) && !runningRequests.contains(request)) {
			addToPendingQueueAndNotify(request);
		}
		handler.post(notifyPending);
	}

	/**
	 * Adds the request to the queue, after the requests of the same or a higher priority.
	 */
	protected synchronized void addToPendingQueueAndNotify(TRequest request) {
		pendingRequests.remove(request);
		int index = pendingRequests.size();
		for (int i = 0; i < pendingRequests.size(); i++) {
			if (pendingRequests.get(i).getPriority().ordinal() < request.getPriority().ordinal()) {
				index = i;
				break;
			}
		}
		pendingRequests.add(index, request);
		notifyAll();
	}

	public void changeRequestPriority(TRequest request, RequestPriority priority) {
		synchronized (this) {
			if (pendingRequests.contains(request)) {
				addToPendingQueueAndNotify(request);
			}
		}
	}

	public void changePriority(TRequest request, RequestPriority priority) {
		changeRequestPriority(request, priority);
	}

	/**
	 * Cancels a queued or running request; a queued one is dropped when its turn comes.
	 *
	 * @return true if the request was queued or running.
	 */
	public boolean cancel(TRequest request) {
		boolean running;
		synchronized (this) {
			if (pendingRequests.contains(request)) {
				handler.post(notifyPending);
				return true;
			}
			running = runningRequests.contains(request);
		}
		if (running) {
			requestHandler.cancel(request);
		}
		return running;
	}

	public synchronized void suspend() {
		suspended = true;
	}

	public synchronized void resume() {
		suspended = false;
		handler.post(notifyPending);
	}

	protected synchronized boolean canExecuteRequest(TRequest request) {
		return runningRequests.size() < getMaxThreadCount();
	}

	protected synchronized int getPendingSize() {
		return pendingRequests.size();
	}

	protected synchronized TRequest peekNextPendingRequest() {
		return pendingRequests.isEmpty() ? null : pendingRequests.get(0);
	}

	protected synchronized TRequest takeRequest() {
		TRequest request = peekNextPendingRequest();
		if (request != null && canExecuteRequest(request)) {
			pendingRequests.remove(request);
			return request;
		}
		return null;
	}

	protected abstract int getMaxThreadCount();

	protected void onDestroy() {
	}

	protected RequestResult<TRequest, TResult> onProcessRequestFinished(TRequest request, Descriptor<TResult> value) {
		return RequestResult.success(request, value);
	}

	protected RequestResult<TRequest, TResult> onProcessRequestOutOfMemory(TRequest request, Throwable th) {
		resume();
		return RequestResult.failure(request, th);
	}

	private void startPending() {
		while (true) {
			final TRequest request;
			synchronized (this) {
				if (suspended) {
					return;
				}
				request = takeRequest();
				if (request == null) {
					return;
				}
				if (request.canceled) {
					request.release();
					deliver(RequestResult.<TRequest, TResult>failure(request, null));
					continue;
				}
				runningRequests.add(request);
			}
			request.acquire();
			executor.execute(new Runnable() {
				@Override
				public void run() {
					process(request);
				}
			});
		}
	}

	private void process(final TRequest request) {
		request.setExecutingThread(Thread.currentThread());
		handler.post(new Runnable() {
			@Override
			public void run() {
				BaseRequest.RequestListener2<?> listener = request.getListener();
				if (listener != null && !request.canceled) {
					listener.onLoadingStarted();
				}
			}
		});
		RequestResult<TRequest, TResult> result;
		try {
			result = onProcessRequestFinished(request, requestHandler.processRequest(request));
		}
		catch (OutOfMemoryError oom) {
			suspend();
			result = onProcessRequestOutOfMemory(request, oom);
		}
		catch (Throwable t) {
			Log.w(LOG_TAG, "Request failed: " + request, t);
			result = RequestResult.failure(request, t);
		}
		finally {
			request.setExecutingThread(null);
			Thread.interrupted();
		}
		synchronized (this) {
			runningRequests.remove(request);
		}
		final RequestResult<TRequest, TResult> finished = result;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (finished != null) {
					request.release();
					deliver(finished);
				}
				startPending();
			}
		});
	}

	@SuppressWarnings("unchecked")
	private void deliver(RequestResult<TRequest, TResult> result) {
		((BaseRequest<?, TResult>) result.request).onRequestFinished(result.value, result.error);
	}
}
