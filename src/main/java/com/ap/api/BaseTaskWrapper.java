/*
 * Runs a BaseTask on an executor thread and posts its outcome through the given Handler, so
 * callbacks run on the handler's thread. A null result counts as a failure ("empty data"). After
 * cancel, success and ordinary failures are no longer posted.
 */
package com.ap.api;

import android.os.Handler;

import java.util.concurrent.Future;

public class BaseTaskWrapper<T> implements Runnable {

	private Future<?>	future;
	private BaseTask<T>	task;
	private Handler		handler;
	private boolean		canceled	= false;

	public BaseTaskWrapper(Handler handler, BaseTask<T> task) {
		this.handler = handler;
		this.task = task;
	}

	void setFuture(Future<?> future) {
		this.future = future;
	}

	public void cancel(boolean interrupt) {
		canceled = true;
		if (interrupt) {
			// setFuture must have been called before an interrupting cancel.
			future.cancel(true);
		}
	}

	@Override
	public void run() {
		boolean sucess = false;
		T result = null;

		try {
			result = task.call();
			if (result == null) {
				throw new Exception("empty data");
			}
			sucess = true;
		}
		catch (InterruptedException e) {
		}
		catch (OutOfMemoryError e) {
			// This failure is posted even after cancel.
			handler.post(new NotifyFailure<T>(task, new Exception("Out of memory")));
		}
		catch (Exception e) {
			if (!canceled) {
				handler.post(new NotifyFailure<T>(task, e));
			}
		}
		if (sucess && !canceled) {
			handler.post(new NotifySuccess<T>(task, result));
		}

	}

	private static class NotifySuccess<T> implements Runnable {
		private final T			result;
		private final BaseTask<T>	task;

		public NotifySuccess(BaseTask<T> task, T result) {
			this.result = result;
			this.task = task;
		}

		@Override
		public void run() {
			this.task.finishedSuccessfully(result);
		}
	}

	private static class NotifyFailure<T> implements Runnable {
		private final Exception		failureCause;
		private final BaseTask<T>	task;

		public NotifyFailure(BaseTask<T> task, Exception e) {
			this.failureCause = e;
			this.task = task;
		}

		@Override
		public void run() {
			task.failed(this.failureCause);
		}
	}

}
