package com.ap.api;

import com.ap.service.Logger;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Queue that refuses a job while the pool can still grow, so the executor starts a new thread
 * instead of queueing behind busy ones.
 */
public class CustomThreadPoolQueue extends LinkedBlockingQueue<Runnable> {

	private static final long				serialVersionUID	= 1L;
	private CustomThreadPoolExecutor	executor;

	public void setExecutor(CustomThreadPoolExecutor executor) {
		this.executor = executor;
	}

	@Override
	public boolean offer(Runnable e) {
		if (executor == null) {
			return super.offer(e);
		}
		boolean offer = false;
		int execCount = executor.getExecutingCount();
		int poolSize = executor.getPoolSize();
		// if there are idle threads, add to job queue
		if (poolSize > execCount) {
			Logger.debug("ThreadPool - Reuse idle thread");
			offer = super.offer(e);
		}
		else {
			// if the pool size is not at the maximum, create new thread
			int maxSize = executor.getMaximumPoolSize();
			if (poolSize < maxSize) {
				Logger.debug("ThreadPool - Starting new thread");
				// Returning false makes the executor add a worker, up to the maximum size.
				offer = false;
			}
			else {
				// else add to queue
				Logger.debug("ThreadPool - Adding to queue");
				offer = super.offer(e);
			}
		}
		return offer;
	}
}
