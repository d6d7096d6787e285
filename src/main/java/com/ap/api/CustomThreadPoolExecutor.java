package com.ap.api;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread pool that counts the jobs it is running, so its queue can tell an idle thread from a
 * busy one.
 */
public class CustomThreadPoolExecutor extends ThreadPoolExecutor {

	private final AtomicInteger	executingCount	= new AtomicInteger();

	public CustomThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveSeconds, CustomThreadPoolQueue queue) {
		super(corePoolSize, maximumPoolSize, keepAliveSeconds, TimeUnit.SECONDS, queue);
		queue.setExecutor(this);
	}

	@Override
	protected void beforeExecute(Thread t, Runnable r) {
		executingCount.incrementAndGet();
		super.beforeExecute(t, r);
	}

	@Override
	protected void afterExecute(Runnable r, Throwable t) {
		executingCount.decrementAndGet();
		super.afterExecute(r, t);
	}

	public int getExecutingCount() {
		return executingCount.get();
	}
}
